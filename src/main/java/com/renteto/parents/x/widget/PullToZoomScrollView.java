/*
 * Lets the user stretch a header by pulling the page down while it is scrolled to the top.
 * onTouchEvent detects the pull, setHeaderHeight changes the header's layout height as the finger
 * moves, and springBack animates it back on release. Touches that are not a pull go to ScrollView,
 * so normal scrolling is unchanged. Scroll offsets are forwarded to an optional delegate.
 */
package com.renteto.parents.x.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A ScrollView whose header (the first child of its content) grows when the page is pulled down
 * from the top, and springs back on release. Scroll changes go to the OnScrollChangedDelegate.
 */
public class PullToZoomScrollView extends ScrollView {
    /** The header grows by half the finger's travel. */
    private static final float ZOOM_RATIO = 0.5f;
    private OnScrollChangedDelegate delegate;
    /**
     * Cached after the first successful lookup. headerHeight holds the header's height at the
     * start of the current pull, which is the height springBack returns to.
     */
    private View header;
    private int headerHeight;
    private float startY;
    private boolean zooming;

    public PullToZoomScrollView(Context context) {
        super(context);
    }

    public PullToZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangedDelegate(OnScrollChangedDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (delegate != null) delegate.onScrollChanged(l, t, oldl, oldt);
    }

    private View findHeader() {
        // The header is the first child of the ScrollView's only child. If the content is not a
        // ViewGroup or has no children, there is nothing to zoom, and the lookup is tried again on
        // later events.
        if (header == null && getChildCount() > 0) {
            View content = getChildAt(0);
            header = content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0
                    ? ((ViewGroup) content).getChildAt(0) : null;
        }
        return header;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View zoomView = findHeader();
        if (zoomView != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!zooming) {
                        // A pull starts only when the page is at the top and the finger is below
                        // where it went down. startY is reset here so the growth counts from this
                        // point, not from ACTION_DOWN.
                        if (getScrollY() == 0 && ev.getY() > startY) {
                            zooming = true;
                            headerHeight = zoomView.getHeight();
                            startY = ev.getY();
                        }
                    }
                    if (zooming) {
                        float distance = ev.getY() - startY;
                        // Moving back above the start point restores the header and ends the pull;
                        // the event then falls through to ScrollView so the page can scroll up.
                        if (distance <= 0) {
                            setHeaderHeight(headerHeight);
                            zooming = false;
                        } else {
                            // Grows by half the finger's travel: a 300-px header pulled 200 px
                            // becomes 400 px. Returning true keeps ScrollView from also handling
                            // this move.
                            setHeaderHeight(headerHeight + (int) (distance * ZOOM_RATIO));
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (zooming) {
                        zooming = false;
                        springBack();
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        lp.height = height;
        header.setLayoutParams(lp);
    }

    private void springBack() {
        // Animates over 200 ms from the current height back to the height recorded when the pull
        // began.
        ValueAnimator animator = ValueAnimator.ofInt(header.getHeight(), headerHeight);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public interface OnScrollChangedDelegate {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
