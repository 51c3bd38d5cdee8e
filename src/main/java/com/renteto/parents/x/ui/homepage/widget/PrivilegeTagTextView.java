package com.renteto.parents.x.ui.homepage.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.renteto.parents.api.response.GoodsResponse;

/**
 * The price tag of a course (for example a group price): its name in white on its bkg_color, the
 * accent red when the colour is missing or not a colour.
 */
public class PrivilegeTagTextView extends AppCompatTextView {
    private static final int DEFAULT_COLOR = 0xffff514c;
    private final GradientDrawable background = new GradientDrawable();

    public PrivilegeTagTextView(Context context) {
        this(context, null);
    }

    public PrivilegeTagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        background.setCornerRadius(2 * getResources().getDisplayMetrics().density);
        background.setColor(DEFAULT_COLOR);
        setBackgroundDrawable(background);
    }

    public void setPrivilegeTag(GoodsResponse.Result.Goods.PrivilegePriceTag tag) {
        setText(tag.name);
        int color = DEFAULT_COLOR;
        if (!TextUtils.isEmpty(tag.bkg_color)) {
            try {
                color = Color.parseColor(tag.bkg_color);
            } catch (IllegalArgumentException ignored) {
                // not a colour: keep the accent red
            }
        }
        background.setColor(color);
        invalidate();
    }
}
