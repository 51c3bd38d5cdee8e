package com.renteto.parents.x.ui.category.listener;

import com.renteto.parents.api.dao.Category;

/**
 * A category was picked in the category filter; null means all categories.
 */
public interface OnCategorySelectedListener {
    void onCategorySelected(Category category);
}
