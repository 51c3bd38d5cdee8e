/*
 * Presenter typed to an EmptyView that declares no members of its own.
 */
package com.renteto.parents.x.ui.IM.ui.presenter;

import com.renteto.parents.x.ui.IM.ui.view.EmptyView;
import com.renteto.parents.common.framework.BasePresenter;

public class GroupSettingsPresenter extends BasePresenter<EmptyView> {
}
