package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.x.ui.base.BasePresenter2;
import com.renteto.parents.x.ui.mine.view.WithDrawRecordsView;

/**
 * Presenter of a screen that shows its layout only; it has no work of its own.
 */
public class WithDrawRecordsPresenter extends BasePresenter2<WithDrawRecordsView> {
}
