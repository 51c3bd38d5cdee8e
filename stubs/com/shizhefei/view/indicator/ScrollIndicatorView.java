/*
 * Stand-in for the shizhefei indicator's scrolling tab strip (com.shizhefei.view.indicator.ScrollIndicatorView):
 * a FixedIndicatorView in a horizontal scroller that fills the width when the tabs fit and scrolls
 * the selected tab into view when they do not.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.List;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final FixedIndicatorView strip;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new FixedIndicatorView(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setScrollBar(ScrollBar bar) {
        strip.setScrollBar(bar);
    }

    /**
     * Tabs arrive here as ready-made views, while the shizhefei indicator builds its tabs from an
     * IndicatorAdapter passed to setAdapter.
     */
    @Override
    public void setTabs(List<View> tabs) {
        strip.setTabs(tabs);
    }

    @Override
    public void setCurrentItem(int position) {
        strip.setCurrentItem(position);
        if (position >= 0 && position < strip.getChildCount()) {
            final View tab = strip.getChildAt(position);
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
                }
            });
        }
    }

    @Override
    public int getCurrentItem() {
        return strip.getCurrentItem();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        strip.setOnItemSelectListener(listener);
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        strip.setOnTransitionListener(listener);
    }
}
