/*
 * A horizontal layout that watches touches before its children do and takes over the gesture once
 * a move arrives more than one second after the finger went down. The down position, its time and
 * the long-press flag are public fields, so outside code can read them.
 */
package com.zalnotra.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class LongToucherLinearLayout extends LinearLayout {
    /**
     * Local coordinates of the latest ACTION_DOWN, relative to this layout.
     */
    public  float downX;
    public  float downY;
    public long lastTouchTime;
    public boolean longPressed = false;

    public LongToucherLinearLayout(Context context) {
        super(context);
    }

    public LongToucherLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LongToucherLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        /**
         * 触屏监听
         */
        switch (event.getActionMasked()) {
            // 触屏开始
            case MotionEvent.ACTION_DOWN:
                // Each new gesture restarts the timer and clears the flag, so a long press never
                // carries over to the next touch.
                lastTouchTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                // Stores the screen position as "x&&y", with each value cut to an int, for example
                // "120&&455".
                setTag(((int) event.getRawX()) + "&&" + ((int) event.getRawY()));
                longPressed = false;
                break;
            // The check runs only on move events, so a finger held perfectly still never triggers
            // a long press here.
            case MotionEvent.ACTION_MOVE:
                // 判断长按
                if (System.currentTimeMillis() - lastTouchTime > 1000 ) {
                    longPressed = true;
                } else {
                    longPressed = false;
                }
                break;
        }
        // Returning true makes Android send the children a cancel and route the rest of the
        // gesture to this layout's own onTouchEvent.
        if (longPressed) {
            return true;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }
}
