/*
 * Stores the trade picked in the list through TradeRepository, using the view's activity, and only
 * then has the view close with its result.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.api.result.Trade;
import com.renteto.parents.x.ui.mine.data.TradeRepository;
import com.renteto.parents.x.ui.mine.view.TradesView;

/**
 * 选择行业: keeps the chosen trade and closes the list.
 */
public class TradesPresenter extends BasePresenter<TradesView> {

    public void onTradeSelected(Trade trade) {
        TradeRepository.saveSelectedTrade(getView().getActivity(), trade);
        getView().finishWithResult();
    }
}
