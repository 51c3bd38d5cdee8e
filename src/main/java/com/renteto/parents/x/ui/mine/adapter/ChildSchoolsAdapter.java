/*
 * Holds its own list of schools, so later changes to the caller's list do not appear until update
 * is called; update replaces the contents and redraws. getView shows each school's name in
 * item_child_school, reusing the row view when one is given.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Schools to pick for a child, one name a row.
 */
public class ChildSchoolsAdapter extends BaseAdapter {
    private final List<ChildSchoolsResponse.Result.School> schools = new ArrayList<>();

    public ChildSchoolsAdapter(List<ChildSchoolsResponse.Result.School> schools) {
        // A null list leaves the adapter empty instead of throwing.
        if (schools != null) this.schools.addAll(schools);
    }

    public void update(List<ChildSchoolsResponse.Result.School> schools) {
        this.schools.clear();
        if (schools != null) this.schools.addAll(schools);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return schools.size();
    }

    @Override
    public Object getItem(int position) {
        return schools.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_school, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.schoolName)).setText(schools.get(position).name);
        return convertView;
    }
}
