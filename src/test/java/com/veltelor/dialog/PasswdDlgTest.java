/*
 * Drives PasswdDlg's keypad by button text. Type 0 checks one code. Type 1 checks the current
 * code, then takes a new one and its confirmation. Type 2 skips the current check. Each step is
 * judged as soon as four digits are in: a wrong entry shows a toast and clears, and success sends
 * the code to OnOKButtonClickListener and closes. The 1111 hint appears only when the given code
 * is 1111.
 */
package com.veltelor.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.valrotra.taskofme.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PasswdDlgTest {
	private final Activity a = Robolectric.buildActivity(Activity.class).setup().get();
	private final List<String> heard = new ArrayList<String>();

	private PasswdDlg open(int lang, int type, String pass) {
		PasswdDlg dlg = new PasswdDlg(a, lang, type, pass);
		dlg.setOnItemListener(new PasswdDlg.OnItemListener() {
			public void OnBackPressed() {
				heard.add("back");
			}
			public void OnOKButtonClickListener(View v, String passwd) {
				heard.add(passwd);
			}
		});
		dlg.show();
		shadowOf(Looper.getMainLooper()).idle();
		return dlg;
	}

	/**
	 * Joins every EditText, so the entry reads the same however the digits are split among boxes.
	 */
	private static String entry(PasswdDlg dlg) {
		String s = "";
		for (EditText ed : Views.all(dlg.getView(), EditText.class))
			s += ed.getText();
		return s;
	}

	@Test
	public void type0ChecksTheCode() {
		PasswdDlg dlg = open(0, 0, "0427");
		assertNotNull(Views.text(dlg.getView(), "Password"));
		assertNull(Views.text(dlg.getView(), "The first password is 1111."));
		Views.press(dlg.getView(), "123");
		assertEquals("123", entry(dlg));
		// The fourth digit triggers the check. A wrong code toasts, clears the entry and leaves
		// the dialog open.
		Views.press(dlg.getView(), "4");
		assertEquals("Wrong password.", ShadowToast.getTextOfLatestToast());
		assertEquals("", entry(dlg));
		assertTrue(dlg.isShowing());

		Views.press(dlg.getView(), "0427");
		assertEquals("[0427]", heard.toString());
		assertFalse(dlg.isShowing());
	}

	@Test
	public void type1ChecksTheCurrentCodeThenTakesAConfirmedNewOne() {
		PasswdDlg dlg = open(0, 1, "1111");
		assertNotNull(Views.text(dlg.getView(), "The first password is 1111."));
		assertNotNull(Views.text(dlg.getView(), "Current password"));
		Views.press(dlg.getView(), "1111");
		assertNotNull(Views.text(dlg.getView(), "New password"));
		Views.press(dlg.getView(), "5678");
		assertNotNull(Views.text(dlg.getView(), "Confirm password"));
		// A mismatch toasts and stays on the confirm step, so the next 5678 completes.
		Views.press(dlg.getView(), "5679");
		assertEquals("The passwords do not match.", ShadowToast.getTextOfLatestToast());
		assertTrue(dlg.isShowing());
		Views.press(dlg.getView(), "5678");
		assertEquals("Password changed.", ShadowToast.getTextOfLatestToast());
		// Only the new code is reported, once.
		assertEquals("[5678]", heard.toString());
		assertFalse(dlg.isShowing());
	}

	@Test
	public void type2TakesANewCodeAndClearEmptiesTheEntry() {
		PasswdDlg dlg = open(0, 2, "0000");
		assertNotNull(Views.text(dlg.getView(), "New password"));
		Views.press(dlg.getView(), "12");
		// Clear empties a partial entry.
		Views.text(dlg.getView(), "Clear").performClick();
		assertEquals("", entry(dlg));
		Views.press(dlg.getView(), "3456");
		// The first 3456 is the new code, the second its confirmation.
		Views.press(dlg.getView(), "3456");
		assertEquals("[3456]", heard.toString());
	}

	@Test
	public void backReportsAndCloses() {
		PasswdDlg dlg = open(0, 0, "0000");
		// Sends a full press, down then up.
		dlg.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dlg.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals("[back]", heard.toString());
		assertFalse(dlg.isShowing());
	}

	@Test
	public void wordsFollowLang() {
		PasswdDlg dlg = open(1, 0, "1111");
		assertNotNull(Views.text(dlg.getView(), "비밀번호"));
		assertNotNull(Views.text(dlg.getView(), "초기 비밀번호는 1111입니다."));
		// In Korean, 2 is cleared, then 2222 is checked against 1111 and fails.
		Views.press(dlg.getView(), "2");
		Views.text(dlg.getView(), "지우기").performClick();
		assertEquals("", entry(dlg));
		Views.press(dlg.getView(), "2222");
		assertEquals("비밀번호가 틀렸습니다.", ShadowToast.getTextOfLatestToast());
	}
}
