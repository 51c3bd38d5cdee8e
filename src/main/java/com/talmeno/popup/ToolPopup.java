/*
 * Builds a text-entry popup in code that shows at the bottom of the window: an EditText stretched
 * beside an OK button. show attaches an InputCallback that hears each edit, and confirming closes
 * the window and submits non-empty text, so one popup is reused with its callback swapped on each
 * show.
 */
package com.talmeno.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.talmeno.callback.InputCallback;

/**
 * The pad's text popup: a field and a confirm button at the bottom of the window. Each change of
 * the text is reported; confirming reports the text and closes the popup.
 */
public class ToolPopup {
    public PopupWindow popupWindow;
    private final EditText input;
    private final Button confirm;
    private InputCallback callback;

    public ToolPopup(Activity activity) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setBackgroundColor(0xFFFFFFFF);
        input = new EditText(activity);
        // Zero width with weight 1 lets the field take all the room the button leaves.
        content.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        confirm = new Button(activity);
        confirm.setText(android.R.string.ok);
        content.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (callback != null) {
                    callback.onTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                // The callback is read before the window closes, and empty text closes the popup
                // without submitting anything.
                InputCallback submitted = callback;
                popupWindow.dismiss();
                if (submitted != null && text.length() > 0) {
                    submitted.onTextSubmit(text);
                }
            }
        });
        // Focusable is true so the field can take keyboard input; with ADJUST_RESIZE set below,
        // the window is resized while the soft keyboard is shown.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popupWindow.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Opens the popup over the anchor's window with an empty field; clearFirst is true for a new
     * text.
     */
    public void show(View anchor, boolean clearFirst, InputCallback callback) {
        // The callback is cleared first so that emptying the field reports no text change to
        // either the old or the new callback.
        this.callback = null;
        // With clearFirst false, the field keeps the text it held last time.
        if (clearFirst) {
            input.setText("");
        }
        this.callback = callback;
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        input.requestFocus();
    }
}
