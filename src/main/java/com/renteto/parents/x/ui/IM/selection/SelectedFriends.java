/*
 * Keeps a static list of chosen Friend objects plus a current Friend. They are shared by every
 * caller in the process, with no synchronization. The list is created lazily by select or
 * isSelected, and entries are compared by id.
 */
package com.renteto.parents.x.ui.IM.selection;

import com.renteto.parents.api.dao.Friend;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前选择的联系人
 */
public class SelectedFriends {


    /**
     * None of the methods here read or write this field.
     */
    public static Friend current;

    /**
     * 记录选中人信息
     */
    public static List<Friend> selected;

    /**
     * 添加
     */
    public static void select(Friend selection) {
        if (null == selected) {
            selected = new ArrayList<>();
        }
        // Marks the Friend object itself with "1" before storing it. Duplicates are not checked,
        // so selecting the same id twice adds two entries.
        selection.setIsSelect("1");
        selected.add(selection);
    }



    /**
     * 移除首位
     */
    public static void removeFirst(Friend selection) {
        if (null != selected && 0 < selected.size()) {
            // Removes an entry only when the first one has the same id; a match further down the
            // list stays. selection.getId() must be non-null.
            if (selection.getId().equals(selected.get(0).getId())) {
                selected.remove(0);
            }
        }
    }

    /**
     * 包含
     */
    public static boolean isSelected(Friend selection) {
        // A lookup also creates the empty list, so selected is non-null after any isSelected call.
        if (null == selected) {
            selected = new ArrayList<>();
        }
        for (Friend a : selected) {
            if (selection.getId().equals( a.getId())) {
                return true;
            }
        }
        return false;
    }


    /**
     * 选中列表清空
     */
    public static void clearSelected() {
        if (null != selected) {
            // Empties the list but keeps the same instance. The "1" marks set by select remain on
            // the Friend objects.
            selected.clear();
        }
    }

}
