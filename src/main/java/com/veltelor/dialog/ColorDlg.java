/*
 * Builds a full-screen color picker on top of FreeDialog from a starting string of the form
 * #AARRGGBB, and hands the chosen string back through a listener. The text of colorStr is the
 * shared state. The red, green, blue and alpha seek bars each read it, splice their own two hex
 * digits into it and write it back, and a preview view is repainted from it. Clicking any of the
 * 35 swatches builds a new string from the current alpha in trans plus that swatch's RGB, moves
 * the three color bars to match and overwrites colorStr. Apply passes colorStr's text to the
 * listener, while Close and Back notify it and dismiss without a color.
 */
package com.veltelor.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.veltelor.util.G;
import com.veltelor.util.L;

import java.util.Locale;

public class ColorDlg extends FreeDialog {
	
	/**
	 * Static so it can be passed in the super(...) call, where instance fields cannot yet be read;
	 * the title background reuses the same corner value.
	 */
	private static int corner = 3;
	private Activity mActi = null;
	TextView _tvTitle = null;
	/**
	 * Next view id to hand out. Each view that needs an id takes gid++, so ids within one dialog
	 * are distinct and follow creation order. The swatch click listener depends on this when it
	 * compares ids. Because the field is per instance, each dialog starts counting from the same
	 * value again.
	 */
	private int gid = 200000;
	/**
	 * Row height, button width and channel label width. These literals are replaced by
	 * setDisplayMetrics at the start of the constructor body, before any layout params read them.
	 */
	int hei = 60; int wid = 200; int argbwid = 50;
	/**
	 * Alpha as two hex digits. It starts as the upper-case slice of oldColor, and the alpha seek
	 * bar later sets it as lower-case hex. The swatch listener puts it in front of every swatch
	 * RGB, so picking a swatch keeps the current transparency.
	 */
	String trans="FF";
	
	TextView btnApply = null;
	TextView btnClose = null;
	/**
	 * Its text is the current color. The seek bar listeners read and rewrite it, and Apply returns
	 * it.
	 */
	TextView colorStr = null;
	
	/**
	 * Swatch views. The shared click listener finds the tapped one by comparing ids against each
	 * of these fields, so all of them are assigned before the dialog can receive clicks.
	 */
	View vcolor01;
	View vcolor02;
	View vcolor03;
	View vcolor04;
	View vcolor05;
	View vcolor06;
	View vcolor07;
	View vcolor08;
	View vcolor09;
	View vcolor10;
	View vcolor11;
	View vcolor12;
	View vcolor13;
	View vcolor14;
	View vcolor15;
	View vcolor16;
	View vcolor17;
	View vcolor18;
	View vcolor19;
	View vcolor20;
	View vcolor21;
	View vcolor22;
	View vcolor23;
	View vcolor24;
	View vcolor25;
	View vcolor26;
	View vcolor27;
	View vcolor28;
	View vcolor29;
	View vcolor30;
	View vcolor31;
	View vcolor32;
	View vcolor33;
	View vcolor34;
	View vcolor35;
	
	/**
	 * oldColor must be '#' followed by eight hex digits. A shorter or non-hex string makes
	 * parseColor, substring or parseInt throw here, while the dialog is still being built.
	 */
	public ColorDlg(Activity activity, int lang, String oldColor){
		super(activity, G.FILL_PARENT, G.FILL_PARENT, corner);
		
		
		this.mActi = activity;
		setDisplayMetrics(mActi.getResources().getDisplayMetrics());
		// The global language is set before any L text below is read; L.save in particular is
		// indexed by G.lang.
		G.lang = lang;
		
		_tvTitle = new TextView(mActi);
		_tvTitle.setText(L.colorBox());
		_tvTitle.setBackground(G.mod.getDrawable(2, Color.parseColor("#DD333333"), corner));
		addTitleView(_tvTitle, G.mod.getLParam(G.FILL_PARENT, G.WRAP_CONTENT, new int[]{5, 0, 5, 2}));

		RelativeLayout rlout1 = new RelativeLayout(mActi);
		rlout1.setId(gid++);
		
		btnClose = new TextView(mActi);
		btnClose.setText(L.close());
		btnClose.setGravity(Gravity.CENTER);
		btnClose.setTextSize(G.getDip(7));
		btnClose.setId(gid++);
		// Close is anchored to the right edge and Apply is placed to its left by id. btnClose
		// therefore receives its id before the LEFT_OF rule in param2 is built.
		RelativeLayout.LayoutParams param1 = G.mod.getRParam(wid, G.FILL_PARENT, new int[]{3, 0, 0, 0});
		param1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		
		btnApply = new TextView(mActi);
		btnApply.setText(L.save[G.lang]);
		btnApply.setGravity(Gravity.CENTER);
		btnApply.setTextSize(G.getDip(7));
		btnApply.setId(gid++);
		RelativeLayout.LayoutParams param2 = G.mod.getRParam(wid, G.FILL_PARENT, new int[]{0, 0, 3, 0});
		param2.addRule(RelativeLayout.LEFT_OF, btnClose.getId());
		
		rlout1.addView(btnClose, param1);
		rlout1.addView(btnApply, param2);
		
		btnApply.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Sends whatever the seek bars or swatches last wrote into colorStr, then
				// dismisses. With no listener set, the click only dismisses.
				if(OnItemListener != null) OnItemListener.OnOKButtonClickListener(getView(), colorStr.getText().toString());
				dismiss();
			}
		});
		
		btnClose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Cancel carries no color, so edits made in the dialog are dropped.
				if(OnItemListener != null) OnItemListener.OnCancelButtonClickListener(getView());
				dismiss();
			}
		});
		
		// The button row is one row of height hei, holding Close on the right and Apply beside it.
		addTagView(rlout1, G.mod.getLParam(G.FILL_PARENT, hei, new int[]{7, 5, 7, 7}));
		
		
		
		LinearLayout llSetColor = new LinearLayout(activity);
		llSetColor.setId(gid++);
		// Preview row: the color view gets zero width and weight 1, so it takes whatever width the
		// color text leaves.
		llSetColor.setBackground(G.mod.getDrawable(3, Color.WHITE, 5));
		addView(llSetColor, G.mod.getLParam(G.FILL_PARENT, hei, new int[]{5, 5, 5, 2}));
		
		View vSetColor = new View(activity);
		vSetColor.setBackground(G.mod.getDrawable(3, Color.parseColor("#FFFFEEFF"), 5));
		colorStr = new TextView(activity);
		colorStr.setId(gid++);
		// Placeholder only; it is overwritten with oldColor once the seek bar rows exist.
		colorStr.setText("#FF000000");
		colorStr.setTypeface(null, Typeface.BOLD);
		colorStr.setTextColor(0xff333333);
		
		LinearLayout.LayoutParams sparam22 = G.mod.getLParam(0, G.WRAP_CONTENT);
		sparam22.setMargins(5, 5, 0, 5);
		sparam22.weight = 1;
		llSetColor.addView(vSetColor, sparam22);
		llSetColor.addView(colorStr, G.mod.getLParam(G.WRAP_CONTENT, G.FILL_PARENT, new int[]{5, 5, 5, 5}));
		
		LinearLayout llSeekbars = new LinearLayout(activity);
		llSeekbars.setOrientation(LinearLayout.VERTICAL);
		llSeekbars.setId(gid++);
		
		// These three params are shared by the R, G, B and alpha rows: a fixed-width label, the
		// seek bar, and the numeric value. The alpha label uses its own wrap-content params
		// instead of argbwid.
		LinearLayout.LayoutParams ss2param1 = G.mod.getLParam(argbwid, G.WRAP_CONTENT, new int[]{0, 2, 0, 0});
		LinearLayout.LayoutParams ss2param2 = G.mod.getLParam(G.FILL_PARENT, G.WRAP_CONTENT, new int[]{5, 0, 0, 0}, true);
		LinearLayout.LayoutParams ss2param3 = G.mod.getLParam(argbwid, G.WRAP_CONTENT, new int[]{5, 2, 0, 0});
		
		LinearLayout llR = new LinearLayout(activity);
		llR.setLayoutParams(G.mod.getLParam(G.FILL_PARENT, G.WRAP_CONTENT));
		TextView tvR = new TextView(activity);
		tvR.setText("R");
		tvR.setTextSize(21);
		tvR.setTextColor(Color.BLACK);
		tvR.setGravity(Gravity.CENTER);
		tvR.setBackground(G.mod.getDrawable(2, 0x77FFFFFF, 3));
		llR.addView(tvR, ss2param1);
		
		final SeekBar sbR = new SeekBar(activity);
		llR.addView(sbR, ss2param2);
		final TextView tvRsu = new TextView(activity);
		// The "255" values in the four number labels are replaced by the channels parsed from
		// oldColor further down.
		tvRsu.setText("255");
		tvRsu.setTextSize(18);
		tvRsu.setTextColor(Color.BLACK);
		llR.addView(tvRsu, ss2param3);
		llSeekbars.addView(llR);
		
		LinearLayout llG = new LinearLayout(activity);
		llG.setLayoutParams(G.mod.getLParam(G.FILL_PARENT, G.WRAP_CONTENT));
		TextView tvG = new TextView(activity);
		tvG.setText("G");
		tvG.setTextSize(21);
		tvG.setTextColor(Color.BLACK);
		tvG.setBackground(G.mod.getDrawable(2, 0x77FFFFFF, 3));
		tvG.setGravity(Gravity.CENTER);
		llG.addView(tvG, ss2param1);
		
		final SeekBar sbG = new SeekBar(activity);
		llG.addView(sbG, ss2param2);
		final TextView tvGsu = new TextView(activity);
		tvGsu.setText("255");
		tvGsu.setTextSize(18);
		tvGsu.setTextColor(Color.BLACK);
		llG.addView(tvGsu, ss2param3);
		llSeekbars.addView(llG);
		
		LinearLayout llB = new LinearLayout(activity);
		llB.setLayoutParams(G.mod.getLParam(G.FILL_PARENT, G.WRAP_CONTENT));
		TextView tvB = new TextView(activity);
		tvB.setText("B");
		tvB.setTextSize(21);
		tvB.setTextColor(Color.BLACK);
		tvB.setGravity(Gravity.CENTER);
		tvB.setBackground(G.mod.getDrawable(2, 0x77FFFFFF, 3));
		llB.addView(tvB, ss2param1);
		
		final SeekBar sbB = new SeekBar(activity);
		llB.addView(sbB, ss2param2);
		final TextView tvBsu = new TextView(activity);
		tvBsu.setText("255");
		tvBsu.setTextSize(18);
		tvBsu.setTextColor(Color.BLACK);
		llB.addView(tvBsu, ss2param3);
		llSeekbars.addView(llB);
		
		LinearLayout llA = new LinearLayout(activity);
		llA.setLayoutParams(G.mod.getLParam(G.FILL_PARENT, G.WRAP_CONTENT));
		TextView tvA = new TextView(activity);
		tvA.setText(L.trans());
		tvA.setTextSize(18);
		tvA.setTextColor(Color.BLACK);
		tvA.setGravity(Gravity.CENTER);
		tvA.setBackground(G.mod.getDrawable(2, 0x77FFFFFF, 3));
		llA.addView(tvA, G.mod.getLParam(G.WRAP_CONTENT, G.WRAP_CONTENT, new int[]{0, 2, 0, 0}));
		
		final SeekBar sbA = new SeekBar(activity);
		llA.addView(sbA, ss2param2);
		final TextView tvAsu = new TextView(activity);
		tvAsu.setText("255");
		tvAsu.setTextSize(18);
		tvAsu.setTextColor(Color.BLACK);
		llA.addView(tvAsu, ss2param3);
		llSeekbars.addView(llA);
		
		// parseColor runs before the substring calls, so an unparsable oldColor fails at this
		// point. The two-digit slices 1-3, 3-5, 5-7 and 7-9 then give A, R, G and B. For example,
		// "#80FF4000" yields alpha 128, red 255, green 64 and blue 0.
		vSetColor.setBackgroundColor(Color.parseColor(oldColor));
		colorStr.setText(oldColor);
		
		// oldColor is expected in the form #AARRGGBB
	    trans = oldColor.substring(1, 3).toUpperCase(Locale.ENGLISH);
		int nAlpha = Integer.parseInt(trans, 16);
	    int nRed = Integer.parseInt(oldColor.substring(3, 5), 16);
	    int nGreen = Integer.parseInt(oldColor.substring(5, 7), 16);
	    int nBlue = Integer.parseInt(oldColor.substring(7, 9), 16);
	    
	    tvAsu.setText(Integer.toString(nAlpha));
	    tvRsu.setText(Integer.toString(nRed));
	    tvGsu.setText(Integer.toString(nGreen));
	    tvBsu.setText(Integer.toString(nBlue));
		
		
	    // setMax comes first because a SeekBar's default maximum is 100, and a larger start value
	    // would be clamped. The listener is attached after setProgress, so setting the start value
	    // does not rewrite colorStr.
	    sbR.setMax(255);
	    sbR.setProgress(nRed);
	    sbR.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
		 	@Override
             public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
             {
		 		// Replaces only the red digits, characters 3-4, and keeps alpha and green-blue
		 		// around them. With colorStr "#80FF4000" and progress 10, toHexString gives "a",
		 		// padding gives "0a", and the result is "#80" + "0a" + "4000", stored as
		 		// "#800A4000". Because setMax caps progress at 255, the hex form is at most two
		 		// digits, and padding applies only below 16.
		 		tvRsu.setText(Integer.toString(progress));
		 		String sR = Integer.toHexString(progress);
		 		if(sR.length() == 1) sR = "0" + sR;
		 		
				String oColor = colorStr.getText().toString();
				oColor = "#" + oColor.substring(1, 3) + sR + oColor.substring(5, 9);
				
				colorStr.setText(oColor.toUpperCase(Locale.ENGLISH));
				vSetColor.setBackgroundColor(Color.parseColor(oColor.toUpperCase(Locale.ENGLISH)));
             }

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
         });
	    
	    sbG.setMax(255);
	    sbG.setProgress(nGreen);
	    sbG.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
		 	@Override
             public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
             {
		 		// Green keeps '#' plus characters 1-4 (alpha and red) and the blue digits,
		 		// characters 7-8. For example, "#800A4000" with progress 255 becomes "#800AFF00".
		 		tvGsu.setText(Integer.toString(progress));
		 		String sG = Integer.toHexString(progress);
		 		if(sG.length() == 1) sG = "0" + sG;
		 		
				String oColor = colorStr.getText().toString();
				oColor = "#" + oColor.substring(1, 5) + sG + oColor.substring(7, 9);
				
				colorStr.setText(oColor.toUpperCase(Locale.ENGLISH));
				vSetColor.setBackgroundColor(Color.parseColor(oColor.toUpperCase(Locale.ENGLISH)));
             }

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
         });
	    
	    sbB.setMax(255);
	    sbB.setProgress(nBlue);
	    sbB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
		 	@Override
             public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
             {
		 		// Blue keeps everything up to character 6 and replaces only the last two digits.
		 		// For example, "#800AFF00" with progress 18 becomes "#800AFF12".
		 		tvBsu.setText(Integer.toString(progress));
		 		String sB = Integer.toHexString(progress);
		 		if(sB.length() == 1) sB = "0" + sB;
		 		
				String oColor = colorStr.getText().toString();
				oColor = "#" + oColor.substring(1, 7) + sB;
				
				colorStr.setText(oColor.toUpperCase(Locale.ENGLISH));
				vSetColor.setBackgroundColor(Color.parseColor(oColor.toUpperCase(Locale.ENGLISH)));
             }

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
         });
	    
	    sbA.setMax(255);
	    sbA.setProgress(nAlpha);
	    sbA.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
		 	@Override
             public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
             {
		 		// Alpha also writes the trans field, so a later swatch click reuses this
		 		// transparency. For example, progress 0 gives "00", and the string becomes "#00"
		 		// plus the unchanged RGB digits.
		 		tvAsu.setText(Integer.toString(progress));
		 		trans = Integer.toHexString(progress);
		 		if(trans.length() == 1) trans = "0" + trans;
		 		
				String oColor = colorStr.getText().toString();
				oColor = "#" + trans + oColor.substring(3, 9);	
				
				colorStr.setText(oColor.toUpperCase(Locale.ENGLISH));
				vSetColor.setBackgroundColor(Color.parseColor(oColor.toUpperCase(Locale.ENGLISH)));
             }

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
         });
		
		
		//colourcode
		View.OnClickListener selectlistener = new View.OnClickListener(){
			
			@Override
			public void onClick(View v) {
				// If the tapped id matches no swatch, this default keeps the alpha and sets RGB to
				// zero.
				String oColor = "#" + trans + "000000";
				
				if(v.getId() == vcolor01.getId()){
					oColor = "#" + trans + "FF5200";
				}
				else if(v.getId() == vcolor02.getId()){
					oColor = "#" + trans + "FFE400";
				}
				else if(v.getId() == vcolor03.getId()){
					oColor = "#" + trans + "1FDA11";
				}
				else if(v.getId() == vcolor04.getId()){
					oColor = "#" + trans + "00D8FF";
				}
				else if(v.getId() == vcolor05.getId()){
					oColor = "#" + trans + "0900FF";
				}
				else if(v.getId() == vcolor06.getId()){
					oColor = "#" + trans + "FF00DD";
				}
				else if(v.getId() == vcolor07.getId()){
					oColor = "#" + trans + "000000";
				}
				else if(v.getId() == vcolor08.getId()){
					oColor = "#" + trans + "FAE0D4";
				}
				else if(v.getId() == vcolor09.getId()){
					oColor = "#" + trans + "FAF4C5";
				}
				else if(v.getId() == vcolor10.getId()){
					oColor = "#" + trans + "CEFBC9";
				}
				else if(v.getId() == vcolor11.getId()){
					oColor = "#" + trans + "D4F4FA";
				}
				else if(v.getId() == vcolor12.getId()){
					oColor = "#" + trans + "DAD9FF";
				}
				else if(v.getId() == vcolor13.getId()){
					oColor = "#" + trans + "FFD9FA";
				}
				else if(v.getId() == vcolor14.getId()){
					oColor = "#" + trans + "F6F6F6";
				}
				else if(v.getId() == vcolor15.getId()){
					oColor = "#" + trans + "FFC192";
				}
				else if(v.getId() == vcolor16.getId()){
					oColor = "#" + trans + "E5D85C";
				}
				else if(v.getId() == vcolor17.getId()){
					oColor = "#" + trans + "86E57F";
				}
				else if(v.getId() == vcolor18.getId()){
					oColor = "#" + trans + "5CD1E5";
				}
				else if(v.getId() == vcolor19.getId()){
					oColor = "#" + trans + "6B66FF";
				}
				else if(v.getId() == vcolor20.getId()){
					oColor = "#" + trans + "F261DF";
				}
				else if(v.getId() == vcolor21.getId()){
					oColor = "#" + trans + "A6A6A6";
				}
				else if(v.getId() == vcolor22.getId()){
					oColor = "#" + trans + "CC723D";
				}
				else if(v.getId() == vcolor23.getId()){
					oColor = "#" + trans + "C4B73B";
				}
				else if(v.getId() == vcolor24.getId()){
					oColor = "#" + trans + "47C83E";
				}
				else if(v.getId() == vcolor25.getId()){
					oColor = "#" + trans + "3DB7CC";
				}
				else if(v.getId() == vcolor26.getId()){
					oColor = "#" + trans + "4641D9";
				}
				else if(v.getId() == vcolor27.getId()){
					oColor = "#" + trans + "D941C5";
				}
				else if(v.getId() == vcolor28.getId()){
					oColor = "#" + trans + "747474";
				}
				else if(v.getId() == vcolor29.getId()){
					oColor = "#" + trans + "662500";
				}
				else if(v.getId() == vcolor30.getId()){
					oColor = "#" + trans + "998A00";
				}
				else if(v.getId() == vcolor31.getId()){
					oColor = "#" + trans + "2F9D27";
				}
				else if(v.getId() == vcolor32.getId()){
					oColor = "#" + trans + "008299";
				}
				else if(v.getId() == vcolor33.getId()){
					oColor = "#" + trans + "050099";
				}
				else if(v.getId() == vcolor34.getId()){
					oColor = "#" + trans + "990085";
				}
				else if(v.getId() == vcolor35.getId()){
					oColor = "#" + trans + "4C4C4C";
				}
				// RGB digits are parsed back from oColor to update the labels and bars. Each
				// setProgress that changes a value fires that bar's listener, which splices one
				// channel into colorStr at a time. The final setText makes colorStr equal oColor
				// even when a channel was unchanged and no callback fired. The alpha bar is left
				// alone because oColor already carries trans. Lower-case digits from trans, such
				// as "0a", are upper-cased here.
				tvRsu.setText(Integer.toString(Integer.parseInt(oColor.substring(3, 5),16)));
				tvGsu.setText(Integer.toString(Integer.parseInt(oColor.substring(5, 7),16)));
				tvBsu.setText(Integer.toString(Integer.parseInt(oColor.substring(7, 9),16)));
				
				sbR.setProgress(Integer.parseInt(oColor.substring(3, 5),16));
				sbG.setProgress(Integer.parseInt(oColor.substring(5, 7),16));
				sbB.setProgress(Integer.parseInt(oColor.substring(7, 9),16));
				
				vSetColor.setBackgroundColor(Color.parseColor(oColor.toUpperCase(Locale.ENGLISH)));
				colorStr.setText(oColor.toUpperCase(Locale.ENGLISH));
				
			}
		};
		LinearLayout llColorList1;
		LinearLayout llColorList2;
		LinearLayout llColorList3;
		LinearLayout llColorList4;
		LinearLayout llColorList5;
		
		// One params object is reused for all 35 swatches, each hei tall.
		LinearLayout.LayoutParams ss3param = G.mod.getLParam(0, hei, new int[]{0, 0, 0, 0}, true);
		
		// Five rows of seven swatches, with ids taken from gid in creation order. Each background
		// uses the same RGB that selectlistener maps to that swatch, drawn at full alpha, but a
		// click applies the current trans alpha.
		llColorList1 = new LinearLayout(activity);
		llColorList1.setId(gid++);
		
		vcolor01 = new View(activity);
		vcolor01.setBackgroundColor(0xFFFF5200);
		vcolor01.setId(gid++);
		llColorList1.addView(vcolor01, ss3param);
		vcolor01.setOnClickListener(selectlistener);
		
		vcolor02 = new View(activity);
		vcolor02.setBackgroundColor(0xFFFFE400);
		vcolor02.setId(gid++);
		llColorList1.addView(vcolor02, ss3param);
		vcolor02.setOnClickListener(selectlistener);
		
		vcolor03 = new View(activity);
		vcolor03.setBackgroundColor(0xFF1FDA11);
		vcolor03.setId(gid++);
		llColorList1.addView(vcolor03, ss3param);
		vcolor03.setOnClickListener(selectlistener);
		
		vcolor04 = new View(activity);
		vcolor04.setBackgroundColor(0xFF00D8FF);
		vcolor04.setId(gid++);
		llColorList1.addView(vcolor04, ss3param);
		vcolor04.setOnClickListener(selectlistener);
		
		vcolor05 = new View(activity);
		vcolor05.setBackgroundColor(0xFF0900FF);
		vcolor05.setId(gid++);
		llColorList1.addView(vcolor05, ss3param);
		vcolor05.setOnClickListener(selectlistener);
		
		vcolor06 = new View(activity);
		vcolor06.setBackgroundColor(0xFFFF00DD);
		vcolor06.setId(gid++);
		llColorList1.addView(vcolor06, ss3param);
		vcolor06.setOnClickListener(selectlistener);
		
		vcolor07 = new View(activity);
		vcolor07.setBackgroundColor(Color.BLACK);
		vcolor07.setId(gid++);
		llColorList1.addView(vcolor07, ss3param);
		vcolor07.setOnClickListener(selectlistener);
		
		llColorList2 = new LinearLayout(activity);
		llColorList2.setId(gid++);
		
		vcolor08 = new View(activity);
		vcolor08.setBackgroundColor(0xFFFAE0D4);
		vcolor08.setId(gid++);
		llColorList2.addView(vcolor08, ss3param);
		vcolor08.setOnClickListener(selectlistener);
		
		vcolor09 = new View(activity);
		vcolor09.setBackgroundColor(0xFFFAF4C5);
		vcolor09.setId(gid++);
		llColorList2.addView(vcolor09, ss3param);
		vcolor09.setOnClickListener(selectlistener);
		
		vcolor10 = new View(activity);
		vcolor10.setBackgroundColor(0xFFCEFBC9);
		vcolor10.setId(gid++);
		llColorList2.addView(vcolor10, ss3param);
		vcolor10.setOnClickListener(selectlistener);
		
		vcolor11 = new View(activity);
		vcolor11.setBackgroundColor(0xFFD4F4FA);
		vcolor11.setId(gid++);
		llColorList2.addView(vcolor11, ss3param);
		vcolor11.setOnClickListener(selectlistener);
		
		vcolor12 = new View(activity);
		vcolor12.setBackgroundColor(0xFFDAD9FF);
		vcolor12.setId(gid++);
		llColorList2.addView(vcolor12, ss3param);
		vcolor12.setOnClickListener(selectlistener);
		
		vcolor13 = new View(activity);
		vcolor13.setBackgroundColor(0xFFFFD9FA);
		vcolor13.setId(gid++);
		llColorList2.addView(vcolor13, ss3param);
		vcolor13.setOnClickListener(selectlistener);
		
		vcolor14 = new View(activity);
		vcolor14.setBackgroundColor(0xFFF6F6F6);
		vcolor14.setId(gid++);
		llColorList2.addView(vcolor14, ss3param);
		vcolor14.setOnClickListener(selectlistener);
		
		
		llColorList3 = new LinearLayout(activity);
		llColorList3.setId(gid++);
		
		vcolor15 = new View(activity);
		vcolor15.setBackgroundColor(0xFFFFC192);
		vcolor15.setId(gid++);
		llColorList3.addView(vcolor15, ss3param);
		vcolor15.setOnClickListener(selectlistener);
		
		vcolor16 = new View(activity);
		vcolor16.setBackgroundColor(0xFFE5D85C);
		vcolor16.setId(gid++);
		llColorList3.addView(vcolor16, ss3param);
		vcolor16.setOnClickListener(selectlistener);
		
		vcolor17 = new View(activity);
		vcolor17.setBackgroundColor(0xFF86E57F);
		vcolor17.setId(gid++);
		llColorList3.addView(vcolor17, ss3param);
		vcolor17.setOnClickListener(selectlistener);
		
		vcolor18 = new View(activity);
		vcolor18.setBackgroundColor(0xFF5CD1E5);
		vcolor18.setId(gid++);
		llColorList3.addView(vcolor18, ss3param);
		vcolor18.setOnClickListener(selectlistener);
		
		vcolor19 = new View(activity);
		vcolor19.setBackgroundColor(0xFF6B66FF);
		vcolor19.setId(gid++);
		llColorList3.addView(vcolor19, ss3param);
		vcolor19.setOnClickListener(selectlistener);
		
		vcolor20 = new View(activity);
		vcolor20.setBackgroundColor(0xFFF261DF);
		vcolor20.setId(gid++);
		llColorList3.addView(vcolor20, ss3param);
		vcolor20.setOnClickListener(selectlistener);
		
		vcolor21 = new View(activity);
		vcolor21.setBackgroundColor(0xFFA6A6A6);
		vcolor21.setId(gid++);
		llColorList3.addView(vcolor21, ss3param);
		vcolor21.setOnClickListener(selectlistener);
		
		
		llColorList4 = new LinearLayout(activity);
		llColorList4.setId(gid++);
		
		vcolor22 = new View(activity);
		vcolor22.setBackgroundColor(0xFFCC723D);
		vcolor22.setId(gid++);
		llColorList4.addView(vcolor22, ss3param);
		vcolor22.setOnClickListener(selectlistener);
		
		vcolor23 = new View(activity);
		vcolor23.setBackgroundColor(0xFFC4B73B);
		vcolor23.setId(gid++);
		llColorList4.addView(vcolor23, ss3param);
		vcolor23.setOnClickListener(selectlistener);
		
		vcolor24 = new View(activity);
		vcolor24.setBackgroundColor(0xFF47C83E);
		vcolor24.setId(gid++);
		llColorList4.addView(vcolor24, ss3param);
		vcolor24.setOnClickListener(selectlistener);
		
		vcolor25 = new View(activity);
		vcolor25.setBackgroundColor(0xFF3DB7CC);
		vcolor25.setId(gid++);
		llColorList4.addView(vcolor25, ss3param);
		vcolor25.setOnClickListener(selectlistener);
		
		vcolor26 = new View(activity);
		vcolor26.setBackgroundColor(0xFF4641D9);
		vcolor26.setId(gid++);
		llColorList4.addView(vcolor26, ss3param);
		vcolor26.setOnClickListener(selectlistener);
		
		vcolor27 = new View(activity);
		vcolor27.setBackgroundColor(0xFFD941C5);
		vcolor27.setId(gid++);
		llColorList4.addView(vcolor27, ss3param);
		vcolor27.setOnClickListener(selectlistener);
		
		vcolor28 = new View(activity);
		vcolor28.setBackgroundColor(0xFF747474);
		vcolor28.setId(gid++);
		llColorList4.addView(vcolor28, ss3param);
		vcolor28.setOnClickListener(selectlistener);
		
		
		llColorList5 = new LinearLayout(activity);
		llColorList5.setId(gid++);
		
		vcolor29 = new View(activity);
		vcolor29.setBackgroundColor(0xFF662500);
		vcolor29.setId(gid++);
		llColorList5.addView(vcolor29, ss3param);
		vcolor29.setOnClickListener(selectlistener);
		
		vcolor30 = new View(activity);
		vcolor30.setBackgroundColor(0xFF998A00);
		vcolor30.setId(gid++);
		llColorList5.addView(vcolor30, ss3param);
		vcolor30.setOnClickListener(selectlistener);
		
		vcolor31 = new View(activity);
		vcolor31.setBackgroundColor(0xFF2F9D27);
		vcolor31.setId(gid++);
		llColorList5.addView(vcolor31, ss3param);
		vcolor31.setOnClickListener(selectlistener);
		
		vcolor32 = new View(activity);
		vcolor32.setBackgroundColor(0xFF008299);
		vcolor32.setId(gid++);
		llColorList5.addView(vcolor32, ss3param);
		vcolor32.setOnClickListener(selectlistener);
		
		vcolor33 = new View(activity);
		vcolor33.setBackgroundColor(0xFF050099);
		vcolor33.setId(gid++);
		llColorList5.addView(vcolor33, ss3param);
		vcolor33.setOnClickListener(selectlistener);
		
		vcolor34 = new View(activity);
		vcolor34.setBackgroundColor(0xFF990085);
		vcolor34.setId(gid++);
		llColorList5.addView(vcolor34, ss3param);
		vcolor34.setOnClickListener(selectlistener);
		
		vcolor35 = new View(activity);
		vcolor35.setBackgroundColor(0xFF4C4C4C);
		vcolor35.setId(gid++);
		llColorList5.addView(vcolor35, ss3param);
		vcolor35.setOnClickListener(selectlistener);
		//colourcode
		
		addView(llSeekbars, G.mod.getLParam(G.FILL_PARENT, G.WRAP_CONTENT, new int[]{5, 5, 5, 5}));
	    // In call order the seek bar block comes after the preview row, followed by swatch rows
	    // one to five. Only the first row has a top margin, so the five rows sit flush against one
	    // another.
	    addView(llColorList1, G.mod.getLParam(G.FILL_PARENT, G.WRAP_CONTENT, new int[]{5, 5, 5, 0}));
		addView(llColorList2, G.mod.getLParam(G.FILL_PARENT, G.WRAP_CONTENT, new int[]{5, 0, 5, 0}));
		addView(llColorList3, G.mod.getLParam(G.FILL_PARENT, G.WRAP_CONTENT, new int[]{5, 0, 5, 0}));
		addView(llColorList4, G.mod.getLParam(G.FILL_PARENT, G.WRAP_CONTENT, new int[]{5, 0, 5, 0}));
		addView(llColorList5, G.mod.getLParam(G.FILL_PARENT, G.WRAP_CONTENT, new int[]{5, 0, 5, 0}));
		
	}
	
	
	/**
	 * The field has the same name as its interface. While it is null, every callback is skipped
	 * and the buttons and Back only dismiss.
	 */
	OnItemListener OnItemListener = null;
	/**
	 * OK receives the dialog's view and the color string. Cancel receives only the view, and Back
	 * receives nothing.
	 */
	public interface OnItemListener {
		abstract public void OnCancelButtonClickListener(View view);
		abstract public void OnOKButtonClickListener(View view, String color);
		abstract public void OnBackPressed();
	}

	/**
	 * The click and Back handlers read the field when they fire, so a listener set any time after
	 * construction, or replaced later, is the one that gets notified.
	 */
	public void setOnItemListener(OnItemListener OnItemListener) {
		this.OnItemListener = OnItemListener;
	}
	
	/**
	 * Converts the three sizes with G.getDip. Calling it after construction changes the fields but
	 * not views already laid out, because their params were computed from the earlier values.
	 */
	public void setDisplayMetrics(DisplayMetrics dm){
		hei = G.getDip(35);
		wid = G.getDip(100);
		argbwid = G.getDip(35);
	}
	
	/**
	 * Returns the view created in the constructor, with its click listener already attached.
	 */
	public TextView getBtnApply(){
		return btnApply;
	}
	
	public TextView getBtnClose(){
		return btnClose;
	}
	
	@Override
	public void close() {
		dismiss();
	}
	
	@Override
	public void onBackPressed() {
		if(OnItemListener != null) OnItemListener.OnBackPressed();
		close();
	}

}
