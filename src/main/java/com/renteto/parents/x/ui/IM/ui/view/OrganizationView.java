/*
 * Single callback that delivers organization data to a picker page.
 */
package com.renteto.parents.x.ui.IM.ui.view;

import com.renteto.parents.x.ui.IM.entity.OrganizationInfo;

/**
 * 可选择人员的组织结构
 */
public interface OrganizationView {
    void showOrganization(OrganizationInfo info);
}
