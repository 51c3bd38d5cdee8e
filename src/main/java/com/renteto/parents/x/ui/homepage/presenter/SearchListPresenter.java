package com.renteto.parents.x.ui.homepage.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.CampusListEasyParams;
import com.renteto.parents.api.params.CategoryParams;
import com.renteto.parents.api.params.GoodsTeacherListParams;
import com.renteto.parents.api.params.SearchRegionParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.utils.LogUtils;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.SearchListView;
import com.renteto.parents.x.utils.CategoryHelper;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.x.wrapper.manager.CityManager;
import com.renteto.parents.common.framework.BasePresenter;

/**
 * Drives the search list: categories, teachers, regions and campuses. The last filter is
 * remembered so that repeated filters are skipped.
 */
public class SearchListPresenter extends BasePresenter<SearchListView> {

    private SearchFilter currentFilter;

    /**
     * Categories from the local cache are shown only when an update time is stored.
     * updateCategories always runs afterwards, so the view can receive showCategories twice.
     */
    public void loadCategories() {
        if(!TextUtils.isEmpty(CityManager.getCategoryUpdateTime())) {
            addSubscription(CategoryHelper.loadLocalCategories().subscribe(new ApiSubscriber<CategoryResponse>() {
                @Override
                public void onRequestError(String message) {
                    getView().showCategories(null);
                }

                @Override
                public void onSuccess(CategoryResponse object) {
                    getView().showCategories(object.result.category);
                }

                @Override
                public void onResponseError(String code, String message) {
                    getView().showCategories(null);
                }
            }));
        }
        updateCategories();
    }

    public void updateCategories(){
        String localLastUpdateTime = CityManager.getCategoryUpdateTime();
        // The loading indicator is shown only when no update time is stored.
        if(TextUtils.isEmpty(localLastUpdateTime)){getView().showLoading();}
        addSubscription(ParentApi2.getCategories(new CategoryParams.Builder().updateTime(localLastUpdateTime).build())
                .subscribe(new ApiSubscriber<CategoryResponse>() {
                    @Override
                    public void onRequestError(String message) {
                        getView().showCategories(null);
                    }

                    @Override
                    public void onSuccess(CategoryResponse object) {
                        // Only when is_update is "1" are the categories shown and the new
                        // update_time saved. Otherwise the view keeps what it already has.
                        if("1".equals(object.result.is_update)) {
                            getView().showCategories(object.result.category);
                            CityManager.setCategoryUpdateTime(object.result.update_time);
                        }
                    }

                    @Override
                    public void onResponseError(String code, String message) {
                        getView().showCategories(null);
                    }
                }));
    }

    /**
     * The city id falls back to "100" when none is stored. Errors are ignored here, and nothing in
     * this class dismisses the loading indicator.
     */
    public void loadTeachers(String campusId, String districtId, String categoryId) {
        getView().showLoading();
        addSubscription(ParentApi2.getGoodsTeacherList(new GoodsTeacherListParams.Builder()
                .categoryId(categoryId)
                .districtId(districtId)
                .campusId(campusId)
                .cityId(CityManager.getCityId("100"))
                .build())
                .subscribe(new ApiSubscriber<GoodsTeacherListResponse>() {
                    @Override
                    public void onRequestError(String message) {

                    }

                    @Override
                    public void onSuccess(GoodsTeacherListResponse object) {
                        getView().showTeachers(object);
                    }

                    @Override
                    public void onResponseError(String code, String message) {

                    }
                }));
    }

    /**
     * The filter type decides both the request type and the view method that receives the result.
     * Type 0 goes to showDefaultRegions, while typeName sends "3" for it.
     */
    public void loadRegions(final SearchFilter filter) {
        getView().showLoading();
        addSubscription(ParentApi2.searchRegions(new SearchRegionParams.Builder()
                .cityId(CityManager.getCityId(Constants.UnselectedOption.DEFAULT.getValue()))
                .type(typeName(filter.getType()))
                .build())
                .subscribe(new ApiSubscriber<SearchRegionResponse>() {
                    @Override
                    public void onSuccess(SearchRegionResponse object) {
                        if(filter.getType() == 0) {
                            getView().showDefaultRegions(object.result);
                        } else {
                            getView().showRegions(object.result);
                        }
                    }

                    @Override
                    public void onResponseError(String code, String message) {
                        if(filter.getType() == 0) {
                            // The cast picks the Result overload of the view method for the null
                            // argument.
                            getView().showDefaultRegions((SearchRegionResponse.Result) null);
                        } else {
                            getView().showRegions((SearchRegionResponse.Result) null);
                        }
                    }

                    @Override
                    public void onRequestError(String message) {
                        if(filter.getType() == 0) {
                            getView().showDefaultRegions((SearchRegionResponse.Result) null);
                        } else {
                            getView().showRegions((SearchRegionResponse.Result) null);
                        }
                    }
                }));
    }

    /**
     * 1 and 2 map to themselves; every other value, including 0, maps to "3".
     */
    private String typeName(int type) {
        switch (type) {
            case 1:
                return "1";
            case 2:
                return "2";
            default:
                return "3";
        }
    }

    /**
     * A null filter or one equal to the stored filter is ignored. A copy is stored rather than the
     * caller's instance. If copying fails, currentFilter becomes null, so the next filter is
     * always handled.
     */
    public void onFilterChanged(SearchFilter filter) {
        if(filter == null || filter.equals(currentFilter)) {
            return;
        }
        try {
            currentFilter = filter.copy();
        } catch(CloneNotSupportedException e) {
            currentFilter = null;
        }
        // Uses the same type mapping as typeName: 1 shows campuses, 2 shows courses, anything else
        // shows teachers.
        switch (filter.getType()) {
            case 1:
                showCampuses(filter);
                break;
            case 2:
                showCourses(filter);
                break;
            default:
                showTeachers(filter);
                break;
        }
    }

    private void showCourses(SearchFilter filter) {
        LogUtils.logger.debug("SearchListPresenter", "Courses -> %s", filter.toString());
        getView().filterCourses(filter);
    }

    private void showCampuses(SearchFilter filter) {
        LogUtils.logger.debug("SearchListPresenter", "Campuses -> %s", filter.toString());
        getView().filterCampuses(filter);
    }

    private void showTeachers(SearchFilter filter) {
        LogUtils.logger.debug("SearchListPresenter", "Teacher -> %s", filter.toString());
        getView().filterTeachers(filter);
    }

    /**
     * Only cityId, districtId and type are sent. A type of "1" goes to showCampusList and any
     * other value to showOtherCampusList. Errors are ignored.
     */
    public void loadCampuses(String campusId, String cityId, String districtId, String courseId, final String type) {
        getView().showLoading();
        addSubscription(ParentApi2.getCampusListEasy(new CampusListEasyParams.Builder()
                .cityId(cityId)
                .districtId(districtId)
                .type(type)
                .build())
                .subscribe(new ApiSubscriber<SearchRegionResponse>() {
                    @Override
                    public void onRequestError(String message) {

                    }

                    @Override
                    public void onSuccess(SearchRegionResponse object) {
                        if("1".equals(type)){
                            getView().showCampusList(object.result);
                        }else {
                            getView().showOtherCampusList(object.result);
                        }
                    }

                    @Override
                    public void onResponseError(String code, String message) {

                    }
                }));
    }
}
