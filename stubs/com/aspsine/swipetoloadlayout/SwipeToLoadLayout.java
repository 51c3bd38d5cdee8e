/*
 * Stand-in for swipetoloadlayout's container (com.aspsine.swipetoloadlayout.SwipeToLoadLayout): hosts
 * its target view (child id swipe_target) with an optional header (swipe_refresh_header) above and
 * footer (swipe_load_more_footer) below. Pulling the target down past the header's height when it
 * cannot scroll further up starts a refresh (OnRefreshListener); pushing it up at its end starts a
 * load (OnLoadMoreListener). setRefreshing/setLoadingMore(true) start them from code, (false) ends
 * them. A header or footer that implements SwipeTrigger is told each step.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {
    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;

    /** Offset of the target: above 0 the header shows, below 0 the footer. */
    private int offset;
    private final int touchSlop;
    private final int defaultTrigger;
    private float downY;
    private float lastY;
    private int dragDirection;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes are never read, so a swipe style, drag ratio, trigger offsets or scroll
     * durations set in the layout have no effect here, unlike the library, which takes them from
     * its XML attributes.
     */
    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTrigger = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setRefreshing(boolean refresh) {
        if (refresh) {
            if (!refreshEnabled || refreshing || loadingMore) return;
            trigger(mHeaderView, Step.PREPARE, 0);
            startRefresh();
        } else if (refreshing) {
            refreshing = false;
            finish(mHeaderView);
        }
    }

    public void setLoadingMore(boolean loadMore) {
        if (loadMore) {
            if (!loadMoreEnabled || loadingMore || refreshing) return;
            trigger(mFooterView, Step.PREPARE, 0);
            startLoadMore();
        } else if (loadingMore) {
            loadingMore = false;
            finish(mFooterView);
        }
    }

    private void startRefresh() {
        refreshing = true;
        setOffset(triggerDistance(mHeaderView));
        trigger(mHeaderView, Step.RELEASE, 0);
        if (refreshListener != null) refreshListener.onRefresh();
    }

    private void startLoadMore() {
        loadingMore = true;
        setOffset(-triggerDistance(mFooterView));
        trigger(mFooterView, Step.RELEASE, 0);
        if (loadMoreListener != null) loadMoreListener.onLoadMore();
    }

    /**
     * Calls complete, sets the offset back to 0 and calls onReset in one go, while the library
     * calls complete, waits its completion delay and then scrolls the header or footer away before
     * onReset.
     */
    private void finish(View triggerView) {
        trigger(triggerView, Step.COMPLETE, 0);
        setOffset(0);
        trigger(triggerView, Step.RESET, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeaderView = childByIdName("swipe_refresh_header");
        mTargetView = childByIdName("swipe_target");
        mFooterView = childByIdName("swipe_load_more_footer");
        if (mTargetView == null) {
            if (getChildCount() == 1) {
                mTargetView = getChildAt(0);
            } else if (getChildCount() == 3) {
                mHeaderView = getChildAt(0);
                mTargetView = getChildAt(1);
                mFooterView = getChildAt(2);
            }
        }
    }

    private View childByIdName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        if (id == 0) return null;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) return getChildAt(i);
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int widthSpec = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
        if (mTargetView != null) {
            mTargetView.measure(widthSpec, MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        int wrap = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST);
        if (mHeaderView != null) mHeaderView.measure(widthSpec, wrap);
        if (mFooterView != null) mFooterView.measure(widthSpec, wrap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (mTargetView != null) {
            mTargetView.layout(left, top + offset, left + mTargetView.getMeasuredWidth(),
                    top + offset + mTargetView.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            int headerBottom = top + Math.max(offset, 0);
            mHeaderView.layout(left, headerBottom - mHeaderView.getMeasuredHeight(),
                    left + mHeaderView.getMeasuredWidth(), headerBottom);
        }
        if (mFooterView != null) {
            int footerTop = bottom + Math.min(offset, 0);
            mFooterView.layout(left, footerTop, left + mFooterView.getMeasuredWidth(),
                    footerTop + mFooterView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragDirection != 0 || startDrag(ev.getY());
            default:
                return dragDirection != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0 && !startDrag(ev.getY())) return true;
                int next = offset + (int) ((ev.getY() - lastY) / 2);
                lastY = ev.getY();
                next = dragDirection > 0 ? Math.max(next, 0) : Math.min(next, 0);
                setOffset(next);
                View view = dragDirection > 0 ? mHeaderView : mFooterView;
                trigger(view, Step.SWIPE, next);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) release();
                dragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    private boolean startDrag(float y) {
        if (refreshing || loadingMore || mTargetView == null) return false;
        float dy = y - downY;
        if (dy > touchSlop && refreshEnabled && !mTargetView.canScrollVertically(-1)) {
            dragDirection = 1;
        } else if (dy < -touchSlop && loadMoreEnabled && !mTargetView.canScrollVertically(1)) {
            dragDirection = -1;
        } else {
            return false;
        }
        lastY = y;
        trigger(dragDirection > 0 ? mHeaderView : mFooterView, Step.PREPARE, 0);
        return true;
    }

    private void release() {
        if (dragDirection > 0) {
            if (offset >= triggerDistance(mHeaderView)) {
                startRefresh();
            } else {
                setOffset(0);
                trigger(mHeaderView, Step.RESET, 0);
            }
        } else {
            if (-offset >= triggerDistance(mFooterView)) {
                startLoadMore();
            } else {
                setOffset(0);
                trigger(mFooterView, Step.RESET, 0);
            }
        }
    }

    private int triggerDistance(View view) {
        int height = view != null ? view.getMeasuredHeight() : 0;
        return height > 0 ? height : defaultTrigger;
    }

    /**
     * The new offset takes effect at the next layout with no animation, so a release, a start from
     * code or a finish jumps there at once, where the library scrolls the target to it over a set
     * duration.
     */
    private void setOffset(int value) {
        offset = value;
        requestLayout();
        invalidate();
    }

    private enum Step { PREPARE, SWIPE, RELEASE, COMPLETE, RESET }

    private void trigger(View view, Step step, int scrolled) {
        if (!(view instanceof SwipeTrigger)) return;
        SwipeTrigger trigger = (SwipeTrigger) view;
        switch (step) {
            case PREPARE:
                trigger.onPrepare();
                break;
            case SWIPE:
                trigger.onSwipe(scrolled, Math.abs(scrolled) >= triggerDistance(view));
                break;
            case RELEASE:
                trigger.onRelease();
                break;
            case COMPLETE:
                trigger.complete();
                break;
            case RESET:
                trigger.onReset();
                break;
        }
    }
}
