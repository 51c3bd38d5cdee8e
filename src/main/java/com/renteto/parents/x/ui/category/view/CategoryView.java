/*
 * What CategoryPresenter calls on the category screen: the loaded level-0 list, or an empty or
 * error state.
 */
package com.renteto.parents.x.ui.category.view;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface CategoryView extends BaseView {
    void showCategories(List<CategoryResponse.Result.Level0Category> categories);

    void showEmpty();

    void showError();
}
