/*
 * Starts from an empty list that setData replaces or extends. Each row is a TeacherVH bound
 * through bindTeacherWithIntro, and every row gets the adapter's hideCampus flag.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.TeacherVH;

import java.util.ArrayList;
import java.util.List;

/**
 * Teachers, one TeacherVH row each. Inside one campus the rows leave out the campus line.
 */
public class TeacherListAdapter extends BaseListAdapter {
    /**
     * Fixed at construction; every row receives the same value.
     */
    private final boolean hideCampus;

    public TeacherListAdapter(boolean hideCampus) {
        // The list starts empty, so nothing shows until setData is called.
        super(new ArrayList<TeachersResponse.Result.Teacher>());
        this.hideCampus = hideCampus;
    }

    @SuppressWarnings("unchecked")
    public void setData(List<TeachersResponse.Result.Teacher> teachers, boolean append) {
        // Without append the old rows are cleared first, so setData(null, false) empties the list.
        // With append a null list adds nothing and the call only redraws.
        if (!append) {
            dataList.clear();
        }
        if (teachers != null) {
            dataList.addAll(teachers);
        }
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder2 onCreateViewHolder(LayoutInflater inflater, int type) {
        return new TeacherVH(inflater.inflate(R.layout.item_search_teacher, null));
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder2 holder, int position) {
        ((TeacherVH) holder).bindTeacherWithIntro((TeachersResponse.Result.Teacher) getItem(position), position, hideCampus);
    }
}
