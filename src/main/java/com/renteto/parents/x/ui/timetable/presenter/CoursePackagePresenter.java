/*
 * Asks the server for the packages a course is sold in and passes them to CoursePackageView in a
 * single call.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.GoodsPackagesListParams;
import com.renteto.parents.api.response.GoodsPackagesListResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.ui.timetable.view.CoursePackageView;

import java.util.ArrayList;

/**
 * Loads the packages a course is sold in.
 */
public class CoursePackagePresenter extends BasePresenter<CoursePackageView> {

    /**
     * Keeps no paging or state: each call sends a fresh request, and each answer goes straight to
     * the view.
     */
    public void loadPackages(String goodsId) {
        addSubscription(ParentApi2.getGoodsPackagesList(new GoodsPackagesListParams.Builder()
                .goodsId(goodsId)
                .build())
                .subscribe(new ApiSubscriber<GoodsPackagesListResponse>() {
                    @Override
                    public void onResponse(GoodsPackagesListResponse response) {
                        // A null result becomes an empty list, so the view always receives a list
                        // and never null.
                        getView().showPackages(response.result == null
                                ? new ArrayList<GoodsPackagesListResponse.Package>() : response.result);
                    }
                }));
    }
}
