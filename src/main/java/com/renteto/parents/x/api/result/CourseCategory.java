package com.renteto.parents.x.api.result;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A top-level category row of the category list; it expands into its sub-categories. count is the
 * number of those, as shown.
 */
public class CourseCategory extends AbstractExpandableItem<CourseSubCategory> implements MultiItemEntity {
    public String name;
    public String count;

    public CourseCategory(String name, String count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
