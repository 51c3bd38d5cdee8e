package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * The search results screen: the result page for a filter, and the data its filter popups show.
 */
public interface SearchListView extends BaseView {
    void showLoading();

    void hideLoading();

    void showCategories(List<CategoryResponse.Result.Level0Category> categoryResult);

    /** The teachers of the courses found, for the teacher sort popup. */
    void showTeacherList(GoodsTeacherListResponse teacherList);

    /** Districts and campuses for the campus results. */
    void showRegionResults(SearchRegionResponse.Result regionResult);

    /** Districts and distances for the teacher results. */
    void showDistanceResults(SearchRegionResponse.Result regionResult);

    /** The campuses of the district picked in the region popup. */
    void updateRegionPopup(SearchRegionResponse.Result regionResult);

    /** The campuses of the district picked in the distance popup. */
    void updateDistancePopup(SearchRegionResponse.Result regionResult);

    void showTeacherResults(SearchFilter searchFilter);

    void showCampusResults(SearchFilter searchFilter);

    void showCourseResults(SearchFilter searchFilter);
}
