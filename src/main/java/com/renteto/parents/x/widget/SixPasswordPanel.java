/*
 * Draws six boxes in a row and fills the first n with a dot, where n is the size of the list last
 * passed to setBits; the strings' contents are never drawn. onMeasure makes the height one sixth
 * of the width unless the layout fixes the height exactly.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Six boxes for a six-digit pay password; each entered digit shows as a dot, never as the digit.
 * NumberPanel feeds it through setBits.
 */
public class SixPasswordPanel extends View {
    private static final int SIZE = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private List<String> bits = new ArrayList<>();

    public SixPasswordPanel(Context context) {
        this(context, null);
    }

    public SixPasswordPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SixPasswordPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(0xffcccccc);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(0xff333333);
    }

    public void setBits(List<String> bits) {
        // Copied, so later changes to the caller's list show only after the next setBits. Only the
        // size matters; more than six entries still shows six dots.
        this.bits = new ArrayList<>(bits);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Square boxes: the height is one sixth of the width unless the layout fixes it.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width / SIZE;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets every box by half the stroke so the outer border lines are not cut off at the
        // view's edges. Example: density 2 gives a 2-px stroke, so a 602-px wide view has 100-px
        // cells. With a height of 102, the dot radius is min(100, 100) / 8 = 12.5.
        float half = borderPaint.getStrokeWidth() / 2;
        float cell = (getWidth() - 2 * half) / SIZE;
        float height = getHeight() - 2 * half;
        float radius = Math.min(cell, height) / 8;
        for (int i = 0; i < SIZE; i++) {
            box.set(half + i * cell, half, half + (i + 1) * cell, half + height);
            canvas.drawRect(box, borderPaint);
            if (i < bits.size()) {
                canvas.drawCircle(box.centerX(), box.centerY(), radius, dotPaint);
            }
        }
    }
}
