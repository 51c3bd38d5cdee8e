/*
 * Two pages, driven by TITLES. The indicator asks getViewForTab for each tab label and
 * getFragmentForPage for each page, and both methods rely on the same positions: 0 for the running
 * classes, 1 for the ended ones.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.fragment.FinishLiveStreamFragment;
import com.renteto.parents.x.ui.homepage.fragment.OnLineLiveStreamFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

/**
 * The two pages of the live classes screen: the classes still running, then those that ended.
 */
public class LiveStreamPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    /**
     * The array's length is the page count, so adding a title adds a page. getFragmentForPage
     * would hand out the ended-classes fragment for any position past 0.
     */
    private static final int[] TITLES = {R.string.live_stream_tab_online, R.string.live_stream_tab_finished};

    public LiveStreamPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // The inflated root is cast straight to TextView, so the tab layout's root must be one.
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.tab_live_stream, container, false);
        }
        ((TextView) convertView).setText(TITLES[position]);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // Builds a new fragment on each call; any position other than 0 gets the ended-classes
        // page.
        return position == 0 ? new OnLineLiveStreamFragment() : new FinishLiveStreamFragment();
    }
}
