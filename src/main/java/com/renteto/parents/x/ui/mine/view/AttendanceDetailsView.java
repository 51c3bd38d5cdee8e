/*
 * Callbacks for the attendance screen: its presenter hands over the attendance records, or
 * switches the screen to an empty or error page.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.AttendanceDetailsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * 考勤记录: a child's attendance in one course.
 */
public interface AttendanceDetailsView extends BaseView {
    void showAttendances(List<AttendanceDetailsResponse.Result.Attendance> attendances);

    void showEmptyPage();

    void showErrorPage();
}
