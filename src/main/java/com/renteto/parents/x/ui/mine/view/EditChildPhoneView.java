package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Child phone editor: hands the saved phone back.
 */
public interface EditChildPhoneView extends BaseView {
    void returnChildPhone();
}
