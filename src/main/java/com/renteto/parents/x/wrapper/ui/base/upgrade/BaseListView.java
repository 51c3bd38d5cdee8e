package com.renteto.parents.x.wrapper.ui.base.upgrade;

/**
 * A screen that shows a list: what its presenter tells it beyond BaseView while loading, paging
 * or finding nothing.
 */
public interface BaseListView extends BaseView {

    /** Ends the loading that showLoading started. */
    void hideLoading();

    /** The list has nothing to show. */
    void showEmpty();

    /** Ends the loading of a further page. */
    void hideLoadMore();

    /** The last page is shown; there is nothing more to load. */
    void showNoMoreData();
}
