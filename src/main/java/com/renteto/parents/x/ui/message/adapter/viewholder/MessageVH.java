/*
 * Holds the views of one message row and fills them from the message record that the adapter
 * assigns to item before calling bindContent. bindContent sets the text, reformats the creation
 * time, styles the row as read or unread, and picks the icon and click target from push_type. Each
 * click restyles the row as read and opens a screen for that message type. The click changes no
 * field of item, so the next bind styles the row from item.is_read again.
 */
package com.renteto.parents.x.ui.message.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.x.utils.DateUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.activity.MyChildWorkActivity;
import com.renteto.parents.app.ui.MainActivity;
import com.renteto.parents.app.ui.MainPagerAdapter;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.x.ui.mine.activity.AttendanceDetailsActivity;
import com.renteto.parents.x.ui.mine.activity.MyEvaluationsActivity;
import com.renteto.parents.x.utils.glideutils.ImageLoader;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.Date;

public class MessageVH extends BaseViewHolder2 {
    @Bind(R.id.itemNotificationTime)
    TextView itemNotificationTime;
    @Bind(R.id.itemNotificationTitle)
    TextView itemNotificationTitle;
    @Bind(R.id.itemNotificationImg)
    ImageView itemNotificationImg;
    @Bind(R.id.itemNotificationContent)
    TextView itemNotificationContent;

    @Bind(R.id.background)
    LinearLayout background;
    @Bind(R.id.red)
    TextView red;

    public MessageVH(View view) {
        super(view);
        // Fills the @Bind view fields; it has to run before bindContent or any restyling touches
        // them.
        ButterKnife.bind(this, view);
    }

    /**
     * Must be non-null before bindContent runs.
     */
    public GetMessageListResponse.Result.PushCourse item;

    //"1"为已读样式，其余显示未读红点
    private void updateReadState(String type) {
        // is_read must be non-null here, or equals throws.
        if (type.equals("1")) {
            background.setBackgroundResource(R.drawable.corner_white_grey_panel);
            red.setVisibility(View.GONE);
        } else {
            background.setBackgroundResource(R.drawable.corner_white_panel);
            red.setVisibility(View.VISIBLE);
        }
    }

    public void bindContent(final Context context) {
        itemNotificationContent.setText(item.push_content);
        // created is parsed with one DateUtils pattern and displayed with another.
        Date time = DateUtils.parseDate(item.created, DateUtils.DateFormatType.yyyy_MM_dd__HH___mm___ss);
        itemNotificationTime.setText(DateUtils.formatDate(time, DateUtils.DateFormatType.yyyy_MM_dd__HH___mm));
        updateReadState(item.is_read);

        //通知标题
        itemNotificationTitle.setText(item.push_title);

        // push_type must not be null. Type "1" uses a fixed icon. Types "2", "3" and "6" load
        // studnet_photo, with message_people as the placeholder and error image. Other types show
        // no icon and have no click handler.
        if (item.push_type.equals("1")) {
            itemNotificationImg.setImageResource(R.mipmap.message_kebiao);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateReadState("1");
                    // This cast, and the same cast in the other click handlers, requires the
                    // context passed to bindContent to be an Activity.
                    MainActivity.start((Activity) context, MainPagerAdapter.TIMETABLE_PAGE);
                }
            });
        } else if (item.push_type.equals("2")) {
            ImageLoader.load(ParentApplication.getInstance(), item.studnet_photo, itemNotificationImg, R.mipmap.message_people, R.mipmap.message_people, 5);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateReadState("1");
                    // The attendance screen gets the record's goods_name, student_id and goods_id,
                    // together with the client id from ApiInitializer.
                    AttendanceDetailsActivity.start((Activity) context, item.goods_name, item.student_id, item.goods_id, ApiInitializer.getClientId());
                }
            });
        } else if (item.push_type.equals("3")) {
            ImageLoader.load(ParentApplication.getInstance(), item.studnet_photo, itemNotificationImg, R.mipmap.message_people, R.mipmap.message_people, 5);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateReadState("1");
                    // Opens the evaluations screen at page index 1.
                    MyEvaluationsActivity.startAtPage((Activity) context, 1);
                }
            });
        } else if (item.push_type.equals("6")) {
            ImageLoader.load(ParentApplication.getInstance(), item.studnet_photo, itemNotificationImg, R.mipmap.message_people, R.mipmap.message_people, 5);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateReadState("1");
                    String push_type_status = item.push_type_status;
                    // Calling equals on the constant treats a null status like any unknown one.
                    // Status "2" opens page 2, while "1", null and every other value open page 0.
                    if ("1".equals(push_type_status)) {
                        MyChildWorkActivity.start((Activity) context, 0);
                    } else if ("2".equals(push_type_status)) {
                        MyChildWorkActivity.start((Activity) context, 2);
                    } else {
                        MyChildWorkActivity.start((Activity) context, 0);
                    }
                }
            });
        } else {
            itemNotificationImg.setImageDrawable(null);
            // Clearing the listener matters because holders are recycled: without it, a row of an
            // unhandled type would keep the click target of the record it showed before.
            itemView.setOnClickListener(null);
        }
    }
}
