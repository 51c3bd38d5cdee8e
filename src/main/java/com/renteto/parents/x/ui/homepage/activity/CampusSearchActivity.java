/*
 * Shows search results inside one campus without a ViewPager. The shared search pager adapter is
 * driven by hand to place one page in a FrameLayout, and the current filter is pushed into that
 * page. The search box reopens the search screen with the filter and campus name. A filter it
 * sends back in the matching result replaces the current one and redraws the page.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

/**
 * The results of a search inside one campus: its teachers (type 0) or its courses (any other
 * type), under the campus's name. The search box searches the campus again.
 */
public class CampusSearchActivity extends BaseMvpActivity {
    private SearchFilter searchFilter;
    private String campusName;
    private TextView searchBox;
    private FrameLayout container;
    private SearchListActivity.SearchPagerAdapter pagerAdapter;
    /**
     * The page last shown; it must implement SearchListActivity.SearchFilterCallback, or the cast
     * in showResults fails.
     */
    private Fragment currentPage;

    public static void start(Activity activity, SearchFilter searchFilter, String campusName) {
        Intent intent = new Intent(activity, CampusSearchActivity.class);
        intent.putExtra("SEARCH_FILTER", searchFilter);
        intent.putExtra("CAMPUS_NAME", campusName);
        ActivityNavigator.Launcher.start(activity, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_campus_search;
    }

    @Override
    protected void initView() {
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        // With no filter in the intent a default-built filter is used, so the rest of the screen
        // can assume one is present.
        if (searchFilter == null) {
            searchFilter = new SearchFilter.SearchFilterBuilder().build();
        }
        campusName = getIntent().getStringExtra("CAMPUS_NAME");
        ((TextView) findViewById(R.id.campusTitle)).setText(campusName);
        searchBox = (TextView) findViewById(R.id.searchBox);
        container = (FrameLayout) findViewById(R.id.container);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.startCampusResultOnly(CampusSearchActivity.this, searchFilter, campusName);
            }
        });
        pagerAdapter = new SearchListActivity.SearchPagerAdapter(getSupportFragmentManager(), true);
        showResults();
    }

    /** The teachers' page (pager position 0) or the courses' page (position 2, past the end). */
    private void showResults() {
        searchBox.setText(TextUtils.isEmpty(searchFilter.getKeyword()) ? "" : searchFilter.getKeyword());
        // For example a teacher search (TYPE_TEACHER) gives position 0, and any other search type
        // gives position 2.
        int position = searchFilter.getSearchType() == SearchFilter.TYPE_TEACHER ? 0 : 2;
        // The PagerAdapter steps run in their usual order: instantiateItem gets the page for the
        // position, setPrimaryItem marks it current, and finishUpdate completes the pending work
        // so the page is attached to the container.
        Fragment page = (Fragment) pagerAdapter.instantiateItem(container, position);
        pagerAdapter.setPrimaryItem(container, position, page);
        pagerAdapter.finishUpdate(container);
        currentPage = page;
        ((SearchListActivity.SearchFilterCallback) currentPage).onFilterChanged(searchFilter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 with result code 4 and an intent carrying a filter changes anything;
        // any other result is left to the base class.
        if (requestCode == 3 && resultCode == 4 && data != null) {
            SearchFilter newFilter = data.getParcelableExtra("SEARCH_FILTER");
            if (newFilter != null) {
                searchFilter = newFilter;
                showResults();
            }
        }
    }
}
