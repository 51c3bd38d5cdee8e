/*
 * A presenter with no behaviour of its own, bound to any view type.
 */
package com.renteto.parents.x.ui.IM.ui.presenter;

import com.renteto.parents.common.framework.BasePresenter;

public class EmptyPresenter extends BasePresenter<Object>{
}
