/*
 * Each row is inflated into a FinishLiveStreamViewHolder, which looks up its five views once.
 * bindItemViewHolder fills those views from one Data item and attaches a fresh click handler to
 * the lessons link. The handler reads the listener field at tap time, so a listener set after the
 * rows were bound still receives taps, and with no listener a tap does nothing.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.api.response.FinishLiveStreamResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.ImageLoader;
import com.renteto.parents.x.widget.adapter.BaseRecyclerAdapter;
import com.renteto.parents.x.wrapper.ParentApplication;

/**
 * Rows of the live classes that ended: teacher, course, start date, and a link to the lessons.
 */
public class FinishLiveStreamAdapter extends BaseRecyclerAdapter<FinishLiveStreamResponse.Result.Data> {
    /**
     * May stay null; the click handler checks it on every tap instead of at bind time.
     */
    private OnSeeCourseListener seeCourseListener;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_finish_livestream_item, parent, false);
        return new FinishLiveStreamViewHolder(itemView);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, final FinishLiveStreamResponse.Result.Data data) {
        FinishLiveStreamViewHolder viewHolder = (FinishLiveStreamViewHolder) holder;
        // The photo is loaded with the application context rather than the row's own context, and
        // the same default image is passed for both fallback arguments.
        ImageLoader.load(ParentApplication.getContext(), data.getTeacher_photo(), viewHolder.teacherPhoto, R.mipmap.ic_default_child, R.mipmap.ic_default_child);
        viewHolder.teacherName.setText(data.getTeacher_name());
        viewHolder.courseName.setText(data.getGoods_name());
        // The date follows a fixed label written in the code, not read from string resources.
        viewHolder.startTime.setText("开课时间：" + data.getOpen_data_section());
        // Each bind replaces the listener left from the row's earlier binding. The new listener
        // captures the item bound now, so a recycled row reports the item it currently shows.
        viewHolder.seeCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seeCourseListener != null) {
                    seeCourseListener.onSeeCourse(data);
                }
            }
        });
    }

    public void setSeeCourseListener(OnSeeCourseListener listener) {
        this.seeCourseListener = listener;
    }

    public interface OnSeeCourseListener {
        void onSeeCourse(FinishLiveStreamResponse.Result.Data data);
    }

    /**
     * An inner class, not a static one. It finds its views by id once, in the constructor, so
     * binding needs no lookups.
     */
    class FinishLiveStreamViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        ImageView teacherPhoto;
        TextView teacherName;
        TextView courseName;
        TextView startTime;
        TextView seeCourse;

        FinishLiveStreamViewHolder(View itemView) {
            super(itemView);
            teacherPhoto = (ImageView) itemView.findViewById(R.id.img_teacher_photo);
            teacherName = (TextView) itemView.findViewById(R.id.tv_teacher_name);
            courseName = (TextView) itemView.findViewById(R.id.tv_course_name);
            startTime = (TextView) itemView.findViewById(R.id.tv_start_time);
            seeCourse = (TextView) itemView.findViewById(R.id.tv_see_course);
        }
    }
}
