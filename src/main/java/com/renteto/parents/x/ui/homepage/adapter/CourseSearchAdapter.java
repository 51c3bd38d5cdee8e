package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.TeacherSearchCourseVH;
import com.renteto.parents.x.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * The courses a search found, one card each. Inside one campus the card names the teacher in
 * place of the campus.
 */
public class CourseSearchAdapter extends BaseRecyclerAdapter<GoodsResponse.Result.Goods> {
    private final boolean campusSearchResult;

    /** The card's actions, for the page that shows the list. */
    public interface OnItemActionListener {
    }

    public CourseSearchAdapter(List<GoodsResponse.Result.Goods> data, OnItemActionListener actionListener, boolean campusSearchResult) {
        this.campusSearchResult = campusSearchResult;
        setData(data);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new TeacherSearchCourseVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_course, parent, false));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, GoodsResponse.Result.Goods course) {
        ((TeacherSearchCourseVH) holder).bindCourseWithOptions(course, position, campusSearchResult, false);
    }
}
