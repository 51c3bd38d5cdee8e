package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.x.ui.mine.view.ShellView;
import com.renteto.parents.common.framework.BasePresenter;

/**
 * A presenter with no behaviour of its own, bound to ShellView.
 */
public class ShellPresenter extends BasePresenter<ShellView> {

}
