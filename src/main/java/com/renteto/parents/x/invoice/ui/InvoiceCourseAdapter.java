/*
 * Backs the RecyclerView of courses that can be invoiced and tracks which rows the user has
 * picked. The constructor hands the list to BaseRecyclerAdapter and marks every row unselected.
 * bindCourse draws each row through InvoiceCourseViewHolder with its selection flag and forwards
 * taps to the listener given to setItemClickListener. toggleSelection flips one row and clears all
 * others, and getSelectedCourses and isAllSelected read the same position-keyed map.
 */
package com.renteto.parents.x.invoice.ui;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.common.ui.adapter.BaseRecyclerAdapter;
import com.renteto.parents.common.ui.adapter.BaseViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.ui.api.InvoiceCoursesResponse;

import java.util.ArrayList;
import java.util.List;

//开票课程列表adapter
public class InvoiceCourseAdapter extends BaseRecyclerAdapter {
    private BaseRecyclerAdapter.OnItemClickListener itemClickListener;
    /**
     * Selection flag per adapter position. Every read uses get(i, false), so a missing key counts
     * as unselected; that is why setData only needs to clear the map.
     */
    private SparseArray<Boolean> selectedItems = new SparseArray<>();

    @Override
    protected BaseViewHolder onCreateViewHolder(LayoutInflater inflater, int viewType) {
        return inflateViewHolder(inflater, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCourse((InvoiceCourseViewHolder) holder, position);
    }

    public InvoiceCourseAdapter(List datas) {
        super(datas);
        initSelections();
    }

    //初始化时，将每个课程都置为不选中状态
    private void initSelections() {
        // Runs from the constructor after super(datas), so getItemCount already reflects the given
        // list; an empty list leaves the map empty.
        int itemCount = getItemCount();
        if (itemCount <= 0) return;

        for (int i = 0; i < itemCount; i++) {
            if (!selectedItems.get(i, false)){
                selectedItems.put(i, false);
            }
        }
    }

    protected InvoiceCourseViewHolder inflateViewHolder(LayoutInflater inflater, int viewType) {
        View itemView = inflater.inflate(R.layout.widget_invoice_course, null);
        return new InvoiceCourseViewHolder(itemView);
    }

    /**
     * position is captured as final inside the click listener, so a tap reports the index from the
     * time of binding. The item itself is fetched again with getItem only when the tap happens.
     */
    public void bindCourse(InvoiceCourseViewHolder holder, final int position) {
        boolean isSelected = selectedItems.get(position, false);
        holder.bind((InvoiceCoursesResponse.Result.InvoiceCourse) getItem(position), position, isSelected);

        //课程点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(getItem(position), position);
                }
            }
        });
    }

    public void setItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Keeps the choice to at most one row: the tapped row flips and every other selected row is
     * cleared. For example, with rows 0 to 2 and row 0 selected, toggleSelection(2) leaves only
     * row 2 selected, and calling it again leaves none. The whole list is then redrawn.
     */
    public void toggleSelection(int position) {
        int size = getItemCount();
        if (size <= 0) return;

        for (int i = 0; i < size; i++) {
            if (i == position) {
                selectedItems.put(position, !selectedItems.get(position, false));
            } else {
                if (selectedItems.get(i, false))
                    selectedItems.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Collects the selected items in position order. The result is a new, possibly empty list and
     * is never null.
     */
    public ArrayList<InvoiceCoursesResponse.Result.InvoiceCourse> getSelectedCourses() {
        int size = this.getItemCount();
        ArrayList<InvoiceCoursesResponse.Result.InvoiceCourse> selectedCourses = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (selectedItems.get(i, false)) {
                selectedCourses.add((InvoiceCoursesResponse.Result.InvoiceCourse) getItem(i));
            }
        }
        return selectedCourses;
    }

    /**
     * Returns true for an empty list because the loop never runs. Any unselected or never-set
     * position returns false; with a single row, toggling it once makes this true.
     */
    public boolean isAllSelected() {
        int size = this.getItemCount();
        for (int i = 0; i < size; i++) {
            if (!selectedItems.get(i, false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Drops the old selections before the base class swaps in the new data, so positions in the
     * new list start unselected.
     */
    @Override
    public void setData(List data) {
        selectedItems.clear();
        super.setData(data);
    }
}
