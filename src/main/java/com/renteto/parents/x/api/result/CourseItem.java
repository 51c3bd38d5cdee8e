package com.renteto.parents.x.api.result;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A course row of the category list, under its sub-category.
 */
public class CourseItem implements MultiItemEntity {
    public String name;

    public CourseItem(String name) {
        this.name = name;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
