package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Child guardian editor: hands the saved guardian back.
 */
public interface EditChildGuardianView extends BaseView {
    void returnChildGuardian();
}
