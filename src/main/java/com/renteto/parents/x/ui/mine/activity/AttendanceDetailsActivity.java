/*
 * Shows one student's attendance for one course as a list. start puts the course name and three
 * ids into the intent. initView titles the toolbar with the name and makes the empty page retry,
 * and initData sends the ids to the presenter. The presenter answers with one of three view calls:
 * showAttendances shows the list, while showEmptyPage and showErrorPage hide it behind the empty
 * page in its empty or error state, so each call leaves exactly one of the two visible.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.AttendanceDetailsResponse;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.presenter.AttendanceDetailsPresenter;
import com.renteto.parents.x.ui.mine.view.AttendanceDetailsView;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.List;

/**
 * 考勤记录: a child's attendance in one course, a lesson a row, titled with the course name.
 */
public class AttendanceDetailsActivity extends BaseMvpActivity implements AttendanceDetailsView {
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbarWrapper;
    @Bind(R.id.attendancesList)
    ListView attendancesList;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    /**
     * The four keys must match the getStringExtra calls below; a missing extra reads back as null.
     */
    public static void start(Activity activity, String goodsName, String studentId, String goodsId, String merchantId) {
        Intent intent = new Intent(activity, AttendanceDetailsActivity.class);
        intent.putExtra("GOODS_NAME", goodsName);
        intent.putExtra("STUDENT_ID", studentId);
        intent.putExtra("GOODS_ID", goodsId);
        intent.putExtra("MERCHANT_ID", merchantId);
        activity.startActivity(intent);
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new AttendanceDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_details;
    }

    @Override
    protected void initView() {
        toolbarWrapper.setCenterTitle(getIntent().getStringExtra("GOODS_NAME"));
        // A retry from the empty or error state repeats the same query.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnEmptyRefreshListener() {
            @Override
            public void onRefresh() {
                loadAttendances();
            }
        });
    }

    @Override
    protected void initData() {
        loadAttendances();
    }

    /**
     * The ids are read from the intent on every call, so each load asks for the same student,
     * course and merchant. The presenter is cast to the type createPresenter returns.
     */
    private void loadAttendances() {
        ((AttendanceDetailsPresenter) presenter).loadAttendances(getIntent().getStringExtra("STUDENT_ID"),
                getIntent().getStringExtra("GOODS_ID"), getIntent().getStringExtra("MERCHANT_ID"));
    }

    @Override
    public void showAttendances(List<AttendanceDetailsResponse.Result.Attendance> attendances) {
        emptyPage.setVisibility(View.GONE);
        attendancesList.setVisibility(View.VISIBLE);
        // A new adapter on each call replaces the whole list instead of adding to it.
        attendancesList.setAdapter(new ArrayAdapter<AttendanceDetailsResponse.Result.Attendance>(this, R.layout.item_attendance, attendances) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    // Reuses a recycled row when one is given; inflating against the parent
                    // without attaching lets the row keep its layout params.
                    convertView = getLayoutInflater().inflate(R.layout.item_attendance, parent, false);
                }
                // The row shows the open date, a space and the class time, then the attendance
                // text as given.
                AttendanceDetailsResponse.Result.Attendance attendance = getItem(position);
                ((TextView) convertView.findViewById(R.id.attendanceDate)).setText(attendance.open_date + " " + attendance.class_time);
                ((TextView) convertView.findViewById(R.id.attendanceState)).setText(attendance.attendance);
                return convertView;
            }
        });
    }

    @Override
    public void showEmptyPage() {
        attendancesList.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
    }

    @Override
    public void showErrorPage() {
        attendancesList.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showError();
    }
}
