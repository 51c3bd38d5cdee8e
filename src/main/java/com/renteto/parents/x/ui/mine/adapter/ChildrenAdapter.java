/*
 * Lists a parent's children in a ListView, each row drawn by a ChildVH made once per inflated row
 * and kept in the row's tag. The adapter copies incoming lists into its own list, so later changes
 * to the caller's list do not show until replaceData is called. A mode flag fixed at construction
 * decides what the tick means. In picker mode the tick follows the child passed to select, matched
 * by id. Otherwise the tick's view forwards taps to the listener, and setDefaultChild rewrites
 * every child's is_default flag.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.ChildVH;

import java.util.ArrayList;
import java.util.List;

/**
 * The parent's children. In picker mode the tick marks the picked child; otherwise it marks the
 * default child, and tapping it asks to make that child the default.
 */
public class ChildrenAdapter extends BaseAdapter {
    /**
     * Owned copy of the rows, never null, so getCount gives 0 when the constructor or replaceData
     * received null.
     */
    private final List<StudentsResponse.Student> children = new ArrayList<>();
    private final boolean selectChildOnly;
    private StudentsResponse.Student selected;
    private final OnChildClickListener listener;

    public ChildrenAdapter(List<StudentsResponse.Student> children, boolean selectChildOnly, StudentsResponse.Student selected, OnChildClickListener listener) {
        if (children != null) this.children.addAll(children);
        this.selectChildOnly = selectChildOnly;
        this.selected = selected;
        this.listener = listener;
    }

    public void replaceData(List<StudentsResponse.Student> children) {
        this.children.clear();
        if (children != null) this.children.addAll(children);
        notifyDataSetChanged();
    }

    /** Picks a child in picker mode; null picks none of them. */
    public void select(StudentsResponse.Student child) {
        selected = child;
        notifyDataSetChanged();
    }

    /** Marks the given child as the default one and every other child as not default. */
    public void setDefaultChild(StudentsResponse.Student child) {
        // Matches by id, not by object. With ids 3 and 7 and a child whose id is 7, the flags
        // become "0" and "1". A null child or a null id sets every flag to "0".
        for (StudentsResponse.Student student : children) {
            student.is_default = child != null && child.id != null && child.id.equals(student.id) ? "1" : "0";
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return children.size();
    }

    @Override
    public Object getItem(int position) {
        return children.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChildVH holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child, parent, false);
            holder = new ChildVH(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildVH) convertView.getTag();
        }
        final StudentsResponse.Student child = children.get(position);
        holder.bindStudent(child, position);
        if (selectChildOnly) {
            // Compared by id, so a picked child taken from another list still ticks its row. In
            // this mode the tick loses its listener and is made unclickable.
            holder.setDefaultChecked(selected != null && selected.id != null && selected.id.equals(child.id));
            holder.defaultChildTagChecker.setOnClickListener(null);
            holder.defaultChildTagChecker.setClickable(false);
        } else {
            // A new listener is made on each bind and captures this row's child, so a recycled row
            // never reports the child it showed before.
            holder.defaultChildTagChecker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onChildClick(child);
                }
            });
        }
        return convertView;
    }

    public interface OnChildClickListener {
        void onChildClick(StudentsResponse.Student child);
    }
}
