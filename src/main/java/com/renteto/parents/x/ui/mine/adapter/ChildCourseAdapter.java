package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.ChildCourseVH;

import java.util.ArrayList;
import java.util.List;

/**
 * The children's courses, one ChildCourseVH a row; the report, attendance and comment entries of a
 * row go to the listener.
 */
public class ChildCourseAdapter extends BaseAdapter {
    private final List<StudentCourseResponse.Result.CourseDetail> courses = new ArrayList<>();
    private final OnCourseActionListener listener;

    public ChildCourseAdapter(OnCourseActionListener listener) {
        this.listener = listener;
    }

    public void setCourses(List<StudentCourseResponse.Result.CourseDetail> courses) {
        this.courses.clear();
        addCourses(courses);
    }

    public void addCourses(List<StudentCourseResponse.Result.CourseDetail> courses) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChildCourseVH holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_course, parent, false);
            holder = new ChildCourseVH(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildCourseVH) convertView.getTag();
        }
        final StudentCourseResponse.Result.CourseDetail course = courses.get(position);
        holder.bind(course, position);
        holder.tv_class_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClassReport(course);
            }
        });
        holder.attendanceInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAttendance(course);
            }
        });
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onComment(course);
            }
        });
        return convertView;
    }

    public interface OnCourseActionListener {
        void onClassReport(StudentCourseResponse.Result.CourseDetail course);

        void onAttendance(StudentCourseResponse.Result.CourseDetail course);

        void onComment(StudentCourseResponse.Result.CourseDetail course);
    }
}
