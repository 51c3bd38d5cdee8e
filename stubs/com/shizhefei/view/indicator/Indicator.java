/*
 * Stand-in for the shizhefei indicator's tab strip contract (com.shizhefei.view.indicator.Indicator):
 * what IndicatorViewPager needs from FixedIndicatorView and ScrollIndicatorView.
 */
package com.shizhefei.view.indicator;

import android.view.View;

import java.util.List;

public interface Indicator {
    /** Replaces the tabs shown. */
    void setTabs(List<View> tabs);

    /** Marks the tab at position as the selected one. */
    void setCurrentItem(int position);

    int getCurrentItem();

    void setOnItemSelectListener(OnItemSelectedListener listener);

    void setOnTransitionListener(OnTransitionListener listener);

    interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    /** Told, for every tab, whether it is the selected one each time the selection changes. */
    interface OnTransitionListener {
        void onTransition(View tabView, int position, boolean selected);
    }
}
