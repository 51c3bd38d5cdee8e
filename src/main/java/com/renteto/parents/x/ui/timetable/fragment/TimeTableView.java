package com.renteto.parents.x.ui.timetable.fragment;

import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.Date;
import java.util.List;

public interface TimeTableView extends BaseView {
    /**
     * @param month a day of the month the dates were asked for
     * @param dates the days with lessons, as yyyy-MM-dd
     */
    void showOpenDates(Date month, List<String> dates);

    void showCourses(List<StudentCourseResponse.Result.CourseDetail> courses);

    void showEmpty();

    void showError();
}
