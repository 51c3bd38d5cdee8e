/*
 * Callbacks for order confirmation: the sub-order list and its prices, the children to pick from,
 * the usable coupons and the drawn signature. Placing an order ends in success with its response,
 * or in an error carrying the server code and model. A goods check can fail with its own code and
 * sub-order model.
 */
package com.renteto.parents.x.ui.mine.view;

import android.graphics.Bitmap;

import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.OrderCouponListResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * Order confirmation: the priced sub-orders, the child, the usable coupons, the signature, and
 * the outcome of placing the order.
 */
public interface SubOrderView extends BaseView {
    void onSubOrderLoaded(SubOrderListResponse model);

    void onChildrenLoaded(List<StudentsResponse.Student> children);

    void onCouponsLoaded(List<OrderCouponListResponse.ResultBean.EffectiveBean> coupons);

    void showEmptyPage();

    void onAddOrderSuccess(AddOrderResponse response);

    /**
     * Gets the server code with the response model, so the screen can react to each code.
     */
    void onAddOrderError(String code, AddOrderResponse model);

    void onGoodsCheckFailed(String code, SubOrderListResponse model);

    void setSignature(Bitmap signature);
}
