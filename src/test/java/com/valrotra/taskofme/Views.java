/*
 * all walks the view tree depth first, parent before children, and collects every view of a type.
 * text and press are built on that walk.
 */
package com.valrotra.taskofme;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds views in a window's tree, as a person finds them on the screen.
 */
public class Views {
	public static <T extends View> List<T> all(View root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// Including root and visiting children in order gives screen-tree preorder, which tests
		// rely on, for example SeekBar 0 being red.
		if (type.isInstance(root))
			found.add(type.cast(root));
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				found.addAll(all(((ViewGroup) root).getChildAt(i), type));
		}
		return found;
	}

	/**
	 * The first TextView under root that shows text, or null.
	 */
	public static TextView text(View root, String text) {
		for (TextView tv : all(root, TextView.class)) {
			// Only a whole, exact match counts.
			if (tv.getText().toString().equals(text))
				return tv;
		}
		return null;
	}

	/**
	 * Taps the buttons labelled with each character of keys in turn. Only buttons count, since a
	 * keypad's boxes show the digits too.
	 */
	public static void press(View root, String keys) {
		for (char c : keys.toCharArray()) {
			// The buttons are collected again for each key, so views replaced by the previous
			// click are seen. Every matching button is clicked.
			for (Button b : all(root, Button.class)) {
				if (b.getText().toString().equals(String.valueOf(c)))
					b.performClick();
			}
		}
	}
}
