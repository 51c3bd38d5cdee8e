/*
 * Lists the campuses that match the SearchFilter the results screen hands over through
 * onFilterChanged, fetched with ParentApi2.searchCampuses in pages of 20. Page 1 loads either in
 * onViewCreated, when a filter has already arrived, or when a filter arrives after the view
 * exists. Later pages load from the scroll listener once the last row is visible. loadedPages,
 * totalPages and loading gate the paging, and requestGeneration lets responses from a replaced
 * search be dropped. Tapping a row opens CampusDetailActivity with the campus id.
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
import com.renteto.parents.api.params.SearchCampusParams;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.CampusDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.adapter.CampusListAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.manager.CityManager;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseFragment;

/**
 * The campuses a search finds (getCampusList), page by page as the list is scrolled to its end.
 * A campus opens the campus's page.
 */
public class CampusSearchListFragment extends BaseFragment implements SearchListActivity.SearchFilterCallback {
    private static final int PAGE_SIZE = 20;
    private ListView campusList;
    private TextView emptyText;
    private CampusListAdapter adapter;
    private SearchFilter filter;
    /**
     * Highest page shown so far; 0 before the first accepted response.
     */
    private int loadedPages = 0;
    /**
     * Page count from the last accepted response. While it and loadedPages are both 0, the scroll
     * listener never loads.
     */
    private int totalPages = 0;
    /**
     * True from the start of a request until its onRequestFinished, so scroll events during a
     * request don't fire a second one.
     */
    private boolean loading = false;
    /**
     * Raised for each first-page load. A response whose captured value differs belongs to an older
     * search.
     */
    private int requestGeneration = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searchlist_campus;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        campusList = (ListView) view.findViewById(R.id.campusList);
        emptyText = (TextView) view.findViewById(R.id.emptyText);
        adapter = new CampusListAdapter();
        campusList.setAdapter(adapter);
        campusList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchCampusResponse.Result.Campus campus = (SearchCampusResponse.Result.Campus) adapter.getItem(position);
                CampusDetailActivity.start(getActivity(), campus.id);
            }
        });
        campusList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: with 20 items, the first visible at 14 and 6 visible, 14 + 6 ≥ 20. If 1
                // of 3 pages is loaded and nothing is running, page 2 is requested. The
                // totalItemCount > 0 test keeps an empty list from triggering.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && !loading && loadedPages < totalPages) {
                    loadCampuses(loadedPages + 1);
                }
            }
        });
        // A filter may arrive before the view exists; onFilterChanged then only stores it, and the
        // load happens here.
        if (filter != null) {
            loadCampuses(1);
        }
    }

    @Override
    public void onFilterChanged(SearchFilter filter) {
        this.filter = filter;
        // Before onViewCreated the list and adapter don't exist yet, so the load waits until then.
        if (campusList != null) {
            loadCampuses(1);
        }
    }

    /** Only the page the results screen shows is visible; the pages share one container. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }

    private void loadCampuses(final int page) {
        loading = true;
        // Only a new search starts a generation. Later pages keep the current one, so their
        // responses are accepted.
        if (page == 1) {
            requestGeneration++;
        }
        final int generation = requestGeneration;
        // The city falls back to the default unselected option, and the keyword is sent as the
        // campus name. The filter's campus, teacher, class date and discount values are not part
        // of this request.
        addSubscription(ParentApi2.searchCampuses(new SearchCampusParams.Builder()
                .cityId(CityManager.getCityId(Constants.UnselectedOption.DEFAULT.getValue()))
                .campusName(filter.getKeyword())
                .categoryId(filter.getCategoryId())
                .districtId(filter.getDistrictId())
                .nearby(filter.getDistanceId())
                .sort(filter.getSortType())
                .lngLat(String.valueOf(CityManager.getLongitude()), String.valueOf(CityManager.getLatitude()))
                .pageInfo(page, PAGE_SIZE)
                .build())
                .subscribe(new ApiSubscriber<SearchCampusResponse>() {
                    @Override
                    public void onSuccess(SearchCampusResponse response) {
                        // A newer first-page load has started; returning here keeps the old
                        // search's rows out of the new list.
                        if (generation != requestGeneration) {
                            return;
                        }
                        loadedPages = page;
                        totalPages = response.result.total_page;
                        // Passes false for page 1 and true from page 2 on. The empty text then
                        // follows the adapter's resulting count.
                        adapter.setData(response.result.data, page > 1);
                        emptyText.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onRequestFinished() {
                        // Only the current generation clears loading. A stale request that
                        // finishes must not unlock paging while the newer one is still running.
                        if (generation == requestGeneration) {
                            loading = false;
                        }
                    }
                }));
    }
}
