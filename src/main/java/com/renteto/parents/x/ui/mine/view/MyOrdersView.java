package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * 我的订单: the orders of one state, page by page.
 */
public interface MyOrdersView extends BaseView {
    /** payTimeout is the minutes an unpaid order stays payable. */
    void showOrders(List<ParentOrdersResponse.Result.ParentOrder> orders, int payTimeout, boolean refresh);

    void showEmptyPage();

    void showErrorPage();

    void showNoMoreData();
}
