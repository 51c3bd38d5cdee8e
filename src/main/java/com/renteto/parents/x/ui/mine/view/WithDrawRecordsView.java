package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.ui.base.BaseView;

/**
 * Withdraw records screen on the older base.
 */
public interface WithDrawRecordsView extends BaseView {
}
