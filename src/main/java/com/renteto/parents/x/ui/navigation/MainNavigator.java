package com.renteto.parents.x.ui.navigation;

/**
 * The main screen as its tabs see it: a tab asks it to switch to another tab, one of
 * MainPagerAdapter's page constants.
 */
public interface MainNavigator {
    void selectPage(int page);
}
