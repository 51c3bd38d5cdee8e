/*
 * A list of trades that the user picks from, returning a result to the screen that opened it.
 * initView loads the trades from TradeRepository, shows them through TradesAdapter and passes a
 * tapped trade to TradesPresenter. finishWithResult is the TradesView callback that sets result
 * code 22 and closes the screen.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.Trade;
import com.renteto.parents.x.ui.mine.adapter.TradesAdapter;
import com.renteto.parents.x.ui.mine.data.TradeRepository;
import com.renteto.parents.x.ui.mine.presenter.TradesPresenter;
import com.renteto.parents.x.ui.mine.view.TradesView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.List;

public class TradesActivity extends BaseMvpActivity implements TradesView {

    @Bind(R.id.tradesList)
    ListView tradesList;
    private List<Trade> trades;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, TradesActivity.class);
        // Request code 21 lets the caller's onActivityResult recognise replies from this screen.
        activity.startActivityForResult(intent, 21);
    }

    protected TradesPresenter newPresenter() {
        return new TradesPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_trades;
    }

    @Override
    protected void initView() {
        // Kept in a field so a click position indexes the same list the adapter displays.
        trades = TradeRepository.loadTrades(getActivity());
        tradesList.setAdapter(new TradesAdapter(trades));
        // The position from the click indexes trades directly, which holds while the adapter shows
        // that list unchanged.
        tradesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((TradesPresenter) presenter).onTradeSelected(trades.get(position));
            }
        });
    }

    @Override
    public void finishWithResult() {
        // Result code 22 is set with no data intent, so the caller learns only that a trade was
        // picked.
        setResult(22);
        finish();
    }
}
