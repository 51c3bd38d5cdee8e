/*
 * Stand-in for the shizhefei indicator's pager glue (com.shizhefei.view.indicator.IndicatorViewPager):
 * the adapter gives one tab view and one page per position; tapping a tab turns the ViewPager to
 * that page, turning the pager selects the tab and tells the OnIndicatorPageChangeListener.
 * Adapters extend IndicatorViewPagerAdapter (page views) or IndicatorFragmentPagerAdapter (page
 * fragments).
 */
package com.shizhefei.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class IndicatorViewPager {
    private final Indicator indicator;
    private final ViewPager viewPager;
    private IndicatorPagerAdapter adapter;
    private OnIndicatorPageChangeListener pageChangeListener;
    private int currentItem;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        indicator.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                IndicatorViewPager.this.viewPager.setCurrentItem(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int previous = currentItem;
                currentItem = position;
                IndicatorViewPager.this.indicator.setCurrentItem(position);
                if (pageChangeListener != null) pageChangeListener.onIndicatorPageChange(previous, position);
            }
        });
    }

    public void setAdapter(IndicatorPagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter.getPagerAdapter());
        List<View> tabs = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            tabs.add(adapter.getViewForTab(i, null, (ViewGroup) indicator));
        }
        currentItem = viewPager.getCurrentItem();
        indicator.setTabs(tabs);
        indicator.setCurrentItem(currentItem);
    }

    public void setIndicatorOnTransitionListener(Indicator.OnTransitionListener listener) {
        indicator.setOnTransitionListener(listener);
    }

    public void setOnIndicatorPageChangeListener(OnIndicatorPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public interface OnIndicatorPageChangeListener {
        void onIndicatorPageChange(int preItem, int currentItem);
    }

    public interface IndicatorPagerAdapter {
        int getCount();

        View getViewForTab(int position, View convertView, ViewGroup container);

        PagerAdapter getPagerAdapter();
    }

    /** Pages are views made by getViewForPage. */
    public static abstract class IndicatorViewPagerAdapter implements IndicatorPagerAdapter {
        public abstract View getViewForPage(int position, View convertView, ViewGroup container);

        private final PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return IndicatorViewPagerAdapter.this.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // convertView is always null here, so every page view comes fresh from
                // getViewForPage, and a removed page is simply dropped; the shizhefei library's
                // view adapter recycles removed page views and can hand one back as convertView.
                View page = getViewForPage(position, null, container);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };

        @Override
        public PagerAdapter getPagerAdapter() {
            return pagerAdapter;
        }
    }

    /** Pages are fragments made by getFragmentForPage. */
    public static abstract class IndicatorFragmentPagerAdapter implements IndicatorPagerAdapter {
        private final FragmentPagerAdapter pagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }
            };
        }

        public abstract Fragment getFragmentForPage(int position);

        @Override
        public PagerAdapter getPagerAdapter() {
            return pagerAdapter;
        }
    }
}
