/*
 * Lists teachers in a full-width popup, under a fixed first row for all teachers, and reports the
 * pick. updateTeachers builds the row labels from the list and keeps the list itself for click
 * lookups; the constructor runs it once, and callers run it again when the teachers change. A
 * click on row 0 calls onAllTeachersSelected; any other row maps to the list entry one place
 * earlier and sends that teacher's id and name. Either way the row is checked and the popup
 * closes.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The teachers of the courses found, in letter order, under an "all teachers" row. A pick hands
 * the teacher's id and name to the listener and closes the popup.
 */
public class TeacherSortPopup extends PopupWindow {
    private final Context context;
    private final ListView optionList;
    /**
     * The list passed in, not a copy; row n shows entry n - 1.
     */
    private List<GoodsTeacherListResponse.ResultBean.DataBean> teachers;
    private TeacherSortListener teacherSortListener;

    public interface TeacherSortListener {
        void onTeacherSelected(String sort, String name);

        void onAllTeachersSelected();
    }

    public TeacherSortPopup(Context context, List<GoodsTeacherListResponse.ResultBean.DataBean> teachers) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_search_options, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Assigned before updateTeachers runs, since that call reads it for the row string and the
        // adapter.
        this.context = context;
        optionList = (ListView) getContentView().findViewById(R.id.optionList);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        optionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                optionList.setItemChecked(position, true);
                if (teacherSortListener != null) {
                    if (position == 0) {
                        teacherSortListener.onAllTeachersSelected();
                    } else {
                        // A tap on row 3 gives teachers.get(2), because row 0 is the all-teachers
                        // row.
                        GoodsTeacherListResponse.ResultBean.DataBean teacher = TeacherSortPopup.this.teachers.get(position - 1);
                        teacherSortListener.onTeacherSelected(teacher.id, teacher.teacher_name);
                    }
                }
                dismiss();
            }
        });
        updateTeachers(teachers);
    }

    public void setTeacherSortListener(TeacherSortListener teacherSortListener) {
        this.teacherSortListener = teacherSortListener;
    }

    public void updateTeachers(List<GoodsTeacherListResponse.ResultBean.DataBean> teachers) {
        // Null becomes an empty list, which leaves only the all-teachers row.
        this.teachers = teachers == null ? new ArrayList<GoodsTeacherListResponse.ResultBean.DataBean>() : teachers;
        List<String> rows = new ArrayList<>();
        rows.add(context.getString(R.string.text_all_teacher));
        for (GoodsTeacherListResponse.ResultBean.DataBean teacher : this.teachers) {
            // Label is the teacher's character, two spaces, then the name. The labels are copied
            // into rows here, so if the list changes without another call to this method, labels
            // and lookups no longer match.
            rows.add(teacher.character + "  " + teacher.teacher_name);
        }
        optionList.setAdapter(new ArrayAdapter<>(context, R.layout.item_search_option, rows));
    }
}
