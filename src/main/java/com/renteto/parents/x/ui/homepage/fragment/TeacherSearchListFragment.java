/*
 * Lists the teachers matching the results screen's SearchFilter plus an optional choice from
 * TeacherFilterPopupWindow, fetched with ParentApi2.getTeachers in pages of 20. Filters arrive
 * through onFilterChanged or onTeacherFilterChanged. Each raises searchGeneration and reloads page
 * 1 once the view exists; if a filter came first, onViewCreated loads it instead. The scroll
 * listener fetches later pages, and responses or completions from an older generation are ignored.
 * A tap opens the teacher's page with the filter's campus id.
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
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.x.ui.homepage.adapter.TeacherListAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.widget.TeacherFilterPopupWindow;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.manager.CityManager;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseFragment;

/**
 * The teachers a search finds (getCampusTeacherList), page by page as the list is scrolled to its
 * end. A teacher opens the teacher's page.
 */
public class TeacherSearchListFragment extends BaseFragment implements SearchListActivity.TeacherFilterCallback {
    private static final int PAGE_SIZE = 20;
    private ListView teacherList;
    private TextView emptyText;
    private TeacherListAdapter adapter;
    private SearchFilter filter;
    /**
     * Null until onTeacherFilterChanged. After that, its excellent value goes into each request
     * and its position answers getTeacherFilter.
     */
    private TeacherFilterPopupWindow.TeacherFilter teacherFilter;
    private int loadedPages = 0;
    private int totalPages = 0;
    private boolean loading = false;
    /**
     * Raised on every filter change but not on page loads, so all pages of one search share a
     * value and older searches' results are detected.
     */
    private int searchGeneration = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searchlist_teacher;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        teacherList = (ListView) view.findViewById(R.id.teacherList);
        emptyText = (TextView) view.findViewById(R.id.emptyText);
        // False when there are no arguments or the key is absent.
        boolean campusResult = getArguments() != null && getArguments().getBoolean("CAMPUS_SEARCH_RESULT", false);
        adapter = new TeacherListAdapter(campusResult);
        teacherList.setAdapter(adapter);
        teacherList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TeachersResponse.Result.Teacher teacher = (TeachersResponse.Result.Teacher) adapter.getItem(position);
                // A null filter sends a null campus id.
                TeacherDetailActivity.start(TeacherSearchListFragment.this, teacher.id, filter == null ? null : filter.getCampusId());
            }
        });
        teacherList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: with 20 items, the first visible at 12 and 8 visible, 12 + 8 ≥ 20. If 1
                // of 2 pages is loaded and nothing is running, page 2 is requested.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && !loading && loadedPages < totalPages) {
                    loadTeachers(loadedPages + 1);
                }
            }
        });
        // A filter may arrive before the view exists; onFilterChanged then only stores it, and the
        // load happens here.
        if (filter != null) {
            loadTeachers(1);
        }
    }

    @Override
    public void onFilterChanged(SearchFilter filter) {
        this.filter = filter;
        // Raised before the view check, so even when no load can start yet, any request still
        // running for the old filter is discarded.
        searchGeneration++;
        if (teacherList != null) {
            loadTeachers(1);
        }
    }

    @Override
    public void onTeacherFilterChanged(SearchFilter filter, TeacherFilterPopupWindow.TeacherFilter teacher) {
        this.teacherFilter = teacher;
        // The popup choice is stored first, so the reload inside onFilterChanged already sends it.
        onFilterChanged(filter);
    }

    @Override
    public int getTeacherFilter() {
        // 0 when no choice has been made yet, otherwise the position recorded in the chosen
        // TeacherFilter.
        return teacherFilter == null ? 0 : teacherFilter.position;
    }

    /** Only the page the results screen shows is visible; the pages share one container. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }

    private void loadTeachers(final int page) {
        // Captured before the request; unlike CampusSearchListFragment, the counter is not raised
        // here.
        final int generation = searchGeneration;
        loading = true;
        addSubscription(ParentApi2.getTeachers(new TeachersParams.Builder()
                .cityId(CityManager.getCityId(Constants.UnselectedOption.DEFAULT.getValue()))
                .teacherName(filter.getKeyword())
                .categoryId(filter.getCategoryId())
                .districtId(filter.getDistrictId())
                .nearby(filter.getDistanceId())
                .campusId(filter.getCampusId())
                .isExcellent(teacherFilter == null ? null : teacherFilter.excellent)
                .pageInfo(page, PAGE_SIZE)
                .build())
                .subscribe(new ApiSubscriber<TeachersResponse>() {
                    @Override
                    public void onSuccess(TeachersResponse response) {
                        // A newer filter has arrived; dropping this response keeps the old
                        // search's rows out of the list.
                        if (generation != searchGeneration) {
                            return;
                        }
                        loadedPages = page;
                        totalPages = response.result.total_page;
                        adapter.setData(response.result.data, page > 1);
                        emptyText.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onRequestFinished() {
                        // A stale request's end must not clear loading, because the current
                        // search's request may still be running.
                        if (generation != searchGeneration) {
                            return;
                        }
                        loading = false;
                    }
                }));
    }
}
