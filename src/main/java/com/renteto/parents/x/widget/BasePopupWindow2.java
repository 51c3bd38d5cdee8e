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
 * hands the content view to onContentViewCreated and lets onPopupInit add listeners. Both hooks run in
 * the constructor, so the subclass's views are ready before the popup is first shown.
 */
public abstract class BasePopupWindow2 extends PopupWindow {
    protected Activity activity;

    public BasePopupWindow2(Activity activity) {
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
        onContentViewCreated(contentView);
        onPopupInit();
    }

    protected abstract int getPopupWidth();

    protected abstract int getPopupHeight();

    protected abstract int getLayoutResId();

    protected abstract void onContentViewCreated(View contentView);

    /**
     * Runs after onContentViewCreated; the base gives the popup its fade animation.
     */
    protected void onPopupInit() {
        setAnimationStyle(R.style.WidgetPopupAnimation);
    }
}
