package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * A screen whose presenter asks nothing of it.
 */
public interface ShellView extends BaseView {
}
