/*
 * Fills one balance-detail row. attachView binds the four text views to the row, and bindData must
 * come after it because it writes to them. bindData ignores the item and the position, picks one
 * of four labels at random for the name and blanks the amount and date views.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.aft.template.adapter.BaseViewHolder;

import com.renteto.parents.x.R;

import java.util.Random;

/**
 * 余额明细
 */

public class BalanceDetailViewHolder implements BaseViewHolder<Object> {
    @Bind(R.id.detailName)
    TextView detailName;
    @Bind(R.id.balanceAmount)
    TextView balanceAmount;
    @Bind(R.id.payAmount)
    TextView payAmount;
    @Bind(R.id.produceDate)
    TextView produceDate;

    @Override
    public void attachView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(Object o, int position) {
        // A new Random on each call means a row's label can change every time the row is rebound,
        // for example while the list scrolls.
        Random random = new Random();
        // Each result from 0 to 3 sets detailName, so a reused row never keeps its old
        // label.
        switch (random.nextInt(4)) {
            case 1:
                detailName.setText("充值");
                break;
            case 2:
                detailName.setText("支付");
                break;
            case 3:
                detailName.setText("退款");
                break;
            case 0:
                detailName.setText("提现");
                break;
            default:
                break;
        }
        balanceAmount.setText("");
        payAmount.setText("");
        produceDate.setText("");
    }
}
