package com.talmeno.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fits layouts made for a 1280-wide landscape design to this screen: scaleView scales each view's
 * fixed sizes and margins by the screen's width over the design width.
 */
public class ScreenScale {
    private static final float DESIGN_WIDTH = 1280f;

    public static int getScreenWidth() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Scales a freshly inflated view tree; the tag names the caller.
     */
    public static void scaleView(View view, String tag) {
        if (view != null) {
            scale(view, getScreenWidth() / DESIGN_WIDTH);
        }
    }

    private static void scale(View view, float factor) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0) {
                params.width = (int) (params.width * factor);
            }
            if (params.height > 0) {
                params.height = (int) (params.height * factor);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.setMargins((int) (margins.leftMargin * factor), (int) (margins.topMargin * factor),
                        (int) (margins.rightMargin * factor), (int) (margins.bottomMargin * factor));
            }
            view.setLayoutParams(params);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scale(group.getChildAt(i), factor);
            }
        }
    }
}
