/*
 * Stand-in for the shizhefei indicator's colour bar (com.shizhefei.view.indicator.slidebar.ColorBar):
 * a line of the given colour and height (px) along the bottom of the selected tab.
 */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ColorBar implements ScrollBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;

    public ColorBar(Context context, int color, int height) {
        this.paint.setColor(color);
        this.height = height;
    }

    @Override
    public void draw(Canvas canvas, int tabLeft, int tabRight, int stripHeight) {
        canvas.drawRect(tabLeft, stripHeight - height, tabRight, stripHeight, paint);
    }
}
