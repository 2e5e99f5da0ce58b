/*
 * Chooses user-facing text by G.lang: the update-dialog title, update notes headed by the app
 * version, and a language code string. Values it does not handle fall back to English.
 */
package com.valrotra.taskofme;

public class L {
	public static String getUpdateTitle() {
		String msg = "Warehouse ...";
		switch(G.lang) {
		case 1:	// 한국어
			msg = "웨어하우스 ...";
			break;
		case 2:	// 일본어
			msg = "Warehouse ...";
			break;		
		}
		return msg;
	}

	public static String getUpdateMsg() {
		String verMsg = "";
		String msg = "";
		// Needs G.appInfo to be set already.
		verMsg = "Ver "+G.appInfo.versionName;
		if(G.lang == 1) {
			msg = verMsg+" 업데이트 내용\n";
			msg += " - 오레오 오류 수정 \n";
			msg += " - 문제 있으면 메일주세요(contact@mail.example).\n";
		}else if(G.lang == 2) {
			msg = verMsg+" アップデート内容\n";
			msg += " - UI & bug fix.\n";
		}else {
			msg = verMsg+" Update description\n";
			msg += " -  UI & bug fix.\n";
		}
		// Prepended so the sync notice appears above the version notes in Korean.
		if(G.lang == 1) {
			String msg1 = "***동기화 관련 필독 바랍니다. \n하단 도움말보기를 눌러 동기화관련 설명을 읽어주세요.***\n\n";
			msg = msg1 + msg;
		}
		return msg;
	}
	
	/**
	 * Returns codes in Android resource-qualifier form; for example, G.lang 3 gives "zh-rCN",
	 * while -1 or any unlisted value gives "en".
	 */
	public static String lang() {
		String lang = "en";
		switch(G.lang) {
		case 0:	// 영어
			lang = "en";
			break;
		case 1:	// 한국어
			lang = "ko";
			break;
		case 2:	// 일본어
			lang = "ja";
			break;		
		case 3:	// 중국어(간체)
			lang = "zh-rCN";
			break;
		case 4:	// 중국어(번체)
			lang = "zh-rTW";
			break;
		}		
		return lang;
	}
}
