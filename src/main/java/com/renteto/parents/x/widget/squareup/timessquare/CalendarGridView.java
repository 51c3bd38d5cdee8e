package com.renteto.parents.x.widget.squareup.timessquare;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The weeks of a month grid, six rows of equal height, so every month takes the same space.
 */
public class CalendarGridView extends LinearLayout {
    static final int ROWS = 6;

    public CalendarGridView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        for (int i = 0; i < ROWS; i++) {
            addView(new CalendarRowView(context), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }
}
