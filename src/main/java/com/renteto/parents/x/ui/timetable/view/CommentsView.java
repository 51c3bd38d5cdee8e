/*
 * Receives comment pages: showComments delivers one page with its number and the total as a
 * string, and onNoMoreComments signals that paging has ended.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * A course's comments, page by page.
 */
public interface CommentsView extends BaseView {
    void showComments(int page, String total, List<GoodsCommentsResponse.Result.GoodsComment> comments);

    void onNoMoreComments();
}
