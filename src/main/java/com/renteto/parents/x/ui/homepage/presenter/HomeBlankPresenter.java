/*
 * Presenter for a LiveStreamView that adds nothing to BasePresenter.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.x.ui.homepage.view.LiveStreamView;
import com.renteto.parents.common.framework.BasePresenter;

public class HomeBlankPresenter extends BasePresenter<LiveStreamView> {

}
