package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * The search screen: shows the searches kept for the current type and owner.
 */
public interface SearchView extends BaseView {
    void showSearchHistories(List<SearchHistory> data);
}
