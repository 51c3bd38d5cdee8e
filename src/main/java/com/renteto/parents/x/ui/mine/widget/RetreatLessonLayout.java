/*
 * Shows an order's refund summary on one line: the number of lessons taken back and the amount
 * returned.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;

/**
 * The refund of an order: how many lessons are given back and the amount refunded.
 */
public class RetreatLessonLayout extends LinearLayout {
    private final TextView refundInfo;

    public RetreatLessonLayout(Context context) {
        this(context, null);
    }

    public RetreatLessonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_retreat_lesson, this);
        refundInfo = (TextView) findViewById(R.id.tv_refund_info);
    }

    public void setRefundInfo(String refundAmount, int unfinishedCount) {
        // A missing amount shows as 0: ("", 2) gives "退课2节，退款¥0", and ("30.5", 3) gives
        // "退课3节，退款¥30.5".
        refundInfo.setText("退课" + unfinishedCount + "节，退款¥" + (TextUtils.isEmpty(refundAmount) ? "0" : refundAmount));
    }
}
