/*
 * Callbacks for group creation: a loading state, then the created group.
 */
package com.renteto.parents.x.ui.IM.ui.view;

import com.renteto.parents.api.dao.Groups;

/**
 * 新建的群组
 */
public interface GroupView {
    void showLoading();

    void showGroup(Groups groups);
}
