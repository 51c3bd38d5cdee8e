package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.GetMyCouponListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The user's coupons: both lists, or an empty or error page.
 */
public interface CouponListView extends BaseView {
    void showCoupons(GetMyCouponListResponse.ResultBean result);

    void showLoading();

    void hideLoading();

    void showEmptyPage();

    void showErrorPage();
}
