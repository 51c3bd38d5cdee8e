package com.renteto.parents.x.api.wxprogram;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renteto.parents.api.response.AddOrderResponse;

/**
 * Opens the WeChat mini program that pays an order, through WeChat's plain URL scheme for mini
 * programs. The pay page gets the order id, its trade number, the amount and the pay type the
 * server chose. Returns false when no app on the device takes the link.
 */
public class WxMiniProgram {
    private static final String MINI_PROGRAM_APPID = "YOUR_WX_MINI_PROGRAM_APPID";
    private static final String PAY_PAGE = "pages/pay/pay";

    private final Context context;

    public WxMiniProgram(Context context) {
        this.context = context;
    }

    public boolean launch(AddOrderResponse.ResultBean order, String payType) {
        String query = "order_id=" + order.order_id + "&trade_no=" + order.trade_no
                + "&money=" + order.money + "&pay_type=" + payType;
        Uri uri = new Uri.Builder().scheme("weixin").authority("dl").appendPath("business")
                .appendQueryParameter("appid", MINI_PROGRAM_APPID)
                .appendQueryParameter("path", PAY_PAGE)
                .appendQueryParameter("query", query)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
