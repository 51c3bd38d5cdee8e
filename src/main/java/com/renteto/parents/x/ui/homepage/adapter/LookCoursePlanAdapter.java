/*
 * Rows are built as CoursePlanViewHolder and filled in bindItemViewHolder. A row's name comes from
 * its place in the list, and its state comes from statusText, which maps the server's status code
 * to a string resource. Taps go through the base adapter's item click hook, which
 * setOnCoursePlanClickListener wraps so that callers receive only the lesson.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.api.response.LookCoursePlanResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.adapter.BaseRecyclerAdapter;

/**
 * The lessons of a live course in order, each with its state: live now, not started, playback,
 * or refunded. A tap hands the lesson to the listener.
 */
public class LookCoursePlanAdapter extends BaseRecyclerAdapter<LookCoursePlanResponse.Result> {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_look_course_plan_item, parent, false);
        return new CoursePlanViewHolder(itemView);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, LookCoursePlanResponse.Result result) {
        CoursePlanViewHolder viewHolder = (CoursePlanViewHolder) holder;
        // The number comes from the row's position, not from a field of the lesson, so position 0
        // reads as lesson 1. The numbers match the lessons only if the list arrives in lesson
        // order.
        viewHolder.lessonName.setText(viewHolder.itemView.getContext().getString(R.string.course_plan_lesson_index, position + 1));
        viewHolder.lessonStatus.setText(statusText(result.getLive_status()));
    }

    /**
     * Codes are compared as strings: "1" is live, "3" is playback and "4" is refunded. Any other
     * value, including "2", falls through to not started; for example, "3" gives
     * course_plan_status_playback. equals is called on the literal, so a null status also gives
     * not started instead of throwing.
     */
    private static int statusText(String liveStatus) {
        if ("1".equals(liveStatus)) {
            return R.string.course_plan_status_live;
        } else if ("3".equals(liveStatus)) {
            return R.string.course_plan_status_playback;
        } else if ("4".equals(liveStatus)) {
            return R.string.course_plan_status_refunded;
        }
        return R.string.course_plan_status_not_started;
    }

    /** A tap on a lesson's row hands the lesson to the listener. */
    public void setOnCoursePlanClickListener(final OnCoursePlanClickListener listener) {
        // Replaces any item click listener set earlier. The given listener is called without a
        // null check, so it must not be null.
        setOnItemClickListener(new OnItemClickListener<LookCoursePlanResponse.Result>() {
            @Override
            public void onItemClick(LookCoursePlanResponse.Result result, int position) {
                listener.onCoursePlanClick(result);
            }
        });
    }

    public interface OnCoursePlanClickListener {
        void onCoursePlanClick(LookCoursePlanResponse.Result result);
    }

    class CoursePlanViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        TextView lessonName;
        TextView lessonStatus;

        CoursePlanViewHolder(View itemView) {
            super(itemView);
            lessonName = (TextView) itemView.findViewById(R.id.tv_lesson_name);
            lessonStatus = (TextView) itemView.findViewById(R.id.tv_lesson_status);
        }
    }
}
