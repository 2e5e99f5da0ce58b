/*
 * Builds one settings row: a square control on the left and a label TextView filling the rest of
 * the width. Each constructor picks the control kind from its argument types (a colored swatch, a
 * text box, an image, or a checkbox image) and fills exactly one of _v, _tv, _img or _cb, leaving
 * the others null. The setValue overloads and isChecked test those fields, so a call only changes
 * the row whose kind matches and is ignored otherwise. setPx has to run before any child is added
 * because both children are sized from wid and hei.
 */
package com.veltelor.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltelor.util.G;

public class ConfigView extends LinearLayout {
	private TextView	_tv		= null;
	private View		_v		= null;
	private ImageView	_cb		= null;

	private ImageView	_img	= null;
	private int[]		_imgs	= null;

	/**
	 * Starting sizes only; every constructor replaces both through setPx before any child is laid
	 * out.
	 */
	private int			wid		= 55;
	private int			hei		= 55;
	private int			textSize	= 8;

	private TextView	_btn;
	/**
	 * Only meaningful for the checkbox row.
	 */
	private boolean		bChecked	= true;

	Activity			_context	= null;

	public ConfigView(Activity context, String str, int color)
	{
		super(context);
		_context = context;
		setPx(context);
		_v = new View(context);
		// The int goes straight into the swatch background, the same way setValue(int) repaints it
		// later.
		_v.setBackground(G.mod.getDrawable(3, color, 3));

		_btn = new TextView(context);
		_btn.setText(str);
		_btn.setTextColor(0xFF000000);

		_btn.setGravity(Gravity.CENTER);
		_btn.setTextSize(G.getDip(textSize));

		this.addView(_v, new LayoutParams(wid, hei));
		this.addView(_btn, G.mod.getLParam(G.FILL_PARENT, hei, 3, 0, 0, 0));

	}

	public ConfigView(Activity context, String s, String color)
	{
		super(context);
		_context = context;
		setPx(context);

		_tv = new TextView(context);
		_tv.setBackground(G.mod.getDrawable(3, 0x99FFFFFF, 3));
		_tv.setGravity(Gravity.CENTER);
		_tv.setSingleLine(true);
		_tv.setTextSize(G.getDip(textSize));
		_tv.setTextColor(0xEE333333);
		_tv.setText(color);

		_btn = new TextView(context);
		_btn.setText(s);
		_btn.setTextColor(0xFF000000);
		_btn.setGravity(Gravity.CENTER);
		_btn.setTextSize(G.getDip(textSize));

		this.addView(_tv, new LayoutParams(wid, hei));
		this.addView(_btn, G.mod.getLParam(G.FILL_PARENT, hei, 3, 0, 0, 0));
	}

	public ConfigView(Activity context, String str, String[] color, int defval)
	{
		super(context);
		_context = context;
		setPx(context);

		_tv = new TextView(context);
		_tv.setBackground(G.mod.getDrawable(3, 0x99FFFFFF, 3));
		_tv.setGravity(Gravity.CENTER);
		_tv.setSingleLine(true);
		_tv.setTextSize(G.getDip(textSize));
		_tv.setTextColor(0xEE333333);
		// Only the first entry is shown, so color must hold at least one element.
		_tv.setText(color[0]);

		_btn = new TextView(context);
		_btn.setText(str);
		_btn.setTextColor(0xFF000000);
		_btn.setGravity(Gravity.CENTER);
		_btn.setTextSize(G.getDip(textSize));

		this.addView(_tv, new LayoutParams(wid, hei));
		this.addView(_btn, G.mod.getLParam(G.FILL_PARENT, hei, 3, 0, 0, 0));
	}

	public ConfigView(Activity context, String str, int[] imgs, int defval)
	{
		super(context);
		_context = context;
		setPx(context);
		// Stored before setValue below, which indexes it; defval must be a valid index into imgs.
		_imgs = imgs;

		_img = new ImageView(context);
		_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Runs while _v is still null, so setValue takes the image branch.
		setValue(defval);

		_btn = new TextView(context);
		_btn.setText(str);
		_btn.setTextColor(0xFF000000);
		_btn.setGravity(Gravity.CENTER);
		_btn.setTextSize(G.getDip(textSize));
		this.addView(_img, new LayoutParams(wid, hei));
		this.addView(_btn, G.mod.getLParam(G.FILL_PARENT, hei, 3, 0, 0, 0));

	}

	public ConfigView(Activity context, String str, boolean val)
	{
		super(context);
		_context = context;
		setPx(context);

		_cb = new ImageView(context);
		_cb.setBackground(G.mod.getDrawable(3, 0x33FFFFFF, 3));
		_cb.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

		bChecked = val;
		if (bChecked) _cb.setImageResource(android.R.drawable.checkbox_on_background);
		else _cb.setImageResource(android.R.drawable.checkbox_off_background);

		_btn = new TextView(context);
		_btn.setText(str);
		_btn.setTextColor(0xFF000000);
		_btn.setGravity(Gravity.CENTER);
		_btn.setTextSize(G.getDip(textSize));

		this.addView(_cb, new LayoutParams(wid, hei));
		this.addView(_btn, G.mod.getLParam(G.FILL_PARENT, hei, 3, 0, 0, 0));
	}

	/**
	 * Sets wid and hei to G.getDip(55); both children of every row are sized from these.
	 */
	public void setPx(Activity context)
	{
		hei = G.getDip(55);
		wid = G.getDip(55);
	}

	public TextView getBtn()
	{
		return _btn;
	}

	/**
	 * For a swatch row v is handed to the background; for an image row v indexes _imgs, and odd
	 * indexes are shown mirrored: v = 3 decodes _imgs[3] and flips it because 3 % 2 == 1, while v
	 * = 2 shows _imgs[2] unchanged. Text and checkbox rows ignore the call.
	 */
	public void setValue(int v)
	{
		if (_v != null) {
			_v.setBackground(G.mod.getDrawable(3, v, 3));
		} else if (_img != null) {
			Bitmap b = BitmapFactory.decodeResource(_context.getResources(), _imgs[v]);
			if (v % 2 == 0) {
				_img.setImageBitmap(b);
			} else {
				Matrix mx = new Matrix();
				mx.preScale(-1, 1); // 좌우 반전
				// Builds a new bitmap through the mirror matrix; the decoded one is not displayed.
				b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), mx, false);
				_img.setImageBitmap(b);
			}
		}
	}

	/**
	 * Affects both text-row constructors; other rows ignore it.
	 */
	public void setValue(String s)
	{
		if (_tv != null) {
			_tv.setText(s);
		}
	}

	public void setValue(boolean val)
	{
		if (_cb != null) {
			bChecked = val;
			if (bChecked) _cb.setImageResource(android.R.drawable.checkbox_on_background);
			else _cb.setImageResource(android.R.drawable.checkbox_off_background);
		}
	}

	/**
	 * Returns false for any row without a checkbox, whatever bChecked holds.
	 */
	public boolean isChecked()
	{
		if (_cb != null) {
			return bChecked;
		}
		return false;
	}
}
