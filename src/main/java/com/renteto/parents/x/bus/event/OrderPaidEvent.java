package com.renteto.parents.x.bus.event;

/**
 * Posted when a payment of an order has finished, so screens showing the order refresh it.
 */
public class OrderPaidEvent {
    public final int type;
    public final String orderId;

    public OrderPaidEvent(int type, String orderId) {
        this.type = type;
        this.orderId = orderId;
    }
}
