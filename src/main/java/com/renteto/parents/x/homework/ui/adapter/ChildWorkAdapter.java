/*
 * Binds each homework in the list that the activity hands to BaseRecyclerAdapter into an
 * item_child_work row, setting the title, the child's name and the date into three text views. The
 * base adapter holds the data and the click listener that the activity sets.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.adapter.BaseRecyclerAdapter;

/**
 * One row a homework: its title, the child's name and the date it was set.
 */
public class ChildWorkAdapter extends BaseRecyclerAdapter<ChildWorkResponse.ResultBean> {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_work, parent, false));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, ChildWorkResponse.ResultBean homework) {
        // The cast holds because createItemViewHolder makes only this ViewHolder, whatever the
        // viewType.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.title.setText(homework.title);
        viewHolder.student.setText(homework.student_name);
        // The date is shown as the server sends it, with no formatting.
        viewHolder.date.setText(homework.created);
    }

    static class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        final TextView title;
        final TextView student;
        final TextView date;

        /**
         * Looks up the three text views once per row view, so binding a recycled row only sets
         * text.
         */
        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_work_title);
            student = (TextView) itemView.findViewById(R.id.tv_work_student);
            date = (TextView) itemView.findViewById(R.id.tv_work_date);
        }
    }
}
