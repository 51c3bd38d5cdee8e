/*
 * Presenter typed to a SimpleView that declares no members of its own.
 */
package com.renteto.parents.x.ui.IM.ui.presenter;

import com.renteto.parents.x.ui.IM.ui.view.SimpleView;
import com.renteto.parents.common.framework.BasePresenter;

public class ContactPresenter extends BasePresenter<SimpleView> {
}
