/*
 * Keeps the paging state of one course's comment list: loadComments starts a new query at page
 * one, and loadMore asks for the page after the last one loaded. A loading flag lets only one
 * request run at a time. A generation counter drops answers to an earlier query once a new one has
 * started.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.GoodsCommentsParams;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.ui.timetable.view.CommentsView;

/**
 * Loads a course's comments a page at a time; a page shorter than the page size is the last.
 */
public class CommentsPresenter extends BasePresenter<CommentsView> {
    private static final int PAGE_SIZE = 10;
    private String campusId;
    private String goodsId;
    /**
     * The last page loaded. 0 means none yet, so the first request asks for page 1.
     */
    private int page = 0;
    private boolean hasMore = true;
    private boolean loading = false;
    private int generation = 0;

    public void loadComments(String campusId, String goodsId) {
        this.campusId = campusId;
        this.goodsId = goodsId;
        page = 0;
        hasMore = true;
        generation++;
        // Cleared here because the old query's onFinish no longer matches the generation and would
        // never clear it.
        loading = false;
        loadMore();
    }

    public void loadMore() {
        if (loading) {
            return;
        }
        if (!hasMore) {
            getView().onNoMoreComments();
            return;
        }
        loading = true;
        final int nextPage = page + 1;
        final int requestGeneration = generation;
        addSubscription(ParentApi2.getGoodsComments(new GoodsCommentsParams.Builder()
                .campusId(campusId)
                .goodsId(goodsId)
                .pageInfo(nextPage, PAGE_SIZE)
                .build())
                .subscribe(new ApiSubscriber<GoodsCommentsResponse>() {
                    @Override
                    public void onResponse(GoodsCommentsResponse response) {
                        if (requestGeneration != generation) {
                            return;
                        }
                        page = nextPage;
                        // A full page means more may follow. 10 items keep hasMore true, while 7
                        // items or a null list set it false, after which the next loadMore reports
                        // the end instead of asking again.
                        hasMore = response.result.data != null && response.result.data.size() >= PAGE_SIZE;
                        getView().showComments(nextPage, response.result.total, response.result.data);
                    }

                    @Override
                    public void onFinish() {
                        if (requestGeneration == generation) {
                            loading = false;
                        }
                    }
                }));
    }
}
