/*
 * Timetable answer that reuses StudentCourseResponse's CourseDetail for each entry of result.data.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class TimeTableResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public List<StudentCourseResponse.Result.CourseDetail> data;
    }
}
