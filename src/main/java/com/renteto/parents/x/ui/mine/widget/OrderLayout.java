/*
 * Shows an order's details in one inflated layout. bindOrder copies the order's fields into
 * labelled text views: name, campus and address as they come, the rest behind a Chinese label. A
 * tap on the address is forwarded to an OrderActionDelegate, which can be set at any time after
 * construction.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.OrdersResult;

/**
 * The order's facts: course, campus, address (a tap asks for the map), trade number, time,
 * payment method and the amounts.
 */
public class OrderLayout extends LinearLayout {
    private final TextView goodsName;
    private final TextView campusName;
    private final TextView address;
    private final TextView tradeNo;
    private final TextView created;
    private final TextView paymentMethod;
    private final TextView totalAmount;
    private final TextView booksPrice;
    private final TextView discountAmount;
    private final TextView allTotalAmount;
    private OrderActionDelegate orderActionDelegate;

    public OrderLayout(Context context) {
        this(context, null);
    }

    public OrderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflates into this view; every lookup below expects these ids in that layout.
        inflate(context, R.layout.layout_order_info, this);
        goodsName = (TextView) findViewById(R.id.tv_order_goods_name);
        campusName = (TextView) findViewById(R.id.tv_order_campus_name);
        address = (TextView) findViewById(R.id.tv_order_address);
        tradeNo = (TextView) findViewById(R.id.tv_order_trade_no);
        created = (TextView) findViewById(R.id.tv_order_created);
        paymentMethod = (TextView) findViewById(R.id.tv_order_payment_method);
        totalAmount = (TextView) findViewById(R.id.tv_order_total_amount);
        booksPrice = (TextView) findViewById(R.id.tv_order_books_price);
        discountAmount = (TextView) findViewById(R.id.tv_order_discount_amount);
        allTotalAmount = (TextView) findViewById(R.id.tv_order_all_total_amount);
        // The listener reads the field at click time, so a delegate set later still gets the tap,
        // and a null delegate makes the tap do nothing.
        address.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderActionDelegate != null) {
                    orderActionDelegate.onAddressClick();
                }
            }
        });
    }

    public void setOrderActionDelegate(OrderActionDelegate orderActionDelegate) {
        this.orderActionDelegate = orderActionDelegate;
    }

    public void bindOrder(OrdersResult.Orders.Order order) {
        // These three go in unlabelled; the platform shows a null text as empty.
        goodsName.setText(order.getGoodsName());
        campusName.setText(order.getCampusName());
        address.setText(order.getAddress());
        // Labelled fields pass through text so a missing value leaves the label alone, e.g.
        // "订单编号：" rather than "订单编号：null".
        tradeNo.setText("订单编号：" + text(order.getTradeNo()));
        created.setText("下单时间：" + text(order.getCreated()));
        paymentMethod.setText("支付方式：" + text(order.getPaymentMethod()));
        totalAmount.setText("课程金额：¥" + text(order.getTotalAmount()));
        booksPrice.setText("教材费：¥" + text(order.getBooksPrice()));
        // The minus sign is fixed text, so the amount is expected without a sign: "5" shows
        // "优惠：-¥5".
        discountAmount.setText("优惠：-¥" + text(order.getDiscountAmount()));
        allTotalAmount.setText("实付：¥" + text(order.getAllTotalAmount()));
    }

    /**
     * Null or empty becomes "".
     */
    private static String text(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public interface OrderActionDelegate {
        void onAddressClick();
    }
}
