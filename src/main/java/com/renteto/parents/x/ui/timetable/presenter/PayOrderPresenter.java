/*
 * Drives the pay screen through several server calls, each reported to PayOrderView. loadOrder
 * fetches the order, loadPayMethods fetches the offered methods, requestPayment fetches the data
 * for the chosen method, and queryPayStatus or payZeroOrder fetches the final outcome. Results of
 * outside payments arrive separately as PaymentClient.PayResult events on RxBus, and
 * subscribeEvents forwards them to onPayResult. Each request and the bus subscription are kept
 * through addSubscription. requestPayment branches on the pay type and the returned data to decide
 * which view callback starts the payment.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.BaseParams;
import com.renteto.parents.api.params.CheckPayStatusParams;
import com.renteto.parents.api.params.ConfirmPaymentParams;
import com.renteto.parents.api.params.OrderPaymentParams;
import com.renteto.parents.api.params.ZeroPayParams;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.CheckPayStatusResponse;
import com.renteto.parents.api.response.GetPayMethodResponse;
import com.renteto.parents.api.response.OrderPaymentResponse;
import com.renteto.parents.api.response.ZeroPayResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.api.payment.client.PaymentClient;
import com.renteto.parents.x.ui.timetable.view.PayOrderView;

import rx.functions.Action1;

/**
 * Pays an order: loads it, asks which pay methods the merchant offers, asks the server for the
 * data of the chosen payment, and asks after its status once the outside payment is over.
 */
public class PayOrderPresenter extends BasePresenter<PayOrderView> {
    /**
     * The pay type of UnionPay through chinaums.
     */
    private static final String UNION_PAY = "5";

    /**
     * The bus subscription is held with the requests. The presenter does not read the SDK's result
     * code and message; the view decides what they mean.
     */
    @Override
    protected void subscribeEvents() {
        addSubscription(RxBus.toObservable(PaymentClient.PayResult.class).subscribe(new Action1<PaymentClient.PayResult>() {
            @Override
            public void call(PaymentClient.PayResult result) {
                getView().onPayResult(result.resultCode, result.msg);
            }
        }));
    }

    public void loadOrder(String orderId, String userId) {
        addSubscription(ParentApi2.confirmPayment(new ConfirmPaymentParams.Builder()
                .orderId(orderId)
                .parentId(userId)
                .build())
                .subscribe(new ApiSubscriber<AddOrderResponse>() {
                    @Override
                    public void onResponse(AddOrderResponse response) {
                        getView().showOrder(response);
                    }

                    // Both error overloads show only the message, and the code of the second is
                    // dropped.
                    @Override
                    public void onError(String message) {
                        getView().showError(message);
                    }

                    @Override
                    public void onError(String code, String message) {
                        getView().showError(message);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                }));
    }

    /**
     * Sends an empty BaseParams and passes only response.result to the view. No failure callback
     * is overridden, so errors go to ApiSubscriber's own handling.
     */
    public void loadPayMethods() {
        addSubscription(ParentApi2.getPayMethod(new BaseParams())
                .subscribe(new ApiSubscriber<GetPayMethodResponse>() {
                    @Override
                    public void onResponse(GetPayMethodResponse response) {
                        getView().onPayMethods(response.result);
                    }
                }));
    }

    /**
     * UnionPay goes to the chinaums plugin with the server's pay data; pay data that carries a
     * page address is paid on that page; any other is handed to the WeChat app.
     */
    public void requestPayment(final String payType, String orderId, String userId) {
        addSubscription(ParentApi2.getOrderPayment(new OrderPaymentParams.Builder()
                .payType(payType)
                .orderId(orderId)
                .parentId(userId)
                .build())
                .subscribe(new ApiSubscriber<OrderPaymentResponse>() {
                    @Override
                    public void onResponse(OrderPaymentResponse response) {
                        OrderPaymentResponse.ResultBean.DataBean data = response.result.data;
                        // The trade number is stored before any branch, so the view has it
                        // whichever payment route follows.
                        if (!TextUtils.isEmpty(data.trade_no)) {
                            getView().setTradeNo(data.trade_no);
                        }
                        // The pay type is checked before the data, so for "5" the plugin gets
                        // pay_data even when pay_url is set. For example, payType "2" with a
                        // non-empty pay_url opens that page, and with an empty pay_url the whole
                        // data bean goes to onPaymentData.
                        if (UNION_PAY.equals(payType)) {
                            getView().startUnionPay(data.pay_data);
                        } else if (!TextUtils.isEmpty(data.pay_url)) {
                            getView().onCodePayUrl(data.pay_url);
                        } else {
                            getView().onPaymentData(data);
                        }
                    }

                    // Only onError is overridden here, so other failure callbacks keep the base
                    // handling.
                    @Override
                    public void onError(String message) {
                        getView().onPayError();
                    }
                }));
    }

    /**
     * Asks the server whether the order is paid. keyword is the trade number after an SDK result,
     * or the order id on coming back from an outside payment.
     */
    public void queryPayStatus(String keyword, String resultCode, String msg) {
        addSubscription(ParentApi2.checkPayStatus(new CheckPayStatusParams.Builder()
                .keyword(keyword)
                .build())
                .subscribe(new ApiSubscriber<CheckPayStatusResponse>() {
                    // Any successful response counts as paid, and the body is not read.
                    @Override
                    public void onResponse(CheckPayStatusResponse response) {
                        getView().onPayFinished(true);
                    }

                    // A server-side failure and a transport error both end in
                    // onPayFinished(false).
                    @Override
                    public void onFailure(String code, CheckPayStatusResponse response) {
                        getView().onPayFinished(false);
                    }

                    @Override
                    public void onError(String message) {
                        getView().onPayFinished(false);
                    }
                }));
    }

    /**
     * Used for an order with nothing to pay: the server settles it directly, and the view gets the
     * same onPayFinished outcome as after a status query.
     */
    public void payZeroOrder(String orderId, String userId) {
        addSubscription(ParentApi2.zeroPay(new ZeroPayParams.Builder()
                .orderId(orderId)
                .parentId(userId)
                .build())
                .subscribe(new ApiSubscriber<ZeroPayResponse>() {
                    @Override
                    public void onResponse(ZeroPayResponse response) {
                        getView().onPayFinished(true);
                    }

                    @Override
                    public void onFailure(String code, ZeroPayResponse response) {
                        getView().onPayFinished(false);
                    }
                }));
    }
}
