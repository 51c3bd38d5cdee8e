/*
 * Holds, in a class that cannot be instantiated, the listener an order row reports to. Most
 * actions pass only the order's id, paying also passes an online flag string, and commenting
 * passes the whole order.
 */
package com.renteto.parents.x.ui.mine.adapter;

import com.renteto.parents.api.response.ParentOrdersResponse;

/**
 * Callbacks of the order list rows.
 */
public final class OrderAdapterCallbacks {
    private OrderAdapterCallbacks() {
    }

    public interface OrderActionListener {
        void onOrderClick(String orderId);

        void onCancelOrder(String orderId);

        void onPayOrder(String orderId, String isOnline);

        void onDeleteOrder(String orderId);

        void onCommentOrder(ParentOrdersResponse.Result.ParentOrder order);
    }
}
