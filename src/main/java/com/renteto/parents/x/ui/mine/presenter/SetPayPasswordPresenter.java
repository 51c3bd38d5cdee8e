package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.x.ui.base.BasePresenter2;
import com.renteto.parents.x.ui.mine.view.SetPayPasswordView;

/**
 * Presenter of a screen that shows its layout only; it has no work of its own.
 */
public class SetPayPasswordPresenter extends BasePresenter2<SetPayPasswordView> {
}
