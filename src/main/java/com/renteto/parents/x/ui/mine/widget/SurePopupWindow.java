/*
 * A full-screen confirmation popup with caller-supplied title, message and button texts. Confirm
 * closes it and then calls the listener, if one was given. Cancel only closes it. Because it is
 * focusable, back input goes to the popup while it is open.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.x.R;

/**
 * A prompt with a title, a message and confirm and cancel buttons. Either button closes it; the
 * confirm button also tells the listener.
 */
public class SurePopupWindow extends PopupWindow {

    public SurePopupWindow(Activity activity, String title, String content, String confirmText, String cancelText, final OnConfirmListener listener) {
        // Full screen in both directions, so the dimmed background covers the whole screen behind
        // the dialog.
        super(LayoutInflater.from(activity).inflate(R.layout.popupwindow_sure, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // An ARGB colour with alpha 0x80: black at about half opacity.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        View view = getContentView();
        ((TextView) view.findViewById(R.id.sureTitle)).setText(title);
        ((TextView) view.findViewById(R.id.sureContent)).setText(content);
        TextView confirm = (TextView) view.findViewById(R.id.sureConfirm);
        TextView cancel = (TextView) view.findViewById(R.id.sureCancel);
        confirm.setText(confirmText);
        cancel.setText(cancelText);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback, so work started in onConfirm runs with the prompt
                // already gone.
                dismiss();
                if (listener != null) listener.onConfirm();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel gives the listener no callback.
                dismiss();
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
