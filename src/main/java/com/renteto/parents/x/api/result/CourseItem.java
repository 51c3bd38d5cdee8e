package com.renteto.parents.x.api.result;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renteto.parents.api.dao.Category;

/**
 * A course row of the category list, under its sub-category: a third-level category.
 */
public class CourseItem implements MultiItemEntity {
    public String name;
    public Category category;

    public CourseItem(Category category) {
        this.name = category.getName();
        this.category = category;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
