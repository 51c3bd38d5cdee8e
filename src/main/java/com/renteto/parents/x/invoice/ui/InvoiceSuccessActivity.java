/*
 * Screen shown after an invoice is issued: it reads the total and the invoice id passed in by
 * start, shows the total and offers two exits. The home button opens the main activity by class
 * name and finishes this screen. The detail button is hidden when no id was passed; otherwise it
 * opens InvoiceDetailActivity for that id and finishes. A do-nothing BasePresenter satisfies the
 * MVP base class.
 */
package com.renteto.parents.x.invoice.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.wrapper.util.ResourceUtils;

/**
 * 开票
 */
public class InvoiceSuccessActivity extends BaseMvpActivity implements BaseView {

    private TextView totalCoinsText;
    private String invoiceId;
    private View detailButton;

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Both values travel as String extras under the keys that initView reads back. The total is
     * inserted as-is into the text_total_invoice_coins resource.
     */
    public static void start(Activity activity, String invoiceTotalCoins, String invoiceId) {
        Intent login = new Intent(activity, InvoiceSuccessActivity.class);
        login.putExtra("INVOICE_TOTAL_COINS", invoiceTotalCoins);
        login.putExtra("INVOICE_ID", invoiceId);
        activity.startActivity(login);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_success;
    }

    /**
     * The anonymous subclass gives the MVP base a presenter that carries no invoice logic.
     */
    protected BasePresenter<BaseView> newPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void initView() {
        invoiceId = getIntent().getStringExtra("INVOICE_ID");

        totalCoinsText = (TextView) findViewById(R.id.totalInvoiceCoins);

        String totalCoins = getIntent().getStringExtra("INVOICE_TOTAL_COINS");
        totalCoinsText.setText(ResourceUtils.formatString(getActivity(), R.string.text_total_invoice_coins, totalCoins));

        findViewById(R.id.goHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });

        detailButton = findViewById(R.id.detail);
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string. The click
        // listener below is still attached, but a GONE view cannot be tapped.
        if (TextUtils.isEmpty(invoiceId)) {
            detailButton.setVisibility(View.GONE);
        }
        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvoiceDetailActivity.start(getActivity(), invoiceId);
                InvoiceSuccessActivity.this.finish();
            }
        });
    }

    private void goHome() {
        String packageName = getPackageName();
        // The main screen is addressed by its fully qualified class name with this app's package
        // rather than by a class literal. finish() then removes this screen from the back stack.
        ComponentName componentName = new ComponentName(packageName, "com.renteto.parents.app.ui.MainActivity");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        startActivity(intent);
        finish();
    }
}
