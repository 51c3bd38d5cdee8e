package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The paid-order screen asks nothing of its presenter beyond BaseView.
 */
public interface PaySuccessView extends BaseView {
}
