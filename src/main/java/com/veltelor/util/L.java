/*
 * Supplies the dialogs' words. Each getter passes three variants to word, which reads G.lang on
 * every call, so a language change takes effect at the next lookup. save is instead a five-entry
 * array indexed directly.
 */
package com.veltelor.util;

public class L {
	/**
	 * Indexed with G.lang directly: 0 영어, 1 한국어, 2 일본어, 3 중국어(간체), 4 중국어(번체).
	 */
	public static String[] save = {"Save", "저장", "保存", "保存", "儲存"};

	/**
	 * The word of G.lang; any value but 1 and 2 falls back to English.
	 */
	private static String word(String en, String ko, String ja) {
		// For example, with G.lang 3 word gives English, but save[3] gives "保存".
		switch(G.lang) {
		case 1:	// 한국어
			return ko;
		case 2:	// 일본어
			return ja;
		}
		return en;
	}

	public static String password() {
		return word("Password", "비밀번호", "パスワード");
	}
	public static String guPassword() {
		return word("Current password", "현재 비밀번호", "現在のパスワード");
	}
	public static String newPassword() {
		return word("New password", "새 비밀번호", "新しいパスワード");
	}
	public static String confirmPassword() {
		return word("Confirm password", "비밀번호 확인", "パスワード確認");
	}
	public static String initPass() {
		// The code here matches the default passwd in MainActivity.
		return word("The first password is 1111.", "초기 비밀번호는 1111입니다.", "初期パスワードは1111です。");
	}
	public static String okPass() {
		return word("Password changed.", "비밀번호가 변경되었습니다.", "パスワードを変更しました。");
	}
	public static String notPassword() {
		return word("Wrong password.", "비밀번호가 틀렸습니다.", "パスワードが違います。");
	}
	public static String notConfirmPassword() {
		return word("The passwords do not match.", "비밀번호가 일치하지 않습니다.", "パスワードが一致しません。");
	}
	// 키패드는 숫자로 시작하는 글자를 그 숫자로 받으므로 숫자로 시작하면 안 된다.
	public static String clear() {
		return word("Clear", "지우기", "クリア");
	}
	public static String colorBox() {
		return word("Color", "색상", "カラー");
	}
	public static String close() {
		return word("Close", "닫기", "閉じる");
	}
	public static String trans() {
		return word("Alpha", "투명도", "透明度");
	}
}
