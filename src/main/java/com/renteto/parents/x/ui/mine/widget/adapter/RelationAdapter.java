/*
 * A list adapter over a fixed list of RelationItem. Each row is a TextView showing the label and
 * marked selected when its position equals selectedPosition. The starting selection is found by
 * value in the constructor, and setSelectedPosition changes it and redraws.
 */
package com.renteto.parents.x.ui.mine.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.parents.x.R;

import java.util.List;

/**
 * Relation list of the relation picker; the picked row is shown selected.
 */
public class RelationAdapter extends BaseAdapter {
    private final List<RelationItem> relations;
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;

    /**
     * relations must not be null. The first item with the same value as selected wins. A null
     * selection, or a value not in the list, leaves -1.
     */
    public RelationAdapter(List<RelationItem> relations, RelationItem selected) {
        this.relations = relations;
        if (selected != null) {
            for (int i = 0; i < relations.size(); i++) {
                if (relations.get(i).getValue() == selected.getValue()) {
                    selectedPosition = i;
                    break;
                }
            }
        }
    }

    /**
     * Any int is taken as it is; a position outside the list simply matches no row.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return relations.size();
    }

    @Override
    public Object getItem(int position) {
        return relations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused, so every field must be set again below.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relation, parent, false);
        }
        // The row layout's root must be a TextView or this cast fails.
        TextView label = (TextView) convertView;
        label.setText(relations.get(position).getLabel());
        // Setting false as well matters, because a recycled row may still carry the selected
        // state.
        label.setSelected(position == selectedPosition);
        return convertView;
    }
}
