package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * The course results page: the courses page by page, and how many a search found.
 */
public interface CourseSearchView extends BaseView {
    /** Ends both the pull-down refresh and the load-more. */
    void stopRefreshing();

    /** A page of courses: a refresh replaces the list, a later page is appended. */
    void showCourseData(List<GoodsResponse.Result.Goods> data, boolean isRefresh);

    void showEmptyView();

    void showErrorView();

    void showNoMoreData();

    /** How many courses the current search found. */
    void setCourseFilter(int courseFilter);
}
