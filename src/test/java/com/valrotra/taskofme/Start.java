/*
 * Draws the activity's decor view into a bitmap of its own size. If the latest dialog still shows,
 * it dims that bitmap and draws the dialog's decor centred on top, so the PNG looks like what a
 * user sees. Both layers' visible texts are printed in drawing order.
 */
package com.valrotra.taskofme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The app's start in its host here, Robolectric (left out of the default test run): builds
 * MainActivity as Android would, writes the screen to target/screen.png and prints the texts that
 * it shows. With -Dtap=N it first closes the update notice and taps row N (0 to 4).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Right after start this is the update notice.
		Dialog top = ShadowDialog.getLatestDialog();
		String tap = System.getProperty("tap");
		if (tap != null) {
			// The notice is dismissed first so that a dialog opened by the tap becomes the latest.
			// tap must be a number from 0 to 4, or parseInt or the click throws.
			top.dismiss();
			((LinearLayout) a.findViewById(R.id.llRows)).getChildAt(Integer.parseInt(tap)).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// Rows 2 to 4 open no dialog, so top stays the dismissed notice and only the screen is
			// drawn.
			top = ShadowDialog.getLatestDialog();
		}

		View screen = a.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		screen.draw(canvas);
		print(screen);
		if (top.isShowing()) {
			View window = top.getWindow().getDecorView();
			canvas.drawColor(0x99000000);
			// Offsets by half the size difference. For example, a 320-wide screen and a 280-wide
			// dialog give 20.
			canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
			window.draw(canvas);
			print(window);
		}
		// The target directory must already exist, or FileOutputStream throws.
		FileOutputStream out = new FileOutputStream("target/screen.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screen: target/screen.png");
	}

	private static void print(View window) {
		for (TextView tv : Views.all(window, TextView.class)) {
			// Hidden views and empty texts are skipped.
			if (tv.isShown() && tv.getText().length() > 0)
				System.out.println(tv.getText());
		}
	}
}
