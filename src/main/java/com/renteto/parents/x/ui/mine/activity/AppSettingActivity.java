package com.renteto.parents.x.ui.mine.activity;

import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

/**
 * 设置: opened from the Mine tab; nothing in the app gives it more than its title.
 */
public class AppSettingActivity extends BaseMvpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_setting;
    }
}
