/*
 * Backs a ListView of course rows for the parent's children. setCourses replaces the rows and
 * addCourses appends to them, and both redraw the list. getView reuses a ChildCourseVH kept in the
 * row's tag and binds the course. It then sets three click listeners that pass fields of that
 * row's course to the report, attendance or comment screen.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.StudentAnalysisActivity;
import com.renteto.parents.x.ui.mine.activity.AttendanceDetailsActivity;
import com.renteto.parents.x.ui.mine.activity.CommentOnLessonsActivity;
import com.renteto.parents.x.ui.mine.adapter.viewholder.ChildCourseVH;

import java.util.ArrayList;
import java.util.List;

/**
 * The children's courses, one ChildCourseVH a row; the report, attendance and comment entries of a
 * row open the learning report, the attendance details and the lesson comment of that course.
 */
public class ChildCourseAdapter extends BaseAdapter {
    private final List<StudentCourseResponse.Result.CourseDetail> courses = new ArrayList<>();
    /**
     * Used to start the three screens from row taps.
     */
    private final Activity activity;

    public ChildCourseAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setCourses(List<StudentCourseResponse.Result.CourseDetail> courses) {
        this.courses.clear();
        // Clearing first and then reusing addCourses means a null list leaves the adapter empty
        // while still notifying the list.
        addCourses(courses);
    }

    public void addCourses(List<StudentCourseResponse.Result.CourseDetail> courses) {
        // A null page adds nothing but still redraws.
        if (courses != null) this.courses.addAll(courses);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public Object getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever rows shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChildCourseVH holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_course, parent, false);
            holder = new ChildCourseVH(convertView);
            // The holder is stored in the row view's tag, so a recycled row skips inflation and
            // the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ChildCourseVH) convertView.getTag();
        }
        final StudentCourseResponse.Result.CourseDetail course = courses.get(position);
        holder.bind(course, position);
        // Listeners are set again on every bind, replacing those of the row's previous course;
        // course is final, so each listener captures the course at this position.
        holder.tv_class_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudentAnalysisActivity.start(activity, course.student_name, course.goods_id, course.student_id, course.course_name);
            }
        });
        holder.attendanceInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttendanceDetailsActivity.start(activity, course.course_name, course.student_id, course.goods_id, course.merchant_id);
            }
        });
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a ParentComment from the course so the comment screen gets the goods id,
                // course name, teacher, student and sub-order id; its other fields keep their
                // defaults.
                ParentCommentsResponse.Result.ParentComment comment = new ParentCommentsResponse.Result.ParentComment();
                comment.goods_id = course.goods_id;
                comment.goods_name = course.course_name;
                comment.teacher_name = course.teacher_name;
                comment.student_id = course.student_id;
                comment.sub_order_id = course.sub_order_id;
                CommentOnLessonsActivity.start(activity, comment);
            }
        });
        return convertView;
    }
}
