/*
 * Single callback that delivers organization data for display.
 */
package com.renteto.parents.x.ui.IM.ui.view;

import com.renteto.parents.x.ui.IM.entity.OrganizationInfo;

/**
 * 组织结构
 */
public interface OrganizationListView {
    void showOrganizationList(OrganizationInfo info);
}
