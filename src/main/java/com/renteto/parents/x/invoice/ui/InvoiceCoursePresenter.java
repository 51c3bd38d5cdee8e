/*
 * Loads the invoicing filter options (campus, year, season) for one student, shows them, and then
 * requests and shows the invoiceable courses that match the current choice. loadFilters must run
 * first, because it stores the student id that every later course request sends and seeds the
 * selection from the server's defaults. The three selected ids are static fields of the nested
 * SelectedFactorIds class, so every presenter instance shares them and they keep their values
 * after a screen closes, until clearSelection resets them. Each change handler updates one id and
 * reloads only when the id differs, and every request's subscription is collected with
 * addSubscription.
 */
package com.renteto.parents.x.invoice.ui;

import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.ui.api.InvoiceCourseFilterParams;
import com.renteto.parents.x.invoice.ui.api.InvoiceCourseFilterResponse;
import com.renteto.parents.x.invoice.ui.api.InvoiceCoursesParams;
import com.renteto.parents.x.invoice.ui.api.InvoiceCoursesResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;

import rx.Subscription;

public class InvoiceCoursePresenter extends BasePresenter<InvoiceCoursesView> {
    /**
     * 1.获取开票筛选条件
     * 2. 显示 filter
     * 3. use data for request items
     * 4. show items
     */
    private String studentId;

    /**
     * Stores studentId before the request because loadCourses reads the field rather than taking
     * it as a parameter. In this method only the two failure callbacks call hideLoading.
     */
    public void loadFilters(String studentId) {
        this.studentId = studentId;
        getView().showLoading();
        Subscription subscription = InvoiceApi.getInvoicingConditions(new InvoiceCourseFilterParams.Builder()
                .parentId(InvoiceUtils.getAccountName())
                .studentId(studentId)
                .build())
                .subscribe(new ApiSubscriber<InvoiceCourseFilterResponse>() {
                    @Override
                    public void onSuccess(InvoiceCourseFilterResponse response) {
                        // If any of the three factor lists is null or empty, the view shows the
                        // empty state and no course request is made.
                        if (isFilterDataMissing(response)) {
                            getView().showEmpty();
                        } else {
                            getView().showFilters(response.result.campus_factors, response.result.default_campus,
                                    response.result.year_factors, response.result.default_year,
                                    response.result.season_factors, response.result.default_season);
                            // A missing default leaves that id null, and the null is passed on to
                            // loadCourses. For example, a null default_year gives selectedYearId
                            // null while the campus and season ids are still set.
                            SelectedFactorIds.selectedCampusId = response.result.default_campus != null ? response.result.default_campus.id : null;
                            SelectedFactorIds.selectedYearId = response.result.default_year != null ? response.result.default_year.id : null;
                            SelectedFactorIds.selectedSeasonId = response.result.default_season != null ? response.result.default_season.id : null;
                            // The course request is chained here, after all three ids are seeded,
                            // so the first course list matches the defaults just shown.
                            loadCourses(SelectedFactorIds.selectedCampusId, SelectedFactorIds.selectedYearId, SelectedFactorIds.selectedSeasonId);
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(String message) {
                        getView().hideLoading();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Returns true when result is null or any factor list is null or empty. For example, two
     * campuses, one year and zero seasons gives true.
     */
    private boolean isFilterDataMissing(InvoiceCourseFilterResponse response) {
        return response.result == null || response.result.campus_factors == null || response.result.campus_factors.size() == 0 ||
                response.result.season_factors == null || response.result.season_factors.size() == 0 ||
                response.result.year_factors == null || response.result.year_factors.size() == 0;
    }

    /**
     * Picking the campus that is already selected makes no request. id must be non-null, since
     * equals is called on it. The year and season handlers below follow the same rule.
     */
    public void onCampusChanged(String id) {
        if (!id.equals(SelectedFactorIds.selectedCampusId)) {
            SelectedFactorIds.selectedCampusId = id;
            loadCourses(SelectedFactorIds.selectedCampusId, SelectedFactorIds.selectedYearId, SelectedFactorIds.selectedSeasonId);
        }
    }

    public void onYearChanged(String id) {
        if (!id.equals(SelectedFactorIds.selectedYearId)) {
            SelectedFactorIds.selectedYearId = id;
            loadCourses(SelectedFactorIds.selectedCampusId, SelectedFactorIds.selectedYearId, SelectedFactorIds.selectedSeasonId);
        }
    }

    public void onSeasonChanged(String id) {
        if (!id.equals(SelectedFactorIds.selectedSeasonId)) {
            SelectedFactorIds.selectedSeasonId = id;
            loadCourses(SelectedFactorIds.selectedCampusId, SelectedFactorIds.selectedYearId, SelectedFactorIds.selectedSeasonId);
        }
    }


    /**
     * Repeats the course request with the current selection, without reloading the filters.
     */
    public void reloadCourses() {
        loadCourses(SelectedFactorIds.selectedCampusId, SelectedFactorIds.selectedYearId, SelectedFactorIds.selectedSeasonId);
    }

    /**
     * Uses the studentId field set by loadFilters. If loadFilters has not run, that field is still
     * null.
     */
    private void loadCourses(String campusId, String yearId, String seasonId) {
        getView().showLoading();
        Subscription subscription = InvoiceApi.getInvoicingGoods(new InvoiceCoursesParams.Builder()
                .parentId(InvoiceUtils.getAccountName())
                .studentId(studentId)
                .campusId(campusId)
                .yearId(yearId)
                .seasonId(seasonId).build()).subscribe(new ApiSubscriber<InvoiceCoursesResponse>() {
            @Override
            public void onSuccess(InvoiceCoursesResponse response) {
                // An empty data list is never passed to showCourses. It throws inside onSuccess
                // instead, which hands control to ApiSubscriber's error handling.
                if (response.result.data.size() == 0) {
                    throw new NullPointerException("#onResponseOptionFail will be invoked.");
                }
                getView().showCourses(response.result.data);
            }

            @Override
            public void onFailure(String code, String message) {
                getView().showErrorMessage("");
            }

            @Override
            public void onEmpty() {
                // The empty-state text is read from a string resource through the view's activity.
                getView().showEmptyMessage(getView().getActivity().getString(R.string.text_empty_invoice_courses));
            }

            @Override
            public void onFailure(String message) {
                getView().showErrorMessage("");
            }
        });
        addSubscription(subscription);
    }

    /**
     * Holds the current selection in static fields. The values survive across presenter instances
     * until clearSelection sets all three back to null.
     */
    public static class SelectedFactorIds {

        public static String selectedCampusId;
        public static String selectedYearId;
        public static String selectedSeasonId;

        public static void clearSelection() {
            selectedCampusId = null;
            selectedYearId = null;
            selectedSeasonId = null;
        }
    }
}
