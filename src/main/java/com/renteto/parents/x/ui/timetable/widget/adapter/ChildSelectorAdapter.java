/*
 * Feeds a list of students to a list view and marks one of them as selected. The adapter keeps the
 * chosen student, and each row's holder fills in the name, avatar and relation text. getView then
 * ticks the row whose id matches the chosen one, and setSelectedPosition moves the tick and
 * redraws the list.
 */
package com.renteto.parents.x.ui.timetable.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.adapter.BaseViewHolderAdapter;
import com.renteto.parents.x.R;

import java.util.List;

public class ChildSelectorAdapter extends BaseViewHolderAdapter<StudentsResponse.Student, ChildSelectorViewHolder> {
    private StudentsResponse.Student selectedStudent;

    public ChildSelectorAdapter(List<StudentsResponse.Student> list) {
        super(list);
        // The first student starts as the choice, so the list must not be empty or list.get(0)
        // throws.
        selectedStudent = list.get(0);
    }

    @Override
    protected ChildSelectorViewHolder createViewHolder(LayoutInflater inflater, int viewType) {
        return new ChildSelectorViewHolder(inflater.inflate(R.layout.widget_child_selector, null));
    }

    @Override
    protected void bindViewHolder(ChildSelectorViewHolder holder, int position) {
        holder.bind(getItem(position), position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        ChildSelectorViewHolder holder = (ChildSelectorViewHolder) convertView.getTag();
        holder.setChecked(isSelected(getItem(position)));
        return convertView;
    }

    private boolean isSelected(StudentsResponse.Student student) {
        // Matches by id rather than by object, so every row for students that share an id is
        // ticked.
        return student.id.equals(selectedStudent.id);
    }

    public void setSelectedPosition(int position) {
        selectedStudent = getItem(position);
        notifyDataSetChanged();
    }
}
