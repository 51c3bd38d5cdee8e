/*
 * Stand-in for BRVAH's multi-type item (com.chad.library.adapter.base.entity.MultiItemEntity): the
 * item's view type, registered with BaseMultiItemQuickAdapter.addItemType.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
