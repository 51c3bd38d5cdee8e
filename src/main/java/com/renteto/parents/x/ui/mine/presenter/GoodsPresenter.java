/*
 * Drives the course search screen. It loads paged goods, regions, campuses, categories and
 * students, and pushes each result to a CourseSearchView. Paging is kept in shared fields: a
 * first-page request resets loadedCount, each response stores totalCount and adds to loadedCount,
 * and onComplete advances pageIndex through updatePageState. loadMoreCourses compares the counts
 * to decide whether to request again. Categories are shown from a local cache first, then checked
 * against the server using a stored update time.
 */
package com.renteto.parents.x.ui.mine.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.CampusListEasyParams;
import com.renteto.parents.api.params.CategoryParams;
import com.renteto.parents.api.params.GoodsParams;
import com.renteto.parents.api.params.SearchRegionParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.ui.mine.view.CourseSearchView;
import com.renteto.parents.x.utils.CategoryHelper;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.x.wrapper.manager.CityManager;
import com.renteto.parents.common.framework.BasePresenter;

public class GoodsPresenter extends BasePresenter<CourseSearchView> {
    /**
     * Both counts start at 0, so loadMoreCourses called before any response shows no more data
     * instead of sending a request.
     */
    private int loadedCount = 0;
    /**
     * Total reported by the latest goods response. It is set to 0 when a response has no results.
     */
    private int totalCount = 0;
    /**
     * Next page to request when loading more. It is reset to 2 after a successful first-page load.
     */
    private int pageIndex = 1;
    private final int pageSize = 5;
    /**
     * True from the start of a first-page request until updatePageState runs. It decides between
     * an empty state and "no more data", and whether a progress bar is hidden.
     */
    private boolean isRefreshing = false;

    public void reloadCourses(String studentId, String campusIds, String area, String region) {
        // Requests only while canRefresh is set. The flag is cleared and refreshTimer started
        // first, so repeated pulls within the timer's window just end the loading indicators
        // without a request.
        if (canRefresh) {
            canRefresh = false;
            refreshTimer.start();
            isRefreshing = true;
            requestGoods(studentId, 1, campusIds, area, region);
        } else {
            getView().hideLoading();
            getView().finishLoading();
        }
    }

    /**
     * Unlike reloadCourses, this always requests page 1, with no throttling.
     */
    public void refreshCourses(String studentId, String campusIds, String area, String region) {
        isRefreshing = true;
        requestGoods(studentId, 1, campusIds, area, region);
    }

    public void loadMoreCourses(String studentId, String campusIds, String area, String region) {
        // Example with pageSize 5 and total 12: after pages 1 and 2 the loaded count is 10, so
        // page 3 is requested and returns 2 items. The loaded count is then 12, which is at least
        // the total, so the next call shows "no more data".
        if (loadedCount >= totalCount) {
            getView().finishLoading();
            getView().showNoMoreData();//没有更多数据
        } else {
            requestGoods(studentId, pageIndex, campusIds, area, region);
        }
    }

    public void requestGoods(String studentId, final int pageToLoad, String campusIds, String area, String region) {
        getView().showLoading();
        GoodsParams.Builder builder = new GoodsParams.Builder();
        // When a region is given, the campus filter is sent as an empty string, so the district
        // filter replaces the campus filter.
        builder
                .cityId(CityManager.getCityId(Constants.UnselectedOption.DEFAULT.getValue()))
                .studentId(studentId)
                .campusId(!TextUtils.isEmpty(region) ? "" : campusIds)
                .category(area)
                .districtId(region)
                .lngLat(String.valueOf(CityManager.getLongitude()), String.valueOf(CityManager.getLatitude()))
                .pageInfo(pageToLoad, pageSize);
        // Resets the running count before a first-page request, so the addition in onResponse
        // starts from zero instead of stacking on the old list.
        if (pageToLoad == 1) loadedCount = 0;
        addSubscription(ParentApi2.getGoods(builder.buildWithDefaultMerchantId()).subscribe(new ApiSubscriber<GoodsResponse>() {
            @Override
            public void onResponse(GoodsResponse response) {
                // A total of 0 shows the empty state on a refresh. On a load-more it ends loading
                // and shows "no more data" instead.
                if (response.result.total == 0) {
                    if (isRefreshing) {
                        getView().showEmptyState();
                    } else {
                        getView().finishLoading();
                        getView().showNoMoreData();
                    }
                } else {
                    getView().showCourses(response.result.data, isRefreshing);
                }
                // Counts are stored after the view call. loadMoreCourses compares them on its next
                // call.
                totalCount = response.result.total;
                loadedCount += response.result.data.size();
            }

            @Override
            public void onFailure(String msg) {
                if (isRefreshing) {
                    getView().hideProgress();
                }
                getView().showToast(msg);
            }

            @Override
            public void onResponseError(String code, String msg) {
                super.onResponseError(code, msg);
                if (isRefreshing) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideLoading();
                getView().finishLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Passes the cumulative loadedCount, not this page's size. The zero check in
                // updatePageState therefore holds pageIndex still only while nothing has been
                // loaded since the last first-page request.
                updatePageState(loadedCount);
            }
        }));
    }

    //加载商圈
    public void loadRegions() {
        getView().showLoading();
        // Requests regions for the current city, or for the default option's value when no city is
        // chosen.
        addSubscription(ParentApi2.searchRegions(new SearchRegionParams.Builder().cityId(CityManager.getCityId(Constants.UnselectedOption.DEFAULT.getValue())).type("3").build())
                .subscribe(new ApiSubscriber<SearchRegionResponse>() {
                    @Override
                    public void onResponse(SearchRegionResponse response) {
                        getView().showRegions(response.result);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failures and error responses both give the view a null result rather
                        // than a toast. The cast fixes which showRegions signature receives the
                        // null.
                        getView().showRegions((SearchRegionResponse.Result) null);
                    }

                    @Override
                    public void onResponseError(String code, String msg) {
                        getView().showRegions((SearchRegionResponse.Result) null);
                    }
                }));
    }

    //加载校区
    public void loadDistrictCampuses(String studentId, String cityId, String districtId, String insId, String type) {
        getView().showLoading();
        // Only the city, district and type are sent. On success the view's regions are replaced
        // through updateRegions. Errors are ignored, so the view keeps its previous regions.
        addSubscription(ParentApi2.getCampusListEasy(new CampusListEasyParams.Builder()
                .cityId(cityId)
                .districtId(districtId)
                .type(type)
                .build())
                .subscribe(new ApiSubscriber<SearchRegionResponse>() {
                    @Override
                    public void onResponse(SearchRegionResponse response) {
                        getView().updateRegions(response.result);
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void onResponseError(String code, String msg) {
                    }
                }));
    }

    public void loadCategories() {
        // A stored update time means categories were fetched before, so the local copy is shown at
        // once. updateCategories is called in every case to check the server.
        if (!TextUtils.isEmpty(CityManager.getCategoryUpdateTime())) {
            addSubscription(CategoryHelper.loadLocalCategories().subscribe(new ApiSubscriber<CategoryResponse>() {
                @Override
                public void onResponse(CategoryResponse response) {
                    getView().showCategories(response.result.category, response);
                }
            }));
        }
        updateCategories();
    }

    public void updateCategories() {
        String updateTime = CityManager.getCategoryUpdateTime();
        // The loading indicator is shown only on a first fetch, when there is no local copy to
        // display meanwhile.
        if (TextUtils.isEmpty(updateTime)) {
            getView().showLoading();
        }
        addSubscription(ParentApi2.getCategories(new CategoryParams.Builder()
                .updateTime(updateTime)
                .build())
                .subscribe(new ApiSubscriber<CategoryResponse>() {
                    @Override
                    public void onResponse(CategoryResponse response) {
                        // The server's is_update flag must be "1" for anything to change. The new
                        // update_time is then stored and sent with the next request.
                        if ("1".equals(response.result.is_update)) {
                            getView().showCategories(response.result.category, response);
                            CityManager.setCategoryUpdateTime(response.result.update_time);
                        }
                    }
                }));
    }

    /**
     * After a refresh with items the next page is 2; after a load-more with items it is
     * incremented. isRefreshing is cleared in both cases.
     */
    private void updatePageState(int itemsCount) {
        if (itemsCount != 0) {
            if (isRefreshing) {
                pageIndex = 2;
            } else {
                pageIndex++;
            }
        }
        isRefreshing = false;
    }

    public void loadStudents() {
        getView().showLoading();
        addSubscription(ParentApi2.getStudents(new StudentsParams.Builder().parentId(UserSession.getParentId()).build()).subscribe(new ApiSubscriber<StudentsResponse>() {
            @Override
            public void onResponse(StudentsResponse response) {
                // The view is updated only for a non-null, non-empty student list, so an empty
                // reply leaves the previous students in place.
                if (response.result != null && response.result.size() != 0) {
                    getView().setStudents(response.result);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
            }

            @Override
            public void onResponseError(String code, String msg) {
                super.onResponseError(code, msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().finishLoading();
            }
        }));
    }
}
