package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.LookCoursePlanResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The lessons of one live course.
 */
public interface LookCoursePlanView extends BaseView {
    void showLoading();

    void hideLoading();

    void stopRefreshing();

    void showEmptyView();

    void showErrorView();

    /** The screen says nothing when the last page is in. */
    default void showNoMoreData() {
    }

    void showCourseData(LookCoursePlanResponse response, boolean isLoadingMore);
}
