package com.renteto.parents.x.widget.squareup.timessquare;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * One week of a CalendarView month: seven CalendarCellViews of equal width.
 */
public class CalendarRowView extends LinearLayout {

    public CalendarRowView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 7; i++) {
            addView(new CalendarCellView(context), new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }
}
