package com.renteto.parents.x.widget.squareup.timessquare;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;

/**
 * The six weeks of a CalendarView month, one CalendarRowView each.
 */
public class CalendarGridView extends LinearLayout {
    static final int ROWS = 6;

    public CalendarGridView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        for (int i = 0; i < ROWS; i++) {
            addView(new CalendarRowView(context), new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
        }
    }
}
