package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Mine tab: redraws the user area once the parent's details are loaded.
 */
public interface CustomerServiceView extends BaseView {
    void refreshUserInfo();
}
