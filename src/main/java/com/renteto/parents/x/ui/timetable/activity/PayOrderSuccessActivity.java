/*
 * Shows the result screen after a payment. The "activityType" extra chooses between a success
 * layout, which shows the paid amount and the invoice button, and an in-hand layout with a pending
 * status image. The invoice button's label and target both depend on CityManager's invoice type.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.utils.TimeUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.bus.events.LoginEvent;
import com.renteto.parents.x.invoice.ui.InvoiceActivity;
import com.renteto.parents.x.invoice.ui.InvoiceRecordsActivity;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.timetable.presenter.PaySuccessPresenter;
import com.renteto.parents.x.ui.timetable.view.PaySuccessView;
import com.renteto.parents.x.wrapper.manager.CityManager;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

/**
 * 支付成功
 */
public class PayOrderSuccessActivity extends BaseMvpActivity implements PaySuccessView {

    @Bind(R.id.browserOrderDetail)
    TextView browserOrderDetail;
    @Bind(R.id.tv_to_invoice)
    TextView tv_to_invoice;
    @Bind(R.id.payCoins)
    TextView payCoins;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.tvInHand)
    TextView tvInHand;
    @Bind(R.id.ivOrderStatus)
    ImageView ivOrderStatus;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Compared with equals in initData, so any other value, null included, gets the in-hand
     * layout.
     */
    public static String PAY_SUCCESS_TYPE = "PAYSUCCESS";
    public static String PAY_IN_HAND_TYPE = "PAYINHAND";


    /**
     * realAmount stays a string here; initData parses it with TimeUtils.toFloat only for the
     * success layout.
     */
    public static void start(Activity activity, String orderId, String realAmount, String activityType) {
        Intent intent = new Intent(activity, PayOrderSuccessActivity.class);
        intent.putExtra("orderID", orderId);
        intent.putExtra("realAmount", realAmount);
        intent.putExtra("activityType", activityType);
        ActivityNavigator.Launcher.start(activity, intent);
    }

    @Override
    protected void initData() {
        getIntent().getStringExtra("orderID");
        String realAmount = getIntent().getStringExtra("realAmount");
        String type = getIntent().getStringExtra("activityType");
        // Posted each time the screen fills its views, tagged with this page's name.
        RxBus.post(new LoginEvent("PayOrderSuccessActivity"));
        // Invoice type "1" labels the button for viewing invoices, any other value for issuing
        // one; viewOnclick applies the same test to pick the target.
        tv_to_invoice.setText("1".equals(CityManager.getInvoiceType()) ? "查看发票" : "去开发票");
        if (PAY_SUCCESS_TYPE.equals(type)) {
            tvStatus.setText("课程购买成功!");
            payCoins.setVisibility(View.VISIBLE);
            tv_to_invoice.setVisibility(View.VISIBLE);
            // The parsed amount is formatted with TimeUtils' BIT_2 setting after a fixed prefix.
            payCoins.setText("实付金额 " + TimeUtils.format(TimeUtils.toFloat(realAmount), TimeUtils.DecimalPlaces.BIT_2));
        } else {
            tvStatus.setText("订单处理中!");
            tv_to_invoice.setVisibility(View.GONE);
            ivOrderStatus.setImageResource(R.mipmap.ic_pay_inhand);
            tvInHand.setVisibility(View.VISIBLE);
        }
    }

    protected PaySuccessPresenter newPresenter() {
        return new PaySuccessPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_order_success;
    }

    @OnClick({R.id.browserOrderDetail, R.id.tv_to_invoice})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.browserOrderDetail:
                MyOrdersActivity.start(getViewContext(), 0, 0);
                // Only this button finishes the screen; the invoice button leaves it on the back
                // stack.
                this.finish();
                break;
            case R.id.tv_to_invoice:
                // Type "1" opens the invoice records and any other value the invoice form, in line
                // with the label set in initData.
                if ("1".equals(CityManager.getInvoiceType())) {
                    InvoiceRecordsActivity.start(getViewContext());
                } else {
                    InvoiceActivity.start(getViewContext());
                }
                break;
        }
    }

    @Override
    public String getPageName() {
        return "PayOrderSuccessActivity";
    }
}
