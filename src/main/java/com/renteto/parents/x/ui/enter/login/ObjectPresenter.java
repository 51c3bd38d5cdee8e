/*
 * Declares a presenter with no members of its own, typed to a plain Object view, so it has only
 * BasePresenter's behaviour.
 */
package com.renteto.parents.x.ui.enter.login;

import com.renteto.parents.common.framework.BasePresenter;

public class ObjectPresenter extends BasePresenter<Object> {
}
