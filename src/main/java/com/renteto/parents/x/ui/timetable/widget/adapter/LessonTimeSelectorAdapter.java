/*
 * Feeds a course's lesson plans to a list view as rows to choose from. Each row shows either the
 * time or the date of its plan, according to one ShowMode that is passed to every holder. The
 * chosen plan is kept here, and getView ticks each row whose shown field equals the chosen plan's.
 */
package com.renteto.parents.x.ui.timetable.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.common.adapter.BaseViewHolderAdapter;
import com.renteto.parents.x.R;

import java.util.List;

public class LessonTimeSelectorAdapter extends BaseViewHolderAdapter<GoodsDetailResponse.Result.LessonPlan, LessonTimeSelectorViewHolder> {
    private GoodsDetailResponse.Result.LessonPlan selectedPlan;
    private LessonTimeSelectorViewHolder.ShowMode showMode;

    public LessonTimeSelectorAdapter(List<GoodsDetailResponse.Result.LessonPlan> list, LessonTimeSelectorViewHolder.ShowMode showMode) {
        super(list);
        this.showMode = showMode;
        // The first plan starts as the choice, so an empty list throws here.
        selectedPlan = list.get(0);
    }

    @Override
    protected LessonTimeSelectorViewHolder createViewHolder(LayoutInflater inflater, int viewType) {
        return new LessonTimeSelectorViewHolder(inflater.inflate(R.layout.widget_appoint_time, null),showMode);
    }

    @Override
    protected void bindViewHolder(LessonTimeSelectorViewHolder holder, int position) {
        holder.bind(getItem(position), position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        LessonTimeSelectorViewHolder holder = (LessonTimeSelectorViewHolder) convertView.getTag();
        holder.setChecked(isSelected(getItem(position)));
        return convertView;
    }

    private boolean isSelected(GoodsDetailResponse.Result.LessonPlan plan) {
        // Compares only the field on show, so several rows can be ticked at once. For example, in
        // Time mode two plans on different dates that both have class_time "09:00" are both ticked
        // when either one is chosen.
        boolean isSelected = false;
        switch (showMode){
            case Time:
                isSelected = plan.class_time.equals(selectedPlan.class_time);
                break;

            case Date:
                isSelected = plan.open_date.equals(selectedPlan.open_date);
                break;
        };

        return isSelected;
    }

    public void setSelectedPosition(int position) {
        selectedPlan = getItem(position);
        notifyDataSetChanged();
    }
}
