/*
 * Lists one campus's teachers, taken from the CAMPUS_ID argument and fetched with
 * ParentApi2.getTeachers in pages of 20. onViewCreated sets up the list and requests page 1 at
 * once. The scroll listener requests the next page while loading is false and fewer pages are
 * loaded than the last response reported. Tapping a teacher opens TeacherDetailActivity with the
 * teacher id and this campus id.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.TeachersParams;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.x.ui.homepage.adapter.TeacherListAdapter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseFragment;

/**
 * A campus's teachers (getCampusTeacherList), page by page as the list is scrolled to its end. A
 * teacher opens the teacher's page.
 */
public class CampusTeacherPageFragment extends BaseFragment {
    private static final int PAGE_SIZE = 20;
    private String campusId;
    private TextView emptyText;
    private TeacherListAdapter adapter;
    /**
     * 0 until page 1 returns. Together with totalPages at 0, this keeps the scroll listener from
     * paging before any response.
     */
    private int loadedPages = 0;
    private int totalPages = 0;
    /**
     * Set when a request starts and cleared in onRequestFinished, so scroll events during a
     * request don't repeat it.
     */
    private boolean loading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searchlist_teacher;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        campusId = getArguments() == null ? null : getArguments().getString("CAMPUS_ID");
        ListView teacherList = (ListView) view.findViewById(R.id.teacherList);
        emptyText = (TextView) view.findViewById(R.id.emptyText);
        // Passes true, as TeacherSearchListFragment does when its CAMPUS_SEARCH_RESULT argument is
        // set.
        adapter = new TeacherListAdapter(true);
        teacherList.setAdapter(adapter);
        teacherList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TeachersResponse.Result.Teacher teacher = (TeachersResponse.Result.Teacher) adapter.getItem(position);
                TeacherDetailActivity.start(CampusTeacherPageFragment.this, teacher.id, campusId);
            }
        });
        teacherList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: with 40 items, the first visible at 35 and 5 visible, 35 + 5 ≥ 40. If 2
                // of 3 pages are loaded and nothing is running, page 3 is requested.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && !loading && loadedPages < totalPages) {
                    loadTeachers(loadedPages + 1);
                }
            }
        });
        // No filter is needed here, unlike the search lists, so the first page loads straight
        // away.
        loadTeachers(1);
    }

    private void loadTeachers(final int page) {
        loading = true;
        addSubscription(ParentApi2.getTeachers(new TeachersParams.Builder()
                .campusId(campusId)
                .pageInfo(page, PAGE_SIZE)
                .build())
                .subscribe(new ApiSubscriber<TeachersResponse>() {
                    @Override
                    public void onSuccess(TeachersResponse response) {
                        loadedPages = page;
                        totalPages = response.result.total_page;
                        // Passes false for page 1 and true from page 2 on.
                        adapter.setData(response.result.data, page > 1);
                        emptyText.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onRequestFinished() {
                        // Runs after each request ends, letting the scroll listener ask for the
                        // next page.
                        loading = false;
                    }
                }));
    }
}
