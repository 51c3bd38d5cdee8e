/*
 * Presenter typed to a PlaceholderView that declares no members of its own.
 */
package com.renteto.parents.x.ui.IM.ui.presenter;

import com.renteto.parents.x.ui.IM.ui.view.PlaceholderView;
import com.renteto.parents.common.framework.BasePresenter;

public class ChatSettingsPresenter extends BasePresenter<PlaceholderView> {
}
