/*
 * Shows one invoice fetched by id and lets the parent ask for it to be sent again. start puts the
 * id in the Intent, initView reads it back and wires the views, and initData asks the presenter
 * for the detail. Results reach the activity through the InvoiceDetailView callbacks below.
 * showDetail keeps the result in invoiceDetail and only then enables the resend button, whose
 * click asks the presenter to verify the invoice with the stored email. showVerifyResult opens
 * ReInvoiceActivity with the kept detail, and showVerifyFailure shows a toast.
 */
package com.renteto.parents.x.invoice.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.common.utils.TimeUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.ui.api.InvoiceCoursesResponse;
import com.renteto.parents.x.invoice.ui.api.InvoiceDetailResponse;
import com.renteto.parents.x.invoice.ui.api.VerifyInvoiceValidResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

/**
 * 发票详情: one invoice as the server keeps it. Resending it by email is offered once the server
 * says the invoice is valid for it.
 */
public class InvoiceDetailActivity extends BaseMvpActivity implements InvoiceDetailView {
    /**
     * Taken from the INVOICE_ID extra. It is null when the extra is missing, and getInvoiceId
     * turns that into an empty string.
     */
    private String invoiceId;
    /**
     * Set only by showDetail, and only with a non-null result. The resend click reads email from
     * it, and ReInvoiceActivity receives it.
     */
    private InvoiceDetailResponse.Result invoiceDetail;
    private TextView childNameText;
    private TextView invoiceHeaderText;
    private TextView invoicePhoneText;
    private TextView invoiceEmailText;
    private TextView coursesNameText;
    private TextView totalCoinsText;
    private View resendButton;

    public static void start(Activity activity, String invoiceId) {
        Intent intent = new Intent(activity, InvoiceDetailActivity.class);
        intent.putExtra("INVOICE_ID", invoiceId);
        activity.startActivity(intent);
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new InvoiceDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_detail;
    }

    private InvoiceDetailPresenter detailPresenter() {
        return (InvoiceDetailPresenter) presenter;
    }

    @Override
    protected void initView() {
        invoiceId = getIntent().getStringExtra("INVOICE_ID");
        childNameText = (TextView) findViewById(R.id.childName);
        invoiceHeaderText = (TextView) findViewById(R.id.invoiceHeader);
        invoicePhoneText = (TextView) findViewById(R.id.invoicePhone);
        invoiceEmailText = (TextView) findViewById(R.id.invoiceEmail);
        coursesNameText = (TextView) findViewById(R.id.coursesName);
        totalCoinsText = (TextView) findViewById(R.id.totalCoins);
        resendButton = findViewById(R.id.resendInvoice);
        // Stays disabled until showDetail has stored invoiceDetail, so the click below never reads
        // a null invoiceDetail.
        resendButton.setEnabled(false);
        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailPresenter().verifyInvoice(getInvoiceId(), invoiceDetail.email);
            }
        });
    }

    @Override
    protected void initData() {
        detailPresenter().loadInvoiceDetail(getInvoiceId());
    }

    @Override
    public String getInvoiceId() {
        return invoiceId == null ? "" : invoiceId;
    }

    @Override
    public void showDetail(InvoiceDetailResponse.Result result) {
        hideLoading();
        // A null result leaves the screen and the disabled button as they are.
        if (result == null) return;
        invoiceDetail = result;
        childNameText.setText(result.student_name);
        invoiceHeaderText.setText(result.invoice_title);
        invoicePhoneText.setText(result.phone);
        invoiceEmailText.setText(result.email);
        coursesNameText.setText(result.invoice_goods);
        // Each course amount string goes through TimeUtils.toFloat and is added up. A null
        // goods_order gives 0. The sum is shown through text_invoice_coins after TimeUtils.format
        // with BIT_2.
        float totalCoins = 0f;
        if (result.goods_order != null) {
            for (InvoiceCoursesResponse.Result.InvoiceCourse c : result.goods_order) {
                totalCoins += TimeUtils.toFloat(c.amount);
            }
        }
        totalCoinsText.setText(getString(R.string.text_invoice_coins, TimeUtils.format(totalCoins, TimeUtils.DecimalPlaces.BIT_2)));
        resendButton.setEnabled(true);
    }

    @Override
    public void showVerifyResult(VerifyInvoiceValidResponse response) {
        hideLoading();
        // The response body is not read; ReInvoiceActivity receives the detail loaded earlier.
        ReInvoiceActivity.start(this, getInvoiceId(), invoiceDetail);
    }

    @Override
    public void showVerifyFailure() {
        hideLoading();
        showToast(R.string.toast_invoice_cannot_resend);
    }
}
