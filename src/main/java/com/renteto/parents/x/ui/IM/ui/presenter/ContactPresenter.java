package com.renteto.parents.x.ui.IM.ui.presenter;

import com.renteto.parents.app.ui.IM.ui.view.SimpleView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * Adds no members of its own; it only binds SimpleView to BasePresenter.
 */
public class ContactPresenter extends BasePresenter<SimpleView> {
}
