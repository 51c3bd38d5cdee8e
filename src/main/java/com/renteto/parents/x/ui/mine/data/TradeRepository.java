/*
 * Builds the trade list from a string array resource, making one Trade per name in resource order.
 * It saves a picked trade's name under a fixed key in private shared preferences.
 */
package com.renteto.parents.x.ui.mine.data;

import android.content.Context;

import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.Trade;

import java.util.ArrayList;
import java.util.List;

/**
 * The trades kept in the app's resources, and the one the parent picked, kept on the device.
 */
public final class TradeRepository {
    private static final String PREFS = "mine_trades";
    private static final String KEY_SELECTED = "selected_trade";

    private TradeRepository() {
    }

    public static List<Trade> loadTrades(Context context) {
        List<Trade> trades = new ArrayList<>();
        // Builds a fresh list on each call, so callers may change it freely.
        for (String name : context.getResources().getStringArray(R.array.trades)) {
            trades.add(new Trade(name));
        }
        return trades;
    }

    public static void saveSelectedTrade(Context context, Trade trade) {
        // Only the name is stored. apply writes in the background and reports no failure.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_SELECTED, trade.getName()).apply();
    }
}
