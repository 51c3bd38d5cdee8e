package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * Course search list: the courses page by page, the region, campus and category filters, and the
 * children to search for.
 */
public interface CourseSearchView extends BaseView {
    void showCourses(List<GoodsResponse.Result.Goods> courses, boolean reload);

    void showRegions(SearchRegionResponse.Result result);

    void updateRegions(SearchRegionResponse.Result result);

    void showCategories(List<CategoryResponse.Result.Level0Category> categories, CategoryResponse emptyRes);

    void setStudents(List<StudentsResponse.Student> students);

    void showLoading();

    void hideLoading();

    void finishLoading();

    void showEmptyState();

    void showNoMoreData();

    /** Shows the error state. */
    void hideProgress();
}
