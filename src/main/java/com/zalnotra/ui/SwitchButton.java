/*
 * A drawn on/off toggle that runs an animation on each press. A press starts one shared 0-to-1
 * animator. The update listener turns the animated fraction into the thumb position and the track
 * colour. The end listener then flips state and tells the registered listener. Sizes are worked
 * out in onSizeChanged and read by onDraw, so drawing needs a layout pass first.
 */
package com.zalnotra.ui;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import edusdk.R;
import skin.support.a.a.d;
import skin.support.widget.c;
import skin.support.widget.g;

public class SwitchButton extends View implements g {

    /**
     * Per the note, 0 means on and 1 means off. A toggle starts at 1, and the flip happens only
     * when the animation ends.
     */
    private int state = 1;    //0开1关
    /**
     * Set when an animation starts and cleared when it ends. While set, touches are refused.
     */
    private boolean animating = false;
    private float radius;
    private float thumbRadius;
    /**
     * Horizontal thumb shift in pixels, from 0 to innerWidth - 2 * thumbRadius.
     */
    private float thumbOffset;
    private float left;
    private float top;
    private float right;
    private float bottom;
    private float innerHeight;
    private float innerWidth;
    private float centerX;
    private float centerY;
    private int borderWidth;
    private int borderColor;
    private int backgroundColor;
    private int checkedColor;
    private int buttonColor;
    private int checkedColorResId;
    private int shadowColor;
    private int animationDuration;
    private ValueAnimator animator;
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private Paint paint;
    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The state being left is still stored here. Leaving 1 reports true and leaving 0
            // reports false.
            if (state == 1) {
                state = 0;
                animating = false;
                if (checkListener != null) {
                    checkListener.onCheckChanged(true);
                }
            } else if (state == 0) {
                state = 1;
                animating = false;
                if (checkListener != null) {
                    checkListener.onCheckChanged(false);
                }
            }

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };
    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Example: a 58x36 view with a 1px border gives innerWidth 56 and thumbRadius 16, so
            // max = 56 - 32 = 24.
            float max = innerWidth - 2 * thumbRadius;

            // Direction comes from the current state. From 1, the thumb moves 0→max and the colour
            // fades white→checkedColor. From 0, both run in reverse.
            if (state == 1) {
                thumbOffset = ((Float) animation.getAnimatedValue()) * max;
                backgroundColor = (int) argbEvaluator.evaluate((float) animation.getAnimatedValue(), getResources().getColor(R.color.white), checkedColor);
            } else if (state == 0) {
                thumbOffset = max - ((Float) animation.getAnimatedValue()) * max;
                backgroundColor = (int) argbEvaluator.evaluate((float) animation.getAnimatedValue(), checkedColor, getResources().getColor(R.color.white));
            }
            postInvalidate();
        }
    };
    OnCheckListener checkListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Unset attributes fall back to white, except shadow (button_gray), a 1dp border and a 400
        // ms duration.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton, defStyleAttr, 0);
        borderWidth = (int) ta.getDimension(R.styleable.SwitchButton_border_width,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, getResources().getDisplayMetrics()));
        borderColor = ta.getColor(R.styleable.SwitchButton_border_color, getResources().getColor(R.color.white));
        backgroundColor = ta.getColor(R.styleable.SwitchButton_bg_color, getResources().getColor(R.color.white));
        // Kept as a resource id rather than a colour, so a() can resolve it again. It is 0 when
        // the attribute is absent.
        checkedColorResId = ta.getResourceId(R.styleable.SwitchButton_checked_color, 0);
        shadowColor = ta.getColor(R.styleable.SwitchButton_shadow_color, getResources().getColor(R.color.button_gray));
        buttonColor = ta.getColor(R.styleable.SwitchButton_button_color, getResources().getColor(R.color.white));
        animationDuration = ta.getInt(R.styleable.SwitchButton_animation_duration, 400);
        ta.recycle();
        // a() must run after checkedColorResId has been read, because it resolves checkedColor
        // from that id.
        a();
        initView();
    }

    private void initView() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        // Both directions reuse this one animator, so a new start restarts the same 0→1 run.
        animator = ValueAnimator.ofFloat(0, 1).setDuration(animationDuration);
        animator.setRepeatCount(0);
        animator.addUpdateListener(animatorUpdateListener);
        animator.addListener(animatorListener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // wrap content mode,set switch button's default size
        if (widthSpecMode == MeasureSpec.AT_MOST) {
            // For wrap_content, the size is fixed to raw pixel values of 58 wide and 36 high.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(58, MeasureSpec.EXACTLY);
        }
        if (heightSpecMode == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(36, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With w=58, h=36 and borderWidth=1, the inner size is 56x34, radius=17 and
        // thumbRadius=16. Both centres sit halfway between the edges.
        innerHeight = h - borderWidth - borderWidth;
        innerWidth = w - borderWidth - borderWidth;
        radius = innerHeight * 0.5f;
        thumbRadius = radius - borderWidth;
        left = borderWidth;
        top = borderWidth;
        right = w - borderWidth;
        bottom = h - borderWidth;
        centerX = (left + right) * 0.5f;
        centerY = (top + bottom) * 0.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // draw background
        paint.setStrokeWidth(borderWidth);
        paint.setColor( getResources().getColor(R.color.white));
        paint.setStyle(Paint.Style.FILL);
        drawTrack(canvas, paint);

        // draw border
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(backgroundColor);
        drawTrack(canvas, paint);

        // draw inner goove
        float offset = (thumbOffset * radius / (innerWidth - 2f * radius)) * 0.5f;
        paint.setColor(backgroundColor);
        paint.setStrokeWidth(offset * 2);
        paint.setStyle(Paint.Style.STROKE);
        // At zero offset the stroke width is 0, which draws a hairline, so the rectangle is pulled
        // in by the border instead.
        if (offset == 0) {
            canvas.drawRoundRect(new RectF(left + offset + borderWidth, top + offset + borderWidth,
                            right - offset - borderWidth, bottom - offset - borderWidth), radius,
                    radius, paint);
        } else {
            canvas.drawRoundRect(new RectF(left + offset, top + offset, right - offset, bottom - offset),
                    radius, radius, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        // Fills the left end cap and the strip from it up to the thumb, so the track area behind
        // the thumb takes the current colour.
        canvas.drawCircle(left + borderWidth + radius, borderWidth + radius, radius - borderWidth, paint);
        canvas.drawRect(left + radius + borderWidth, top + borderWidth, thumbOffset + radius - borderWidth,
                top + radius * 2 - borderWidth, paint);

        // draw button
        paint.setColor(buttonColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(borderWidth);
        // The thumb circle's left edge sits at borderWidth + thumbOffset, and it is centred
        // vertically.
        canvas.drawCircle(thumbRadius + thumbOffset + borderWidth, centerY, thumbRadius, paint);

        // draw button shadow
        paint.setColor(shadowColor);
        paint.setStyle(Paint.Style.STROKE);
        // The same circle is drawn again as an outline in the shadow colour.
        canvas.drawCircle(thumbRadius + thumbOffset + borderWidth, centerY, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled switch returns false, so it does not consume the gesture.
        if (!isEnabled()) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Refusing the down while animating keeps a second start from restarting the
                // shared animator mid-run.
                if (animating){
                    return false;
                }

                // Only ACTION_DOWN toggles. All other events are consumed without effect.
                if (state == 1) {
                    animateToOff();
                } else if (state == 0) {
                    animateToOn();
                }

                break;
        }

        return true;
    }

    /**
     * Both animate methods do the same thing. Which way the thumb moves depends only on state.
     */
    public void animateToOff() {
        animating = true;
        animator.start();
    }

    public void animateToOn() {
        animating = true;
        animator.start();
    }

    private void drawTrack(Canvas canvas, Paint paint) {
        canvas.drawRoundRect(new RectF(left, top, right, bottom), radius, radius, paint);
    }

    @Override
    public void a() {
        // checkedColor is overwritten only when c.b returns non-zero for the id. Otherwise it
        // keeps its previous value, which is 0 on first construction.
        boolean result = c.b(checkedColorResId) != 0;
        if(result){
            checkedColor = d.a(getContext(),checkedColorResId);
        }

    }

    /**
     * Holds one listener at a time; a new call replaces the previous one. null means no callback.
     */
    public void setOnCheckListener(OnCheckListener listener) {
        this.checkListener = listener;
    }

    public interface OnCheckListener {
        /**
         * Receives true when the switch finishes moving from state 1 to 0, and false for the
         * reverse.
         */
        void onCheckChanged(boolean state);
    }

}
