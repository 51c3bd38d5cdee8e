package com.renteto.parents.x.ui.enter.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * A screen whose presenter needs nothing beyond the base view.
 */
public interface DefaultView extends BaseView {
}
