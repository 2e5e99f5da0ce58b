/*
 * Drives MainActivity in Robolectric and checks each row's start value and click effect, plus the
 * permission request, update notice and banner. Rows are found by child index in llRows order. Row
 * values are read through child 0 of each ConfigView: text for text rows, the swatch for colour,
 * the ImageView for image and check. Dialogs are taken from ShadowDialog.getLatestDialog after a
 * click.
 */
package com.valrotra.taskofme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.veltelor.dialog.ColorDlg;
import com.veltelor.dialog.PasswdDlg;
import com.veltelor.view.ConfigView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Native graphics makes drawables render real pixels for the image checks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity a;
	private LinearLayout rows;

	@Before
	public void start() {
		// G.lang is static and outlives each test. Resetting it to -1 makes onCreate take the
		// locale again.
		G.lang = -1;
		// setup() runs the full start, so the permission request, notice and banner all exist
		// before each test body.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		a = controller.get();
		rows = a.findViewById(R.id.llRows);
	}

	private ConfigView row(int i) {
		return (ConfigView) rows.getChildAt(i);
	}

	private static String shown(ConfigView row) {
		return ((TextView) row.getChildAt(0)).getText().toString();
	}

	@Test
	public void startShowsTheRowsAsksThePermissionsAndShowsTheNoticeAndBanner() {
		assertEquals(0, G.lang);
		String labels = "";
		for (int i = 0; i < rows.getChildCount(); i++)
			labels += row(i).getBtn().getText() + " ";
		assertEquals("Color Password Language Image Check ", labels);
		assertEquals(0xFF1FDA11, ((GradientDrawable) row(0).getChildAt(0).getBackground()).getColor().getDefaultColor());
		assertEquals("****", shown(row(1)));
		assertEquals("English", shown(row(2)));
		assertTrue(row(4).isChecked());

		ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
		assertEquals(G.MY_PERMISSIONS_REQUEST, asked.requestCode);
		// With nothing granted at start, all eight permissions are asked for.
		assertEquals(8, asked.requestedPermissions.length);
		// One denial among eight gives false. new int[8] is all zeros, which is
		// PERMISSION_GRANTED, so it gives true.
		a.onRequestPermissionsResult(G.MY_PERMISSIONS_REQUEST, asked.requestedPermissions, new int[]{0, 0, 0, 0, 0, 0, 0, PackageManager.PERMISSION_DENIED});
		assertFalse(G.bPermission);
		a.onRequestPermissionsResult(G.MY_PERMISSIONS_REQUEST, asked.requestedPermissions, new int[8]);
		assertTrue(G.bPermission);

		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(notice.isShowing());
		assertEquals("Warehouse ...", shadowOf(notice).getTitle().toString());
		// The version comes from the package info that onCreate read into G.appInfo.
		assertEquals("Ver 1.0 Update description\n -  UI & bug fix.\n", shadowOf(notice).getMessage().toString());

		RelativeLayout rlAds = a.findViewById(R.id.rlAds);
		AdView banner = Views.all(rlAds, AdView.class).get(0);
		// The unit id comes from the ad_unit_id string.
		assertEquals("YOUR_ADMOB_BANNER_ID", banner.getAdUnitId());
		assertNotNull(banner.getBackground());
		controller.destroy();
		// Destroy closes the ads, which clears the banner.
		assertNull(banner.getBackground());
	}

	@Test
	@Config(qualifiers = "ko")
	public void startTakesTheDevicesLanguage() {
		assertEquals(1, G.lang);
		assertEquals("한국어", shown(row(2)));
		assertEquals("웨어하우스 ...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void colourRowSavesTheChosenColour() {
		row(0).performClick();
		// Runs main-looper work queued by show before the dialog's views are read.
		shadowOf(Looper.getMainLooper()).idle();
		ColorDlg dlg = (ColorDlg) ShadowDialog.getLatestDialog();
		// Slider 0 is red, so 0xFF1FDA11 becomes 0xFF00DA11.
		Views.all(dlg.getView(), SeekBar.class).get(0).setProgress(0);
		dlg.getBtnApply().performClick();
		assertEquals(0xFF00DA11, ((GradientDrawable) row(0).getChildAt(0).getBackground()).getColor().getDefaultColor());
	}

	@Test
	public void passwordRowChangesTheCode() {
		row(1).performClick();
		PasswdDlg dlg = (PasswdDlg) ShadowDialog.getLatestDialog();
		assertNotNull(Views.text(dlg.getView(), "The first password is 1111."));
		// Current 1111, new 2468, confirm 2468. The dialog closes and passwd becomes 2468.
		Views.press(dlg.getView(), "1111" + "2468" + "2468");
		assertFalse(dlg.isShowing());

		row(1).performClick();
		dlg = (PasswdDlg) ShadowDialog.getLatestDialog();
		// No hint now because the current code is no longer 1111. Entering 2468 reaching the
		// new-password step proves it was kept.
		assertNull(Views.text(dlg.getView(), "The first password is 1111."));
		Views.press(dlg.getView(), "2468");
		assertNotNull(Views.text(dlg.getView(), "New password"));
	}

	@Test
	public void languageRowMovesGLangAndDialogsSpeakIt() {
		row(2).performClick();
		assertEquals(1, G.lang);
		assertEquals("한국어", shown(row(2)));
		row(1).performClick();
		// A dialog opened after the change speaks Korean.
		assertNotNull(Views.text(((PasswdDlg) ShadowDialog.getLatestDialog()).getView(), "현재 비밀번호"));
		row(2).performClick();
		assertEquals("日本語", shown(row(2)));
		// The third click wraps 2 back to 0.
		row(2).performClick();
		assertEquals(0, G.lang);
		assertEquals("English", shown(row(2)));
	}

	@Test
	public void imageAndCheckboxRowsToggle() {
		// near the triangle's wide side, which a mirrored image shows on the right
		ImageView img = (ImageView) row(3).getChildAt(0);
		assertEquals(0xFF1565C0, ((BitmapDrawable) img.getDrawable()).getBitmap().getPixel(6, 10));
		row(3).performClick();
		// Index 1 is mirrored, so this pixel turns transparent.
		assertEquals(0, ((BitmapDrawable) img.getDrawable()).getBitmap().getPixel(6, 10));
		row(3).performClick();
		assertEquals(0xFF1565C0, ((BitmapDrawable) img.getDrawable()).getBitmap().getPixel(6, 10));

		// The check row starts checked and flips on each click.
		row(4).performClick();
		assertFalse(row(4).isChecked());
		row(4).performClick();
		assertTrue(row(4).isChecked());
	}
}
