package com.renteto.parents.x.api.payment.client;

import android.content.Context;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.renteto.parents.api.response.OrderPaymentResponse;
import com.renteto.parents.common.bus.RxBus;

/**
 * Pays an order in the WeChat app: hands the pay data the server signed to the unified pay plugin
 * on WeChat's channel, and posts what comes of it on RxBus as a PayResult in the pay screen's
 * codes: "9000" paid, "6001" cancelled, "8000" any other outcome.
 */
public class PaymentClient implements UnifyPayListener {
    /**
     * The plugin's channel for WeChat.
     */
    private static final String WECHAT_CHANNEL = "01";

    private final Context context;

    public PaymentClient(Context context) {
        this.context = context;
    }

    public void pay(OrderPaymentResponse.ResultBean.DataBean data) {
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = WECHAT_CHANNEL;
        request.payData = data.pay_data;
        UnifyPayPlugin.getInstance(context).setListener(this).sendPayRequest(request);
    }

    @Override
    public void onResult(String resultCode, String resultInfo) {
        String code;
        if ("0000".equals(resultCode)) {
            code = "9000";
        } else if ("1000".equals(resultCode)) {
            code = "6001";
        } else {
            code = "8000";
        }
        RxBus.post(new PayResult(code, resultInfo));
    }

    /**
     * The outcome of a payment handed out by this client.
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
