/*
 * Resend screen for an existing invoice: it shows the invoice detail passed in by start and lets
 * the user send the invoice to an email address. initView reads the Parcelable detail and fills
 * the form, computing the total from its course list. Submitting checks the address, asks for
 * confirmation, then calls InvoiceEmailPresenter.sendInvoiceEmail. When the presenter reports
 * success through showEmailSent, a one-button dialog confirms it and leads to MyInvoicesActivity
 * with the configured service phone.
 */
package com.renteto.parents.x.invoice.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.appconfig.AppConfig;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.common.utils.TimeUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.ui.api.InvoiceCoursesResponse;
import com.renteto.parents.x.invoice.ui.api.InvoiceDetailResponse;
import com.renteto.parents.x.widget.ConfirmDialog;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.List;

/**
 * 重新开票
 */
public class ReInvoiceActivity extends BaseMvpActivity implements InvoiceEmailView {
    private XEditText emailInput;
    private TextView invoicePhoneText;
    private TextView childNameText;
    private TextView invoiceHeaderText;
    private TextView coursesNameText;
    private TextView totalCoinsText;
    private InvoiceDetailResponse.Result invoiceDetail;

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The detail must be Parcelable to travel as an extra. The INVOICE_ID extra is also set here,
     * but the id sent later comes from the detail's invoice_id field.
     */
    public static void start(Activity activity, String invoiceId, InvoiceDetailResponse.Result invoiceDetail) {
        Intent login = new Intent(activity, ReInvoiceActivity.class);
        login.putExtra("INVOICE_DETAIL", invoiceDetail);
        login.putExtra("INVOICE_ID", invoiceId);
        activity.startActivity(login);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resend_invoice;
    }

    protected InvoiceEmailPresenter newPresenter() {
        return new InvoiceEmailPresenter();
    }

    @Override
    protected void initView() {
        invoiceDetail = getIntent().getParcelableExtra("INVOICE_DETAIL");
        emailInput = (XEditText) findViewById(R.id.email);
        invoicePhoneText = (TextView) findViewById(R.id.invoicePhone);
        childNameText = (TextView) findViewById(R.id.childName);
        invoiceHeaderText = (TextView) findViewById(R.id.invoiceHeader);
        coursesNameText = (TextView) findViewById(R.id.coursesName);
        totalCoinsText = (TextView) findViewById(R.id.totalCoins);

        //提交
        findViewById(R.id.reInvoiceOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitEmail();
            }
        });
        fillData();
    }

    private void fillData() {
        // Without a detail, every field keeps its layout default and the total is never set.
        if (invoiceDetail == null) return;

        //填充数据
        emailInput.setText(invoiceDetail.email);
        invoicePhoneText.setText(invoiceDetail.phone);
        childNameText.setText(invoiceDetail.student_name);
        invoiceHeaderText.setText(invoiceDetail.invoice_title);
        coursesNameText.setText(invoiceDetail.invoice_goods);

        //求总金额
        List<InvoiceCoursesResponse.Result.InvoiceCourse> courses = invoiceDetail.goods_order;
        // An empty or missing course list leaves the total text untouched.
        if (courses == null || courses.size() == 0) return;

        // Amounts arrive as strings. They are summed as floats through TimeUtils.toFloat, then
        // formatted with the BIT_2 setting. For example, amounts 10.5 and 20 sum to 30.5; the
        // string 30.5 is then formatted and placed into text_invoice_coins.
        float totalCoins = 0f;
        for (InvoiceCoursesResponse.Result.InvoiceCourse c : courses) {
            totalCoins += TimeUtils.toFloat(c.amount);
        }

        String amount = String.valueOf(totalCoins);
        String formatAmount = TimeUtils.format(amount, TimeUtils.DecimalPlaces.BIT_2);
        totalCoinsText.setText(getString(R.string.text_invoice_coins, formatAmount));
    }

    /**
     * An empty address gets its own toast, separate from a malformed one, and only an address that
     * passes InvoiceUtils.isValidEmail reaches the confirmation dialog.
     */
    private void submitEmail() {
        String email = emailInput.getNonSeparatorText();
        if (TextUtils.isEmpty(email)) {
            showToast(R.string.toast_empty_invoice_email);
            return;
        }
        if (!InvoiceUtils.isValidEmail(emailInput.getNonSeparatorText())) {
            showToast(R.string.toast_error_format_email);
            return;
        }

        showConfirmDialog();
    }

    private void showConfirmDialog() {
        // The address is read again for the dialog message and once more on confirm, so the
        // request uses whatever the field holds at that moment. The dialog is dismissed before the
        // request starts.
        InvoiceUtils.showConfirmDialog(getActivity(), new ConfirmDialog.DialogConfirmListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialog.dismiss();
                ((InvoiceEmailPresenter) presenter).sendInvoiceEmail(invoiceDetail.invoice_id, emailInput.getNonSeparatorText());
            }
        }, getString(R.string.dialog_content_msg_confirm_email, emailInput.getNonSeparatorText()));

    }

    @Override
    public void showEmailSent() {
        hideLoading();
        showResendSuccessDialog();
    }

    /**
     * Builds a fresh single-button dialog each time, created with setCancelable(false). Its button
     * opens MyInvoicesActivity with AppConfig's service phone, and this screen is not finished.
     */
    public void showResendSuccessDialog() {
        new ConfirmDialog.MessageDialogBuilder()
                .setContext(getActivity())
                .setMessage(getString(R.string.invoice_resend_success))
                .setTitle("\u63d0\u793a")
                .setPositiveText("\u6211\u77e5\u9053\u4e86")
                .setSingleButton(true)
                .setCancelable(false)
                .setListener(new ConfirmDialog.DialogActionListener() {
                    @Override
                    public void onNegativeClick(DialogInterface dialog) {

                    }

                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        dialog.dismiss();
                        MyInvoicesActivity.start(getActivity(), AppConfig.getServicePhone());
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .build()
                .show();
    }
}
