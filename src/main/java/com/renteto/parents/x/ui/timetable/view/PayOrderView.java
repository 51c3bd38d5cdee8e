package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.GetPayMethodResponse;
import com.renteto.parents.api.response.OrderPaymentResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The pay screen: the order to pay, the merchant's pay methods, the data each outside payment
 * needs, and the outcome of the status query.
 */
public interface PayOrderView extends BaseView {
    void showOrder(AddOrderResponse response);

    void showError(String s);

    void hideLoading();

    void onPayMethods(GetPayMethodResponse.ResultBean response);

    void onPaymentData(OrderPaymentResponse.ResultBean.DataBean object);

    void startUnionPay(String payData);

    void onCodePayUrl(String url);

    void setTradeNo(String tradeNo);

    void queryPayResult();

    void onPayResult(String resultCode, String msg);

    void onPayFinished(boolean result);

    void onPayError();

    void onOrderAction(int type);
}
