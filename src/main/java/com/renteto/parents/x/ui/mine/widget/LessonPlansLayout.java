/*
 * Rebuilds its children on each setLessons call: a title with the lesson count, one text line per
 * lesson, then a total line. Each line comes from its own layout and is added in list order, so
 * the children follow the lessons one to one between the title and the total.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.LessonItem;

import java.util.List;

/**
 * The order's lessons, one line each (number, date, time, teacher, over or to come), and the
 * order's amount.
 */
public class LessonPlansLayout extends LinearLayout {
    private ConfirmLessonDelegate confirmLessonDelegate;

    public LessonPlansLayout(Context context) {
        this(context, null);
    }

    public LessonPlansLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setConfirmLessonDelegate(ConfirmLessonDelegate confirmLessonDelegate) {
        this.confirmLessonDelegate = confirmLessonDelegate;
    }

    public void setLessons(List<LessonItem> lessons, String allTotalAmount, boolean validOrder) {
        // Clears earlier rows so a second call replaces the list instead of adding to it.
        removeAllViews();
        TextView title = (TextView) inflate(getContext(), R.layout.item_lesson_plan_title, null);
        // lessons must not be null; an empty list gives a title with count 0 and just the total
        // below it.
        title.setText("课程安排（共" + lessons.size() + "节）");
        addView(title);
        for (LessonItem lesson : lessons) {
            TextView line = (TextView) inflate(getContext(), R.layout.item_lesson_plan, null);
            // Empty or null parts become "". For example number "3", empty date, time "10:00",
            // empty teacher and isFinished "1" give "第3节   10:00    已上". Any other isFinished
            // value, null included, shows 未上.
            line.setText("第" + text(lesson.getLessonNum()) + "节  " + text(lesson.getOpenDate()) + " "
                    + text(lesson.getClassTime()) + "  " + text(lesson.getTeacherName())
                    + ("1".equals(lesson.getIsFinished()) ? "  已上" : "  未上"));
            addView(line);
        }
        TextView total = (TextView) inflate(getContext(), R.layout.item_lesson_plan, null);
        total.setText("合计：¥" + text(allTotalAmount));
        addView(total);
    }

    /**
     * Keeps "null" out of the concatenated text.
     */
    private static String text(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * The screen that hosts the lesson list.
     */
    public interface ConfirmLessonDelegate {
    }
}
