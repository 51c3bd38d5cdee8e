/*
 * Pages through online live streams for the current parent and client, ten per request.
 * reloadStreams and loadMoreStreams both request page 1 as a refresh; only reloadStreams also
 * shows loading. checkMoreStreams requests pageNo, but only after a full page. requestStreams
 * shares refreshing, loadedCount and pageNo with its callbacks, and onRequestCompleted passes the
 * count to updatePageNo to choose the next page.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.OnLineLiveStreamParams;
import com.renteto.parents.api.response.OnLineLiveStreamResponse;
import com.renteto.parents.x.ui.homepage.view.OnLineLiveStreamView;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;

import rx.Subscription;

public class OnLineLiveStreamPresenter extends BasePresenter<OnLineLiveStreamView>{
    private int pageNo =1;
    private final int pageSize =10;//默认 10
    private boolean refreshing=false; //是否正在刷新
    /**
     * Sent as the type parameter of every request.
     */
    private final String requestType="1";
    private int loadedCount = 0;
    public void reloadStreams() {
        getView().showLoading();
        refreshing = true;
        requestStreams(1);
    }

    /**
     * Same request as reloadStreams, page 1 with refreshing set, but without showing the loading
     * indicator.
     */
    public void loadMoreStreams() {
        refreshing = true;
        requestStreams(1);
    }

    public void checkMoreStreams() {
        // Only a full page of 10 allows another request; a shorter page, or 0 after a failure,
        // shows showNoMoreData.
        if (loadedCount < pageSize) {
            getView().stopRefreshing();
            getView().showNoMoreData();
        } else {
            requestStreams(pageNo);
        }
    }

    /**
     * 请求列表
     */
    private void requestStreams(final int page  ) {

        OnLineLiveStreamParams.Builder builder = new OnLineLiveStreamParams.Builder();
        // The parent id and client id are read at request time, not stored in the presenter.
        builder.setData(UserSession.getParentId(), ApiInitializer.getClientId(), requestType, page+"",pageSize+"");
        loadedCount = 0;
        Subscription mSubscription = ParentApi2
                .startOnLineLiveStream(builder.build())
                .subscribe(new ApiSubscriber<OnLineLiveStreamResponse>() {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        getView().hideLoading();
                        getView().stopRefreshing();
                    }

                    @Override
                    public void onRequestError(String message) {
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
                    public void onSuccess(OnLineLiveStreamResponse response) {
                        // The empty view appears only for an empty page 1; an empty later page
                        // still goes to showCourseData.
                        if(response.getResult().getData().size()==0 &&page ==1 ){
                            getView().showEmptyView();
                        }else {
                            // refreshing is still true here for page-1 requests, because
                            // updatePageNo clears it only on completion.
                            getView().showCourseData(response, refreshing);
                        }
                        loadedCount = response.getResult().getData().size();
                    }

                    @Override
                    public void onRequestCompleted() {
                        super.onRequestCompleted();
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
        // Example: a refresh with 10 items sets pageNo to 2, and checkMoreStreams with 10 more
        // sets it to 3; a count of 0 keeps the page.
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
