/*
 * Decides from one touch whether to dismiss the keyboard: the keyboard is hidden and the focus
 * dropped only when an EditText holds focus and the touch falls outside its visible rectangle.
 */
package com.renteto.parents.x.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Closes the soft keyboard when the user touches outside the text field being edited.
 */
public final class TouchHelper {

    private TouchHelper() {
    }

    public static void hideSoftInput(Activity activity, MotionEvent event) {
        View focused = activity.getCurrentFocus();
        if (!(focused instanceof EditText)) return;
        Rect bounds = new Rect();
        focused.getGlobalVisibleRect(bounds);
        // A touch inside the field, e.g. at (250,150) for bounds (0,100)-(500,200), returns here
        // and leaves the keyboard up.
        if (bounds.contains((int) event.getRawX(), (int) event.getRawY())) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        focused.clearFocus();
    }
}
