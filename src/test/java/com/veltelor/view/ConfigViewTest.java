/*
 * Checks each ConfigView constructor through its label button and child 0. An int builds a colour
 * swatch. A String builds text. A String[] with an index shows its first entry until setValue is
 * called. An int[] builds an image with odd indexes mirrored. A boolean builds a checkbox using
 * the platform's on and off drawables.
 */
package com.veltelor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrotra.taskofme.G;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics is needed for the pixel reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConfigViewTest {
	private final Activity a = Robolectric.buildActivity(Activity.class).setup().get();

	private static String shown(ConfigView row) {
		return ((TextView) row.getChildAt(0)).getText().toString();
	}

	@Test
	public void swatchShowsItsColour() {
		ConfigView row = new ConfigView(a, "Color", 0xFF112233);
		assertEquals("Color", row.getBtn().getText().toString());
		assertEquals(0xFF112233, ((GradientDrawable) row.getChildAt(0).getBackground()).getColor().getDefaultColor());
		row.setValue(0xFF445566);
		assertEquals(0xFF445566, ((GradientDrawable) row.getChildAt(0).getBackground()).getColor().getDefaultColor());
		// Only the checkbox form reports checked.
		assertFalse(row.isChecked());
	}

	@Test
	public void textRowsShowTheirText() {
		ConfigView text = new ConfigView(a, "Name", "abc");
		assertEquals("Name", text.getBtn().getText().toString());
		assertEquals("abc", shown(text));
		text.setValue("xyz");
		assertEquals("xyz", shown(text));

		ConfigView list = new ConfigView(a, "Language", new String[]{"English", "한국어"}, 1);
		// Index 1 is given, yet the first entry shows.
		assertEquals("English", shown(list));
		list.setValue("한국어");
		assertEquals("한국어", shown(list));
	}

	@Test
	public void imageRowMirrorsOddIndexes() {
		int arrow = G.getRDrawable(a, "arrow");
		ConfigView row = new ConfigView(a, "Image", new int[]{arrow, arrow}, 0);
		Bitmap plain = ((BitmapDrawable) ((ImageView) row.getChildAt(0)).getDrawable()).getBitmap();
		assertEquals(48, plain.getWidth());
		// the triangle's wide side is on the left, its point on the right
		assertEquals(0xFF1565C0, plain.getPixel(6, 24));
		assertEquals(0, plain.getPixel(46, 24));

		row.setValue(1);
		Bitmap mirrored = ((BitmapDrawable) ((ImageView) row.getChildAt(0)).getDrawable()).getBitmap();
		// The mirror maps x to 47 − x: plain 46 becomes 1 and plain 6 becomes 41.
		assertEquals(0, mirrored.getPixel(1, 24));
		assertEquals(0xFF1565C0, mirrored.getPixel(41, 24));
	}

	@Test
	public void checkboxReportsAndShowsItsState() {
		ConfigView row = new ConfigView(a, "Check", true);
		ImageView box = (ImageView) row.getChildAt(0);
		assertTrue(row.isChecked());
		// The drawable's source resource id tells on from off.
		assertEquals(android.R.drawable.checkbox_on_background, shadowOf(box.getDrawable()).getCreatedFromResId());
		row.setValue(false);
		assertFalse(row.isChecked());
		assertEquals(android.R.drawable.checkbox_off_background, shadowOf(box.getDrawable()).getCreatedFromResId());
	}
}
