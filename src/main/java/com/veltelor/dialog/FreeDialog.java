/*
 * Builds a titleless dialog on a vertical panel whose children are, in order, title views, a
 * ScrollView that wraps the body layout, and foot views. addTitleView inserts just above the
 * scroll, addView appends into the body, and addTagView appends after the scroll. Titles and foot
 * text are forced white to stand out on the dark panel.
 */
package com.veltelor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.veltelor.util.G;

/**
 * Untitled dialog on a dark rounded panel: a title on top, a body that scrolls when it is taller
 * than the screen, and a foot. width and height are G.FILL_PARENT, G.WRAP_CONTENT or a size in dp.
 */
public class FreeDialog extends Dialog {
	/**
	 * Children are always in the order titles, _scroll, tags.
	 */
	private LinearLayout	_panel	= null;
	private ScrollView		_scroll	= null;
	private LinearLayout	_body	= null;

	public FreeDialog(Activity context, int width, int height, int corner) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		_panel = new LinearLayout(context);
		_panel.setOrientation(LinearLayout.VERTICAL);
		_panel.setBackground(G.mod.getDrawable(2, 0xFF606060, corner));

		_body = new LinearLayout(context);
		_body.setOrientation(LinearLayout.VERTICAL);
		_scroll = new ScrollView(context);
		_scroll.addView(_body);
		// Weight 1 lets the scroll take the height left over by title and foot when the window has
		// a fixed height.
		_panel.addView(_scroll, G.mod.getLParam(G.FILL_PARENT, G.WRAP_CONTENT, true));

		setContentView(_panel);
		// A transparent window background lets the panel's rounded corners show.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Only positive sizes are treated as dp, for example 300 becomes 300 × density pixels.
		// MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 pass through unchanged.
		getWindow().setLayout(width > 0 ? G.getDip(width) : width, height > 0 ? G.getDip(height) : height);
	}

	public void addTitleView(View v, LinearLayout.LayoutParams param) {
		setLightText(v);
		// Inserting at the scroll's index puts each new title directly above the body, so several
		// titles keep their call order.
		_panel.addView(v, _panel.indexOfChild(_scroll), param);
	}

	public void addView(View v, LinearLayout.LayoutParams param) {
		_body.addView(v, param);
	}

	public void addTagView(View v, LinearLayout.LayoutParams param) {
		setLightText(v);
		_panel.addView(v, param);
	}

	// 제목과 하단의 글자는 어두운 판 위에 밝게 보인다.
	private void setLightText(View v) {
		// Buttons are TextViews, so they turn white too. Groups are walked recursively.
		if (v instanceof TextView) {
			((TextView) v).setTextColor(Color.WHITE);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				setLightText(((ViewGroup) v).getChildAt(i));
		}
	}

	public View getView() {
		return _panel;
	}

	public void close() {
		dismiss();
	}
}
