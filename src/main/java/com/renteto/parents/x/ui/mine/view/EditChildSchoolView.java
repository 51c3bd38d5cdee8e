package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Child school editor: hands the saved school back.
 */
public interface EditChildSchoolView extends BaseView {
    void returnChildSchool();
}
