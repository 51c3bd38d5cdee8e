/*
 * Fills one order row and switches its action panels by order status. bindData shows the header,
 * the sub-order list and the amount. bindWithActions calls bindData, then routes on the numeric
 * status to one show method. That method sets the status text, chooses among the paying, canceled
 * and payedVRetracted panels, and wires their buttons to the OrderActionListener. For a pending
 * order, the pay button counts down to the payment deadline. The deadline is measured against the
 * order's server time plus the time counted by this class's own TimeElapseHelper, which is
 * separate from CourseListVH's.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.common.utils.LogUtils;
import com.renteto.parents.common.utils.TimeUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.OrderAdapterCallbacks;
import com.renteto.parents.x.ui.mine.adapter.SubOrderAdapter2;
import com.renteto.parents.x.utils.DateUtils;
import com.renteto.parents.x.utils.TabLayoutUtils;
import com.renteto.parents.x.widget.CountDownTimerView;
import com.renteto.parents.x.widget.FixedListView;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单列表视图
 */
public class OrderVH extends BaseViewHolder2<ParentOrdersResponse.Result.ParentOrder> {
    @Bind(R.id.createTime)
    TextView createTime;
    @Bind(R.id.status)
    TextView status;
    @Bind(R.id.orders)
    FixedListView orders;
    @Bind(R.id.totalCoins)
    TextView totalCoins;
    @Bind(R.id.totalCoinsTag)
    TextView totalCoinsTag;
    @Bind(R.id.paying)
    LinearLayout paying;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.pay)
    CountDownTimerView pay;
    @Bind(R.id.payedVRetracted)
    LinearLayout payedVRetracted;
    @Bind(R.id.comment)
    TextView comment;
    @Bind(R.id.canceled)
    LinearLayout canceled;
    @Bind(R.id.delete)
    TextView delete;
    /**
     * Kept across binds so that on SDK 23 and lower the list adapter is reused and only its data
     * is replaced.
     */
    private SubOrderAdapter2 subGoodsAdapter;
    /**
     * Holds the listener from the latest bindWithActions. The item click handler reads this field,
     * so it always calls the listener the holder was last bound with.
     */
    private OrderAdapterCallbacks.OrderActionListener actionListener;

    public OrderVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(ParentOrdersResponse.Result.ParentOrder data, int position) {
        // Orders with no campus_id show their creation time; the others show the first sub-order's
        // student name. On that path sub_goods must not be null, and an empty list leaves the
        // header text unchanged.
        if (TextUtils.isEmpty(data.campus_id)) {
            createTime.setText("下单时间:" + data.created);
        } else {
            if (data.sub_goods.size() > 0) {
                createTime.setText(data.sub_goods.get(0).student_name);
            }
        }
        // Above SDK 23, a new adapter is built on every bind instead of updating the existing one.
        if (Build.VERSION.SDK_INT <= 23) {
            if (subGoodsAdapter == null) {
                subGoodsAdapter = new SubOrderAdapter2(data.sub_goods);
                orders.setAdapter(subGoodsAdapter);
            } else {
                subGoodsAdapter.updateData(data.sub_goods);
            }
        } else {
            subGoodsAdapter = new SubOrderAdapter2(data.sub_goods);
            orders.setAdapter(subGoodsAdapter);
        }
        totalCoins.setText("￥" + data.real_amount);/*需要实付*/
    }

    /**
     * 是否有已结束的子订单
     */
    public boolean hasFinishedSubOrder(ParentOrdersResponse.Result.ParentOrder data) {
        // Returns true at the first sub-order whose is_finished is "1". An empty list gives false,
        // and sub_goods must not be null.
        for (ParentOrdersResponse.Result.ParentOrder.ParentSubOrder _subGoods : data.sub_goods) {
            if ("1".equals(_subGoods.is_finished)) {
                return true;
            }
        }
        return false;
    }

    /**
     * payTimeout is in minutes. Status 1 and 5 show paid with comment, 2 pending payment, 4
     * canceled, 6 paid with delete, and 7 processing. Any other value changes neither the status
     * text nor the panels.
     */
    public void bindWithActions(final ParentOrdersResponse.Result.ParentOrder data, int position, int payTimeout, final OrderAdapterCallbacks.OrderActionListener actionListener) {
        bindData(data, position);
        OrderVH.this.actionListener = actionListener;
        // A click on any sub-order row reports the whole order's id, captured from this bind's
        // data.
        orders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrderVH.this.actionListener.onOrderClick(data.order_id);
            }
        });
        switch (TimeUtils.toInt(data.status)) {
            case 1:
            case 5: {
                showPaidWithComment(data, actionListener);
                break;
            }
            case 2: {
                showPendingPayment(data, payTimeout, actionListener);
                break;
            }
            case 4:
                showCanceled(data, actionListener);
                break;
            case 6: {
                showPaid(data, actionListener);
                break;
            }
            case 7: {
                showProcessing(data, actionListener);
                break;
            }
        }
    }

    /**
     * 待付款
     */
    private void showPendingPayment(final ParentOrdersResponse.Result.ParentOrder data, int payTimeout, final OrderAdapterCallbacks.OrderActionListener actionListener) {
        // Only the paying panel is shown. Cancel reports the order id, and pay also passes
        // is_online.
        status.setText("待付款");
        paying.setVisibility(View.VISIBLE);
        payedVRetracted.setVisibility(View.GONE);
        canceled.setVisibility(View.GONE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onCancelOrder(data.order_id);
                }
            }
        });
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onPayOrder(data.order_id, data.is_online);
                }
            }
        });

        // system_time is in seconds. The L suffix keeps payTimeout * 60000 in long arithmetic.
        // Example: system_time 1000 with 60000 ms counted gives now = 1060000 ms; an order created
        // at 0 ms with payTimeout 30 expires at 1800000 ms, so the countdown starts at 740000 ms.
        long currentServiceTimeStamp = TimeUtils.toLong(data.system_time) * 1000L + TimeElapseHelper.getElapsed();
        long orderCreatedTime = DateUtils.parseDate(data.created, DateUtils.DateFormatType.yyyy_MM_dd__HH___mm___ss).getTime();
        long orderExpireTimeStamp = orderCreatedTime + payTimeout * 60000L;
        long payTimeoutAccurateMills = orderExpireTimeStamp - currentServiceTimeStamp;
        // A countdown from a previous bind of this recycled holder is cancelled before the new
        // delegate is set and the new countdown starts. When the countdown ends, the pay button
        // stops taking clicks.
        pay.cancelCountDown();
        pay.setCountDownDelegate(new CountDownTimerView.CountDownDelegate() {
            @Override
            public void onCountDownFinish() {
                if (actionListener != null) {
                }
                pay.setClickable(false);
            }
        });
        //总支付时间-经过的时间-还剩未支付时间
        pay.startCountDown(payTimeoutAccurateMills);
    }

    /**
     * 已取消
     */
    private void showCanceled(ParentOrdersResponse.Result.ParentOrder data, final OrderAdapterCallbacks.OrderActionListener actionListener) {
        // Cancels the pay countdown so a row recycled from a pending order stops counting. The
        // canceled panel carries the delete button.
        status.setText("已取消");
        paying.setVisibility(View.GONE);
        pay.cancelCountDown();
        canceled.setVisibility(View.VISIBLE);
        payedVRetracted.setVisibility(View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onDeleteOrder(data.order_id);
                }
            }
        });
    }

    /**
     * 已付款（可删可评论）
     */
    private void showPaid(final ParentOrdersResponse.Result.ParentOrder data, final OrderAdapterCallbacks.OrderActionListener actionListener) {
        // Unlike showPaidWithComment, this also shows the canceled panel so the order can be
        // deleted. The comment panel appears only when a sub-order has finished.
        status.setText("已付款");
        paying.setVisibility(View.GONE);
        pay.cancelCountDown();
        canceled.setVisibility(View.VISIBLE);
        TabLayoutUtils.setVisible(payedVRetracted, hasFinishedSubOrder(data));
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onCommentOrder(data);
                }
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onDeleteOrder(data.order_id);
                }
            }
        });
    }

    /**
     * 处理中
     */
    private void showProcessing(ParentOrdersResponse.Result.ParentOrder data, final OrderAdapterCallbacks.OrderActionListener actionListener) {
        // Hides every action panel and wires no button.
        status.setText("处理中");
        paying.setVisibility(View.GONE);
        pay.cancelCountDown();
        canceled.setVisibility(View.GONE);
        payedVRetracted.setVisibility(View.GONE);
    }

    /**
     * 已付款（可评论）
     */
    private void showPaidWithComment(final ParentOrdersResponse.Result.ParentOrder data, final OrderAdapterCallbacks.OrderActionListener actionListener) {
        status.setText("已付款");
        // With a null sub_goods, only the status text changes; the guard keeps hasFinishedSubOrder
        // from iterating a null list.
        if (data.sub_goods == null || data.sub_goods.size() < 0) {
            return;
        }
        paying.setVisibility(View.GONE);
        pay.cancelCountDown();
        // The canceled panel is hidden here, so status 1 and 5 orders can be commented on but not
        // deleted.
        canceled.setVisibility(View.GONE);
        TabLayoutUtils.setVisible(payedVRetracted, hasFinishedSubOrder(data));
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onCommentOrder(data);
                }
            }
        });
    }

    /**
     * 按秒累计已经过的时间
     */
    public static class TimeElapseHelper {
        /**
         * Static state shared by every OrderVH row and independent of
         * CourseListVH.TimeElapseHelper. Pending-payment deadlines read it, so it must be started
         * when the orders' system_time is received.
         */
        private static Handler handler;
        private static Runnable ticker;
        private static Map<String, Long> elapsedBuffer;
        private static final Object lock = new Object();

        /**
         * The Handler is created on the first caller's thread, which must have a Looper. While the
         * key exists, further calls change nothing.
         */
        public static void startTicker() {
            synchronized (lock) {
                if (elapsedBuffer == null) {
                    handler = new Handler();
                    elapsedBuffer = new HashMap<>();
                }
                if (!elapsedBuffer.containsKey("TimeElapseBuffer")) {
                    elapsedBuffer.put("TimeElapseBuffer", 0L);
                    ticker = new Runnable() {
                        @Override
                        public void run() {
                            // Adds one second per tick and reposts itself on the same handler.
                            for (String k : elapsedBuffer.keySet()) {
                                elapsedBuffer.put(k, elapsedBuffer.get(k) + 1000);
                            }
                            handler.postDelayed(ticker, 1000);
                        }
                    };
                    handler.postDelayed(ticker, 1000);
                }
            }
        }

        /**
         * Restarts the count from 0, for example when a fresh system_time arrives.
         */
        public static void reset() {
            stopTicker();
            startTicker();
        }

        /**
         * Returns 0 when the ticker has not started or has been stopped.
         */
        public static long getElapsed() {
            if (elapsedBuffer != null && elapsedBuffer.containsKey("TimeElapseBuffer")) {
                LogUtils.logger.log("TimeElapseBuffer", "%s", elapsedBuffer.get("TimeElapseBuffer"));
                return elapsedBuffer.get("TimeElapseBuffer");
            } else {
                LogUtils.logger.log("TimeElapseBuffer", "0L");
                return 0;
            }
        }

        /**
         * Any exception, such as handler being null before the first start, is swallowed. The
         * handler and map are kept for reuse.
         */
        public static void stopTicker() {
            try {
                handler.removeCallbacks(ticker);
                elapsedBuffer.clear();
                ticker = null;
            } catch (Exception e) {
            }
        }
    }
}
