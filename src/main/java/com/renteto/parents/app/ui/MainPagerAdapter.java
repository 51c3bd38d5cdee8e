/*
 * Builds the main screen's tab fragments on demand. FragmentPagerAdapter calls getItem only for a
 * page it has not created yet, and the count decides whether the mall page can be asked for at
 * all. The page ids are fixed indexes shared with the main screen's tab selection.
 */
package com.renteto.parents.app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renteto.parents.appconfig.AppConfig;
import com.renteto.parents.x.ui.category.fragment.CategoryFragment;
import com.renteto.parents.x.ui.homepage.fragment.HomePageNewFragment;
import com.renteto.parents.x.ui.mall.fragment.MallFragment;
import com.renteto.parents.x.ui.message.fragment.MessageFragment;
import com.renteto.parents.x.ui.mine.fragment.MineFragment;
import com.renteto.parents.x.ui.timetable.fragment.TimeTableFragment;

/**
 * The main screen's tabs, one page each. The mall page comes last and exists only for the Jerry
 * flavor, the one whose NavBar shows the mall tab.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * These indexes are the positions getItem switches on and must stay 0 to 5 in this order.
     * MALL_PAGE must remain last so that a count of 5 drops it.
     */
    public static final int HOME_PAGE = 0;
    public static final int CATEGORY_PAGE = 1;
    public static final int MESSAGE_PAGE = 2;
    public static final int TIMETABLE_PAGE = 3;
    public static final int MINE_PAGE = 4;
    public static final int MALL_PAGE = 5;

    /** Handed to the mine tab, which keeps its scroll threshold above the NavBar. */
    private final int navBarHeight;

    public MainPagerAdapter(FragmentManager fm, int navBarHeight) {
        super(fm);
        this.navBarHeight = navBarHeight;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case HOME_PAGE:
                return new HomePageNewFragment();
            case CATEGORY_PAGE:
                return new CategoryFragment();
            case MESSAGE_PAGE:
                return new MessageFragment();
            case TIMETABLE_PAGE:
                return new TimeTableFragment();
            case MINE_PAGE:
                MineFragment mineFragment = new MineFragment();
                Bundle args = new Bundle();
                // Passed as an argument so the value survives the fragment being recreated.
                args.putInt("navBarHeight", navBarHeight);
                mineFragment.setArguments(args);
                return mineFragment;
            // Any other index, in practice MALL_PAGE, yields the mall tab; the count keeps this
            // case out of reach in the other flavor.
            default:
                return new MallFragment();
        }
    }

    @Override
    public int getCount() {
        // For example, JiaYi gives 5, so only pages 0 to 4 exist.
        return AppConfig.flavor == AppConfig.AppFlavor.Jerry ? 6 : 5;
    }
}
