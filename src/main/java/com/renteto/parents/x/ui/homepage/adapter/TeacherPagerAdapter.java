/*
 * The page count and the titles both come from one string array read in the constructor, so they
 * cannot disagree. getItem builds a page's fragment and passes the teacher id and the campus id to
 * it as arguments.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.fragment.TeacherIntroduceFragment;

/**
 * The pages of a teacher's screen, titled from teacher_pages_title; each is handed TEACHER_ID and
 * CAMPUS_ID.
 */
public class TeacherPagerAdapter extends FragmentPagerAdapter {
    private final String[] pageTitles;
    private final String teacherId;
    private final String campusId;

    public TeacherPagerAdapter(FragmentManager fm, Resources res, String teacherId, String campusId) {
        super(fm);
        this.teacherId = teacherId;
        this.campusId = campusId;
        // Read once, here; changing the length of the array changes the number of pages.
        pageTitles = res.getStringArray(R.array.teacher_pages_title);
    }

    @Override
    public Fragment getItem(int position) {
        // The arguments are set before the fragment is returned, so they are already in place when
        // it is attached. FragmentPagerAdapter calls getItem only when it does not yet hold a
        // fragment for that page.
        Fragment fragment = new TeacherIntroduceFragment();
        Bundle bundle = new Bundle();
        // The keys must match the ones the fragment reads back from its arguments.
        bundle.putString("TEACHER_ID", teacherId);
        bundle.putString("CAMPUS_ID", campusId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return pageTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }
}
