package com.renteto.parents.x.widget.squareup.timessquare;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import com.renteto.parents.x.R;

import java.util.Calendar;
import java.util.Date;

/**
 * One day of a month grid. A day of another month is blank; a highlighted day (one with lessons)
 * is drawn in the highlight colour, today in bold.
 */
public class CalendarCellView extends TextView {
    private Date date;
    private boolean today;

    public CalendarCellView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.calendar_cell_background);
    }

    void setDay(Calendar day, boolean inMonth, boolean today, boolean highlighted) {
        this.date = inMonth ? day.getTime() : null;
        this.today = inMonth && today;
        setText(inMonth ? String.valueOf(day.get(Calendar.DAY_OF_MONTH)) : "");
        setEnabled(inMonth);
        setSelected(false);
        setTypeface(null, this.today ? Typeface.BOLD : Typeface.NORMAL);
        setTextColor(getResources().getColor(highlighted && inMonth ? R.color.calendar_highlight_text : R.color.calendar_text));
    }

    /** The day this cell shows, or null for a blank cell. */
    public Date getDate() {
        return date;
    }

    public boolean isToday() {
        return today;
    }
}
