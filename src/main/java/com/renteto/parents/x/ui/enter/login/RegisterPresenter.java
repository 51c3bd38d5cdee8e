/*
 * Declares an empty presenter typed to DefaultView, adding nothing beyond what BasePresenter
 * supplies.
 */
package com.renteto.parents.x.ui.enter.login;

import com.renteto.parents.x.ui.enter.view.DefaultView;
import com.renteto.parents.common.framework.BasePresenter;

public class RegisterPresenter extends BasePresenter<DefaultView> {
}
