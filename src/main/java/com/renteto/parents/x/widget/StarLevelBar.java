/*
 * Draws five grey stars, then overlays gold clipped to each star's share of the score, so each
 * star is full, empty or cut vertically at a fraction. setScore clamps its input and redraws.
 * onMeasure asks for 14-dp stars with 3-dp gaps, and onDraw fits the stars to whatever size it is
 * given.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars showing a score from 0 to 5; a fractional score fills the last star partly, e.g. 3.5
 * shows three and a half gold stars.
 */
public class StarLevelBar extends View {
    private static final int STARS = 5;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private double score;

    public StarLevelBar(Context context) {
        this(context, null);
    }

    public StarLevelBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarLevelBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emptyPaint.setColor(0xffdddddd);
        fillPaint.setColor(0xffffb400);
    }

    public void setScore(double score) {
        // Values outside 0 to 5 are clamped: 7 becomes 5 and -1 becomes 0.
        this.score = Math.max(0, Math.min(STARS, score));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int starSize = (int) (14 * density);
        int gap = (int) (3 * density);
        // At density 2, stars are 28 px with 6-px gaps, so the wanted width is 5 × 28 + 4 × 6 =
        // 164 px plus padding.
        int width = resolveSize(STARS * starSize + (STARS - 1) * gap + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Stars take the full height unless the width is too small for five stars plus four gaps
        // of 0.2 star; any width left over is spread evenly into the gaps. With 164 × 28 px, the
        // size is min(28, 164 / 5.8 ≈ 28.3) = 28 and the gap is (164 − 140) / 4 = 6.
        float size = Math.min(height, width / (STARS + (STARS - 1) * 0.2f));
        float gap = STARS > 1 ? (width - STARS * size) / (STARS - 1) : 0;
        for (int i = 0; i < STARS; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            float top = getPaddingTop() + (height - size) / 2;
            buildStar(left, top, size);
            canvas.drawPath(star, emptyPaint);
            // For a score of 3.5, stars 0 to 2 get 1, star 3 gets 0.5, and star 4 gets 0 and is
            // skipped.
            double fill = Math.max(0, Math.min(1, score - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, (float) (left + size * fill), top + size);
                canvas.drawPath(star, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        // Ten points 36° apart, alternating between the outer radius and an inner radius of 0.4 of
        // it, starting at the top. y is subtracted because screen y grows downward.
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 2 + p * Math.PI / 5;
            float r = p % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy - r * Math.sin(angle));
            if (p == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }
}
