/*
 * Fetches the parent's comments ten per page; page one replaces the list and later pages are
 * appended. fetchComments and refresh both ask for page one, and loadMore asks for nextPage
 * without checking for a running request. A CommentSavedEvent from the bus makes the view call its
 * own loadData, and every request ends by stopping the view's loading indicator.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.ParentCommentsParams;
import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.ui.mine.event.CommentSavedEvent;
import com.renteto.parents.x.ui.mine.view.ParentCommentsView;
import com.renteto.parents.x.wrapper.UserSession;

import java.util.List;

import rx.functions.Action1;

/**
 * The parent's own comments page by page. Pages are 1-based; an empty page after the first means there is no
 * more data.
 */
public class ParentCommentsPresenter extends BasePresenter<ParentCommentsView> {
    private static final int PAGE_SIZE = 10;
    /**
     * Set to page + 1 after each page that held comments; refresh does not reset it, but a
     * non-empty first page sets it to 2 again.
     */
    private int nextPage = 1;

    /** A saved comment makes the view load the list again. */
    @Override
    protected void subscribeEvents() {
        addSubscription(RxBus.toObservable(CommentSavedEvent.class).subscribe(new Action1<CommentSavedEvent>() {
            @Override
            public void call(CommentSavedEvent event) {
                // The reload goes through the view's loadData rather than straight to requestPage,
                // so the view controls how the list is refetched.
                getView().loadData();
            }
        }));
    }

    /** The first page, shown in place of whatever the list held. */
    public void fetchComments() {
        requestPage(1);
    }

    public void refresh() {
        requestPage(1);
    }

    public void loadMore() {
        // Example: after pages 1 and 2 came back with comments nextPage is 3; an empty page 3
        // shows no-more-data and nextPage stays 3, so another call asks for page 3 again.
        requestPage(nextPage);
    }

    private void requestPage(final int page) {
        addSubscription(ParentApi2.getParentComments(new ParentCommentsParams.Builder()
                .parentId(UserSession.getParentId())
                .pageInfo(page, PAGE_SIZE)
                .build())
                .subscribe(new ApiSubscriber<ParentCommentsResponse>() {
                    @Override
                    public void onResponse(ParentCommentsResponse response) {
                        List<ParentCommentsResponse.Result.ParentComment> comments = response.result == null ? null : response.result.data;
                        // A null result, null data and an empty list are treated alike: the empty
                        // page on page one, no-more-data after it.
                        if (comments == null || comments.isEmpty()) {
                            if (page == 1) {
                                getView().showEmptyPage();
                            } else {
                                getView().showNoMoreData();
                            }
                        } else {
                            getView().showComments(comments, page == 1);
                            nextPage = page + 1;
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // Errors on later pages get only the default handling, so the comments
                        // already shown stay.
                        if (page == 1) getView().showError();
                    }

                    @Override
                    public void onResponseError(String code, String msg) {
                        super.onResponseError(code, msg);
                        if (page == 1) getView().showError();
                    }

                    @Override
                    public void onFinish() {
                        // Runs for every outcome, so the view's loading indicator stops on errors
                        // too.
                        getView().stopLoading();
                    }
                }));
    }
}
