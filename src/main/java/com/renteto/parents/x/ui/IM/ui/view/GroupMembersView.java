/*
 * Callbacks for a group page: a loading dialog around requests, the group's info and members, an
 * error, and notice that the group was dissolved.
 */
package com.renteto.parents.x.ui.IM.ui.view;

import com.renteto.parents.api.dao.GroupMember;
import com.renteto.parents.api.dao.Groups;

import java.util.List;

/**
 * 群信息与群成员
 */
public interface GroupMembersView {
    void showLoadingDialog();

    void dismissLoadingDialog();

    void showGroupInfo(Groups groups);

    void showGroupMembers(List<GroupMember> members);

    /** 当前用户是群主：可解散 */
    void showError();

    void onGroupDissolved();
}
