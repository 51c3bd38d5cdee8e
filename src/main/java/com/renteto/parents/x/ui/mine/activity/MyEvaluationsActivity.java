/*
 * Hosts the user's evaluations as pages in a ViewPager, tied to a scrolling tab indicator with a
 * colored bar and color-changing tab text. Entry goes through start or startAtPage. Both open the
 * screen only for a logged-in user and otherwise send the user to password login with this screen
 * as the target. The chosen page index travels as the CURRENTPAGE extra and is applied once the
 * pager has its adapter. initData only sets up the indicator, and page content comes from
 * EvaluationsPagerAdapter.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;
import com.renteto.parents.x.ui.mine.presenter.EmptyPresenter;
import com.renteto.parents.x.ui.mine.adapter.EvaluationsPagerAdapter;
import com.renteto.parents.x.ui.mine.view.EmptyView;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class MyEvaluationsActivity extends BaseMvpActivity implements EmptyView { //评价

    @Bind(R.id.indicator)
    ScrollIndicatorView indicator;
    @Bind(R.id.myEvaluationsPager)
    ViewPager myEvaluationsPager;

    //指示器
    private IndicatorViewPager indicatorViewPager;
    //适配器
    private EvaluationsPagerAdapter evaluationsAdapter;
    /**
     * Page index read from the CURRENTPAGE extra; it is 0 when the screen was opened through
     * start.
     */
    private int currentPage;

    public static void start(Activity activity) {
        if (UserSession.isLoggedIn()) {
            activity.startActivity(new Intent(activity, MyEvaluationsActivity.class));
        } else {
            // The target records this class and a matching data string for PwdLoginActivity.
            LoginActivity.Target target = new LoginActivity.Target();
            target.data = "MyEvaluationsActivity";
            target.activityClass = MyEvaluationsActivity.class;
            PwdLoginActivity.start(activity, target);
        }
    }

    public static void startAtPage(Activity activity, int i) {
        if (UserSession.isLoggedIn()) {
            Intent intent = new Intent(activity, MyEvaluationsActivity.class);
            // This key must match the one read in initIndicator, otherwise the screen opens at
            // page 0.
            intent.putExtra("CURRENTPAGE", i);
            activity.startActivity(intent);
        } else {
            LoginActivity.Target target = new LoginActivity.Target();
            target.data = "MyEvaluationsActivity";
            target.activityClass = MyEvaluationsActivity.class;
            PwdLoginActivity.start(activity, target);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected EmptyPresenter newPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_evaluations;
    }

    @Override
    protected void initData() {
        initIndicator();
    }

    //初始化指示器选项
    private void initIndicator() {
        currentPage = getIntent().getIntExtra("CURRENTPAGE", 0);
        //设置滚动条
        indicator.setScrollBar(new ColorBar(getActivity(), getResources().getColor(R.color.themeColor), 5));
        //设置ViewPager的预加载下一页
        myEvaluationsPager.setOffscreenPageLimit(2);
        //获得指示器
        indicatorViewPager = new IndicatorViewPager(indicator, myEvaluationsPager);
        //设置颜色渐变动画
        indicatorViewPager.setIndicatorOnTransitionListener(new OnTransitionTextListener() {
        }.setColorId(getActivity(), R.color.themeColor, R.color.color333333));
        //设置适配器
        evaluationsAdapter = new EvaluationsPagerAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(evaluationsAdapter);
        // Must follow setAdapter, because ViewPager ignores setCurrentItem without an adapter and
        // clamps an index beyond the last page to the last page.
        myEvaluationsPager.setCurrentItem(currentPage);
    }

}
