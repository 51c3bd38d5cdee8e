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

import com.renteto.parents.x.R;

/**
 * Which teachers to list: all of them, or the excellent ones only. The row of the current choice
 * is checked when the popup opens; a pick hands the choice to the listener and closes it.
 */
public class TeacherFilterPopupWindow extends PopupWindow {
    private final ListView optionList;
    private TeacherFilterListener teacherFilterListener;

    /** A choice: its row, and the is_excellent value it asks for ("1", or null for all). */
    public static class TeacherFilter {
        public final int position;
        public final String excellent;

        public TeacherFilter(int position, String excellent) {
            this.position = position;
            this.excellent = excellent;
        }
    }

    public interface TeacherFilterListener {
        void onTeacherFilterSelected(TeacherFilter teacherFilter);
    }

    public TeacherFilterPopupWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_search_options, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        optionList = (ListView) getContentView().findViewById(R.id.optionList);
        optionList.setAdapter(new ArrayAdapter<>(context, R.layout.item_search_option,
                context.getResources().getStringArray(R.array.teacher_filter_options)));
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        optionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                optionList.setItemChecked(position, true);
                if (teacherFilterListener != null) {
                    teacherFilterListener.onTeacherFilterSelected(new TeacherFilter(position, position == 1 ? "1" : null));
                }
                dismiss();
            }
        });
    }

    public void setTeacherFilterListener(TeacherFilterListener teacherFilterListener) {
        this.teacherFilterListener = teacherFilterListener;
    }

    public void setSelection(int position) {
        optionList.setItemChecked(position, true);
    }
}
