/*
 * Shows students by name in a RecyclerView. The student whose id equals selectedStudentId is
 * colored with the theme color, and the rest with the regular text color. The holder's name view
 * is bound by ButterKnife on construction.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.adapter.BaseRecyclerAdapter;

public class StudentSelectAdapter extends BaseRecyclerAdapter<StudentsResponse.Student> {
    private String selectedStudentId;
    /**
     * Used only to read colors from resources.
     */
    private Activity activity;

    public StudentSelectAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Setting this does not refresh the list, so callers must notify the adapter for the new color
     * to appear. A null value highlights no row.
     */
    public void setSelectedStudentId(String selectedStudentId) {
        this.selectedStudentId = selectedStudentId;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_child_item, parent, false);
        return new StudentViewHolder(itemView);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, StudentsResponse.Student data) {
        StudentViewHolder viewHolder = (StudentViewHolder) holder;
        viewHolder.childName.setText(data.name);
        // Comparing from data.id means every student must have a non-null id, while the selected
        // id itself may be null.
        if (data.id.equals(selectedStudentId)) {
            viewHolder.childName.setTextColor(activity.getResources().getColor(R.color.themeColor));
        } else {
            viewHolder.childName.setTextColor(activity.getResources().getColor(R.color.color333333));
        }
    }

    class StudentViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        @Bind(R.id.childName)
        TextView childName;

        public StudentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
