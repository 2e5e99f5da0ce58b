/*
 * Makes rounded GradientDrawable fills, pressed-state buttons built from two such fills, and
 * layout params. Every getLParam overload ends in the four-argument form, filling in zero margins
 * or no weight.
 */
package com.veltelor.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Backgrounds and layout params shared by the controls. Sizes and margins are in pixels, except
 * corner, which is in dp.
 */
public class Mod {
	/**
	 * type 2 is a plain fill; type 3 adds a thin dark outline, so a light box still shows on a
	 * light row.
	 */
	public Drawable getDrawable(int type, int color, int corner) {
		// Each call builds a new drawable, so rows never share one fill.
		GradientDrawable d = new GradientDrawable();
		d.setColor(color);
		// corner is in dp, so 8 becomes 8 × density pixels.
		d.setCornerRadius(G.getDip(corner));
		if (type == 3)
			d.setStroke(1, 0x55000000);
		return d;
	}

	public Drawable getButton(int type, int color, int pressedColor, int corner) {
		StateListDrawable d = new StateListDrawable();
		// The pressed state must be added first: StateListDrawable uses the first matching entry,
		// and the empty set matches every state.
		d.addState(new int[]{android.R.attr.state_pressed}, getDrawable(type, pressedColor, corner));
		d.addState(new int[]{}, getDrawable(type, color, corner));
		return d;
	}

	public LinearLayout.LayoutParams getLParam(int w, int h) {
		return getLParam(w, h, new int[]{0, 0, 0, 0}, false);
	}

	public LinearLayout.LayoutParams getLParam(int w, int h, int[] margins) {
		return getLParam(w, h, margins, false);
	}

	public LinearLayout.LayoutParams getLParam(int w, int h, boolean weight) {
		return getLParam(w, h, new int[]{0, 0, 0, 0}, weight);
	}

	public LinearLayout.LayoutParams getLParam(int w, int h, int left, int top, int right, int bottom) {
		return getLParam(w, h, new int[]{left, top, right, bottom}, false);
	}

	/**
	 * margins are left, top, right, bottom; weight true gives the view weight 1.
	 */
	public LinearLayout.LayoutParams getLParam(int w, int h, int[] margins, boolean weight) {
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(w, h);
		// margins needs at least four entries, or this throws ArrayIndexOutOfBoundsException.
		param.setMargins(margins[0], margins[1], margins[2], margins[3]);
		// With weight 1, views share whatever space is left along the layout's orientation.
		if (weight)
			param.weight = 1;
		return param;
	}

	public RelativeLayout.LayoutParams getRParam(int w, int h, int[] margins) {
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(w, h);
		// Margins use the same left, top, right, bottom order as getLParam.
		param.setMargins(margins[0], margins[1], margins[2], margins[3]);
		return param;
	}
}
