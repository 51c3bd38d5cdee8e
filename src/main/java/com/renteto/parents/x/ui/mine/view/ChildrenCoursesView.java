/*
 * Callbacks for the courses screen: a batch of course details with a refresh flag, or an empty or
 * error page in place of the list.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * 孩子的课程: the children's courses, page by page.
 */
public interface ChildrenCoursesView extends BaseView {
    void showCourses(List<StudentCourseResponse.Result.CourseDetail> courses, boolean refresh);

    void showEmptyPage();

    void showErrorPage();
}
