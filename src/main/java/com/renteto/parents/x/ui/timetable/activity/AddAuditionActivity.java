/*
 * Shows a course's lesson dates and books one as a trial lesson. start puts the goods id and name
 * into the intent. initView finds the views and wires the list and submit button. initData needs
 * those views, so it must run after initView: it reads the extras, takes the first stored child
 * from the local database and asks the presenter for lessons. The presenter answers through
 * showLessons, and after a booking through onAuditionBooked, which closes the screen.
 * selectedPosition is shared by the row click handler, showLessons and submit.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.api.dao.Child;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.presenter.AddAuditionPresenter;
import com.renteto.parents.x.ui.timetable.view.AddAuditionView;
import com.renteto.parents.x.ui.timetable.widget.adapter.LessonTimeSelectorAdapter;
import com.renteto.parents.x.ui.timetable.widget.adapter.LessonTimeSelectorViewHolder;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.List;

/**
 * 预约试听: the course's lesson dates, one chosen (the first to begin with), booked as a trial for
 * the first child stored on the device.
 */
public class AddAuditionActivity extends BaseMvpActivity implements AddAuditionView {
    private TextView courseName;
    private TextView childName;
    private ListView lessonTimes;
    private TextView submit;
    private String goodsId;
    private Child child;
    private List<GoodsDetailResponse.Result.LessonPlan> lessons;
    /**
     * Index into lessons of the chosen date. 0 picks the first, and showLessons puts it back to 0
     * for every new list.
     */
    private int selectedPosition = 0;

    public static void start(Activity activity, String goodsId, String name) {
        ActivityNavigator.Launcher.start(activity, buildIntent(activity, goodsId, name));
    }

    public static void start(Fragment fragment, String goodsId, String name) {
        ActivityNavigator.Launcher.start(fragment, buildIntent(fragment.getActivity(), goodsId, name));
    }

    /**
     * Both start overloads go through here, so the two extra keys always match what initData
     * reads. A key changed here must change there too.
     */
    private static Intent buildIntent(Activity activity, String goodsId, String name) {
        Intent intent = new Intent(activity, AddAuditionActivity.class);
        intent.putExtra("GOODS_ID", goodsId);
        intent.putExtra("GOODS_NAME", name);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_audition;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new AddAuditionPresenter();
    }

    @Override
    protected void initView() {
        setTitle("预约试听");
        courseName = (TextView) findViewById(R.id.tv_audition_course);
        childName = (TextView) findViewById(R.id.tv_audition_child);
        lessonTimes = (ListView) findViewById(R.id.lv_lesson_times);
        submit = (TextView) findViewById(R.id.tv_audition_submit);
        // The adapter is set only once showLessons has at least one lesson, so rows exist to click
        // only when the cast to LessonTimeSelectorAdapter holds.
        lessonTimes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Kept in the activity, so submit books the row the selector shows as chosen.
                selectedPosition = position;
                ((LessonTimeSelectorAdapter) lessonTimes.getAdapter()).setSelectedPosition(position);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initData() {
        goodsId = getIntent().getStringExtra("GOODS_ID");
        courseName.setText(getIntent().getStringExtra("GOODS_NAME"));
        // Only the first stored child is used. With none, child stays null and submit shows the
        // same message instead of booking.
        List<Child> children = DaoSessionHelper.getDaoSession().getChildDao().loadAll();
        if (!children.isEmpty()) {
            child = children.get(0);
            childName.setText(child.getName());
        } else {
            childName.setText("您还没有绑定孩子,请联系校区");
        }
        ((AddAuditionPresenter) presenter).loadLessons(goodsId);
    }

    /**
     * The checks run in order: login, then a child, then at least one lesson. The presenter is
     * asked to book lessons.get(selectedPosition) only when all three pass.
     */
    private void submit() {
        if (!UserSession.isLoggedIn()) {
            showToast("请先登录");
        } else if (child == null) {
            showToast("您还没有绑定孩子,请联系校区");
        } else if (lessons == null || lessons.isEmpty()) {
            showToast("暂无可预约的课程");
        } else {
            ((AddAuditionPresenter) presenter).bookAudition(UserSession.getUserId(), child.getId(), goodsId, lessons.get(selectedPosition));
        }
    }

    @Override
    public void showLessons(List<GoodsDetailResponse.Result.LessonPlan> lessons) {
        this.lessons = lessons;
        // A new list may be shorter than the last one, so the old index is dropped to keep
        // lessons.get(selectedPosition) in range.
        selectedPosition = 0;
        // The selector needs at least one lesson: it starts with the first chosen.
        if (lessons != null && !lessons.isEmpty()) {
            lessonTimes.setAdapter(new LessonTimeSelectorAdapter(lessons, LessonTimeSelectorViewHolder.ShowMode.Date));
        }
    }

    @Override
    public void onAuditionBooked() {
        showToast("预约成功");
        finish();
    }
}
