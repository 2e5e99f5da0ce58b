/*
 * Checks that the update title and message follow G.lang and include G.appInfo.versionName, and
 * that L.lang() turns each index into a language code, with English outside 0 to 4.
 */
package com.valrotra.taskofme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LTest {
	@Test
	public void updateNoticeFollowsLangAndShowsTheVersion() {
		// A known versionName makes the expected message independent of the build.
		G.appInfo = new PackageInfo();
		G.appInfo.versionName = "2.5";

		G.lang = 0;
		assertEquals("Warehouse ...", L.getUpdateTitle());
		assertEquals("Ver 2.5 Update description\n -  UI & bug fix.\n", L.getUpdateMsg());
		G.lang = 1;
		assertEquals("웨어하우스 ...", L.getUpdateTitle());
		assertTrue(L.getUpdateMsg().startsWith("***동기화"));
		assertTrue(L.getUpdateMsg().contains("Ver 2.5 업데이트 내용\n"));
		G.lang = 2;
		assertEquals("Warehouse ...", L.getUpdateTitle());
		assertEquals("Ver 2.5 アップデート内容\n - UI & bug fix.\n", L.getUpdateMsg());
	}

	@Test
	public void langGivesTheCodeOfGLang() {
		String codes = "";
		// Walks -1 through 5, so both out-of-range ends give "en". G.lang is left at 6, and
		// MainActivityTest resets it before each start.
		for (G.lang = -1; G.lang <= 5; G.lang++)
			codes += L.lang() + " ";
		assertEquals("en en ko ja zh-rCN zh-rTW en ", codes);
	}
}
