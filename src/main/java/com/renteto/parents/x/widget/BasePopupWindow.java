package com.renteto.parents.x.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.renteto.parents.x.R;

/**
 * Base of the app's popups: inflates getLayoutResId() as the content, sizes the popup with
 * getPopupWidth() and getPopupHeight(), makes it focusable and closed by a touch outside, then
 * hands the content view to onViewReady and lets onSetup add listeners. Both hooks run in
 * the constructor, so the subclass's views are ready before the popup is first shown.
 */
public abstract class BasePopupWindow extends PopupWindow {
    protected Activity activity;

    public BasePopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(getLayoutResId(), null);
        setContentView(contentView);
        setWidth(getPopupWidth());
        setHeight(getPopupHeight());
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is needed for touches outside to close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        onViewReady(contentView);
        onSetup();
    }

    protected abstract int getPopupWidth();

    protected abstract int getPopupHeight();

    protected abstract int getLayoutResId();

    protected abstract void onViewReady(View contentView);

    /**
     * Runs after onViewReady; the base gives the popup its fade animation.
     */
    protected void onSetup() {
        setAnimationStyle(R.style.WidgetPopupAnimation);
    }
}
