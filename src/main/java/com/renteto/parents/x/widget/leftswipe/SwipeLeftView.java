/*
 * Wraps a horizontal list and adds a pull-left-for-more gesture. The hint TextView is added in the
 * constructor, so children from the layout come after it and the last child is taken as the list.
 * onInterceptTouchEvent takes over a gesture only when it moves left beyond the touch slop, more
 * sideways than up or down, while the list cannot scroll further right. onTouchEvent then moves
 * the list by half the finger's travel, and on release or cancel animates it back. A release that
 * had moved the list at least 60dp calls the listener. downX, downY and pulling are shared by the
 * two handlers for one gesture.
 */
package com.renteto.parents.x.widget.leftswipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;

/**
 * Wraps a horizontal list (its first child). Once the list is at its right end, dragging further
 * left pulls it aside and uncovers a "more" hint; letting go past the threshold calls the
 * OnSwipeListener. Either way the list springs back.
 */
public class SwipeLeftView extends FrameLayout {
    /**
     * The system distance a finger must move before it counts as a drag.
     */
    private final int touchSlop;
    /**
     * 60dp in pixels. It is compared with the list's translation, which is half the finger's
     * travel, so the finger must go about 120dp past the take-over point.
     */
    private final int threshold;
    private final TextView hint;
    private float downX;
    private float downY;
    private boolean pulling;
    private OnSwipeListener onSwipeListener;

    public SwipeLeftView(Context context) {
        this(context, null);
    }

    public SwipeLeftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        hint = new TextView(context);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        hint.setTextColor(getResources().getColor(R.color.widget_text_hint));
        // One em wide, so the hint text wraps into a narrow upright column.
        hint.setEms(1);
        hint.setGravity(Gravity.CENTER);
        hint.setText(R.string.widget_swipe_more);
        // Pinned to the right edge behind the list; it shows as the list moves left.
        addView(hint, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL));
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    private View content() {
        // The hint is added first, so the list from the layout is the last child.
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Each new gesture starts unpulled.
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // canScrollHorizontally(1) false means the list is at its right end. With a touch
                // slop of 24px, dx -30 and dy 10 takes the gesture, while dx -30 and dy 40 leaves
                // it to the list.
                if (dx < -touchSlop && Math.abs(dx) > Math.abs(dy) && !content.canScrollHorizontally(1)) {
                    pulling = true;
                    // Rebases downX at the take-over point, so the translation starts from zero
                    // instead of jumping by the slop.
                    downX = ev.getX();
                    // Keeps ancestors such as a vertical scroller from taking the rest of the
                    // gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || !pulling) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger's travel, never to the right of the rest position.
                content.setTranslationX(Math.min(0, (ev.getX() - downX) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                // Read before springBack changes the translation. At density 2.75 the threshold is
                // 165px, so a translation of -170 counts as far.
                boolean far = -content.getTranslationX() >= threshold;
                springBack(content);
                // A cancelled gesture springs back but never calls the listener.
                if (far && ev.getActionMasked() == MotionEvent.ACTION_UP && onSwipeListener != null) {
                    onSwipeListener.onSwipe();
                }
                return true;
        }
        // Other actions, such as a second finger, are consumed while pulling.
        return true;
    }

    private void springBack(final View content) {
        // A new 200 ms animator from the current translation back to 0 on each release; its update
        // listener writes the value every frame.
        ValueAnimator animator = ValueAnimator.ofFloat(content.getTranslationX(), 0f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                content.setTranslationX((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
