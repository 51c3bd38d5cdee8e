/*
 * Lists the parent's invoice records, with paging driven by two flags. A downward scroll that
 * brings the last row into view calls loadNextPage. That method asks the presenter for more only
 * while no page load is running, the end has not been reached and no pull-to-refresh is in
 * progress. The presenter reports back through the InvoiceRecordsView callbacks: showRecords
 * replaces the list on a refresh and appends otherwise, and hideLoadMore and showNoMoreData clear
 * or set the flags. showEmpty and showError use the message view, which reloads the page when
 * tapped.
 */
package com.renteto.parents.x.invoice.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.common.ui.adapter.BaseRecyclerAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.ui.api.InvoiceRecordsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 开票记录: the parent's invoices, ten a page; pull to refresh, scroll to the end for the next
 * page; a record opens its detail.
 */
public class InvoiceRecordsActivity extends BaseMvpActivity implements InvoiceRecordsView {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recordList;
    private TextView recordsMessage;
    private TextView loadMoreText;
    private InvoiceRecordAdapter recordAdapter;
    /**
     * True from loadNextPage until hideLoadMore, so a second page request is blocked while one is
     * out.
     */
    private boolean loadingMore = false;
    /**
     * Set by showNoMoreData. Cleared on pull-to-refresh and on any refreshed result, so paging can
     * run again after a refresh.
     */
    private boolean noMoreData = false;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, InvoiceRecordsActivity.class));
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new InvoiceRecordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_records;
    }

    private InvoiceRecordPresenter recordPresenter() {
        return (InvoiceRecordPresenter) presenter;
    }

    @Override
    protected void initView() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        recordList = (RecyclerView) findViewById(R.id.invoiceRecords);
        recordsMessage = (TextView) findViewById(R.id.recordsMessage);
        loadMoreText = (TextView) findViewById(R.id.loadMore);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recordList.setLayoutManager(layoutManager);
        recordAdapter = new InvoiceRecordAdapter(new ArrayList());
        recordAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                // Items are InvoiceRecord objects; the record's id opens InvoiceDetailActivity.
                InvoiceDetailActivity.start(getActivity(), ((InvoiceRecordsResponse.Result.InvoiceRecord) item).id);
            }
        });
        recordList.setAdapter(recordAdapter);
        recordList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 keeps upward scrolls from loading. The check runs on every downward
                // scroll event, so loadNextPage's guards are what stop repeated requests.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() == recordAdapter.getItemCount() - 1) {
                    loadNextPage();
                }
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset here so that a list which had reached its end can page again after the
                // refresh.
                noMoreData = false;
                recordPresenter().refreshSilently();
            }
        });
        recordsMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordPresenter().reloadPage();
            }
        });
    }

    @Override
    protected void initData() {
        recordPresenter().refresh();
    }

    private void loadNextPage() {
        // Skipped while refreshing, because the refresh replaces the list anyway.
        if (loadingMore || noMoreData || refreshLayout.isRefreshing()) return;
        loadingMore = true;
        loadMoreText.setText(R.string.text_loading_more);
        loadMoreText.setVisibility(View.VISIBLE);
        recordPresenter().loadNextPage();
    }

    @Override
    public void showRecords(List<InvoiceRecordsResponse.Result.InvoiceRecord> data, boolean refreshing) {
        hideLoading();
        recordsMessage.setVisibility(View.GONE);
        // A refresh replaces the adapter's data with a copy of the page and hides the footer. A
        // later page is appended as given.
        if (refreshing) {
            noMoreData = false;
            loadMoreText.setVisibility(View.GONE);
            recordAdapter.setData(new ArrayList<>(data));
        } else {
            recordAdapter.addData(data);
        }
    }

    @Override
    public void showEmpty() {
        hideLoading();
        recordAdapter.setData(new ArrayList());
        recordsMessage.setText(R.string.text_empty_invoice_records);
        recordsMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        hideLoading();
        // With rows already shown, the error goes only to super.showError. With no rows, the
        // message view shows the given text, or text_error_invoice_records when that text is
        // empty, and a tap on it reloads.
        if (recordAdapter.getItemCount() == 0) {
            recordsMessage.setText(TextUtils.isEmpty(message) ? getString(R.string.text_error_invoice_records) : message);
            recordsMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the pull-to-refresh spinner, so every callback that calls hideLoading ends a
        // refresh too.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void hideLoadMore() {
        loadingMore = false;
        loadMoreText.setVisibility(View.GONE);
    }

    @Override
    public void showNoMoreData() {
        noMoreData = true;
        loadMoreText.setText(R.string.text_no_more_invoice_records);
        loadMoreText.setVisibility(View.VISIBLE);
    }
}
