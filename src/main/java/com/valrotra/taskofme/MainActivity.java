/*
 * Builds a settings screen of five ConfigView rows (colour, password, language, image, check)
 * inside llRows. Each row's click handler either opens a dialog or flips a value, then writes the
 * new value back into the same row. The activity fields and G.lang are the only state the rows
 * share with the dialogs. After the rows are built, onCreate asks for permissions, shows the
 * update notice and starts the ad banner. onRequestPermissionsResult folds the permission answer
 * into G.bPermission, and onDestroy closes the ads.
 */
package com.valrotra.taskofme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.veltelor.dialog.ColorDlg;
import com.veltelor.dialog.PasswdDlg;
import com.veltelor.view.ConfigView;

import java.util.Locale;

import giil.module.gAds;

public class MainActivity extends Activity {
	/**
	 * The order must match the G.lang indexes set below (0 English, 1 ko, 2 ja), because the
	 * language row shows LANGS[G.lang].
	 */
	public static final String[] LANGS = {"English", "한국어", "日本語"};

	/**
	 * ARGB. The colour dialog replaces it, and the swatch row shows it.
	 */
	int color = 0xFF1FDA11;
	/**
	 * The password lives only in this field, so a code changed through the password row lasts as
	 * long as this activity instance.
	 */
	String passwd = "1111";
	int imgIndex = 0;
	gAds ads = new gAds();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// The update notice shown below builds its version text from G.appInfo. If this lookup
			// fails, the exception is only printed.
			G.appInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			System.err.println(e);
		}
		// -1 means no language has been chosen yet, so only then is the device locale used. For
		// example, "ko" gives 1 and "fr" gives 0.
		if (G.lang == -1) {
			String lang = Locale.getDefault().getLanguage();
			G.lang = lang.equals("ko") ? 1 : lang.equals("ja") ? 2 : 0;
		}
		setContentView(R.layout.main);
		// Rows are appended in order colour, password, language, image, check, and tests find them
		// by that child index.
		LinearLayout llRows = findViewById(G.getRId(this, "llRows"));

		final ConfigView cvColor = new ConfigView(this, G.str(this, R.string.color), color);
		cvColor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Produces 8 hex digits with alpha first, for example 0xFF1FDA11 gives
				// "#FF1FDA11".
				ColorDlg dlg = new ColorDlg(MainActivity.this, G.lang, String.format("#%08X", color));
				dlg.setOnItemListener(new ColorDlg.OnItemListener() {
					// Cancel and back leave the colour unchanged.
					public void OnCancelButtonClickListener(View view) {}
					public void OnOKButtonClickListener(View view, String c) {
						color = Color.parseColor(c);
						cvColor.setValue(color);
					}
					public void OnBackPressed() {}
				});
				dlg.show();
			}
		});
		llRows.addView(cvColor);

		ConfigView cvPasswd = new ConfigView(this, G.str(this, R.string.password), "****");
		cvPasswd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Type 1 asks for the current code (passwd), then a new one and its confirmation.
				PasswdDlg dlg = new PasswdDlg(MainActivity.this, G.lang, 1, passwd);
				dlg.setOnItemListener(new PasswdDlg.OnItemListener() {
					public void OnBackPressed() {}
					public void OnOKButtonClickListener(View view, String p) {
						passwd = p;
					}
				});
				dlg.show();
			}
		});
		llRows.addView(cvPasswd);

		final ConfigView cvLang = new ConfigView(this, G.str(this, R.string.language), LANGS, G.lang);
		// The list constructor shows the first entry whatever index it gets, so this call shows
		// the current language. G.lang must be 0 to 2 here.
		cvLang.setValue(LANGS[G.lang]);
		cvLang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cycles 0→1→2→0. Dialogs opened afterwards get the new G.lang.
				G.lang = (G.lang + 1) % LANGS.length;
				cvLang.setValue(LANGS[G.lang]);
			}
		});
		llRows.addView(cvLang);

		int arrow = G.getRDrawable(this, "arrow");
		// The same arrow is used twice. ConfigView mirrors odd indexes, so index 1 shows the arrow
		// flipped.
		final ConfigView cvImage = new ConfigView(this, G.str(this, R.string.image), new int[]{arrow, arrow}, imgIndex);
		cvImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips between 0 and 1.
				imgIndex = 1 - imgIndex;
				cvImage.setValue(imgIndex);
			}
		});
		llRows.addView(cvImage);

		final ConfigView cvCheck = new ConfigView(this, G.str(this, R.string.check), true);
		cvCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checked state is kept only in the view.
				cvCheck.setValue(!cvCheck.isChecked());
			}
		});
		llRows.addView(cvCheck);

		// The answer arrives later through onRequestPermissionsResult.
		G.getPermissionCheck(this);
		new AlertDialog.Builder(this).setTitle(L.getUpdateTitle()).setMessage(L.getUpdateMsg())
				.setPositiveButton(android.R.string.ok, null).show();

		ads.show(this, findViewById(G.getRId(this, "rlAds")), L.lang(), G.str(this, R.string.app_name),
				G.str(this, R.string.ad_unit_id), G.str(this, R.string.adam_id), findViewById(G.getRId(this, "tvNoGwang")));
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Other request codes are ignored. G.bPermission stays true only if every result is
		// granted, and an empty result array also leaves it true.
		if (requestCode == G.MY_PERMISSIONS_REQUEST) {
			G.bPermission = true;
			for (int result : grantResults) {
				if (result != PackageManager.PERMISSION_GRANTED)
					G.bPermission = false;
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Closing the ads clears the banner, as MainActivityTest checks after destroy.
		ads.close();
		super.onDestroy();
	}
}
