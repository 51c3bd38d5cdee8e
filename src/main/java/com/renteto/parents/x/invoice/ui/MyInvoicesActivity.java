/*
 * Invoice hub screen: it links to issuing a new invoice and to the invoice record list, and shows
 * a service phone number passed in by start. On every resume, InvoiceFilterCheckPresenter checks
 * campus factors and reports back through showFilterAvailability, which sets needInvoice. Leaving
 * by the toolbar arrow or the back key either finishes the screen or, when needInvoice is true,
 * shows a reminder dialog whose button opens InvoiceActivity instead.
 */
package com.renteto.parents.x.invoice.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ConfirmDialog;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.util.ResourceUtils;

/**
 * 开票记录
 */
public class MyInvoicesActivity extends BaseMvpActivity implements InvoiceFilterCheckView {
    private ConfirmDialog remindDialog;
    /**
     * Starts false, so until the presenter's first answer arrives both exits simply finish the
     * screen.
     */
    private boolean needInvoice = false;

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The phone number travels as a String extra under the PARCELABLE_ARGUMENTS key, which
     * initView reads back with getStringExtra.
     */
    public static void start(Activity activity, @NonNull String phone) {
        Intent login = new Intent(activity, MyInvoicesActivity.class);
        login.putExtra("PARCELABLE_ARGUMENTS", phone);
        activity.startActivity(login);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_invoices;
    }

    protected InvoiceFilterCheckPresenter newPresenter() {
        return new InvoiceFilterCheckPresenter();
    }

    @Override
    protected void initView() {
        findViewById(R.id.invoice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvoiceActivity.start(getActivity());
            }
        });

        findViewById(R.id.invoiceRecords).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvoiceRecordsActivity.start(getActivity());
            }
        });

        // Gives the toolbar arrow the same needInvoice check as the back key in onKeyDown.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needInvoice) {
                    showRemindDialog();
                } else {
                    finish();
                }
            }
        });

        TextView serviceTel = (TextView) findViewById(R.id.serviceTel);
        String tel = getIntent().getStringExtra("PARCELABLE_ARGUMENTS");
        // A null or empty number hides the line with INVISIBLE, which keeps its space in the
        // layout, unlike GONE.
        if (TextUtils.isEmpty(tel)) {
            serviceTel.setVisibility(View.INVISIBLE);
        } else {
            serviceTel.setText(ResourceUtils.formatString(getActivity(), R.string.text_service_tel, tel));
        }
    }

    @Override
    protected void onResume() {
        // The check runs again on every resume, so coming back from the invoice screens refreshes
        // needInvoice.
        super.onResume();
        ((InvoiceFilterCheckPresenter) presenter).checkCampusFactors();
    }

    /**
     * The dialog is built once and reused. It has a single button and is built with
     * setCancelable(false). Its button opens InvoiceActivity and dismisses the dialog, but this
     * screen stays open.
     */
    private void showRemindDialog() {
        if (remindDialog == null) {
            remindDialog = new ConfirmDialog.MessageDialogBuilder()
                    .setContext(getActivity())
                    .setTitle("\u6e29\u99a8\u63d0\u793a")
                    .setMessage(getString(R.string.invoice_remind))
                    .setPositiveText("\u53bb\u5f00\u7968")
                    .setSingleButton(true)
                    .setCancelable(false)
                    .setListener(new ConfirmDialog.DialogActionListener() {
                        @Override
                        public void onNegativeClick(DialogInterface dialog) {

                        }

                        @Override
                        public void onPositiveClick(DialogInterface dialog) {
                            InvoiceActivity.start(getActivity());
                            dialog.dismiss();
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    }).build();
        }
        remindDialog.show();
    }

    /**
     * Presenter callback: it stores the result that both exit paths check and ends the loading
     * state.
     */
    @Override
    public void showFilterAvailability(boolean available) {
        this.needInvoice = available;
        hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Back is consumed here by returning true, so the screen never finishes while needInvoice is
     * true. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (needInvoice) {
                showRemindDialog();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
