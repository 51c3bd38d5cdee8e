/*
 * Callbacks the teacher-comments presenter drives; it sets isRefresh true only for page 1, when
 * the list must be replaced.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * Teachers' comments on the children, paged.
 */
public interface TeacherCommentsView extends BaseView {
    void showComments(List<TeacherCommentsResponse.Result.TeacherComment> comments, boolean isRefresh);

    void stopLoading();

    void showEmptyPage();

    void showError();

    void showNoMoreData();
}
