/*
 * Exercises ColorDlg. The sliders and swatches change the colour string, save hands it to
 * OnOKButtonClickListener and closes, close reports cancel, back reports back, and the words
 * follow lang. heard records the callbacks in the order they fire.
 */
package com.veltelor.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import com.valrotra.taskofme.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ColorDlgTest {
	/**
	 * JUnit creates a new instance for each test, so each test gets a fresh activity and an empty
	 * heard list.
	 */
	private final Activity a = Robolectric.buildActivity(Activity.class).setup().get();
	private final List<String> heard = new ArrayList<String>();

	private ColorDlg open(int lang, String oldColor) {
		ColorDlg dlg = new ColorDlg(a, lang, oldColor);
		dlg.setOnItemListener(new ColorDlg.OnItemListener() {
			public void OnCancelButtonClickListener(View view) {
				heard.add("cancel");
			}
			public void OnOKButtonClickListener(View view, String color) {
				heard.add("ok " + color);
			}
			public void OnBackPressed() {
				heard.add("back");
			}
		});
		dlg.show();
		// Runs work queued by show so the sliders hold their values before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		return dlg;
	}

	private String numbers(ColorDlg dlg) {
		String s = "";
		for (SeekBar sb : Views.all(dlg.getView(), SeekBar.class))
			s += sb.getProgress() + " ";
		// trim drops the trailing space.
		return s.trim();
	}

	@Test
	public void slidersAndSwatchesSetTheColourThatSaveHandsOn() {
		ColorDlg dlg = open(0, "#80FF0000");
		// sliders R, G, B, then alpha
		assertEquals("255 0 0 128", numbers(dlg));
		assertNotNull(Views.text(dlg.getView(), "128"));
		assertEquals("#80FF0000", dlg.colorStr.getText().toString());

		// Green 10 is 0x0A, so the string becomes #80FF0A00.
		Views.all(dlg.getView(), SeekBar.class).get(1).setProgress(10);
		assertEquals("#80FF0A00", dlg.colorStr.getText().toString());
		assertNotNull(Views.text(dlg.getView(), "10"));

		// The swatch sets RGB 1FDA11 and keeps alpha 80, and the sliders follow with 31 218 17.
		dlg.vcolor03.performClick();
		assertEquals("#801FDA11", dlg.colorStr.getText().toString());
		assertEquals("31 218 17 128", numbers(dlg));

		dlg.getBtnApply().performClick();
		assertEquals("[ok #801FDA11]", heard.toString());
		assertFalse(dlg.isShowing());
	}

	@Test
	public void closeCancelsAndBackReportsBack() {
		ColorDlg dlg = open(0, "#FF000000");
		assertEquals("Close", dlg.getBtnClose().getText().toString());
		dlg.getBtnClose().performClick();
		assertFalse(dlg.isShowing());

		dlg = open(0, "#FF000000");
		assertTrue(dlg.isShowing());
		dlg.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dlg.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Both dialogs in this test add to heard: close gives cancel, then back gives back.
		assertEquals("[cancel, back]", heard.toString());
		assertFalse(dlg.isShowing());
	}

	@Test
	public void wordsFollowLang() {
		// lang 1 gives the Korean words from L.
		ColorDlg dlg = open(1, "#FF000000");
		assertNotNull(Views.text(dlg.getView(), "색상"));
		assertEquals("저장", dlg.getBtnApply().getText().toString());
		assertEquals("닫기", dlg.getBtnClose().getText().toString());
		assertNotNull(Views.text(dlg.getView(), "투명도"));
	}
}
