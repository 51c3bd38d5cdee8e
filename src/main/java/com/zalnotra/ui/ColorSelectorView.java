/*
 * A horizontal row of eight square colour swatches built in code; a tap on one marks it selected,
 * clears the previous one and reports its colour to the listener, if one is set.
 */
package com.zalnotra.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of colour swatches; tapping one selects its colour and reports it.
 */
public class ColorSelectorView extends LinearLayout {
    /**
     * Swatch order is child order, so a child's index is also its index here.
     */
    private static final int[] COLORS = {0xFF5AC9FA, 0xFF000000, 0xFFFFFFFF, 0xFFFF0000, 0xFFFFC973,
            0xFF00FF00, 0xFF0000FF, 0xFF9AD0EA};
    private ColorSelectResultListener listener;
    /**
     * -1 while nothing has been chosen, so the first selection has nothing to clear.
     */
    private int selected = -1;

    public ColorSelectorView(Context context) {
        this(context, null);
    }

    public ColorSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Swatches are 24 dp square with a margin of a sixth of that: at density 2, 48 px squares
        // with 8 px margins.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < COLORS.length; i++) {
            final int index = i;
            View swatch = new View(context);
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(COLORS[i]);
            shape.setStroke(1, 0xFF888888);
            swatch.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 6, size / 6, size / 6, size / 6);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            addView(swatch, params);
        }
    }

    /**
     * Tapping the selected swatch again leaves it selected and reports its colour once more.
     */
    private void select(int index) {
        if (selected >= 0) {
            getChildAt(selected).setSelected(false);
        }
        selected = index;
        getChildAt(index).setSelected(true);
        if (listener != null) {
            listener.onColorSelected(COLORS[index]);
        }
    }

    public void setColorSelectResultListen(ColorSelectResultListener listener) {
        this.listener = listener;
    }

    public interface ColorSelectResultListener {
        void onColorSelected(int color);
    }
}
