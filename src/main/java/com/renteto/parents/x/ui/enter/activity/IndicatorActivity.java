/*
 * Full-screen guide of four image pages shown in a ViewPager with a page indicator. The indicator
 * is hidden on the last page. The adapter's enter callback opens MainActivity on its home page and
 * closes this guide. lastPageIndex links the two parts: it is taken from the adapter's count and
 * read by the page-change listener.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;

import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.app.ui.MainActivity;
import com.renteto.parents.app.ui.MainPagerAdapter;
import com.renteto.parents.x.ui.enter.adapter.IndicatorPageAdapter;
import com.renteto.parents.x.ui.enter.login.RegisterPresenter;
import com.renteto.parents.x.ui.enter.view.DefaultView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class IndicatorActivity extends BaseMvpActivity implements DefaultView {

    @Bind(R.id.indicator)
    FixedIndicatorView indicator;
    @Bind(R.id.indicatorPage)
    ViewPager indicatorPage;
    private IndicatorPageAdapter adapter;
    private IndicatorViewPager viewPager;
    private int lastPageIndex;

    @Override
    protected BasePresenter createPresenter() {
        return createIndicatorPresenter();
    }

    @Override
    protected boolean shouldShowToolbar() {
        return false;
    }

    protected RegisterPresenter createIndicatorPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_indicator;
    }

    @Override
    protected void initView() {
        // Passing FLAG_FULLSCREEN as both value and mask sets only that flag and leaves the other
        // window flags as they were.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        viewPager = new IndicatorViewPager(indicator, indicatorPage);
        viewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // The last page hides the indicator completely. Every other page shows it again,
                // so paging back from the end brings it back.
                if (currentItem == lastPageIndex) {
                    indicator.setVisibility(View.GONE);
                } else {
                    indicator.setVisibility(View.VISIBLE);
                }
            }
        });
        // The page order in this array is the order the guide shows.
        Integer[] images = {R.mipmap.indicator_page1,
                R.mipmap.indicator_page2,
                R.mipmap.indicator_page3,
                R.mipmap.indicator_page4
        };
        adapter = new IndicatorPageAdapter(images, new IndicatorPageAdapter.OnEnterListener() {
            @Override
            public void onEnter() {
                // Entering opens the home page and finishes this activity, so Back does not return
                // to the guide.
                MainActivity.start(getActivity(), MainPagerAdapter.HOME_PAGE);
                finish();
            }
        });
        // Set before setAdapter, so the listener compares against the real last index rather than
        // the default 0. With a count of 4 it is 3.
        lastPageIndex = adapter.getCount() - 1;
        viewPager.setAdapter(adapter);
    }
}
