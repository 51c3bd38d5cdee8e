/*
 * A presenter with no behaviour of its own, typed to a plain Object view.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.common.framework.BasePresenter;

public class BlankPresenter extends BasePresenter<Object>{

}
