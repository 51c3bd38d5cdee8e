/*
 * Shows the parent's orders one state at a time. The tab bar picks the state, MyOrdersPresenter
 * loads it and answers through MyOrdersView, and the list asks for the next page when scrolled to
 * its end. The status field holds the state on screen and is shared by the first load, tab changes
 * and the empty-page retry. Row actions arrive through OrderActionListener: cancel and delete ask
 * for confirmation before calling the presenter, while pay, open and comment start other screens.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.Bind;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.OrderAdapter;
import com.renteto.parents.x.ui.mine.adapter.OrderAdapterCallbacks;
import com.renteto.parents.x.ui.mine.adapter.viewholder.OrderVH;
import com.renteto.parents.x.ui.mine.presenter.MyOrdersPresenter;
import com.renteto.parents.x.ui.mine.view.MyOrdersView;
import com.renteto.parents.x.ui.timetable.activity.OrderDetailsActivity;
import com.renteto.parents.x.ui.timetable.activity.PayOrderConfirmActivity;
import com.renteto.parents.x.widget.ConfirmDialog;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.List;

/**
 * 我的订单: a tab a state (all, to pay, to attend, to comment, cancelled), the orders of the chosen
 * state page by page. Unpaid orders can be paid or cancelled, cancelled and settled ones deleted.
 */
public class MyOrdersActivity extends BaseMvpActivity implements MyOrdersView, OrderAdapterCallbacks.OrderActionListener {
    /** The order state each tab lists, in tab order. */
    private static final int[] TAB_STATUS = {0, 1, 4, 2, 5};
    /**
     * Kept in the same order as TAB_STATUS, so a tab's position indexes both arrays.
     */
    private static final int[] TAB_TITLES = {R.string.orders_tab_all, R.string.orders_tab_to_pay, R.string.orders_tab_to_attend, R.string.orders_tab_to_comment, R.string.orders_tab_canceled};

    @Bind(R.id.orderTabs)
    TabLayout orderTabs;
    @Bind(R.id.ordersList)
    ListView ordersList;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    private OrderAdapter adapter;
    /**
     * The order state of the list on screen. It starts from the STATUS extra and then follows tab
     * selection.
     */
    private int status;

    /**
     * Opens the list on the given tab, listing the orders in the given state.
     */
    public static void start(Context context, int tab, int status) {
        Intent intent = new Intent(context, MyOrdersActivity.class);
        intent.putExtra("TAB", tab);
        intent.putExtra("STATUS", status);
        context.startActivity(intent);
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MyOrdersPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_orders;
    }

    @Override
    protected void initView() {
        // Reset before the adapter is built; onDestroy stops the ticker again.
        OrderVH.TimeElapseHelper.reset();
        adapter = new OrderAdapter(this);
        ordersList.setAdapter(adapter);
        ordersList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires once the last row is visible, for example when the first visible row is
                // 15, 5 rows are visible and there are 20 in total. An empty list, with a total of
                // 0, never asks for more. The callback runs on every scroll event at the end, so
                // loadMore can be called several times.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    ((MyOrdersPresenter) presenter).loadMore();
                }
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnEmptyRefreshListener() {
            @Override
            public void onRefresh() {
                ((MyOrdersPresenter) presenter).loadOrders(status);
            }
        });
        // Tabs are added unselected, so no tab is chosen before the TAB extra is applied.
        for (int title : TAB_TITLES) {
            orderTabs.addTab(orderTabs.newTab().setText(title), false);
        }
        int tab = getIntent().getIntExtra("TAB", 0);
        // The status comes from its own extra rather than from TAB_STATUS, so callers must pass a
        // matching pair, such as tab 2 with status 4.
        status = getIntent().getIntExtra("STATUS", 0);
        // An out-of-range tab leaves every tab unselected, while the status from the extra still
        // applies.
        if (tab >= 0 && tab < TAB_TITLES.length) {
            orderTabs.getTabAt(tab).select();
        }
        // The listener is added after the initial select, so that select does not trigger a load;
        // initData does the first load. Reselecting the current tab does nothing.
        orderTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position indexes TAB_STATUS, so tab 3 gives state 2 and tab 4 gives state 5.
                status = TAB_STATUS[tab.getPosition()];
                ((MyOrdersPresenter) presenter).loadOrders(status);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData() {
        ((MyOrdersPresenter) presenter).loadOrders(status);
    }

    @Override
    public void showOrders(List<ParentOrdersResponse.Result.ParentOrder> orders, int payTimeout, boolean refresh) {
        emptyPage.setVisibility(View.GONE);
        ordersList.setVisibility(View.VISIBLE);
        // With refresh, the rows are replaced, as for a first page or a new state; otherwise the
        // page is appended to the rows already shown.
        if (refresh) {
            adapter.setOrders(orders, payTimeout);
        } else {
            adapter.addOrders(orders, payTimeout);
        }
    }

    @Override
    public void showEmptyPage() {
        // Unlike showErrorPage, this also resets the adapter's data, passing null orders and a
        // zero pay timeout before the list is hidden.
        adapter.setOrders(null, 0);
        ordersList.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
    }

    @Override
    public void showErrorPage() {
        ordersList.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showError();
    }

    @Override
    public void showNoMoreData() {
    }

    @Override
    public void onOrderClick(String orderId) {
        OrderDetailsActivity.start(this, orderId);
    }

    @Override
    public void onCancelOrder(final String orderId) {
        // The presenter call runs only if the positive button is pressed; declining leaves the
        // order untouched.
        confirm(R.string.dialog_cancel_order, new Runnable() {
            @Override
            public void run() {
                ((MyOrdersPresenter) presenter).cancelOrder(orderId);
            }
        });
    }

    @Override
    public void onPayOrder(String orderId, String isOnline) {
        PayOrderConfirmActivity.start(this, orderId, false);
    }

    @Override
    public void onDeleteOrder(final String orderId) {
        confirm(R.string.dialog_delete_order, new Runnable() {
            @Override
            public void run() {
                ((MyOrdersPresenter) presenter).deleteOrder(orderId);
            }
        });
    }

    @Override
    public void onCommentOrder(ParentOrdersResponse.Result.ParentOrder order) {
        MyEvaluationsActivity.start(this);
    }

    /**
     * Shared confirmation dialog; message is a string resource id. Only the positive button has a
     * listener, which closes the dialog and then runs the action, so a negative answer runs
     * nothing.
     */
    private void confirm(int message, final Runnable action) {
        new ConfirmDialog.MessageDialogBuilder()
                .setContext(this)
                .setTitle(getString(R.string.dialog_title_tip))
                .setMessage(getString(message))
                .setPositiveText(getString(R.string.dialog_ok))
                .setNegativeText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.DialogConfirmListener() {
                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        dialog.dismiss();
                        action.run();
                    }
                })
                .build().show();
    }

    @Override
    protected void onDestroy() {
        // Stopped before super.onDestroy, pairing with the reset in initView.
        OrderVH.TimeElapseHelper.stopTicker();
        super.onDestroy();
    }
}
