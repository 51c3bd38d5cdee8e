/*
 * Read-only course record. No constructor or setter assigns its fields, so each getter returns
 * null unless the fields are filled reflectively during parsing.
 */
package com.renteto.parents.x.ui.IM.entity;

/**
 * 选课页面（courseSelection.html）回传的课程，由 JSON 解析而来
 */
public class CourseData {

    private String courseId;
    private String courseName;
    private String courseInfo;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseInfo() {
        return courseInfo;
    }
}
