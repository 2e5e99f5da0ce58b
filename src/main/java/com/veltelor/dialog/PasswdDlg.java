/*
 * Builds a dialog with four masked digit boxes and a three-row keypad for entering, checking or
 * changing a four-digit code. The mode field type drives the flow: 0 checks the code once; 1
 * checks the old code and then moves to 2; 2 takes a new code and moves to 3; 3 confirms it.
 * Digits pile up in comppasswd, and only the fourth digit triggers a compare against passwd. The
 * caller hears of success and of back presses through OnItemListener.
 */
package com.veltelor.dialog;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelor.util.G;
import com.veltelor.util.L;

public class PasswdDlg extends FreeDialog {
	public  interface OnItemListener {
		void OnBackPressed();
		void OnOKButtonClickListener(View v, String passwd);
	}
	/**
	 * Shares its name with the interface type; while null, success and back events are dropped.
	 */
	OnItemListener OnItemListener = null;
	
	private Activity mActi = null;
	/**
	 * The code to match. In mode 2 it is overwritten by the first four digits typed, which the
	 * confirm step then checks.
	 */
	private String passwd = "";
	/**
	 * Digits typed in the current round; emptied on every reset, so it holds at most four when
	 * compared.
	 */
	private String comppasswd = "";
	/**
	 * Current mode, 0 to 3, advanced by the click listener as steps succeed.
	 */
	private int type = 0;
	public PasswdDlg(Activity context, int lang, int ty, String pass) {
		super(context,300, G.WRAP_CONTENT, 3);
		mActi = context;
		int keyHeight = G.getDip(45);
		// Writes the shared static language so the L strings fetched below come out in that
		// language.
		G.lang = lang;
		
		passwd = pass;
		type = ty;
		// A type outside 1 to 3 keeps the plain password title.
		String title = L.password();
		if(type==1) {
			title = L.guPassword();
		}else if(type==2) {
			title = L.newPassword();
		}else if(type==3) {
			title = L.confirmPassword();
		}
			
		final TextView tvTitle = new TextView(mActi);
		tvTitle.setText(title);
		tvTitle.setBackground(G.mod.getDrawable(2, 0xDD333333, 3));
		addTitleView(tvTitle, G.mod.getLParam(G.FILL_PARENT, G.WRAP_CONTENT, new int[]{5,0,5,2}));

		// An extra hint line appears only when the code passed in is exactly "1111".
		if(pass.equals("1111")) {
			TextView tvMsg = new TextView(mActi);
			tvMsg.setText(L.initPass());
			tvMsg.setTextColor(0xFFdddddd);
			addView(tvMsg, G.mod.getLParam(G.FILL_PARENT, G.WRAP_CONTENT, new int[]{20,5,20,0}));
		}
		
		LinearLayout llpass = new LinearLayout(mActi);
		// One masking instance is shared by all four boxes so typed digits show as dots.
		PasswordTransformationMethod passwdtm = new PasswordTransformationMethod();
		// Shared by boxes two to four; the first box gets the same size without the left margin.
		LinearLayout.LayoutParams passParam = G.mod.getLParam(keyHeight+10, keyHeight, new int[]{5,0,0,0}, true);
		
		final EditText edPass1 = new EditText(mActi);
		edPass1.setTextSize(22);
		edPass1.setTransformationMethod(passwdtm);
		edPass1.setGravity(Gravity.CENTER);
		edPass1.setBackground(G.mod.getDrawable(3, 0xDDDDDDDD, 3));
		// Not focusable, so the soft keyboard never opens; digits come only from the keypad
		// buttons.
		edPass1.setFocusable(false);
		llpass.addView(edPass1, G.mod.getLParam(keyHeight+10, keyHeight,true));
		
		final EditText edPass2 = new EditText(mActi);
		edPass2.setTextSize(22);
		edPass2.setTransformationMethod(passwdtm);
		edPass2.setGravity(Gravity.CENTER);
		edPass2.setBackground(G.mod.getDrawable(3, 0xDDDDDDDD, 3));
		edPass2.setFocusable(false);
		llpass.addView(edPass2, passParam);
		
		final EditText edPass3 = new EditText(mActi);
		edPass3.setTextSize(22);
		edPass3.setTransformationMethod(passwdtm);
		edPass3.setGravity(Gravity.CENTER);
		edPass3.setBackground(G.mod.getDrawable(3, 0xDDDDDDDD, 3));
		edPass3.setFocusable(false);
		llpass.addView(edPass3, passParam);
		
		final EditText edPass4 = new EditText(mActi);
		edPass4.setTextSize(22);
		edPass4.setTransformationMethod(passwdtm);
		edPass4.setGravity(Gravity.CENTER);
		edPass4.setBackground(G.mod.getDrawable(3, 0xDDDDDDDD, 3));
		edPass4.setFocusable(false);
		llpass.addView(edPass4, passParam);
		
		addView(llpass, G.mod.getLParam(G.FILL_PARENT, G.WRAP_CONTENT, new int[]{20,10,20,20}));

		
		// One listener serves every keypad button and tells them apart only by the first character
		// of the label. A digit label adds that digit; any other label, the clear key, resets the
		// round.
		View.OnClickListener clicklistener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Button btn = (Button)v;
				String snum = btn.getText().toString();
				
				if(snum.charAt(0) <= '9' && snum.charAt(0) >= '0') {
					comppasswd +=snum;
					// Each digit fills the first empty box in order. Filling the fourth box is
					// where the check below happens.
					if(edPass1.getText().toString().equals(""))
						edPass1.setText(snum);
					else if(edPass2.getText().toString().equals(""))
						edPass2.setText(snum);
					else if(edPass3.getText().toString().equals(""))
						edPass3.setText(snum);
					else if(edPass4.getText().toString().equals("")) {
						edPass4.setText(snum);
						
						// Example: in mode 2, pressing 5, 2, 7, 9 stores "5279" as passwd,
						// switches to mode 3 and empties the boxes. Typing 5, 2, 7, 9 again then
						// matches, shows the success toast, passes "5279" to the listener and
						// closes.
						if(type==2) {
							type = 3;
							tvTitle.setText(L.confirmPassword());
							passwd = comppasswd;
							comppasswd = "";
							edPass1.setText("");
							edPass2.setText("");
							edPass3.setText("");
							edPass4.setText("");
						}else if(passwd.equals(comppasswd)) {
							// Mode 0 stays 0 here, so the mode 1 and 3 branches that follow are
							// skipped after close.
							if(type==0){
								if (OnItemListener != null)
									OnItemListener.OnOKButtonClickListener(v, comppasswd);
								close();
							}
							if(type==1) {
								// The old code checked out. passwd is left as is until the next
								// four digits replace it in the mode 2 branch.
								type = 2;
								tvTitle.setText(L.newPassword());
								comppasswd = "";
								edPass1.setText("");
								edPass2.setText("");
								edPass3.setText("");
								edPass4.setText("");
							}else if(type==3) {
								// Only after a successful confirm does the listener get the new
								// code.
								Toast.makeText(mActi, L.okPass(), Toast.LENGTH_LONG).show();
								if (OnItemListener != null)
									OnItemListener.OnOKButtonClickListener(v, comppasswd);
								close();
							}
						}else {
							// The mode does not change on a mismatch. In mode 3 the user must
							// retype the same first entry, because passwd still holds it, rather
							// than choosing a new code.
							if(type==3)
								Toast.makeText(mActi, L.notConfirmPassword(), Toast.LENGTH_LONG).show();
							else
								Toast.makeText(mActi, L.notPassword(), Toast.LENGTH_LONG).show();
							comppasswd = "";
							edPass1.setText("");
							edPass2.setText("");
							edPass3.setText("");
							edPass4.setText("");
						}
					}
				}else {
					// Clear empties the digits and boxes but keeps both the mode and passwd.
					comppasswd = "";
					edPass1.setText("");
					edPass2.setText("");
					edPass3.setText("");
					edPass4.setText("");	
				}
			}
		};
		
		// 1,2,3,4
		LinearLayout line1 = new LinearLayout(mActi);
		// In each row the first key has no left margin and later keys have a 5 left margin, so the
		// rows start flush with the boxes above.
		Button b1 = new Button(mActi);
		b1.setBackground(G.mod.getButton(2, 0x99DDDDDD, 0xDD333333, 7));
		b1.setText("1");
		b1.setTextSize(22);
		b1.setTypeface(Typeface.DEFAULT_BOLD , Typeface.BOLD);
		b1.setOnClickListener(clicklistener);
		line1.addView(b1, G.mod.getLParam(keyHeight+10, keyHeight,true));
		
		Button b2 = new Button(mActi);
		b2.setBackground(G.mod.getButton(2, 0x99DDDDDD, 0xDD333333, 7));
		b2.setText("2");
		b2.setTextSize(22);
		b2.setTypeface(Typeface.DEFAULT_BOLD , Typeface.BOLD);
		b2.setOnClickListener(clicklistener);
		line1.addView(b2, G.mod.getLParam(keyHeight+10, keyHeight,new int[]{5,0,0,0},true));
		
		Button b3 = new Button(mActi);
		b3.setBackground(G.mod.getButton(2, 0x99DDDDDD, 0xDD333333, 7));
		b3.setText("3");
		b3.setTextSize(22);
		b3.setTypeface(Typeface.DEFAULT_BOLD , Typeface.BOLD);
		b3.setOnClickListener(clicklistener);
		line1.addView(b3, G.mod.getLParam(keyHeight+10, keyHeight,new int[]{5,0,0,0},true));
		
		Button b4 = new Button(mActi);
		b4.setBackground(G.mod.getButton(2, 0x99DDDDDD, 0xDD333333, 7));
		b4.setText("4");
		b4.setTextSize(22);
		b4.setTypeface(Typeface.DEFAULT_BOLD , Typeface.BOLD);
		b4.setOnClickListener(clicklistener);
		line1.addView(b4, G.mod.getLParam(keyHeight+10, keyHeight,new int[]{5,0,0,0},true));
		
		addView(line1, G.mod.getLParam(G.FILL_PARENT, G.WRAP_CONTENT, new int[]{20,3,20,0}));
		
		// 5,6,7,8
		LinearLayout line2 = new LinearLayout(mActi);
		Button b5 = new Button(mActi);
		b5.setBackground(G.mod.getButton(2, 0x99DDDDDD, 0xDD333333, 7));
		b5.setText("5");
		b5.setTextSize(22);
		b5.setTypeface(Typeface.DEFAULT_BOLD , Typeface.BOLD);
		b5.setOnClickListener(clicklistener);
		line2.addView(b5, G.mod.getLParam(keyHeight+10, keyHeight,true));
		
		Button b6 = new Button(mActi);
		b6.setBackground(G.mod.getButton(2, 0x99DDDDDD, 0xDD333333, 7));
		b6.setText("6");
		b6.setTextSize(22);
		b6.setTypeface(Typeface.DEFAULT_BOLD , Typeface.BOLD);
		b6.setOnClickListener(clicklistener);
		line2.addView(b6, G.mod.getLParam(keyHeight+10, keyHeight,new int[]{5,0,0,0},true));
		
		Button b7 = new Button(mActi);
		b7.setBackground(G.mod.getButton(2, 0x99DDDDDD, 0xDD333333, 7));
		b7.setText("7");
		b7.setTextSize(22);
		b7.setTypeface(Typeface.DEFAULT_BOLD , Typeface.BOLD);
		b7.setOnClickListener(clicklistener);
		line2.addView(b7, G.mod.getLParam(keyHeight+10, keyHeight,new int[]{5,0,0,0},true));
		
		Button b8 = new Button(mActi);
		b8.setBackground(G.mod.getButton(2, 0x99DDDDDD, 0xDD333333, 7));
		b8.setText("8");
		b8.setTextSize(22);
		b8.setTypeface(Typeface.DEFAULT_BOLD , Typeface.BOLD);
		b8.setOnClickListener(clicklistener);
		line2.addView(b8, G.mod.getLParam(keyHeight+10, keyHeight,new int[]{5,0,0,0},true));
		
		addView(line2, G.mod.getLParam(G.FILL_PARENT, G.WRAP_CONTENT, new int[]{20,7,20,0}));
		
		// 9,0,clear
		LinearLayout line3 = new LinearLayout(mActi);
		// Row three holds only two digit keys; the wider clear key fills the rest of the row.
		Button b9 = new Button(mActi);
		b9.setBackground(G.mod.getButton(2, 0x99DDDDDD, 0xDD333333, 7));
		b9.setText("9");
		b9.setTextSize(22);
		b9.setTypeface(Typeface.DEFAULT_BOLD , Typeface.BOLD);
		b9.setOnClickListener(clicklistener);
		line3.addView(b9, G.mod.getLParam(keyHeight+10, keyHeight,true));
		
		Button b0 = new Button(mActi);
		b0.setBackground(G.mod.getButton(2, 0x99DDDDDD, 0xDD333333, 7));
		b0.setText("0");
		b0.setTextSize(22);
		b0.setTypeface(Typeface.DEFAULT_BOLD , Typeface.BOLD);
		b0.setOnClickListener(clicklistener);
		line3.addView(b0, G.mod.getLParam(keyHeight+10, keyHeight,new int[]{5,0,0,0},true));
		
		Button clear = new Button(mActi);
		clear.setBackground(G.mod.getButton(2, 0x99DDDDDD, 0xDD333333, 7));
		clear.setText(L.clear());
		clear.setTextSize(22);
		clear.setOnClickListener(clicklistener);
		// Width 2*keyHeight+30 lets clear span about two digit keys, keeping this row close to the
		// width of the four-key rows.
		line3.addView(clear, G.mod.getLParam(keyHeight*2+30, keyHeight,new int[]{5,0,0,0},true));
		
		addView(line3, G.mod.getLParam(G.FILL_PARENT, G.WRAP_CONTENT, new int[]{20,7,20,20}));
		
	}
	
	/**
	 * Replaces any earlier listener; passing null turns the callbacks off.
	 */
	public void setOnItemListener(OnItemListener listener) {
		OnItemListener = listener;
	}
	
    /**
     * The listener is told first, then the dialog closes whether or not one is set; no code is
     * passed on this path.
     */
    @Override
    public void onBackPressed() {
    	if (OnItemListener != null)
			OnItemListener.OnBackPressed();
    	close();
    }
}
