package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.api.dao.SearchHistoryDao;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.ui.homepage.view.SearchView;

import java.util.List;

/**
 * Reads the kept searches from the SearchHistory table, newest first.
 */
public class SearchPresenter extends BasePresenter<SearchView> {

    /**
     * The searches of one result type made by one owner (the user id, plus the campus id in
     * campus mode).
     */
    public void loadSearchHistories(int type, String owner) {
        List<SearchHistory> histories = DaoSessionHelper.getDaoSession().getSearchHistoryDao().queryBuilder()
                .where(SearchHistoryDao.Properties.Type.eq(type), SearchHistoryDao.Properties.Owner.eq(owner))
                .orderDesc(SearchHistoryDao.Properties.CreatedTime)
                .list();
        if (isViewAttached()) {
            getView().showSearchHistories(histories);
        }
    }
}
