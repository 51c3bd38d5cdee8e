package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.ui.base.BaseView;

/**
 * Pay password screen on the older base.
 */
public interface SetPayPasswordView extends BaseView {
}
