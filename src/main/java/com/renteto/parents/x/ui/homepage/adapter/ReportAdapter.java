/*
 * Builds TestReportVH cards from the base adapter's data list. On every bind it gives the card's
 * detail link a handler that starts StudentAnalysisActivity. The course comes from the bound
 * report, while the child's name and id are read from the adapter's fields, which setChild can
 * change.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.HomeTestReportResponse;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.StudentAnalysisActivity;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.TestReportVH;

import java.util.List;

/**
 * The chosen child's test reports on the home tab, one card a course; a card's detail link opens
 * that course's learning report for the child.
 */
public class ReportAdapter extends BaseListAdapter {
    private final Activity activity;
    /**
     * Read when a link is tapped, not when the row is bound.
     */
    private String childName;
    private String childId;

    public ReportAdapter(List<HomeTestReportResponse.ResultBean.ReportBean> reports, Activity activity, String childName, String childId) {
        super(reports);
        this.activity = activity;
        this.childName = childName;
        this.childId = childId;
    }

    /**
     * Changes no report data and requests no redraw. Only later taps use the new child, including
     * taps on cards already shown, because the handlers read these fields at tap time.
     */
    public void setChild(String childName, String childId) {
        this.childName = childName;
        this.childId = childId;
    }

    @Override
    protected BaseViewHolder2 onCreateViewHolder(LayoutInflater inflater, int type) {
        return new TestReportVH(inflater.inflate(R.layout.item_test_report, null));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onBindViewHolder(BaseViewHolder2 holder, int position) {
        // The base list is untyped, so each element is cast here; anything other than a ReportBean
        // in the list throws ClassCastException.
        final HomeTestReportResponse.ResultBean.ReportBean report = (HomeTestReportResponse.ResultBean.ReportBean) dataList.get(position);
        holder.bind(report, position);
        ((TestReportVH) holder).tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // report is captured on each bind, so a recycled card opens the course it
                // currently shows.
                StudentAnalysisActivity.start(activity, childName, report.goods_id, childId, report.goods_name);
            }
        });
    }
}
