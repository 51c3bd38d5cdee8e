package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.AddShopCarParams;
import com.renteto.parents.api.params.GoodsCommentsParams;
import com.renteto.parents.api.params.GoodsDetailParams;
import com.renteto.parents.api.response.AddShopCarStateResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.ui.timetable.view.CourseDetailView;

/**
 * Loads a course, its state for a child, its first comments, and adds it to the cart.
 */
public class CourseDetailPresenter extends BasePresenter<CourseDetailView> {
    /**
     * The course detail screen shows at most two comments; its link opens the full list.
     */
    private static final int COMMENT_PAGE_SIZE = 2;

    /**
     * Shows the course, then asks for its comments at the course's campus.
     */
    public void loadCourseDetail(final String goodsId) {
        addSubscription(ParentApi2.getGoodsDetail(new GoodsDetailParams.Builder()
                .goodsId(goodsId)
                .build())
                .subscribe(new ApiSubscriber<GoodsDetailResponse>() {
                    @Override
                    public void onResponse(GoodsDetailResponse response) {
                        getView().showCourseDetail(response.result);
                        loadComments(response.result.campus_id, goodsId);
                    }
                }));
    }

    /**
     * The same course asked for as seen by the parent and child, for the state of its buttons.
     */
    public void loadCourseState(String goodsId, String userId, String childId) {
        addSubscription(ParentApi2.getGoodsDetail(new GoodsDetailParams.Builder()
                .goodsId(goodsId)
                .parentId(userId)
                .studentId(childId)
                .build())
                .subscribe(new ApiSubscriber<GoodsDetailResponse>() {
                    @Override
                    public void onResponse(GoodsDetailResponse response) {
                        getView().updateCourseState(response.result);
                    }
                }));
    }

    public void loadComments(String campusId, String goodsId) {
        addSubscription(ParentApi2.getGoodsComments(new GoodsCommentsParams.Builder()
                .campusId(campusId)
                .goodsId(goodsId)
                .pageInfo(1, COMMENT_PAGE_SIZE)
                .build())
                .subscribe(new ApiSubscriber<GoodsCommentsResponse>() {
                    @Override
                    public void onResponse(GoodsCommentsResponse response) {
                        getView().showComments(response.result.total, response.result.data);
                    }
                }));
    }

    public void addToCartRequest(String userId, String studentId, String goodsId, String number) {
        addSubscription(ParentApi2.addShopCar(new AddShopCarParams.Builder()
                .parentId(userId)
                .studentId(studentId)
                .goodsId(goodsId)
                .number(number)
                .build())
                .subscribe(new ApiSubscriber<AddShopCarStateResponse>() {
                    @Override
                    public void onResponse(AddShopCarStateResponse response) {
                        getView().onAddToCartSuccess(response);
                    }

                    // The screen shows the message itself and reacts to the code.
                    @Override
                    public void onResponseError(String code, String message) {
                        getView().onError(code, message);
                    }
                }));
    }
}
