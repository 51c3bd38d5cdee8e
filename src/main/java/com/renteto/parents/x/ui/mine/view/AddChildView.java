package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.ui.base.BaseView;

/**
 * Add-child screen: closes with its result once the child is added.
 */
public interface AddChildView extends BaseView {
    void finishWithResult();
}
