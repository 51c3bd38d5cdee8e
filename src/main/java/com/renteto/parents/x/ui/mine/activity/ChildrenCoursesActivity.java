/*
 * Lists the children's courses of one status, a page at a time. The status travels as an intent
 * extra. initView reads it, picks the title, attaches the adapter and hooks up paging and retry,
 * then initData asks the presenter for the first page. The presenter answers through showCourses,
 * flagged as a fresh load or a further page, or through showEmptyPage or showErrorPage, which hide
 * the list behind the empty page.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.Bind;

import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.ChildCourseAdapter;
import com.renteto.parents.x.ui.mine.presenter.ChildrenCoursesPresenter;
import com.renteto.parents.x.ui.mine.view.ChildrenCoursesView;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.List;

/**
 * 孩子的课程: the children's courses of one state ("1" ongoing, "3" finished, null all). A row
 * opens its class report, its attendance, or the comment on it.
 */
public class ChildrenCoursesActivity extends BaseMvpActivity implements ChildrenCoursesView {
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbarWrapper;
    @Bind(R.id.coursesList)
    ListView coursesList;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    private ChildCourseAdapter adapter;
    /**
     * Read once in initView and reused by the first load and by each retry.
     */
    private String status;

    /**
     * Both start methods build the same intent; this one takes the fragment's activity to build
     * it.
     */
    public static void start(Fragment fragment, String status) {
        fragment.startActivity(buildIntent(fragment.getActivity(), status));
    }

    public static void start(Activity activity, String status) {
        activity.startActivity(buildIntent(activity, status));
    }

    /**
     * Only the status is passed; null asks for all courses.
     */
    private static Intent buildIntent(Activity activity, String status) {
        Intent intent = new Intent(activity, ChildrenCoursesActivity.class);
        intent.putExtra("STATUS", status);
        return intent;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new ChildrenCoursesPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_children_courses;
    }

    @Override
    protected void initView() {
        status = getIntent().getStringExtra("STATUS");
        // The constant comes first, so a null status is handled: it falls through to the
        // all-courses title, as does any value other than "1" or "3".
        if ("1".equals(status)) {
            toolbarWrapper.setCenterTitle(getString(R.string.title_courses_ongoing));
        } else if ("3".equals(status)) {
            toolbarWrapper.setCenterTitle(getString(R.string.title_courses_finished));
        } else {
            toolbarWrapper.setCenterTitle(getString(R.string.title_courses_all));
        }
        adapter = new ChildCourseAdapter(this);
        coursesList.setAdapter(adapter);
        coursesList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires while the last row is on screen: with the first visible row at 10, 6 rows
                // visible and 16 in all, 10 + 6 >= 16 asks for more. The totalItemCount check
                // keeps an empty list from asking. onScroll runs on every scroll step, so this can
                // call loadMore more than once while the end stays in view.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    ((ChildrenCoursesPresenter) presenter).loadMore();
                }
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnEmptyRefreshListener() {
            @Override
            public void onRefresh() {
                ((ChildrenCoursesPresenter) presenter).loadCourses(status);
            }
        });
    }

    @Override
    protected void initData() {
        ((ChildrenCoursesPresenter) presenter).loadCourses(status);
    }

    @Override
    public void showCourses(List<StudentCourseResponse.Result.CourseDetail> courses, boolean refresh) {
        emptyPage.setVisibility(View.GONE);
        coursesList.setVisibility(View.VISIBLE);
        // true replaces the rows, as on the first load or a retry; false appends a further page.
        if (refresh) {
            adapter.setCourses(courses);
        } else {
            adapter.addCourses(courses);
        }
    }

    @Override
    public void showEmptyPage() {
        coursesList.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
    }

    @Override
    public void showErrorPage() {
        coursesList.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showError();
    }
}
