/*
 * Shows a course's lesson plan as text lines in a ListView under a one-line summary. The
 * constructor inflates the layout, wires an empty string adapter and the close button, and lets an
 * outside touch dismiss the window. setData then rebuilds the summary and every line from the
 * given lessons, so it can be called again with new data.
 */
package com.renteto.parents.x.ui.timetable.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The course's lesson plan: how many lessons of how many minutes, then one line a lesson with its
 * number, date, weekday and time.
 */
public class CoursePlanPopup extends PopupWindow {
    private final TextView summary;
    private final ArrayAdapter<String> adapter;

    public CoursePlanPopup(Activity activity) {
        // The last argument makes the window focusable. Width matches the parent and height wraps
        // the list.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_course_plan, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View contentView = getContentView();
        summary = (TextView) contentView.findViewById(R.id.tv_plan_summary);
        ListView planList = (ListView) contentView.findViewById(R.id.lv_lesson_plans);
        // The adapter owns a fresh list that setData clears and refills. Each row inflates
        // item_course_plan and puts its text in tv_lesson_plan.
        adapter = new ArrayAdapter<>(activity, R.layout.item_course_plan, R.id.tv_lesson_plan, new ArrayList<String>());
        planList.setAdapter(adapter);
        contentView.findViewById(R.id.tv_plan_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Outside touches dismiss a PopupWindow only when it has a background, so a transparent
        // one is set before setOutsideTouchable.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void setData(List<GoodsDetailResponse.Result.LessonPlan> lessons, GoodsDetailResponse.Result.LessonsMinutesBean lessonsMinutes) {
        // With lessonsMinutes, the summary uses the server's count and length; for example, 12 and
        // 45 give "共12节课，每节45分钟". Without it, only the size of lessons is counted.
        if (lessonsMinutes != null) {
            summary.setText("共" + lessonsMinutes.lessons_count + "节课，每节" + lessonsMinutes.minutes + "分钟");
        } else {
            summary.setText("共" + lessons.size() + "节课");
        }
        adapter.clear();
        for (GoodsDetailResponse.Result.LessonPlan lesson : lessons) {
            StringBuilder line = new StringBuilder();
            // A lesson with no number still gets "第" and "节" with nothing between them. open_date
            // is appended as it is, and week and class_time only when non-empty. For example, "3",
            // "周三" and "18:00" give "第3节  " + open_date + " 周三 18:00".
            line.append("第").append(TextUtils.isEmpty(lesson.lesson_num) ? "" : lesson.lesson_num).append("节  ")
                    .append(lesson.open_date);
            if (!TextUtils.isEmpty(lesson.week)) {
                line.append(" ").append(lesson.week);
            }
            if (!TextUtils.isEmpty(lesson.class_time)) {
                line.append(" ").append(lesson.class_time);
            }
            adapter.add(line.toString());
        }
        adapter.notifyDataSetChanged();
    }
}
