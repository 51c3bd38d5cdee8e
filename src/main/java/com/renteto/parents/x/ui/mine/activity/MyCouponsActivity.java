/*
 * Shows the user's coupons in two lists, one for invalid and one for effective coupons. A tap on
 * an effective coupon opens a course search for that coupon's student. initData builds both
 * adapters and lists, then asks the presenter to load coupons for the first stored child and the
 * current user. The presenter answers through the CouponListView callbacks: showCoupons fills both
 * lists, while showEmptyPage and showErrorPage reveal the shared empty-page layout instead.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.dao.Child;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.response.GetMyCouponListResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.CourseSearchListActivity;
import com.renteto.parents.x.ui.mine.presenter.CouponListPresenter;
import com.renteto.parents.x.ui.mine.adapter.MyCouponAdapter;
import com.renteto.parents.x.ui.mine.view.CouponListView;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.widget.EmptyPageLayout;

import java.util.List;

public class MyCouponsActivity extends BaseMvpActivity implements CouponListView {

    @Bind(R.id.recycleViewWork)
    RecyclerView recycleViewWork;
    @Bind(R.id.homeworkPhoto)
    RecyclerView recyclerView;
    @Bind(R.id.tvOthers)
    TextView tvOthers;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    /**
     * Created with true and backing recycleViewWork; it gets no click listener, so its rows do
     * nothing when tapped.
     */
    private MyCouponAdapter invalidCouponAdapter;
    private MyCouponAdapter effectiveCouponAdapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyCouponsActivity.class));
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns newPresenter's result, which initData casts to CouponListPresenter; the narrower
        // return type of newPresenter keeps that cast valid for overrides.
        return newPresenter();
    }

    @Override
    protected void initData() {
        invalidCouponAdapter = new MyCouponAdapter(true);
        effectiveCouponAdapter = new MyCouponAdapter(false);

        effectiveCouponAdapter.setListener(new MyCouponAdapter.CouponClickListener() {
            @Override
            public void onCouponClick(GetMyCouponListResponse.ResultBean.Coupon coupon) {
                CourseSearchListActivity.start(getActivity(), (coupon.student_id), null, coupon.student_name);
            }
        });

        recycleViewWork.setLayoutManager(new LinearLayoutManager(this));
        recycleViewWork.setNestedScrollingEnabled(false);
        recycleViewWork.setAdapter(invalidCouponAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(effectiveCouponAdapter);
        // Coupons are loaded for the first stored child, if any
        List<Child> childrenList = DaoSessionHelper.getDaoSession().getChildDao().loadAll();
        Child firstChild = null;
        // With no stored children, firstChild stays null and an empty string is sent as the child
        // id instead of failing.
        if (!childrenList.isEmpty()) {
            firstChild = childrenList.get(0);
        }
        ((CouponListPresenter) presenter).loadCoupons(firstChild == null ? "" : firstChild.getId(), UserSession.getUserId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupons;
    }

    protected CouponListPresenter newPresenter() {
        return new CouponListPresenter();
    }

    @Override
    public void showCoupons(GetMyCouponListResponse.ResultBean result) {
        // Hidden first so that an empty or error page shown by an earlier load does not cover the
        // lists.
        emptyPage.setVisibility(View.GONE);
        invalidCouponAdapter.updateCoupons(result.invalid, false);
        invalidCouponAdapter.updateCoupons(result.invalid, false);
        // A toast reports that there are no usable coupons, but the adapter is still updated, so
        // stale effective coupons are replaced.
        if (result.effective == null || result.effective.size() == 0) {
            showToast("暂无可用优惠券");
        }
        effectiveCouponAdapter.updateCoupons(result.effective, false);
        // tvOthers is shown only when there is at least one invalid coupon; a null or empty
        // invalid list hides it.
        if (result.invalid == null || result.invalid.size() == 0) {
            tvOthers.setVisibility(View.GONE);
        } else {
            tvOthers.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty, so loading callbacks from the presenter change nothing on screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showEmptyPage() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
    }

    @Override
    public void showErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showError();
    }

    @Override
    public void hideLoading() {

    }

}
