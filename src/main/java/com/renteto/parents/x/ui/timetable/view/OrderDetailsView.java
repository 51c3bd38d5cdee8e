package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.MyOrderDetailsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The order detail screen: the loaded order, an empty page when it can't be had, and the end of
 * loading.
 */
public interface OrderDetailsView extends BaseView {
    void showOrderDetails(MyOrderDetailsResponse response);

    void showEmpty();

    void hideProgress();
}
