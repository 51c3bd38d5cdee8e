package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Child name editor: hands the saved name back.
 */
public interface EditChildNameView extends BaseView {
    void returnChildName();
}
