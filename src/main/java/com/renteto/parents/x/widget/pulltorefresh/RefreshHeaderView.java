/*
 * The pull-to-refresh header for a SwipeToLoadLayout. It inflates its own text and spinner and
 * implements SwipeTrigger. Each SwipeTrigger callback sets the text and the spinner's visibility,
 * then passes the same call on to triggerDelegate when one is set. The spinner shows only between
 * onRelease and the next complete or onReset.
 */
package com.renteto.parents.x.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.renteto.parents.x.R;

/**
 * The pull-to-refresh header of a SwipeToLoadLayout (its swipe_refresh_header child): it tells the
 * user to pull, then to let go, shows a spinner while refreshing and says when it is done. Every
 * step is also passed on to a trigger delegate, if a screen set one.
 */
public class RefreshHeaderView extends LinearLayout implements SwipeTrigger {
    private TextView text;
    private ProgressBar progress;
    /**
     * Optional. While it is null, the header only updates itself.
     */
    private SwipeTrigger triggerDelegate;

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated views become children of this view, where
        // findViewById finds them.
        LayoutInflater.from(context).inflate(R.layout.widget_refresh_header, this, true);
        text = (TextView) findViewById(R.id.refresh_header_text);
        progress = (ProgressBar) findViewById(R.id.refresh_header_progress);
    }

    public void setTriggerDelegate(SwipeTrigger triggerDelegate) {
        this.triggerDelegate = triggerDelegate;
    }

    @Override
    public void onPrepare() {
        progress.setVisibility(GONE);
        text.setText(R.string.widget_refresh_pull);
        if (triggerDelegate != null) triggerDelegate.onPrepare();
    }

    @Override
    public void onSwipe(int yScrolled, boolean isComplete) {
        // Called as the pull moves, so the text switches back and forth between the release hint
        // and the pull hint while isComplete changes.
        text.setText(isComplete ? R.string.widget_refresh_release : R.string.widget_refresh_pull);
        if (triggerDelegate != null) triggerDelegate.onSwipe(yScrolled, isComplete);
    }

    @Override
    public void onRelease() {
        progress.setVisibility(VISIBLE);
        text.setText(R.string.widget_refresh_refreshing);
        if (triggerDelegate != null) triggerDelegate.onRelease();
    }

    @Override
    public void complete() {
        progress.setVisibility(GONE);
        text.setText(R.string.widget_refresh_complete);
        // The delegate is called after the header has updated itself, here and in every other
        // callback.
        if (triggerDelegate != null) triggerDelegate.complete();
    }

    @Override
    public void onReset() {
        progress.setVisibility(GONE);
        text.setText(R.string.widget_refresh_pull);
        if (triggerDelegate != null) triggerDelegate.onReset();
    }
}
