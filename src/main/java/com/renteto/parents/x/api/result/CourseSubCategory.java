package com.renteto.parents.x.api.result;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A second-level category row; it expands into its courses. count is the number of those, as
 * shown.
 */
public class CourseSubCategory extends AbstractExpandableItem<CourseItem> implements MultiItemEntity {
    public String name;
    public String count;

    public CourseSubCategory(String name, String count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
