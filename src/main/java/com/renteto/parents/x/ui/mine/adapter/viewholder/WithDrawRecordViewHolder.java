/*
 * Holds the four text views of a withdrawal-record row. attachView binds them by id to the given
 * row view, while bindData writes nothing to them, whatever the item or position.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.aft.template.adapter.BaseViewHolder;

import com.renteto.parents.x.R;

/**
 * 提现记录
 */

public class WithDrawRecordViewHolder implements BaseViewHolder<Object> {
    @Bind(R.id.withDrawName)
    TextView withDrawName;
    @Bind(R.id.balanceAmounts)
    TextView balanceAmounts;
    @Bind(R.id.withDrawDate)
    TextView withDrawDate;
    @Bind(R.id.withDrawAmounts)
    TextView withDrawAmounts;

    @Override
    public void attachView(View view) {
        ButterKnife.bind(this, view);
    }


    @Override
    public void bindData(Object o, int position) {

    }
}
