/*
 * Renders live-stream course entries in a RecyclerView. Each row shows the teacher photo, the
 * teacher and course names, the weekly schedule and the opening date, plus a classroom button
 * whose look depends on the live status. The holder records the button's layout background and
 * text when it is created, so bindItemViewHolder can put them back on reused rows. Taps on the
 * see-course text and the classroom button are passed, with the row's data, to two listeners set
 * through separate setters.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.OnLineLiveStreamResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.ImageLoader;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.widget.adapter.BaseRecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class OnLineLiveStreamAdapter extends BaseRecyclerAdapter<OnLineLiveStreamResponse.Result.Data> {
    private OnSeeCourseListener seeCourseListener;
    private OnGotoClassroomListener gotoClassroomListener;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row take layout params from the
        // parent while the RecyclerView does the attaching.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_online_livestream_item, parent, false);
        return new OnLineLiveStreamViewHolder(itemView);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, final OnLineLiveStreamResponse.Result.Data data) {
        OnLineLiveStreamViewHolder viewHolder = (OnLineLiveStreamViewHolder) holder;
        // The same default image is used both while loading and on failure.
        ImageLoader.load(ParentApplication.getContext(), data.getTeacher_photo(), viewHolder.imgTeacherPhoto, R.mipmap.ic_default_child, R.mipmap.ic_default_child);
        viewHolder.tvTeacherName.setText(data.getTeacher_name());
        viewHolder.tvCourseName.setText(data.getGoods_name());
        // The schedule text is the week and the time joined by a single space.
        viewHolder.tvPlanTime.setText(data.getWeek() + " " + data.getTime());
        // The opening date gets a fixed label prefix.
        viewHolder.tvStartTime.setText("开课时间：" + data.getOpen_data_section());
        // A live_status of "2" gives the not-started style and text, and "1" gives the
        // enter-classroom style. Any other value, including empty, restores the layout's own
        // background and text.
        if (null != data && !TextUtils.isEmpty(data.getLive_status()) && "2".equals(data.getLive_status())) {
            viewHolder.tvGotoClassroom.setBackgroundResource(R.drawable.online_livestream_btn_notstart);
            viewHolder.tvGotoClassroom.setText("课程未开始");
        } else if (null != data && !TextUtils.isEmpty(data.getLive_status()) && "1".equals(data.getLive_status())) {
            viewHolder.tvGotoClassroom.setBackgroundResource(R.drawable.online_livestream_btn_gotocr);
            viewHolder.tvGotoClassroom.setText("进入教室");
        } else {
            // Restoring the saved defaults matters because holders are reused. Without it, a row
            // whose status is neither value would keep the style of the row bound there before.
            viewHolder.tvGotoClassroom.setBackgroundDrawable(viewHolder.defaultGotoBackground);
            viewHolder.tvGotoClassroom.setText(viewHolder.defaultGotoText);
        }
        viewHolder.tvSeeCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners must be set before a row can be tapped, as the click handlers
                // call them without a null check.
                seeCourseListener.onSeeCourse(data);
            }
        });
        viewHolder.tvGotoClassroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoClassroomListener.onGotoClassroom(data);
            }
        });
    }

    class OnLineLiveStreamViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        @Bind(R.id.img_teacher_photo)
        CircleImageView imgTeacherPhoto;
        @Bind(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @Bind(R.id.tv_see_course)
        TextView tvSeeCourse;
        @Bind(R.id.tv_course_name)
        TextView tvCourseName;
        @Bind(R.id.tv_start_time)
        TextView tvStartTime;
        @Bind(R.id.tv_plan_time)
        TextView tvPlanTime;
        @Bind(R.id.tv_goto_classroom)
        TextView tvGotoClassroom;
        /**
         * Captured once in the constructor, before any binding changes the button.
         */
        Drawable defaultGotoBackground;
        CharSequence defaultGotoText;

        public OnLineLiveStreamViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultGotoBackground = tvGotoClassroom.getBackground();
            defaultGotoText = tvGotoClassroom.getText();
        }
    }

    /**
     * Replacing a listener takes effect on the next tap, since the click handlers read the field
     * when clicked.
     */
    public void setSeeCourseListener(OnSeeCourseListener listener) {
        this.seeCourseListener = listener;
    }

    public void setGotoClassroomListener(OnGotoClassroomListener listener) {
        this.gotoClassroomListener = listener;
    }

    public interface OnGotoClassroomListener {
        void onGotoClassroom(OnLineLiveStreamResponse.Result.Data data);
    }

    public interface OnSeeCourseListener {
        void onSeeCourse(OnLineLiveStreamResponse.Result.Data data);
    }
}
