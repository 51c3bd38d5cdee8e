/*
 * Fetches course pages from getGoods by combining the search filter and the popup's choices with
 * the current city, location and paging. reloadCourses asks for page 1 with refreshing set and a
 * new searchGeneration. loadMoreCourses asks for pageIndex until loadedCount reaches totalCount.
 * Each request captures the refresh flag and generation at send time. A success from an older
 * search is then ignored, and a refresh success restarts the loaded count and reports the total.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.GoodsParams;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.CourseSearchView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.wrapper.manager.CityManager;

/**
 * Pages through the courses a search finds (getGoodsList), pageSize a page. The search is the
 * results screen's filter plus the course popup's choices.
 */
public class CourseSearchPresenter extends BasePresenter<CourseSearchView> {
    /**
     * Sent as the page size with every request, and the step by which loaded pages are counted.
     */
    private final int pageSize = 10;
    private SearchFilter filter;
    private CourseFilterPopupWindow.FilterParams courseFilter;
    /**
     * The page loadMoreCourses asks for next; it is set to the answered page plus one after a page
     * with data, so page 1 answered gives 2.
     */
    private int pageIndex = 1;
    /**
     * Courses shown for the current search; it is compared with totalCount to decide whether
     * another page exists.
     */
    private int loadedCount = 0;
    /**
     * The total the server reported in the last accepted reply; it is 0 until one arrives.
     */
    private int totalCount = 0;
    /**
     * True from reloadCourses until a request finishes; a request copies it when sent to decide
     * replace-versus-append and whether errors show the error view.
     */
    private boolean refreshing = false;
    /**
     * Bumped by each reload; a success whose captured value differs belongs to an earlier search
     * and is dropped.
     */
    private int searchGeneration = 0;

    /** A new search: the first page of what the filter finds. */
    public void showCourseResults(SearchFilter filter) {
        this.filter = filter;
        reloadCourses();
    }

    /**
     * The course popup's choices; a copy is kept, since the popup reuses its instance. Returns
     * false, and loads nothing, when they are the ones already applied.
     */
    public boolean applyCourseFilter(SearchFilter filter, CourseFilterPopupWindow.FilterParams course) {
        CourseFilterPopupWindow.FilterParams copy;
        try {
            // If copy() throws CloneNotSupportedException, the popup's own instance is stored
            // instead of a copy.
            copy = course == null ? null : course.copy();
        } catch (CloneNotSupportedException e) {
            copy = course;
        }
        // Two nulls count as the same choices, so clearing an already empty popup returns false
        // and loads nothing.
        if (copy == null ? courseFilter == null : copy.equals(courseFilter)) {
            return false;
        }
        // The filter argument is stored only on this path; when false is returned, the earlier
        // filter stays in use.
        this.filter = filter;
        this.courseFilter = copy;
        reloadCourses();
        return true;
    }

    /**
     * Bumping the generation before sending makes any reply still in flight stale, and the request
     * always starts at page 1 whatever pageIndex holds.
     */
    public void reloadCourses() {
        refreshing = true;
        searchGeneration++;
        requestCourses(1);
    }

    /** The next page, or "no more" once all that was found is loaded. */
    public void loadMoreCourses() {
        // Example: a total of 23 loads pages of 10, 10 and 3; once 23 are loaded, no more is
        // shown. Before any reply both counts are 0, so no request is made.
        if (loadedCount >= totalCount) {
            getView().stopRefreshing();
            getView().showNoMoreData();
        } else {
            requestCourses(pageIndex);
        }
    }

    private void requestCourses(final int page) {
        // The city id call is given the default unselected option value, and the coordinates are
        // sent as strings.
        GoodsParams.Builder builder = new GoodsParams.Builder()
                .cityId(CityManager.getCityId(Constants.UnselectedOption.DEFAULT.getValue()))
                .lngLat(String.valueOf(CityManager.getLongitude()), String.valueOf(CityManager.getLatitude()))
                .pageInfo(page, pageSize);
        // Without a filter, only city, location, paging and any popup choices are sent.
        if (filter != null) {
            builder.goodsName(filter.getKeyword())
                    .category(filter.getCategoryId())
                    .districtId(filter.getDistrictId())
                    .nearby(filter.getDistanceId())
                    .campusId(filter.getCampusId())
                    .teacherId(filter.getTeacherId())
                    .sort(filter.getSortType())
                    .start_date(filter.getClassDate())
                    .discountPlanId(filter.getDiscountId());
        }
        if (courseFilter != null) {
            builder.setAudition(courseFilter.freeTrail)
                    .setTransfer(courseFilter.joinAnyTime)
                    .retreatRule(courseFilter.exitAnyTime)
                    .setOpenClass(courseFilter.preparing)
                    .continuousSignUp(courseFilter.multiple)
                    .packages(courseFilter.combo)
                    .classWeek(courseFilter.dayOfWeek)
                    .classTime(courseFilter.times)
                    .priceRegion(courseFilter.courseCoin)
                    .privileges(courseFilter.privilegeTags);
        }
        // Captured now because refreshing and searchGeneration change with later calls before this
        // reply arrives.
        final boolean refresh = refreshing;
        final int generation = searchGeneration;
        addSubscription(ParentApi2.getGoods(builder.buildWithDefaultMerchantId()).subscribe(new ApiSubscriber<GoodsResponse>() {
            @Override
            public void onSuccess(GoodsResponse response) {
                if (generation != searchGeneration) {
                    return;
                }
                totalCount = response.result.total;
                // A refresh restarts the count from this page and tells the view the new total.
                if (refresh) {
                    loadedCount = 0;
                    getView().setCourseFilter(totalCount);
                }
                // A zero total or missing data shows the empty view on a refresh and "no more" on
                // a later page; pageIndex and loadedCount stay as they were.
                if (response.result.total == 0 || response.result.data == null) {
                    if (refresh) {
                        getView().showEmptyView();
                    } else {
                        getView().showNoMoreData();
                    }
                } else {
                    loadedCount += response.result.data.size();
                    pageIndex = page + 1;
                    getView().showCourseData(response.result.data, refresh);
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (refresh) {
                    getView().showErrorView();
                }
            }

            @Override
            public void onResponseError(String code, String message) {
                super.onResponseError(code, message);
                if (refresh) {
                    getView().showErrorView();
                }
            }

            @Override
            public void onRequestFinished() {
                // Cleared when any request finishes, stale or not.
                refreshing = false;
                // The view may be gone by the time the request ends, so it is checked before use.
                if (isViewAttached()) {
                    getView().stopRefreshing();
                }
            }
        }));
    }
}
