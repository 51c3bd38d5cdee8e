/*
 * Shows a menu whose share entry closes the menu and opens a SharePopup at the bottom of the
 * anchor's window. The SharePopup is built from the activity and share info given to the
 * constructor. It is created on the first tap and reused on later taps.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.entity.ShareInfo;
import com.renteto.parents.x.utils.share.SharePopup;

/**
 * The menu behind a page's menu button: share the page (the share panel with the ShareInfo the
 * menu was made with).
 */
public class MenuPopup extends PopupWindow {
    private final Activity activity;
    private final View anchor;
    private final ShareInfo shareInfo;
    /**
     * Created lazily on the first share tap, then kept for the menu's life.
     */
    private SharePopup sharePopup;

    public MenuPopup(Activity activity, View anchor, ShareInfo shareInfo) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_menu, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        this.anchor = anchor;
        this.shareInfo = shareInfo;
        // Focusable plus outside-touchable with a background drawable lets a tap outside or Back
        // dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        getContentView().findViewById(R.id.menuShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu closes before the share panel opens, so the two are never shown
                // together.
                dismiss();
                if (sharePopup == null) {
                    sharePopup = new SharePopup(MenuPopup.this.activity, MenuPopup.this.shareInfo);
                }
                // showAtLocation uses the anchor only for its window, so the panel sits at the
                // window's bottom with no offset.
                sharePopup.showAtLocation(MenuPopup.this.anchor, Gravity.BOTTOM, 0, 0);
            }
        });
    }
}
