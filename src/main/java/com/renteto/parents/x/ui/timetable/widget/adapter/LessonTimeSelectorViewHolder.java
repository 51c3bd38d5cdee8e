/*
 * Shows one lesson plan as a single checkable line, with its class time or its open date according
 * to the mode fixed at construction.
 */
package com.renteto.parents.x.ui.timetable.widget.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.x.R;

public class LessonTimeSelectorViewHolder extends BaseViewHolder2<GoodsDetailResponse.Result.LessonPlan> {
    @Bind(R.id.checker)
    CheckBox checker;
    @Bind(R.id.time)
    CheckedTextView time;
    private ShowMode showMode;

    public LessonTimeSelectorViewHolder(View itemView,ShowMode showMode) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.showMode = showMode;
    }

    public void bind(GoodsDetailResponse.Result.LessonPlan data, int position) {
        switch (showMode){
            case Time:
                time.setText(data.class_time);
                break;

            case Date:
                time.setText(data.open_date);
                break;
        };
    }

    public void setChecked(boolean checked) {
        this.checker.setChecked(checked);
        // The text view is checked too, so its checked-state look follows the checkbox.
        this.time.setChecked(checked);
    }

    /**
     * Date shows open_date and Time shows class_time; the adapter compares rows by the same field.
     */
    public enum ShowMode {
        Date, Time
    }
}
