/*
 * Stand-in for BRVAH's expandable item (com.chad.library.adapter.base.entity.IExpandable): an item
 * whose sub items the adapter's expand/collapse show and hide below it.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
