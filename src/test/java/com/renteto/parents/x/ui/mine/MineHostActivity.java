package com.renteto.parents.x.ui.mine;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

/**
 * A bare screen that hosts a fragment under test.
 */
public class MineHostActivity extends BaseMvpActivity {
    @Override
    protected int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }
}
