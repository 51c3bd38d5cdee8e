package com.renteto.parents.x.ui.enter.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The register screen's view; its presenter needs nothing beyond the base view.
 */
public interface RegisterView extends BaseView {
}
