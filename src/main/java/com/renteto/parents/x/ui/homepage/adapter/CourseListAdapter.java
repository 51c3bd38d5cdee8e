/*
 * Binds course goods to list rows, each inflated from one layout whatever the type. It remembers
 * the last row bound so that row's timers can be cancelled from outside.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.CourseListVH;

import java.util.List;

public class CourseListAdapter extends BaseListAdapter {
    private CourseListVH lastHolder;

    public CourseListAdapter(List list) {
        super(list);
    }

    protected CourseListVH createCourseViewHolder(LayoutInflater inflater, int position) {
        return new CourseListVH(inflater.inflate(R.layout.widget_course_supported, null));
    }

    @Override
    protected BaseViewHolder2 onCreateViewHolder(LayoutInflater inflater, int type) {
        return createCourseViewHolder(inflater, type);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder2 holder, int position) {
        bindCourse((CourseListVH) holder, position);
    }

    protected void bindCourse(CourseListVH holder, int position) {
        holder.bindData((GoodsResponse.Result.Goods) getItem(position), position);
        // Only the most recently bound holder is kept, so releaseLastHolder stops timers in that
        // row alone.
        lastHolder = holder;
    }

    public void releaseLastHolder() {
        // Call this only after at least one row has been bound, since lastHolder stays null until
        // then.
        lastHolder.cancelTimers();
    }
}
