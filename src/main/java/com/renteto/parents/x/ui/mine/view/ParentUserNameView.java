/*
 * Callback for the user name editor, called once the new name is saved.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Parent's user name editor.
 */
public interface ParentUserNameView extends BaseView {
    void onUserNameModified();
}
