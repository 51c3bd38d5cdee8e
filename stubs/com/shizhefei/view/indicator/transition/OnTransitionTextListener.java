/*
 * Stand-in for the shizhefei indicator's text colour transition
 * (com.shizhefei.view.indicator.transition.OnTransitionTextListener): colours each tab's text, the
 * selected tab in the select colour and the others in the unselected one. The text is the tab view
 * itself when it is a TextView, else the first TextView inside it (getTextView may be overridden).
 */
package com.shizhefei.view.indicator.transition;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

public class OnTransitionTextListener implements Indicator.OnTransitionListener {
    private int selectColor;
    private int unSelectColor;
    private boolean colorSet;

    public OnTransitionTextListener setColorId(Context context, int selectColorId, int unSelectColorId) {
        selectColor = ContextCompat.getColor(context, selectColorId);
        unSelectColor = ContextCompat.getColor(context, unSelectColorId);
        colorSet = true;
        return this;
    }

    public TextView getTextView(View tabItemView, int position) {
        return findTextView(tabItemView);
    }

    @Override
    public void onTransition(View tabView, int position, boolean selected) {
        if (!colorSet) return;
        TextView text = getTextView(tabView, position);
        if (text != null) text.setTextColor(selected ? selectColor : unSelectColor);
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
