/*
 * Pages through invoice records ten at a time. refresh and refreshSilently restart at page 1 (only
 * refresh shows the loader), loadNextPage requests currentPage, and reloadPage retries it.
 * onSuccess stores the row count in loadedCount, and onFinish hands it to updatePaging, which
 * advances currentPage and clears refreshing. loadNextPage treats a last response of fewer than
 * pageSize rows as the end of the data and makes no request.
 */
package com.renteto.parents.x.invoice.ui;

import com.renteto.parents.x.invoice.ui.api.InvoiceRecordsParams;
import com.renteto.parents.x.invoice.ui.api.InvoiceRecordsResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;

import rx.Subscription;

public class InvoiceRecordPresenter extends BasePresenter<InvoiceRecordsView> {
    private final int pageSize = 10;
    /**
     * Holds the next page to request, not the last one loaded.
     */
    private int currentPage = 1;
    /**
     * True from a refresh until that request finishes. While true, failures hide the loader and
     * showRecords receives true.
     */
    private boolean refreshing = false;
    /**
     * Rows in the last successful page. It starts at 0, so calling loadNextPage before any load
     * reports no more data.
     */
    private int loadedCount = 0;

    public void refresh() {
        // The flag is set before the request so its callbacks already see it.
        refreshing = true;
        getView().showLoading();
        loadPage(1);
    }

    public void refreshSilently() {
        refreshing = true;
        loadPage(1);
    }

    /**
     * For example, 7 rows last time means 7 < 10, so no more data and no request; 10 rows requests
     * currentPage.
     */
    public void loadNextPage() {
        if (loadedCount < pageSize) {
            getView().hideLoadMore();
            getView().showNoMoreData();
        } else {
            loadPage(currentPage);
        }
    }

    public void reloadPage() {
        getView().showLoading();
        loadPage(currentPage);
    }

    /**
     * The parameter shadows the currentPage field, so the callbacks test the page that was
     * requested, not the field's later value.
     */
    private void loadPage(final int currentPage) {
        Subscription subscription = InvoiceApi.getInvoiceRecords(new InvoiceRecordsParams.Builder()
                .parentId(InvoiceUtils.getAccountName())
                .currPage(currentPage)
                .pageSize(pageSize)
                .build())
                .subscribe(new ApiSubscriber<InvoiceRecordsResponse>() {
                    // Per-request flag; it stays false if the request fails.
                    private boolean succeeded;

                    @Override
                    public void onStart() {
                        super.onStart();
                        getView().hideLoadMore();
                    }

                    @Override
                    public void onFailure(String message) {
                        if (refreshing) {
                            getView().hideLoading();
                        }
                        getView().showError(message);
                    }

                    @Override
                    public void onSuccess(InvoiceRecordsResponse response) {
                        succeeded = true;
                        // Page 1 with no data shows the empty state. Later pages go to showRecords
                        // even when empty; a null list there only ends paging.
                        if (response.result.data == null && currentPage != 1) {
                            loadedCount = 0;
                        } else if (response.result.data != null && response.result.data.size() != 0 || currentPage != 1) {
                            getView().showRecords(response.result.data, refreshing);
                            // For a later page this branch is reached only with a non-null list,
                            // so an empty page 3 shows zero rows and sets loadedCount to 0.
                            loadedCount = response.result.data.size();
                        } else {
                            getView().showEmpty();
                            loadedCount = 0;
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        super.onFailure(code, message);
                        if (refreshing) {
                            getView().hideLoading();
                        }
                    }

                    // Paging uses the loadedCount set by onSuccess, or zero if no
                    // success arrived.
                    @Override
                    public void onFinish() {
                        // Runs after success or failure. A failure passes 0, which leaves
                        // currentPage unchanged but still clears refreshing.
                        super.onFinish();
                        updatePaging(succeeded ? loadedCount : 0);
                    }
                });

        addSubscription(subscription);
    }

    /**
     * For example, a refresh that gets 10 rows sets currentPage to 2, and a next load of page 2
     * with 10 rows sets it to 3. A request that returns zero rows leaves currentPage as it was.
     */
    private void updatePaging(int loadedCount) {
        if (loadedCount != 0) {
            if (refreshing) {
                /**
                 * 更改refreshing状态为false后，这里的currentPage已经是2
                 */
                currentPage = 2;
            } else {
                currentPage++;
            }
        }
        refreshing = false;
    }
}
