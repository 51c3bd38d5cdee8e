/*
 * Loads the parent's orders in pages of ten, optionally filtered by a numeric status, and sends
 * each non-empty page to the view with a minutes figure parsed from the response. The filter given
 * to loadOrders is kept in a field. A paid-order event, a cancel and a delete all call loadOrders
 * with that filter again, restarting at page one. loadMore sends nothing while a request is
 * running, and once nextPage passes the known page total it tells the view there is no more data.
 * nextPage, totalPage and loading are shared by every page request this presenter makes.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.CancelOrderParams;
import com.renteto.parents.api.params.DeleteOrderParams;
import com.renteto.parents.api.params.ParentOrdersParams;
import com.renteto.parents.api.response.CancelOrderResponse;
import com.renteto.parents.api.response.DeleteOrderResponse;
import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.bus.event.OrderPaidEvent;
import com.renteto.parents.x.ui.mine.view.MyOrdersView;
import com.renteto.parents.x.wrapper.UserSession;

import java.util.List;

import rx.functions.Action1;

/**
 * 我的订单: the parent's orders of one state, page by page, and cancelling or deleting one. A paid
 * order reloads the list.
 */
public class MyOrdersPresenter extends BasePresenter<MyOrdersView> {
    private static final int PAGE_SIZE = 10;
    /**
     * Starts at 0, so an OrderPaidEvent that arrives before any loadOrders call reloads every
     * state.
     */
    private int status;
    private int nextPage = 1;
    /**
     * Starts at 1, so before any answer loadMore would ask for page 1; each response overwrites
     * it, with 0 for a null result.
     */
    private int totalPage = 1;
    private boolean loading;

    @Override
    protected void subscribeEvents() {
        // Through addSubscription the bus listener is held like this presenter's other
        // subscriptions.
        addSubscription(RxBus.toObservable(OrderPaidEvent.class).subscribe(new Action1<OrderPaidEvent>() {
            @Override
            public void call(OrderPaidEvent event) {
                // Reloading restarts at page one with the last filter, so the view receives a
                // replacing first page.
                loadOrders(status);
            }
        }));
    }

    /** The first page of the orders in this state; 0 means every state. */
    public void loadOrders(int status) {
        this.status = status;
        // No loading check here, so a reload is sent even while another page request is running.
        requestPage(1);
    }

    public void loadMore() {
        if (loading) return;
        // Example: with total_page 3 and pages 1 to 3 loaded, nextPage is 4 and 4 > 3 shows
        // no-more-data without a request.
        if (nextPage > totalPage) {
            getView().showNoMoreData();
            return;
        }
        requestPage(nextPage);
    }

    private void requestPage(final int page) {
        loading = true;
        ParentOrdersParams.Builder builder = new ParentOrdersParams.Builder()
                .parentId(UserSession.getParentId())
                .pageInfo(page, PAGE_SIZE);
        // Status 0 leaves the status out of the request, which is how every state is asked for.
        if (status != 0) builder.status(status);
        addSubscription(ParentApi2.getParentOrders(builder.build())
                .subscribe(new ApiSubscriber<ParentOrdersResponse>() {
                    @Override
                    public void onResponse(ParentOrdersResponse response) {
                        List<ParentOrdersResponse.Result.ParentOrder> orders = response.result == null ? null : response.result.data;
                        // The total is taken before the emptiness check, so even an empty page
                        // updates it.
                        totalPage = response.result == null ? 0 : response.result.total_page;
                        if (orders == null || orders.isEmpty()) {
                            if (page == 1) {
                                getView().showEmptyPage();
                            } else {
                                getView().showNoMoreData();
                            }
                        } else {
                            // result cannot be null here because orders came from it; an
                            // unparsable time_length reaches the view as 0.
                            getView().showOrders(orders, toMinutes(response.result.time_length), page == 1);
                            nextPage = page + 1;
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // Only a failed first page replaces the screen; a failed later page keeps
                        // the loaded orders and leaves nextPage unchanged, so loadMore can try the
                        // same page again.
                        if (page == 1) getView().showErrorPage();
                    }

                    @Override
                    public void onResponseError(String code, String msg) {
                        super.onResponseError(code, msg);
                        if (page == 1) getView().showErrorPage();
                    }

                    @Override
                    public void onFinish() {
                        // Cleared for every outcome, so a failure does not block later loadMore
                        // calls.
                        loading = false;
                    }
                }));
    }

    public void cancelOrder(String orderId) {
        addSubscription(ParentApi2.cancelOrder(new CancelOrderParams.Builder()
                .orderId(orderId)
                .parentId(UserSession.getParentId())
                .build())
                .subscribe(new ApiSubscriber<CancelOrderResponse>() {
                    @Override
                    public void onResponse(CancelOrderResponse response) {
                        getView().showToast(R.string.toast_order_canceled);
                        // The list reloads from page one with the current filter so the cancelled
                        // order shows its new state; delete below does the same.
                        loadOrders(status);
                    }
                }));
    }

    public void deleteOrder(String orderId) {
        addSubscription(ParentApi2.deleteOrder(new DeleteOrderParams.Builder()
                .orderId(orderId)
                .parentId(UserSession.getParentId())
                .build())
                .subscribe(new ApiSubscriber<DeleteOrderResponse>() {
                    @Override
                    public void onResponse(DeleteOrderResponse response) {
                        getView().showToast(R.string.toast_order_deleted);
                        loadOrders(status);
                    }
                }));
    }

    /**
     * Parses time_length as a whole number: "45" gives 45, while null, blank or non-integer text
     * such as "1.5" is caught and gives 0.
     */
    private static int toMinutes(String timeLength) {
        try {
            return Integer.parseInt(timeLength);
        } catch (Exception e) {
            return 0;
        }
    }
}
