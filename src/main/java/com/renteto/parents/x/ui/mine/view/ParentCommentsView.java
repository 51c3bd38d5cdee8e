/*
 * Callbacks for the parent-comments screen: a batch of comments with a refresh flag, loading
 * control, and the empty, error and no-more-data states.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * The parent's own comments, paged.
 */
public interface ParentCommentsView extends BaseView {
    void showComments(List<ParentCommentsResponse.Result.ParentComment> comments, boolean isRefresh);

    void loadData();

    void stopLoading();

    void showEmptyPage();

    void showError();

    void showNoMoreData();
}
