/*
 * Shows the date a withdrawal was applied for and a date three days later, both taken from the
 * launching intent. onViewCreated reads the createDate extra, adds three days in milliseconds and
 * writes both dates into the bound text views at minute precision. The right-hand title text goes
 * back like the back action.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.aft.framework.mvp.BasePresenter;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.BaseActivity;
import com.renteto.parents.x.ui.base.BasePresenter2;
import com.renteto.parents.x.ui.base.BaseView;
import com.renteto.parents.x.utils.DateUtils;

import java.util.Date;

/**
 * 提现申请结果
 */

public class WithDrawApplyResultActivity extends BaseActivity implements BaseView {
    @Bind(R.id.applyDate)
    TextView applyDate;
    @Bind(R.id.toAccountDate)
    TextView toAccountDate;

    @Override
    protected BasePresenter createPresenterInstance() {
        return newPresenter();
    }

    protected BasePresenter2<BaseView> newPresenter() {
        return new BasePresenter2<BaseView>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_apply_result;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The extra is parsed with a pattern that includes seconds, yet both views show the date
        // only down to minutes.
        Date d = DateUtils.parseDate(getIntent().getStringExtra("createDate"),
                DateUtils.DateFormatType.yyyy_MM_dd__HH___mm___ss);
        // expected arrival: three days after the application
        long time = d.getTime() + 60 * 60 * 24 * 3 * 1000L;
        // 60·60·24·3·1000 gives 259,200,000 ms, so an application at 10:00 shows an arrival at
        // 10:00 three days later.
        Date compareDate = new Date(time);
        applyDate.setText(DateUtils.formatDate(d, DateUtils.DateFormatType.yyyy_MM_dd__HH___mm));
        toAccountDate.setText(DateUtils.formatDate(compareDate, DateUtils.DateFormatType.yyyy_MM_dd__HH___mm));
    }

    @Override
    public void onRightTextClick(View v) {
        onBack(v);
    }
}
