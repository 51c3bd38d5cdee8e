/*
 * Pages through a campus's goods images and videos, 15 items per request, and reports each result
 * to the view. startVideoQuery fetches page 1 as a refresh and loadMoreVideos fetches pageNo, both
 * through requestVideos. Its callbacks record the item count in loadedCount, and
 * onRequestCompleted passes that count to updatePageNo, which picks the next page and clears
 * refreshing.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.GoodsImgVideoParams;
import com.renteto.parents.api.response.GoodsImgVideoResponse;
import com.renteto.parents.x.ui.homepage.view.GoodsImgVideoView;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;

import rx.Subscription;

public class GoodsImgVideoPresenter extends BasePresenter<GoodsImgVideoView>{
    private int pageNo =1;
    private final int pageSize =15;//默认 15
    /**
     * Set by startVideoQuery and cleared only in updatePageNo; while set, request and response
     * errors also call showRefreshFailed.
     */
    private boolean refreshing=false; //是否正在刷新
    /**
     * Reset to 0 at each request start, so a failed request leaves 0 and the next loadMoreVideos
     * reports no more videos.
     */
    private int loadedCount=0;
    /**
     * Always asks for page 1 and marks the query as a refresh. For example, 15 items on the first load
     * move pageNo from 1 to 2, which is the page loadMoreVideos asks for next.
     */
    public void startVideoQuery(String campusId) {
        getView().showLoading();
        refreshing = true;
        requestVideos(campusId,1);

    }

    public void loadMoreVideos(String campusId) {
        // A page shorter than pageSize counts as the last: after 9 items, 9 < 15, so no request is
        // made.
        if (loadedCount < pageSize) {
            getView().stopLoading();
            getView().showNoMoreVideos();
        } else {
            requestVideos(campusId,pageNo);
        }
    }

    /**
     * 请求列表
     */
    private void requestVideos(String campusId,final int page ) {
        final GoodsImgVideoParams.Builder builder = new GoodsImgVideoParams.Builder();
        builder.campusId(campusId).pageInfo(page,pageSize);
        loadedCount = 0;
        Subscription mSubscription = ParentApi2
                .getGoodsImgVideo(builder.build())
                .subscribe(new ApiSubscriber<GoodsImgVideoResponse>() {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        getView().stopLoading();
                    }

                    @Override
                    public void onRequestError(String message) {
                        if (refreshing){
                            getView().showRefreshFailed();
                        }
                        getView().showError(message);
                    }

                    @Override
                    public void onSuccess(GoodsImgVideoResponse response) {
                        // The empty view appears only for page 1; a later page with total 0 still
                        // goes to showVideos.
                        if(response.result.total==0 &&page ==1 ){
                            getView().showEmpty();
                        }else {
                            getView().showVideos(response.result.data,refreshing);
                        }
                        loadedCount = response.result.data.size();
                    }

                    @Override
                    public void onResponseError(String code, String message) {
                        super.onResponseError(code,message);
                        if (refreshing){
                            getView().showRefreshFailed();
                        }
                    }

                    @Override
                    public void onRequestCompleted() {
                        super.onRequestCompleted();
                        // loadedCount stays 0 unless onSuccess stored a count, so only a non-empty
                        // response moves the page.
                        updatePageNo(loadedCount);
                    }
                });
        addSubscription(mSubscription);
    }


    /**
     * 更新页码
     * @param loadSize
     */
    private void updatePageNo(int loadSize) {
        // Example: a refresh with 15 items sets pageNo to 2, and a following load more with 15
        // items sets it to 3. A count of 0 keeps the page but still clears refreshing.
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
