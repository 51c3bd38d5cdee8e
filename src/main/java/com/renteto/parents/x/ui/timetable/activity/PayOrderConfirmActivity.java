/*
 * Shows a pending order for payment, lets the user pick a payment channel, launches the payment
 * and routes the outcome to a result screen. The order either arrives as a parcel in the launch
 * intent or is loaded by the presenter by id; in both cases showOrder fills the views, forces
 * zero-amount payment when the amount parses to 0, and starts a countdown to the order's expiry.
 * The throttled pay button dispatches on selectedPayMethod. Zero orders are paid directly. WeChat,
 * and Alipay unless union pay is enabled, first load the available pay methods and continue in
 * onPayMethods. The payStarted and polling flags tie these paths together: once a payment is
 * launched, resuming the screen queries its status, and onPayFinished chooses between the success
 * screen, the in-hand screen and the timeout dialog.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.GetPayMethodResponse;
import com.renteto.parents.api.response.OrderPaymentResponse;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.utils.TimeUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.payment.client.PaymentClient;
import com.renteto.parents.x.api.wxprogram.WxMiniProgram;
import com.renteto.parents.x.bus.event.OrderPaidEvent;
import com.renteto.parents.appconfig.AppConfig;
import com.renteto.parents.x.utils.AppConstants;
import com.renteto.parents.x.invoice.ui.InvoiceRecordsActivity;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.timetable.presenter.PayOrderPresenter;
import com.renteto.parents.x.ui.timetable.view.PayOrderView;
import com.renteto.parents.x.utils.CategoryHelper;
import com.renteto.parents.x.utils.DateUtils;
import com.renteto.parents.x.utils.TabLayoutUtils;
import com.renteto.parents.x.widget.ConfirmDialog;
import com.renteto.parents.x.widget.CountDownTimerView;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 订单确认、支付
 */
public class PayOrderConfirmActivity extends BaseMvpStatusActivity
        implements PayOrderView, UnifyPayListener {
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.pay)
    Button pay;
    @Bind(R.id.sv_pay_view)
    ScrollView sv_pay_view;
    @Bind(R.id.tv_order_num)
    TextView tv_order_num;
    @Bind(R.id.tv_pay_cost)
    TextView tv_pay_cost;
    @Bind(R.id.ll_course_list)
    LinearLayout ll_course_list;
    @Bind(R.id.countDownTimer)
    CountDownTimerView countDownTimer;
    @Bind(R.id.aLiPayChecker)
    CheckBox aLiPayChecker;
    @Bind(R.id.aliPay)
    RelativeLayout aliPay;
    @Bind(R.id.weChatPay)
    RelativeLayout weChatPay;
    @Bind(R.id.weChatChecker)
    CheckBox weChatChecker;
    @Bind(R.id.zeroChecker)
    CheckBox zeroChecker;
    @Bind(R.id.zeroPay)
    RelativeLayout zeroPay;

    /**
     * Comes from the parcel's result.order_id or from the "orderID" extra; every presenter payment
     * call needs it non-empty.
     */
    private String orderId;
    private String userId;
    /**
     * Held only on the parcel path; the by-id path receives the order later through showOrder.
     */
    private AddOrderResponse orderResponse;
    /**
     * Set by showOrder; the WeChat mini-program branch refuses to proceed while it is still null.
     */
    private AddOrderResponse.ResultBean orderResult;
    /**
     * handleIntent overwrites this with the "FROM_SUBORDER" extra, which defaults to true when
     * absent.
     */
    private boolean fromSuborder = false;
    /**
     * Minutes string from the order, added to the creation time for the countdown and shown in the
     * cancel dialog; it must parse as an int or showOrder throws NumberFormatException.
     */
    private String timeLength;
    private String money;
    /**
     * Supplied by the presenter through setTradeNo and used by the status queries that follow SDK
     * callbacks.
     */
    private String tradeNo;
    /**
     * payStarted is set just before a channel is launched: it defers the timeout dialog, blocks
     * the back-key cancel dialog and arms the query in onResume. countdownExpired records that the
     * deadline passed so onPayFinished can show the deferred dialog.
     */
    private boolean payStarted = false, countdownExpired = false;
    private String pendingText = "";
    /**
     * Stops onResume from scheduling a second status query while one is outstanding; onPayFinished
     * clears it.
     */
    private boolean polling = false;
    /**
     * True from handleIntent until onDestroy; dialogs are shown only while it holds.
     */
    private boolean active;

    /**
     * Built lazily on first use, reused afterwards, and dismissed in onDestroy.
     */
    private ConfirmDialog cancelDialog;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Id variant: the screen loads the order itself through the presenter.
     */
    public static void start(Activity activity, String orderId, boolean fromSuborder) {
        Intent intent = new Intent(activity, PayOrderConfirmActivity.class);
        intent.putExtra("orderID", orderId);
        intent.putExtra("FROM_SUBORDER", fromSuborder);
        ActivityNavigator.Launcher.start(activity, intent);
    }

    /**
     * Parcel variant: the response must carry a non-null result, because handleIntent reads
     * result.order_id right away.
     */
    public static void start(Activity activity, AddOrderResponse response, boolean fromSuborder) {
        Intent intent = new Intent(activity, PayOrderConfirmActivity.class);
        intent.putExtra("PAYMENT", response);
        intent.putExtra("FROM_SUBORDER", fromSuborder);
        ActivityNavigator.Launcher.start(activity, intent);
    }

    @Override
    protected void initTitle() {
        setTitleText("确认支付");
    }

    @Override
    protected void onReload() {
        // Only the by-id path can re-request the order; the parcel path has nothing to reload.
        if (!fromSuborder) {
            ((PayOrderPresenter) presenter).loadOrder(orderId, userId);
        }
    }

    @Override
    protected void initData() {
        handleIntent();
        bindListeners();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // After returning from an external payment app or the mini program, one delayed query is
        // scheduled per launch. It runs 800 ms later on a Handler of the current thread's looper
        // and, unlike the SDK callbacks, queries by orderId with empty code and message.
        if (payStarted && !polling) {
            polling = true;
            // 延时查询支付状态
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((PayOrderPresenter) presenter).queryPayStatus(orderId, "", "");
                }
            }, 800);
        }
    }

    /**
     * Selection state for the three payment rows: ZeroPay is chosen by selectZeroPay, the other
     * two by tapping their rows.
     */
    public enum PayMethod {
        WeChatPay("4"), AliPay("2"), ZeroPay("3");
        private String code;

        PayMethod(String code) {
            this.code = code;
        }
    }

    public void bindListeners() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog();
            }
        });

        // Clicks pass through CategoryHelper.throttleClicks before reaching the dispatch below.
        // The subscription is registered with addSubscription.
        Subscription payClick = RxView.clicks(pay).compose(CategoryHelper.<Void>throttleClicks()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Stays null until a row is tapped or showOrder selects zero pay.
                if (selectedPayMethod == null) {
                    showToast("至少使用一种支付方式进行支付");
                } else {
                    switch (selectedPayMethod) {
                        case ZeroPay:
                            // With an empty orderId or userId the click does nothing at all.
                            if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(userId)) {
                                ((PayOrderPresenter) presenter).payZeroOrder(orderId, userId);
                            }
                            break;
                        case WeChatPay:
                            ((PayOrderPresenter) presenter).loadPayMethods();
                            break;
                        case AliPay:
                            // When union pay is enabled, payment is requested at once with the
                            // fixed channel argument "5", skipping the pay-method lookup.
                            if (unionPayEnabled) {
                                payStarted = true;
                                ((PayOrderPresenter) presenter).requestPayment("5", orderId, userId);
                            } else {
                                ((PayOrderPresenter) presenter).loadPayMethods();
                            }
                            break;

                    }
                }

            }
        });
        addSubscription(payClick);

    }

    /**
     * 判断是否安装了微信
     */
    private boolean isWeChatInstalled() {
        // Registers the configured WeChat app id on a fresh API instance. The result is true only
        // when both follow-up calls on that instance return true.
        final IWXAPI WX_API = WXAPIFactory.createWXAPI(this, null);
        WX_API.registerApp(AppConfig.getWechatAppId());
        return WX_API.a() && WX_API.b();
    }

    public boolean isAlipayInstalled() {
        boolean flag = false;

        // Scans every installed package for the Alipay client's package name, ignoring case, and
        // stops at the first match; it returns false when nothing matches.
        final List<PackageInfo> packages = ParentApplication.getInstance().getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            if (packages.get(i).packageName.equalsIgnoreCase("com.eg.android.AlipayGphone")) {
                flag = true;
                break;
            }
        }

        return flag;
    }

    public void handleIntent() {
        active = true;
        // Defaults to true, so an intent without this extra takes the parcel path.
        fromSuborder = getIntent().getBooleanExtra("FROM_SUBORDER", true);
        userId = UserSession.getUserId();
        if (fromSuborder) {
            // The caller must supply the "PAYMENT" parcel; a missing one makes the next line throw
            // NullPointerException.
            this.orderResponse = getIntent().getParcelableExtra("PAYMENT");
            this.orderId = orderResponse.result.order_id;
            showOrder(orderResponse);
        } else {
            // The content stays hidden until the presenter answers with showOrder.
            orderId = getIntent().getStringExtra("orderID");
            ((PayOrderPresenter) presenter).loadOrder(orderId, userId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_confirm;
    }

    protected PayOrderPresenter newPresenter() {
        return new PayOrderPresenter();
    }

    @Override
    public void onPayResult(String resultCode, String msg) {
        // Only "9000" leads on, to a status query by tradeNo. "6001" and "8000" only show a toast,
        // and any other code is silently ignored.
        if (TextUtils.equals("9000", resultCode)) {
            ((PayOrderPresenter) presenter).queryPayStatus(tradeNo, resultCode, msg);
        } else if (TextUtils.equals("6001", resultCode)) {
            showToast("支付取消");
        } else if (TextUtils.equals("8000", resultCode)) {
            showToast("支付异常");
        }
    }

    @Override
    public void onPayFinished(boolean result) {
        // Posted before the branch, so listeners hear of every finished query whatever its result.
        RxBus.post(new OrderPaidEvent(1, orderId));
        if (result) {
            PayOrderSuccessActivity.start(getActivity(), orderId, money, PayOrderSuccessActivity.PAY_SUCCESS_TYPE);
            finish();
        } else if (payStarted) {
            payStarted = false;
            if (active && countdownExpired) {
                TabLayoutUtils.setEnabled(pay, false);
                showTimeoutDialog();
            }
        } else {
            PayOrderSuccessActivity.start(getActivity(), orderId, money, PayOrderSuccessActivity.PAY_IN_HAND_TYPE);
            finish();
        }
        // Cleared last so the next onResume after a new launch can query again.
        polling = false;
    }

    @Override
    public void onPayError() {
        showToast("支付异常");
    }

    @Override
    public void onPaymentData(OrderPaymentResponse.ResultBean.DataBean object) {
        new PaymentClient(getViewContext()).pay(object);
    }

    @Override
    public void onOrderAction(int type) {
        // 0 opens the orders list and 1 the invoice records, each finishing this screen; other
        // values are ignored.
        switch (type) {
            case 0:
                MyOrdersActivity.start(getViewContext(), 0, 0);
                finish();
                break;
            case 1:
                InvoiceRecordsActivity.start(getViewContext());
                finish();
                break;
        }
    }

    @Override
    public void onCodePayUrl(String url) {
        CodePayWebActivity.start(getViewContext(), "订单支付", url);
    }

    @Override

    public void onPayMethods(GetPayMethodResponse.ResultBean response) {
        // Continues a click from the pay button; there is no ZeroPay case, since zero orders never
        // load pay methods.
        switch (selectedPayMethod) {
            case WeChatPay:
                if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(userId)) {
                    if (isWeChatInstalled()) {
                        // The wx_pay value picks the route: valueTwo requests an app payment,
                        // valueThree launches the mini program with the loaded order, and any
                        // other value does nothing.
                        if (AppConstants.valueTwo.equals(response.wx_pay)) {
                            payStarted = true;
                            ((PayOrderPresenter) presenter).requestPayment(AppConstants.valueTwo, orderId, userId);
                        } else if (AppConstants.valueThree.equals(response.wx_pay)) {
                            if (orderResult != null) {
                                payStarted = true;
                                new WxMiniProgram(getViewContext()).launch(orderResult, AppConstants.valueThree);
                            } else {
                                showToast("正在获取订单信息，请稍候");
                            }
                        }
                    } else {
                        showToast("请您先安装微信5.0以上客户端");
                    }
                }
                break;
            case AliPay:
                if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(userId)) {
                    // Set before the branch and reverted when the Alipay client is missing, so
                    // that case leaves the state as it was before the click. Only the valueFour
                    // route checks for the client; other ali_pay values are requested directly.
                    payStarted = true;
                    if (AppConstants.valueFour.equals(response.ali_pay)) {
                        if (isAlipayInstalled()) {
                            ((PayOrderPresenter) presenter).requestPayment(response.ali_pay, orderId, userId);
                        } else {
                            payStarted = false;
                            showToast("请您先安装支付宝客户端");
                        }
                    } else {
                        ((PayOrderPresenter) presenter).requestPayment(response.ali_pay, orderId, userId);
                    }

                }
                break;
        }
    }

    @Override
    public void startUnionPay(String payData) {
        // Sends the server's payData on channel "02" and registers this activity as the listener,
        // so the plugin's result comes back through onResult.
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "02";
        msg.payData = payData;
        Log.i("tag-unifypay", payData);
        UnifyPayPlugin.getInstance(this).setListener(this).sendPayRequest(msg);
    }

    @Override
    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    @Override
    public void queryPayResult() {
        ((PayOrderPresenter) presenter).queryPayStatus(tradeNo, "", "");
    }

    @Override
    public void hideLoading() {
        statusHelper.hideLoading();
    }

    @Override
    public void showOrder(AddOrderResponse response) {
        statusHelper.showContent();
        sv_pay_view.setVisibility(View.VISIBLE);
        this.orderResult = response.result;
        tv_order_num.setText(orderResult.trade_no);
        this.money = orderResult.money;
        // An amount that parses to 0 forces zero pay and makes the other rows unclickable; any
        // other amount clears all checkboxes.
        if (0 == TimeUtils.toFloat(money)) {
            selectZeroPay();
        } else {
            resetPaySelection();
            zeroPay.setVisibility(View.GONE);
        }
        this.unionPayEnabled = response.result.merchant_pay_type.union_pay;
        // The Alipay row also carries union pay, so it is visible when either flag is set.
        TabLayoutUtils.setVisible(aliPay, response.result.merchant_pay_type.ali_pay || response.result.merchant_pay_type.union_pay);
        TabLayoutUtils.setVisible(weChatPay, response.result.merchant_pay_type.wechat_pay);
        this.timeLength = orderResult.time_length;
        tv_pay_cost.setText(String.format(getString(R.string.mall_cost), money));
        List<String> goodsNamelst = orderResult.goods_names;
        // Each goods name becomes a 13dp TextView; every one after the first gets a top margin of
        // 25 pixels, because LayoutParams margins are in pixels.
        for (int i = 0; i < goodsNamelst.size(); i++) {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                params.topMargin = 25;
            }
            textView.setLayoutParams(params);
            textView.setText(goodsNamelst.get(i));
            ll_course_list.addView(textView);
        }
        // Expiry is the creation time plus time_length minutes, e.g. created 10:00:00 with "15"
        // expires at 10:15:00.
        Date createDate = DateUtils.parseDate(orderResult.created, DateUtils.DateFormatType.yyyy_MM_dd__HH___mm___ss);
        Calendar expireTime = Calendar.getInstance();
        expireTime.setTime(createDate);
        expireTime.add(Calendar.MINUTE, Integer.parseInt(timeLength));
        countDownTimer.setCountDownDelegate(new CountDownTimerView.CountDownDelegate() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCountDownFinish() {
                // The flag is recorded in every case; the dialog is shown now only when no payment
                // is in flight, otherwise onPayFinished shows it later.
                countdownExpired = true;
                if (active && !payStarted) {
                    TabLayoutUtils.setEnabled(pay, false);
                    showTimeoutDialog();
                }


            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onTick(int finishDay) {

            }
        });
        // Remaining time is measured against the server's clock (system_time in seconds, times
        // 1000), not the device's. Example: expiry 10:15:00 with server time 10:05:30 gives 570000
        // ms.
        long countdown = expireTime.getTimeInMillis() - new Date(Long.parseLong(orderResult.system_time) * 1000).getTime();
        countDownTimer.startCountDown(countdown);
    }


    @Override
    public void showError(String s) {
        showToast(s);
    }

    public Activity getActivity() {
        return this;
    }

    @OnClick({R.id.aliPay, R.id.weChatPay})
    public void onClickView(View view) {
        // Selecting one row unchecks the other, so at most one of the two is checked.
        switch (view.getId()) {
            case R.id.aliPay:
                selectedPayMethod = PayMethod.AliPay;
                aLiPayChecker.setChecked(true);
                weChatChecker.setChecked(false);
                break;
            case R.id.weChatPay:
                selectedPayMethod = PayMethod.WeChatPay;
                weChatChecker.setChecked(true);
                aLiPayChecker.setChecked(false);
                break;
        }
    }

    /**
     * Taken from the order's merchant_pay_type.union_pay; it decides which route an Alipay click
     * takes.
     */
    boolean unionPayEnabled = false;
    PayMethod selectedPayMethod = null;

    public void showCancelDialog() {
        if (cancelDialog == null) {
            // Not cancelable, so the user must choose: the positive button finishes the screen,
            // the negative one only closes the dialog.
            cancelDialog = new ConfirmDialog.MessageDialogBuilder()
                    .setContext(getViewContext())
                    .setMessage(String.format(getString(R.string.time_length), timeLength))
                    .setTitle("您确定要放弃支付吗？")
                    .setPositiveText("确定放弃")
                    .setNegativeText("继续支付")
                    .setCancelable(false)
                    .setListener(new ConfirmDialog.DialogActionListener() {
                        @Override
                        public void onPositiveClick(DialogInterface dialog) {
                            finish();
                        }

                        @Override
                        public void onNegativeClick(DialogInterface dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    })
                    .build();
        }
        cancelDialog.show();
    }

    /**
     * The Alipay and WeChat rows are made unclickable so the zero selection cannot be replaced.
     */
    public void selectZeroPay() {
        selectedPayMethod = PayMethod.ZeroPay;
        zeroPay.setVisibility(View.VISIBLE);
        aliPay.setClickable(false);
        weChatPay.setClickable(false);
        zeroChecker.setChecked(true);
        aLiPayChecker.setChecked(false);
        weChatChecker.setChecked(false);
    }

    public void resetPaySelection() {
        zeroPay.setVisibility(View.GONE);
        aliPay.setClickable(true);
        weChatPay.setClickable(true);
        aLiPayChecker.setChecked(false);
        zeroChecker.setChecked(false);
        weChatChecker.setChecked(false);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // While a payment is in flight the back key shows no cancel dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && !payStarted) {
            showCancelDialog();
        }
        return false;
    }


    public void showTimeoutDialog() {
        // Single-button and not cancelable; both the button and any dismissal finish the screen,
        // so the expired order cannot be paid here.
        new ConfirmDialog.MessageDialogBuilder()
                .setContext(getViewContext())
                .setMessage("支付超时，请重新下单")
                .setTitle("提示")
                .setNegativeText("确定")
                .setSingleButton(true)
                .setCancelable(false)
                .setListener(new ConfirmDialog.DialogActionListener() {
                    @Override
                    public void onPositiveClick(DialogInterface dialog) {

                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                })
                .build().show();
    }

    @Override
    public void onResult(String resultCode, String msg) {
        Log.d("PayOrderSuccessActivity", "onResult resultCode=" + resultCode + ", resultInfo=" + msg);
        // Only "0000" leads to a status query by tradeNo; any other code is shown as a
        // cancellation.
        if (resultCode.equals("0000")) {
            ((PayOrderPresenter) presenter).queryPayStatus(tradeNo, resultCode, null);
        } else {
            showToast("支付取消");
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before teardown so a countdown that finishes late shows no dialog on a destroyed
        // screen.
        active = false;
        if (cancelDialog != null) {
            cancelDialog.dismiss();
        }
        super.onDestroy();
    }
}
