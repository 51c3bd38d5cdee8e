/*
 * Callbacks for the name editor: a loading state and a signal once saved.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Parent's real name editor.
 */
public interface ParentNameView extends BaseView {
    void showLoading();

    void onNameModified();
}
