/*
 * Requests the parent's finished live classes from finishLiveStream, sending the parent id, client
 * id, type, page and page size as strings. reloadStreams and loadMoreStreams both restart at page
 * 1, and reloadStreams first shows the loading indicator. checkMoreStreams asks for pageNo only
 * when the last reply was a full page. loadedCount, set from each reply, decides whether more
 * exist. refreshing, cleared in onRequestCompleted, decides how pageNo moves and whether errors
 * replace the list.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.FinishLiveStreamParams;
import com.renteto.parents.api.response.FinishLiveStreamResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.ui.homepage.view.FinishLiveStreamView;
import com.renteto.parents.x.wrapper.UserSession;

/**
 * Pages through the parent's live classes that have ended, 10 per page, with request type "2"
 * (the classes still running are type "1").
 */
public class FinishLiveStreamPresenter extends BasePresenter<FinishLiveStreamView> {
    /**
     * The next page for checkMoreStreams: 2 after a refresh reply with data, otherwise one past
     * the previous value.
     */
    private int pageNo = 1;
    private final int pageSize = 10;
    /**
     * Set by both reload methods and read by the callbacks, so it reflects the latest call, not
     * the one the reply answers.
     */
    private boolean refreshing = false;
    private final String requestType = "2";
    /**
     * Size of the last reply; it is zeroed when a request is sent.
     */
    private int loadedCount = 0;

    /** Page 1 again, with the loading indicator. */
    public void reloadStreams() {
        getView().showLoading();
        refreshing = true;
        requestStreams(1);
    }

    /** Page 1 again, without the loading indicator (pull to refresh, retry). */
    public void loadMoreStreams() {
        refreshing = true;
        requestStreams(1);
    }

    /** The next page, only when the last one was full. */
    public void checkMoreStreams() {
        // Example: a reply of 7 is under 10, so no more is shown; a reply of exactly 10 requests
        // pageNo even if that page turns out empty.
        if (loadedCount < pageSize) {
            getView().stopRefreshing();
            getView().showNoMoreData();
        } else {
            requestStreams(pageNo);
        }
    }

    private void requestStreams(final int page) {
        FinishLiveStreamParams.Builder builder = new FinishLiveStreamParams.Builder();
        // Page and size go as text, for example "1" and "10".
        builder.setData(UserSession.getParentId(), ApiInitializer.getClientId(), requestType, page + "", pageSize + "");
        // Zeroed before sending, so if no reply sets it, checkMoreStreams reports no more and
        // pageNo does not advance.
        loadedCount = 0;
        addSubscription(ParentApi2.finishLiveStream(builder.build())
                .subscribe(new ApiSubscriber<FinishLiveStreamResponse>() {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        getView().hideLoading();
                        getView().stopRefreshing();
                    }

                    @Override
                    public void onRequestError(String message) {
                        // The error view only replaces the list on a refresh; a failed later page
                        // keeps the list and only shows the message.
                        if (refreshing) {
                            getView().showErrorView();
                        }
                        getView().showError(message);
                    }

                    @Override
                    public void onResponseError(String code, String message) {
                        super.onResponseError(code, message);
                        if (refreshing) {
                            getView().showErrorView();
                        }
                    }

                    @Override
                    public void onSuccess(FinishLiveStreamResponse response) {
                        // An empty page 1 shows the empty view; an empty later page still goes to
                        // showCourseData.
                        if (response.getResult().getData().size() == 0 && page == 1) {
                            getView().showEmptyView();
                        } else {
                            getView().showCourseData(response, refreshing);
                        }
                        loadedCount = response.getResult().getData().size();
                    }

                    @Override
                    public void onRequestCompleted() {
                        super.onRequestCompleted();
                        // An empty reply leaves pageNo as it was; after a refresh the next page is
                        // 2, whatever pageNo held before.
                        if (loadedCount != 0) {
                            pageNo = refreshing ? 2 : pageNo + 1;
                        }
                        refreshing = false;
                    }
                }));
    }
}
