/*
 * Static state shared by the dialogs: language index, layout size constants, one Mod instance and
 * dp-to-pixel conversion.
 */
package com.veltelor.util;

import android.content.res.Resources;
import android.widget.LinearLayout;

public class G {
	public static int lang = 0;		// 0:영어, 1:한국어, 2:일본어 (다이얼로그가 설정)
	public static int FILL_PARENT = LinearLayout.LayoutParams.MATCH_PARENT;
	public static int WRAP_CONTENT = LinearLayout.LayoutParams.WRAP_CONTENT;
	public static Mod mod = new Mod();

	/**
	 * Pixels for dp on this display.
	 */
	public static int getDip(int dp) {
		// Rounds to the nearest pixel using the system display density. For example, 3dp at 1.5
		// gives 4.5 + 0.5, which becomes 5.
		return (int)(dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}
}
