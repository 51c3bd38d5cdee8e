/*
 * Single callback that hands a presenter's list of groups to the page.
 */
package com.renteto.parents.x.ui.IM.ui.view;

import com.renteto.parents.api.dao.Groups;

import java.util.List;

/**
 * 群组列表；无群组时 groups 为 null
 */
public interface GroupListView {
    void showGroups(List<Groups> groups);
}
