package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.AddShopCarStateResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * What the course detail screen shows for its presenter: the course, its state for the chosen
 * child, the first comments, and the outcome of adding it to the cart.
 */
public interface CourseDetailView extends BaseView {
    void showCourseDetail(GoodsDetailResponse.Result result);

    void updateCourseState(GoodsDetailResponse.Result result);

    void showComments(String goodsCount, List<GoodsCommentsResponse.Result.GoodsComment> goodsComments);

    void onAddToCartSuccess(AddShopCarStateResponse response);

    void onError(String code, String msg);
}
