package com.renteto.parents.x.api.wxprogram;

import android.content.Context;

import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.appconfig.AppConfig;
import com.tencent.mm.sdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Opens the WeChat mini program that pays an order. The pay page gets the order id, its trade
 * number, the amount and the pay type the server chose.
 */
public class WxMiniProgram {
    private static final String MINI_PROGRAM_ID = "YOUR_WX_MINI_PROGRAM_ID";
    private static final String PAY_PAGE = "pages/pay/pay";

    private final Context context;

    public WxMiniProgram(Context context) {
        this.context = context;
    }

    public boolean launch(AddOrderResponse.ResultBean order, String payType) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(AppConfig.getWechatAppId());
        WXLaunchMiniProgram.Req request = new WXLaunchMiniProgram.Req();
        request.userName = MINI_PROGRAM_ID;
        request.path = PAY_PAGE + "?order_id=" + order.order_id + "&trade_no=" + order.trade_no
                + "&money=" + order.money + "&pay_type=" + payType;
        return api.sendReq(request);
    }
}
