/*
 * Declares what the course picker screen must render: each factor list with its default, the
 * matched courses, and the empty and error messages. Loading and empty states come from
 * BaseListView.
 */
package com.renteto.parents.x.invoice.ui;

import com.renteto.parents.x.invoice.ui.api.InvoiceCourseFilterResponse;
import com.renteto.parents.x.invoice.ui.api.InvoiceCoursesResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseListView;

import java.util.List;

public interface InvoiceCoursesView extends BaseListView {

    /**
     * Any of the three defaults may be null, because the presenter passes them through exactly as
     * the server sent them.
     */
    void showFilters(List<InvoiceCourseFilterResponse.Result.CampusFactor> campusFactorList, InvoiceCourseFilterResponse.Result.CampusFactor defaultCampus,
                     List<InvoiceCourseFilterResponse.Result.YearFactor> yearFactorList, InvoiceCourseFilterResponse.Result.YearFactor defaultYear,
                     List<InvoiceCourseFilterResponse.Result.SeasonFactor> seasonFactorList, InvoiceCourseFilterResponse.Result.SeasonFactor defaultSeason);

    void showCourses(List<InvoiceCoursesResponse.Result.InvoiceCourse> items);

    void showEmptyMessage(String message);

    void showErrorMessage(String message);
}
