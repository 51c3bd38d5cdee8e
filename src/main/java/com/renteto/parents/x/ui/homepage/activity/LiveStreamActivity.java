/*
 * Hosts a tabbed pager: a ScrollIndicatorView tab strip is linked to a ViewPager through an
 * IndicatorViewPager. Its pages come from LiveStreamPagerAdapter, backed by the support fragment
 * manager. initView does all setup through setupIndicator, and the back image finishes the
 * activity. The presenter is a HomeBlankPresenter.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.renteto.parents.x.ui.homepage.adapter.LiveStreamPagerAdapter;
import com.renteto.parents.x.ui.homepage.presenter.HomeBlankPresenter;
import com.renteto.parents.x.ui.homepage.view.LiveStreamView;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class LiveStreamActivity extends BaseMvpActivity implements LiveStreamView {
    @Bind(R.id.indicator)
    ScrollIndicatorView indicator;
    private IndicatorViewPager indicatorViewPager;
    @Bind(R.id.myChildWorkPager)
    ViewPager myChildWorkPager;
    @Bind(R.id.ivBack)
    ImageView ivBack;
    private LiveStreamPagerAdapter pagerAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return createLiveStreamPresenter();
    }

    /**
     * A subclass can override this to provide another presenter in place of HomeBlankPresenter.
     */
    protected HomeBlankPresenter createLiveStreamPresenter() {
        return new HomeBlankPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_stream;
    }

    @Override
    protected void initView() {
        setupIndicator();
    }

    private void setupIndicator() {
        // The slide bar under the selected tab uses the theme colour, with 5 passed as its size
        // argument.
        indicator.setScrollBar(new ColorBar(getActivity(), ContextCompat.getColor(getActivity(), R.color.themeColor), 5));
        // Up to four pages on each side of the current one are kept alive. Their fragments are
        // then not torn down and rebuilt as the user swipes between nearby tabs.
        myChildWorkPager.setOffscreenPageLimit(4);
        indicatorViewPager = new IndicatorViewPager(indicator, myChildWorkPager);
        // Tab text takes the theme colour when selected and color333333 otherwise. The transition
        // listener moves between the two during a swipe.
        indicatorViewPager.setIndicatorOnTransitionListener(new OnTransitionTextListener() {}.setColorId(getActivity(), R.color.themeColor, R.color.color333333));
        pagerAdapter = new LiveStreamPagerAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(pagerAdapter);
        // Opens on the first tab.
        myChildWorkPager.setCurrentItem(0);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveStreamActivity.this.finish();
            }
        });
    }
}
