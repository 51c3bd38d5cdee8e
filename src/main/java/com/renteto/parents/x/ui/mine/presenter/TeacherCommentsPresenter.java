/*
 * Loads teachers' comments for the parent in UserSession, ten per request. All three public
 * methods go through requestPage, which builds the parameters, subscribes and hands the
 * subscription to addSubscription. A non-empty page goes to the view and moves nextPage on. An
 * empty or failed page leaves nextPage alone, and only page 1 turns it into an empty or error
 * page.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.TeacherCommentsParams;
import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.ui.mine.view.TeacherCommentsView;
import com.renteto.parents.x.wrapper.UserSession;

import java.util.List;

/**
 * Teachers' comments on the children page by page. Pages are 1-based; an empty page after the first means there is no
 * more data.
 */
public class TeacherCommentsPresenter extends BasePresenter<TeacherCommentsView> {
    private static final int PAGE_SIZE = 10;
    /**
     * The page loadMore asks for. It moves only after a non-empty page: page 1 with data sets it
     * to 2, and an empty page 2 leaves it at 2.
     */
    private int nextPage = 1;

    /** The first page, shown in place of whatever the list held. */
    public void fetchComments() {
        requestPage(1);
    }

    /**
     * Same request as fetchComments: page 1, so the view replaces its list.
     */
    public void refresh() {
        requestPage(1);
    }

    public void loadMore() {
        requestPage(nextPage);
    }

    private void requestPage(final int page) {
        addSubscription(ParentApi2.getTeacherComments(new TeacherCommentsParams.Builder()
                .parentId(UserSession.getParentId())
                .pageInfo(page, PAGE_SIZE)
                .build())
                .subscribe(new ApiSubscriber<TeacherCommentsResponse>() {
                    @Override
                    public void onResponse(TeacherCommentsResponse response) {
                        // A missing result and missing data both count as an empty page.
                        List<TeacherCommentsResponse.Result.TeacherComment> comments = response.result == null ? null : response.result.data;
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
                        // A failed later page leaves the shown list and nextPage as they are; only
                        // the base handling runs.
                        if (page == 1) getView().showError();
                    }

                    @Override
                    public void onResponseError(String code, String msg) {
                        super.onResponseError(code, msg);
                        if (page == 1) getView().showError();
                    }

                    @Override
                    public void onFinish() {
                        // The loading indicator is stopped here rather than in each outcome
                        // branch.
                        getView().stopLoading();
                    }
                }));
    }
}
