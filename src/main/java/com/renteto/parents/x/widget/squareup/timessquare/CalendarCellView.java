/*
 * One day cell in a month grid. The text is the day number. setState sets the flags and the text
 * colour, and setSelected works the colour out again when the selection changes. onDraw paints
 * either the selection disc or the today ring behind the text, then the event dot. The text is
 * white when selected, dark in the current month and light grey otherwise.
 */
package com.renteto.parents.x.widget.squareup.timessquare;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;

/**
 * One day of a CalendarView month: its number, a ring on today, a dot under days that have
 * something on, and a filled circle when selected. Days of the neighbouring months are greyed.
 */
public class CalendarCellView extends AppCompatTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean today;
    private boolean hasEvent;
    private boolean currentMonth = true;

    public CalendarCellView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public boolean isToday() {
        return today;
    }

    /**
     * Package-private, so only code in this package sets the state. The colour reads isSelected,
     * so it is right whichever of setState or setSelected runs first.
     */
    void setState(boolean currentMonth, boolean today, boolean hasEvent) {
        this.currentMonth = currentMonth;
        this.today = today;
        this.hasEvent = hasEvent;
        setTextColor(isSelected() ? 0xffffffff : currentMonth ? 0xff333333 : 0xffcccccc);
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selection can change after setState, so the colour is worked out again here.
        setTextColor(selected ? 0xffffffff : currentMonth ? 0xff333333 : 0xffcccccc);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // 40% of the shorter side: a 100×80 cell gives a radius of 32.
        float radius = Math.min(getWidth(), getHeight()) * 0.4f;
        // Selection wins over today: a selected today shows the filled disc and no ring.
        if (isSelected()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xffff514c);
            canvas.drawCircle(cx, cy, radius, paint);
        } else if (today) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(getResources().getDisplayMetrics().density);
            paint.setColor(0xffff514c);
            canvas.drawCircle(cx, cy, radius, paint);
        }
        // super is called after the circles, so the number is drawn on top of them.
        super.onDraw(canvas);
        // The dot shows only on days of the current month.
        if (hasEvent && currentMonth) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(isSelected() ? 0xffffffff : 0xffff514c);
            // The dot sits 0.7 radius below the centre, with a tenth of the radius: with radius 32
            // it is 22.4 below, 3.2 wide in radius. It is white on the selected disc so it stays
            // visible.
            canvas.drawCircle(cx, cy + radius * 0.7f, radius * 0.1f, paint);
        }
    }
}
