package com.renteto.parents.x.api.payment.client;

import android.content.Context;

import com.renteto.parents.api.response.OrderPaymentResponse;
import com.renteto.parents.appconfig.AppConfig;
import com.renteto.parents.common.bus.RxBus;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Hands the pay data the server prepared for an order to the WeChat app. A request WeChat does not
 * take is posted on RxBus as a PayResult with code "8000", which the pay screen reports as a
 * payment fault.
 */
public class PaymentClient {
    private final Context context;

    public PaymentClient(Context context) {
        this.context = context;
    }

    public void pay(OrderPaymentResponse.ResultBean.DataBean data) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(data.appid == null ? AppConfig.getWechatAppId() : data.appid);
        PayReq request = new PayReq();
        request.appId = data.appid;
        request.partnerId = data.partnerid;
        request.prepayId = data.prepayid;
        request.packageValue = data.packageValue;
        request.nonceStr = data.noncestr;
        request.timeStamp = data.timestamp;
        request.sign = data.sign;
        if (!api.sendReq(request)) {
            RxBus.post(new PayResult("8000", "微信未能接受支付请求"));
        }
    }

    /**
     * The outcome of a payment handed out by this client, in the pay screen's result codes.
     */
    public static class PayResult {
        public final String resultCode;
        public final String msg;

        public PayResult(String resultCode, String msg) {
            this.resultCode = resultCode;
            this.msg = msg;
        }
    }
}
