/*
 * Loads the user's message list page by page, deletes single messages, and passes the results to
 * MessageView. refresh, pullToRefresh and loadMore each clear the cached badge count, post a new
 * BadgeCounts on RxBus, and load page 1 with refreshing set. checkLoadMore fetches the next page
 * only when the last page came back full. The refreshing flag, lastPageCount and pageIndex are
 * shared with every request's callbacks, and onFinish advances pageIndex before clearing
 * refreshing.
 */
package com.renteto.parents.x.ui.message.presenter;

import android.os.CountDownTimer;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.GetMessageListParams;
import com.renteto.parents.api.params.UpMessageParams;
import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.api.response.UpMessageResponse;
import com.renteto.parents.appconfig.AppConfig;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.x.data.badge.BadgeCounts;
import com.renteto.parents.x.ui.message.view.MessageView;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;

@SuppressWarnings("unchecked")
public class MessagePresenter extends BasePresenter<MessageView> {
    /**
     * Page that checkLoadMore requests next. It starts at 1.
     */
    private int pageIndex = 1;
    private final int pageSize = 15;
    private boolean refreshing = false;
    /**
     * Size of the last page received. It is reset to 0 when each request is sent, so a failed or
     * empty request reads as a short page.
     */
    private int lastPageCount = 0;
    // loadMore reloads at most once every 3 s
    private boolean canRefresh = true;
    /**
     * A single 3-second countdown. Its tick does nothing, and only onFinish reopens loadMore.
     */
    private final CountDownTimer refreshTimer = new CountDownTimer(3000, 3000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            canRefresh = true;
        }
    };

    public void refresh() {
        // Unlike pullToRefresh, this shows the full loading state before loading.
        getView().showLoading();
        refreshing = true;
        BadgeCounts.cachedCount = null;
        RxBus.post(new BadgeCounts());
        loadMessages(1);
    }

    public void pullToRefresh() {
        refreshing = true;
        BadgeCounts.cachedCount = null;
        RxBus.post(new BadgeCounts());
        loadMessages(1);
    }

    public void loadMore() {
        // Reload only when the throttle timer allows it
        if (canRefresh){
            canRefresh = false;
            refreshTimer.start();
            refreshing = true;
            BadgeCounts.cachedCount = null;
            RxBus.post(new BadgeCounts());
            loadMessages(1);
        }else{
            getView().stopLoading();
            getView().stopRefreshing();
        }
    }

    public void checkLoadMore() {
        // A page shorter than 15 ends paging. For example, 12 items back shows no more messages,
        // while exactly 15 loads pageIndex.
        if (lastPageCount < pageSize) {
            getView().stopRefreshing();
            getView().showNoMoreMessages();
        } else
            loadMessages(pageIndex);
    }

    public void loadMessages(final int page) {

        GetMessageListParams params = new GetMessageListParams.Builder()
                .getMessage(UserSession.getOid(), "1", AppConfig.getAppKey())
                .pageInfo(page, pageSize)
                .build();
        lastPageCount = 0;
        addSubscription(ParentApi2.getMessageList(params).subscribe(new ApiSubscriber<GetMessageListResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                // The refresh spinner stops as soon as the request starts, not when it ends.
                getView().stopRefreshing();
            }

            @Override
            public void onSuccess(GetMessageListResponse response) {
                // An empty first page shows the empty state. Otherwise the rows go to the view
                // together with refreshing, so it can tell a reload from a further page.
                if (response.result.total == 0 && page == 1)
                    getView().showEmpty();
                else
                    getView().showMessages(response.result.data, refreshing);

                lastPageCount = response.result.data.size();
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // Only a reload switches to the error state, but every failure also passes its
                // message on.
                if (refreshing)
                    getView().showError();
                getView().showError(message);
            }

            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                if (refreshing)
                    getView().showError();
            }

            @Override
            public void onEmpty() {
                // An empty response shows the error state on page 1 and is ignored on later pages.
                super.onEmpty();
                if (page == 1)
                    getView().showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                updatePageIndex(lastPageCount);
            }
        }));
    }

    // After a refresh the next page to load is 2
    private void updatePageIndex(int lastCount) {
        // A request that returned nothing leaves pageIndex unchanged, while refreshing is cleared
        // in every case. For example, after a refresh, a full page 2 moves pageIndex from 2 to 3.
        if (lastCount != 0)
            if (refreshing) {
                pageIndex = 2;
            } else {
                pageIndex++;
            }
        refreshing = false;
    }

    public void deleteMessage(final String messageId) {
        // Sends the message id for the current oid with isDelete set to "1".
        addSubscription(ParentApi2.upMessage(new UpMessageParams.Builder().build(UserSession.getOid(), messageId).isDelete("1").build())
                .subscribe(new ApiSubscriber<UpMessageResponse>() {
                    @Override
                    public void onSuccess(UpMessageResponse response) {
                        // The row is removed only when the code matches this value. It is found by
                        // its id, since an earlier delete may have shifted it.
                        if (response.code.equals("API_COMM_001"))
                            getView().removeItem(messageId);
                    }
                }));
    }

}
