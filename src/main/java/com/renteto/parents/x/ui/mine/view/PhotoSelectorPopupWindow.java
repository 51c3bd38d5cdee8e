/*
 * A bottom picker popup built from one layout with three buttons. Take photo and pick photo each
 * close the popup and then call the matching listener method. Cancel only closes it. The listener
 * is fixed at construction and may be null, in which case a choice just closes the popup.
 */
package com.renteto.parents.x.ui.mine.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.renteto.parents.x.R;

/**
 * Bottom popup offering the camera or the gallery for a picture. A choice closes the popup and is
 * handed to the listener.
 */
public class PhotoSelectorPopupWindow extends PopupWindow {
    private final OnPhotoSelectListener listener;

    public PhotoSelectorPopupWindow(Activity activity, OnPhotoSelectListener listener) {
        // Full width, wrapped height and focusable, so the popup takes key input such as back.
        super(LayoutInflater.from(activity).inflate(R.layout.popupwindow_photo_selector, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.listener = listener;
        // A background drawable must be set for the outside-touch setting to close the popup on
        // older platform versions.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        View content = getContentView();
        content.findViewById(R.id.takePhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the listener runs, so it is already gone when the
                // camera or gallery is opened.
                dismiss();
                if (PhotoSelectorPopupWindow.this.listener != null) PhotoSelectorPopupWindow.this.listener.onTakePhoto();
            }
        });
        content.findViewById(R.id.pickPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (PhotoSelectorPopupWindow.this.listener != null) PhotoSelectorPopupWindow.this.listener.onPickPhoto();
            }
        });
        // Cancel tells the listener nothing.
        content.findViewById(R.id.cancelPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnPhotoSelectListener {
        void onTakePhoto();

        void onPickPhoto();
    }
}
