/*
 * Shows a month calendar with highlighted lesson days and, below it, the lessons of one selected
 * day. onViewCreated connects the calendar's callbacks to TimeTablePresenter and asks for the
 * current month's lesson days and for today's lessons. The presenter answers through the
 * TimeTableView methods. selectedDate is shared between date selection and the empty page's
 * refresh, so a retry reloads the day last chosen. The list and the empty page take turns:
 * showCourses shows the list, while showEmpty and showError show the empty page.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.ChildCourseAdapter;
import com.renteto.parents.x.ui.timetable.widget.CalendarContainer;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The timetable tab: a month calendar whose days with lessons are highlighted, and under it the
 * lessons of the chosen day (today at first).
 */
public class TimeTableFragment extends BaseFragment implements TimeTableView {
    @Bind(R.id.monthTitle)
    TextView monthTitle;
    @Bind(R.id.calendarContainer)
    CalendarContainer calendarContainer;
    @Bind(R.id.courseList)
    ListView courseList;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    private ChildCourseAdapter adapter;
    /**
     * Starts as the moment the fragment is created, so the first load asks for today. It is
     * replaced only when a day is picked in the calendar.
     */
    private Date selectedDate = new Date();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_timetable;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new TimeTablePresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is set once here from the starting date. After that, the calendar's
        // page-change callback supplies the month text.
        monthTitle.setText(CalendarContainer.MONTH_FORMAT.format(selectedDate));
        calendarContainer.setOnPageChangeListener(new CalendarContainer.PageChangeListener() {
            @Override
            public void onMonthChanged(String month) {
                monthTitle.setText(month);
            }
        });
        // Each newly shown month fetches its own lesson days. The date travels back with the
        // answer so that showOpenDates can pass it to refreshMonth.
        calendarContainer.setMonthSelectedDelegate(new CalendarContainer.MonthSelectedDelegate() {
            @Override
            public void onMonthSelected(Date date) {
                ((TimeTablePresenter) presenter).loadOpenDates(date);
            }
        });
        calendarContainer.setDateSelectedDelegate(new CalendarContainer.DateSelectedDelegate() {
            @Override
            public void onDateSelected(View v, Date date) {
                selectedDate = date;
                ((TimeTablePresenter) presenter).loadTimeTable(date);
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnEmptyRefreshListener() {
            @Override
            public void onRefresh() {
                ((TimeTablePresenter) presenter).loadTimeTable(selectedDate);
            }
        });
        // The adapter is set before the first loads below, since showCourses writes into it when
        // the answer arrives.
        adapter = new ChildCourseAdapter(getActivity());
        courseList.setAdapter(adapter);
        ((TimeTablePresenter) presenter).loadOpenDates(selectedDate);
        ((TimeTablePresenter) presenter).loadTimeTable(selectedDate);
    }

    @OnClick(R.id.previousMonth)
    void previousMonth() {
        calendarContainer.previousMonth();
    }

    @OnClick(R.id.nextMonth)
    void nextMonth() {
        calendarContainer.nextMonth();
    }

    @Override
    public void showOpenDates(Date month, List<String> dates) {
        // Parses each date as yyyy-MM-dd. A string that fails to parse is logged and skipped, so
        // the calendar is still refreshed with the rest.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        ArrayList<Calendar> days = new ArrayList<>();
        for (String date : dates) {
            try {
                Calendar day = Calendar.getInstance();
                day.setTime(format.parse(date));
                days.add(day);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        calendarContainer.refreshMonth(month, days);
    }

    @Override
    public void showCourses(List<StudentCourseResponse.Result.CourseDetail> data) {
        adapter.setCourses(data);
        emptyPage.setVisibility(View.GONE);
        courseList.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the list so only the empty page's empty state shows. showError does the same with the
     * error state, whose refresh reloads selectedDate.
     */
    @Override
    public void showEmpty() {
        courseList.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
    }

    @Override
    public void showError() {
        courseList.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showError();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Like the other tabs, the page hides itself while another tab is shown.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }
}
