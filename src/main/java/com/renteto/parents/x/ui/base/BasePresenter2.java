package com.renteto.parents.x.ui.base;

import cn.aft.framework.mvp.BasePresenter;

/**
 * Presenter of the screens on the older BaseActivity base. A screen with no work of its own uses
 * it as it is.
 */
public class BasePresenter2<V extends BaseView> extends BasePresenter<V> {
}
