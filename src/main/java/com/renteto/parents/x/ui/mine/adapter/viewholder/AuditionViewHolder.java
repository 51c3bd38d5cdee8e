/*
 * Binds one audition booking into a list row: it fills the course, campus, address and time text,
 * then turns the numeric status into a label and decides whether the action area is shown and what
 * its text offers. The chosen action is stored in the public action field, so code outside the
 * holder can tell whether the cancel view means cancel or rebook. Status 5 also depends on the
 * clock, through isExpired.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 试听课程ViewHolder
 */
public class AuditionViewHolder extends BaseViewHolder2<ParentAuditionsResponse.Result.Audition> {
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.campus)
    TextView campus;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.status)
    TextView status;
    @Bind(R.id.cancel)
    public TextView cancel;
    @Bind(R.id.cancelArea)
    FrameLayout  cancelArea;

    /**
     * Rewritten on every bind: CANCEL for status 1 and for status 5 before its end time, REDO for
     * status 4, NONE otherwise.
     */
    public ActionType action;

    public AuditionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bind(ParentAuditionsResponse.Result.Audition item, int position) {
        name.setText(item.goods_name);
        campus.setText("所属校区:" + item.campus_name);
        address.setText("上课地点:" + item.campus_address);
        date.setText("预约时间:" + item.audition_date + " " + item.audition_time);
        // A status that is null or not an integer leaves this at 0, so the default branch clears
        // the label and hides the action area.
        int auditionStatus = 0;
        try {
            auditionStatus = Integer.valueOf(item.status);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Reset before the switch because a reused holder would otherwise keep the previous row's
        // action in branches that do not set one.
        action = ActionType.NONE;
        switch (auditionStatus){
            case 1:
                status.setText("未试听");
                cancel.setText("取消试听");
                action = ActionType.CANCEL;
                cancelArea.setVisibility(View.VISIBLE);
                break;
            case 2:
                status.setText("已试听");
                cancelArea.setVisibility(View.GONE);
                break;
            case 3:
                status.setText("已报名");
                cancelArea.setVisibility(View.GONE);
                break;
            case 4:
                status.setText("已取消");
                cancel.setText("重新预约");
                action = ActionType.REDO;
                cancelArea.setVisibility(View.VISIBLE);
                break;
            // Status 5 splits by time: once the slot has ended it shows as expired with no action,
            // otherwise as pending with a cancel action.
            case 5:
                if(isExpired(item)){
                    status.setText("已过期");
                    cancelArea.setVisibility(View.GONE);
                }else{
                    status.setText("待试听");
                    cancel.setText("取消试听");
                    action = ActionType.CANCEL;
                    cancelArea.setVisibility(View.VISIBLE);
                }
                break;
            default:
                status.setText("");
                cancelArea.setVisibility(View.GONE);
                break;
        }
    }


    private boolean isExpired(ParentAuditionsResponse.Result.Audition item){
        // The end time is taken after the hyphen, so "09:00-10:30" contributes "10:30". A value
        // with no hyphen makes index 1 throw ArrayIndexOutOfBoundsException.
        String dateStr = item.audition_date + " " + item.audition_time.split("-")[1];//endTime

        Date date = Calendar.getInstance().getTime();
        Date lessonEndDate = DateUtils.parseDate(dateStr, DateUtils.DateFormatType.yyyy_MM_dd__HH___mm);

        //未超过当前日期 视为未过期
        return lessonEndDate.getTime() < date.getTime();
    }

    public enum ActionType{
        REDO,CANCEL,NONE
    }
}
