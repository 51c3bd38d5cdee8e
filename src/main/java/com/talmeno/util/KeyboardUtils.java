/*
 * Shows or hides the soft keyboard for an EditText and converts dp to pixels; the keyboard calls
 * do nothing when the context or view is null.
 */
package com.talmeno.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

	public static void showKeyboard(Context context, EditText editText) {

		if (context != null && editText != null) {

			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
			imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

		}
	}

	public static void hideKeyboard(Context context, EditText editText) {

		if (context != null && editText != null) {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}

	public static int dpToPx(Context context, float valueInDp) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Adding 0.5 rounds positive values to the nearest pixel: 10 dp at density 2.75 gives 27.5
		// + 0.5 = 28.
		return (int) (valueInDp * metrics.density + 0.5f);
	}

}
