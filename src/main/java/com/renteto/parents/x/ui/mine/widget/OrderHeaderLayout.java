/*
 * The top of the order detail. The status line comes from the order's status code. A single hint
 * line is shared by the next-lesson date, the all-over note and the refund amount, so whichever
 * setter runs last wins. A progress bar shows from inflation until reset hides it.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.OrdersResult;

/**
 * Head of the order detail: the order's state, the next lesson or that all are over, and the
 * refund. It shows a progress bar until reset() says loading is over.
 */
public class OrderHeaderLayout extends LinearLayout {
    private final TextView statusText;
    private final TextView hintText;
    private final ProgressBar progress;
    private OnCancelListener onCancelListener;

    public OrderHeaderLayout(Context context) {
        this(context, null);
    }

    public OrderHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflates straight into this layout, so the lookups below find the header's own views.
        inflate(context, R.layout.layout_order_header, this);
        statusText = (TextView) findViewById(R.id.tv_order_status);
        hintText = (TextView) findViewById(R.id.tv_order_hint);
        progress = (ProgressBar) findViewById(R.id.pb_order_loading);
    }

    public void setOnCancleListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void bindOrder(OrdersResult.Orders.Order order) {
        statusText.setText(statusName(order.getStatus()));
        // Clears the hint, so bindOrder must come before the hint setters or it will wipe what
        // they wrote.
        hintText.setText("");
    }

    /**
     * Codes 1 to 4 map to unpaid, paid, refunding and refunded. Any other code gives an empty
     * status.
     */
    private String statusName(int status) {
        switch (status) {
            case 1:
                return "待付款";
            case 2:
                return "已付款";
            case 3:
                return "退款中";
            case 4:
                return "已退款";
            default:
                return "";
        }
    }

    /**
     * An empty date is ignored and keeps whatever hint is already shown.
     */
    public void setNextLessonDate(String nextLesson) {
        if (!TextUtils.isEmpty(nextLesson)) {
            hintText.setText(nextLesson);
        }
    }

    /**
     * false leaves the hint untouched.
     */
    public void setOver(boolean over) {
        if (over) {
            hintText.setText("课程已全部结束");
        }
    }

    /**
     * Unlike the other setters, an empty amount clears the hint. "12" gives "退款金额 ¥12".
     */
    public void setRefundCoins(String refundAmount) {
        hintText.setText(TextUtils.isEmpty(refundAmount) ? "" : "退款金额 ¥" + refundAmount);
    }

    public void reset() {
        // Nothing in this class shows the bar again.
        progress.setVisibility(View.GONE);
    }

    /**
     * The screen that hosts the header.
     */
    public interface OnCancelListener {
    }
}
