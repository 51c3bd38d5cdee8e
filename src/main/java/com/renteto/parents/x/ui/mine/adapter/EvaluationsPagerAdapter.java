/*
 * Feeds a two-tab indicator pager. One array of string ids supplies both the tab count and the
 * labels, and each page index maps to a comments fragment.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.fragment.ParentCommentsFragment;
import com.renteto.parents.x.ui.mine.fragment.TeacherCommentsFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

/**
 * 我的评价: page 0 holds the parent's own comments, page 1 the teachers' comments.
 */
public class EvaluationsPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private static final int[] TAB_TITLES = {R.string.tab_parent_comments, R.string.tab_teacher_comments};

    public EvaluationsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // Tabs are reused when offered. The layout's root is cast to TextView, so that root must
        // be a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.tab_evaluations, container, false);
        }
        ((TextView) convertView).setText(TAB_TITLES[position]);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // Builds a new fragment on every call. Any index other than 0 gives the teachers' page, so
        // a third title added to TAB_TITLES would show that page too.
        return position == 0 ? new ParentCommentsFragment() : new TeacherCommentsFragment();
    }
}
