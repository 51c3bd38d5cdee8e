package com.renteto.parents.x.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renteto.parents.api.response.GoodsResponse;

/**
 * A small rounded label for one course privilege: its name in white on its bkg_color (the accent
 * red when the colour is missing or not a colour). Rows of them are made with getFactory().
 */
public class PrivilegeTextView extends AppCompatTextView {
    private static final int DEFAULT_COLOR = 0xffff514c;
    private static final Factory FACTORY = new Factory();
    private final GradientDrawable background = new GradientDrawable();

    public PrivilegeTextView(Context context) {
        this(context, null);
    }

    public PrivilegeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setPadding((int) (4 * density), (int) (1 * density), (int) (4 * density), (int) (1 * density));
        background.setCornerRadius(2 * density);
        background.setColor(DEFAULT_COLOR);
        setBackgroundDrawable(background);
    }

    public static Factory getFactory() {
        return FACTORY;
    }

    public void setPrivilege(GoodsResponse.Result.Goods.Privilege privilege) {
        setText(privilege.name);
        int color = DEFAULT_COLOR;
        if (!TextUtils.isEmpty(privilege.bkg_color)) {
            try {
                color = Color.parseColor(privilege.bkg_color);
            } catch (IllegalArgumentException ignored) {
                // not a colour: keep the accent red
            }
        }
        background.setColor(color);
        invalidate();
    }

    /**
     * Makes labels ready to add to a horizontal row, each with a small gap after it.
     */
    public static class Factory {
        public PrivilegeTextView create(Context context, GoodsResponse.Result.Goods.Privilege privilege) {
            PrivilegeTextView view = new PrivilegeTextView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = (int) (4 * context.getResources().getDisplayMetrics().density);
            view.setLayoutParams(lp);
            view.setPrivilege(privilege);
            return view;
        }
    }
}
