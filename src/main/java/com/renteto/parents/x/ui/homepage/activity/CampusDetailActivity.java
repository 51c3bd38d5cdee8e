/*
 * Shows one campus by the id in the CAMPUS_ID extra. The header is filled once the campus detail
 * request answers, and the tabbed pager shows pages for that same id. The search box opens a
 * teacher search limited to the campus. The campus name kept from the answer is what the search
 * screen gets as its title.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.CampusDetailParams;
import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.CampusPagerAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

/**
 * A campus: its name and address (getCampusDetails) over two pages, its pictures and videos and
 * its teachers. The search box searches inside the campus.
 */
public class CampusDetailActivity extends BaseMvpActivity {
    private String campusId;
    private String campusName;
    private TextView campusTitle;
    private TextView campusAddress;

    /**
     * Both start methods put the id under CAMPUS_ID and go through ActivityNavigator.Launcher, one
     * from an activity and one from a fragment.
     */
    public static void start(Activity activity, String campusId) {
        Intent intent = new Intent(activity, CampusDetailActivity.class);
        intent.putExtra("CAMPUS_ID", campusId);
        ActivityNavigator.Launcher.start(activity, intent);
    }

    public static void start(Fragment fragment, String campusId) {
        Intent intent = new Intent(fragment.getActivity(), CampusDetailActivity.class);
        intent.putExtra("CAMPUS_ID", campusId);
        ActivityNavigator.Launcher.start(fragment, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_campus_detail;
    }

    @Override
    protected void initView() {
        campusId = getIntent().getStringExtra("CAMPUS_ID");
        campusTitle = (TextView) findViewById(R.id.campusTitle);
        campusAddress = (TextView) findViewById(R.id.campusAddress);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.searchBox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search starts as a teacher filter and is narrowed to this campus by its id;
                // campusName is still null if the detail request has not succeeded yet.
                SearchFilter filter = new SearchFilter.SearchFilterBuilder().buildTeacherFilter();
                filter.setCampusId(campusId);
                SearchActivity.startCampusFilter(CampusDetailActivity.this, filter, campusName);
            }
        });
        // The pager gets its adapter before the tab layout is tied to it, so the tabs are made
        // from the adapter's pages.
        ViewPager contents = (ViewPager) findViewById(R.id.contents);
        contents.setAdapter(new CampusPagerAdapter(getSupportFragmentManager(), getResources(), campusId));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(contents);
        addSubscription(ParentApi2.getCampusDetail(new CampusDetailParams.Builder().campusId(campusId).build())
                .subscribe(new ApiSubscriber<CampusDetailResponse>() {
                    @Override
                    public void onSuccess(CampusDetailResponse response) {
                        // Only this success callback fills the header and campusName; if it never
                        // runs, both stay as they were.
                        campusName = response.result.name;
                        campusTitle.setText(response.result.name);
                        campusAddress.setText(response.result.address);
                    }
                }));
    }
}
