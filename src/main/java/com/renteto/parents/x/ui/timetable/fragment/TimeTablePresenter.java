/*
 * Turns a month or a day into a formatted request and forwards the server's answer to
 * TimeTableView. It checks that the view is still attached, because answers arrive after the call
 * has returned. Month requests feed the calendar marks, and day requests feed the lesson list.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.TimeTableOpenDateParams;
import com.renteto.parents.api.params.TimeTableParams;
import com.renteto.parents.api.response.TimeTableOpenDateResponse;
import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Loads the days of a month that have lessons, and the lessons of one day.
 */
public class TimeTablePresenter extends BasePresenter<TimeTableView> {

    /**
     * The month is sent as yyyy-MM. Only a success with a non-null result and data list reaches
     * the view. Failures get only ApiSubscriber's own handling, so the old marks stay in place.
     */
    public void loadOpenDates(final Date month) {
        addSubscription(ParentApi2.getTimeTableOpenDate(new TimeTableOpenDateParams.Builder()
                .month(new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(month))
                .build()).subscribe(new ApiSubscriber<TimeTableOpenDateResponse>() {
            @Override
            public void onSuccess(TimeTableOpenDateResponse response) {
                if (isViewAttached() && response.result != null && response.result.data != null) {
                    getView().showOpenDates(month, response.result.data);
                }
            }
        }));
    }

    public void loadTimeTable(Date date) {
        addSubscription(ParentApi2.getTimeTable(new TimeTableParams.Builder()
                .date(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date))
                .build()).subscribe(new ApiSubscriber<TimeTableResponse>() {
            @Override
            public void onSuccess(TimeTableResponse response) {
                if (!isViewAttached()) return;
                // A missing result, a null list and an empty list all show the empty page, so
                // showCourses only ever receives at least one course.
                if (response.result == null || response.result.data == null || response.result.data.isEmpty()) {
                    getView().showEmpty();
                } else {
                    getView().showCourses(response.result.data);
                }
            }

            // Both kinds of failure keep the base handling and then show the error page, whose
            // refresh repeats the request.
            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                if (isViewAttached()) getView().showError();
            }

            @Override
            public void onCodeError(String code, String message) {
                super.onCodeError(code, message);
                if (isViewAttached()) getView().showError();
            }
        }));
    }
}
