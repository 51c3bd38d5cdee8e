/*
 * Shows a list of withdrawal records backed by 20 mock entries. After the base class's view setup,
 * setupRecordsList installs an item click listener and an adapter over MockUtils.mockData(20). The
 * presenter comes from newPresenter, which a subclass can override.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import cn.aft.framework.listener.OnOnceItemClickListener;
import cn.aft.framework.mvp.BasePresenter;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.BaseActivity;
import com.renteto.parents.x.ui.mine.presenter.WithDrawRecordsPresenter;
import com.renteto.parents.x.ui.mine.adapter.WithDrawRecordsAdapter;
import com.renteto.parents.x.ui.mine.view.WithDrawRecordsView;
import com.renteto.parents.x.utils.MockUtils;

/**
 * 提现记录
 */

public class WithDrawRecordsActivity extends BaseActivity implements WithDrawRecordsView {
    @Bind(R.id.withDrawRecordsList)
    ListView withDrawRecordsList;

    @Override
    protected BasePresenter createPresenterInstance() {
        return newPresenter();
    }

    /**
     * Kept apart from createPresenterInstance so this method's return type stays
     * WithDrawRecordsPresenter rather than BasePresenter, and a subclass can return another
     * instance.
     */
    protected WithDrawRecordsPresenter newPresenter() {
        return new WithDrawRecordsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw_records;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        setupRecordsList();
    }

    private void setupRecordsList() {
        withDrawRecordsList.setOnItemClickListener(new OnOnceItemClickListener() {
            @Override
            public void onOnceItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // Each call builds a new adapter over a fresh set of 20 items and replaces whatever
        // adapter the list had before.
        withDrawRecordsList.setAdapter(new WithDrawRecordsAdapter(MockUtils.mockData(20)));
    }
}
