package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.ShopCarDetailResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * The cart: each child with the courses put in the cart for it, an empty cart, and the end of an
 * edit.
 */
public interface ShopCarView extends BaseView {
    void showCart(List<ShopCarDetailResponse.ResultBean> students);

    void showEmptyCart();

    void onCartEdited();
}
