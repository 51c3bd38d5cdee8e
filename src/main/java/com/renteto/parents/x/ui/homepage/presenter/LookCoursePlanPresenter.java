/*
 * Feeds a LookCoursePlanView with course plan entries ten at a time. startPlanQuery stores the
 * plan id and type and starts a refresh, reloadPlans repeats it, and loadMorePlans continues only
 * after a full page, all through requestPlans. Its callbacks update the view, record the result
 * size in loadedCount and hand it to updatePageNo, which sets the next page and ends the refresh.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.LookCoursePlanParams;
import com.renteto.parents.api.response.LookCoursePlanResponse;
import com.renteto.parents.x.ui.homepage.view.LookCoursePlanView;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;

import rx.Subscription;

/**
 * Loads the entries of one course plan, a page at a time: a refresh asks for page 1, a load more
 * for the next page.
 */
public class LookCoursePlanPresenter extends BasePresenter<LookCoursePlanView>{
    private int pageNo =1;
    private final int pageSize =10;//默认 10
    private boolean refreshing=false; //是否正在刷新
    private final String requestType="2";
    /**
     * Stored by startPlanQuery so later calls can repeat the query; requestPlans reads planType
     * from this field rather than from a parameter.
     */
    String planId,planType;
    private int loadedCount = 0;
    /**
     * Must run before reloadPlans or loadMorePlans, which reuse the stored plan id and type.
     */
    public void startPlanQuery(String planId,String planType) {
        getView().showLoading();
        this.planId = planId;
        this.planType = planType;
        refreshing = true;
        requestPlans(planId);
    }
    /**
     * 请求列表
     */
    private void requestPlans(String planId  ) {

        LookCoursePlanParams.Builder builder = new LookCoursePlanParams.Builder();
        // A refresh always sends page "1", otherwise the stored pageNo; after a refresh returning
        // 10 items pageNo is 2, so the next load more sends "2".
        builder.setData(planId,planType, (refreshing ? 1 : pageNo) + "", pageSize + "");
        loadedCount = 0;
        Subscription mSubscription = ParentApi2
                .getLookCoursePlan(builder.build())
                .subscribe(new ApiSubscriber<LookCoursePlanResponse>() {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        getView().hideLoading();
                        getView().stopRefreshing();
                    }

                    @Override
                    public void onRequestError(String message) {
                        // Only a failed refresh replaces the list with the error view; a failed
                        // load more just shows the message.
                        if (refreshing){
                            getView().showErrorView();
                        }
                        getView().showError(message);
                    }

                    @Override
                    public void onResponseError(String code, String message) {
                        super.onResponseError(code,message);
                        if (refreshing){
                            getView().showErrorView();
                        }
                    }

                    @Override
                    public void onSuccess(LookCoursePlanResponse response) {
                        // Any empty result shows the empty view, on a later page as well as the
                        // first.
                        if(response.getResult().size()==0){
                            getView().showEmptyView();
                        }else {
                            // The second argument is true for a load more and false for a refresh.
                            getView().showCourseData(response, !refreshing);
                        }
                        loadedCount = response.getResult().size();
                    }

                    @Override
                    public void onRequestCompleted() {
                        super.onRequestCompleted();
                        updatePageNo(loadedCount);
                    }
                });
        addSubscription(mSubscription);
    }
    public void reloadPlans() {
        refreshing = true;
        requestPlans(planId);
    }

    public void loadMorePlans() {
        // Fewer than 10 items in the last response, including 0 after a failure, ends paging with
        // showNoMoreData.
        if (loadedCount < pageSize) {
            getView().stopRefreshing();
            getView().showNoMoreData();
        } else {
            requestPlans(planId);
        }
    }
    /**
     * 更新页码
     * @param loadSize
     */
    private void updatePageNo(int loadSize) {
        // Example: a refresh with 10 items sets pageNo to 2, and a load more with 10 sets it to 3.
        // A count of 0 leaves it unchanged but still clears refreshing.
        if (loadSize != 0) {
            if (refreshing) {
                pageNo = 2;
            } else {
                pageNo += 1;
            }
        }
        refreshing = false;
    }
}
