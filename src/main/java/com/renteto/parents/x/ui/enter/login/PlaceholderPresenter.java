/*
 * Declares an empty presenter typed to RegisterView, adding nothing beyond what BasePresenter
 * supplies.
 */
package com.renteto.parents.x.ui.enter.login;

import com.renteto.parents.x.ui.enter.view.RegisterView;
import com.renteto.parents.common.framework.BasePresenter;

public class PlaceholderPresenter extends BasePresenter<RegisterView> {
}
