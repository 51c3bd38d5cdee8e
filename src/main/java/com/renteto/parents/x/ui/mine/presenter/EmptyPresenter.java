/*
 * A presenter with no behaviour of its own, bound to EmptyView.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.x.ui.mine.view.EmptyView;
import com.renteto.parents.common.framework.BasePresenter;

public class EmptyPresenter extends BasePresenter<EmptyView>{

}
