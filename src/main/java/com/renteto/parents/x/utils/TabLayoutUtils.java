package com.renteto.parents.x.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * Small view helpers of the course, order and search screens: button states, visibility, the
 * discount tag, and a tab indicator as wide as the tab's text.
 */
public final class TabLayoutUtils {

    private TabLayoutUtils() {
    }

    /**
     * Enables or disables a bottom-bar button and gives it the matching background colour
     * ("#rrggbb").
     */
    public static void setButtonStyle(View button, boolean enabled, String enabledColor, String disabledColor) {
        button.setEnabled(enabled);
        button.setClickable(enabled);
        button.setBackgroundColor(Color.parseColor(enabled ? enabledColor : disabledColor));
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setClickable(enabled);
    }

    /**
     * true shows the view, false removes it from the layout (GONE).
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows a discount tag: the text in the given colour inside a thin frame of the same colour
     * with corners rounded by radiusDp. A missing or bad colour falls back to the accent red.
     */
    public static void setDiscountIcon(TextView view, String tag, String colour, int radiusDp) {
        int color = 0xffff514c;
        if (!TextUtils.isEmpty(colour)) {
            try {
                color = Color.parseColor(colour);
            } catch (IllegalArgumentException ignored) {
                // not a colour: keep the accent red
            }
        }
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(radiusDp * density);
        frame.setStroke(Math.max(1, (int) density), color);
        frame.setColor(Color.TRANSPARENT);
        view.setText(tag);
        view.setTextColor(color);
        view.setBackgroundDrawable(frame);
    }

    /**
     * Narrows each tab's indicator to the width of its text, by giving each tab view that width and
     * the rest as side margins. Call it once the tabs are laid out (e.g. from tabs.post).
     */
    public static void adjustIndicator(TabLayout tabLayout) {
        LinearLayout strip = findTabStrip(tabLayout);
        if (strip == null) return;
        int minMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                tabLayout.getResources().getDisplayMetrics());
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tabView = strip.getChildAt(i);
            TextView text = findText(tabView);
            if (text == null) continue;
            int tabWidth = tabView.getWidth();
            int textWidth = (int) Math.ceil(text.getPaint().measureText(text.getText().toString()));
            if (tabWidth <= 0 || textWidth <= 0 || textWidth >= tabWidth) continue;
            int margin = Math.max(minMargin, (tabWidth - textWidth) / 2);
            tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            lp.width = Math.max(textWidth, tabWidth - 2 * margin);
            lp.weight = 0;
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            tabView.setLayoutParams(lp);
        }
        strip.requestLayout();
    }

    private static LinearLayout findTabStrip(TabLayout tabLayout) {
        try {
            Field field = TabLayout.class.getDeclaredField("mTabStrip");
            field.setAccessible(true);
            return (LinearLayout) field.get(tabLayout);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Another TabLayout build: its strip is its only child.
            View child = tabLayout.getChildCount() > 0 ? tabLayout.getChildAt(0) : null;
            return child instanceof LinearLayout ? (LinearLayout) child : null;
        }
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
