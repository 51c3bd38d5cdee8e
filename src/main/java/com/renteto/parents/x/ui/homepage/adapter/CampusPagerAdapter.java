/*
 * Supplies a two-page pager whose pages are fragments created by reflection from a fixed class
 * array. Each page gets the campus id as an argument, and the titles are read from a string-array
 * resource in the same order.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.fragment.CampusHomePageFragment;
import com.renteto.parents.x.ui.homepage.fragment.CampusTeacherPageFragment;

public class CampusPagerAdapter extends FragmentPagerAdapter {
    final Class<? extends Fragment>[] fragmentClasses = new Class[]{CampusHomePageFragment.class, CampusTeacherPageFragment.class};
    final String[] pageTitles;
    private String campusId;

    public CampusPagerAdapter(FragmentManager fm, Resources res, String campusId) {
        super(fm);
        this.campusId = campusId;
        // The title array must hold an entry for every fragment class, because getPageTitle
        // indexes it by the same position.
        pageTitles = res.getStringArray(R.array.campus_pages_title);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        try {
            fragment = fragmentClasses[position].newInstance();
            if (null != campusId) {
                Bundle bundle = new Bundle();
                bundle.putString("CAMPUS_ID", campusId);
                fragment.setArguments(bundle);
            }
        } catch (Exception e) {
            // If instantiation fails, the home-page fragment is created directly, without the
            // campus id argument.
            fragment = new CampusHomePageFragment();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return fragmentClasses.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }
}
