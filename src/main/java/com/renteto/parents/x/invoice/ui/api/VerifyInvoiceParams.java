/*
 * Request to check an invoice by id and email, with an optional flag. The Builder writes each
 * value into one instance and returns it from build.
 */
package com.renteto.parents.x.invoice.ui.api;

import com.renteto.parents.api.params.BaseBuilder;
import com.renteto.parents.api.params.BaseParams;

/**
 * is_send_email "1" asks the server to mail the invoice to email; without it the call only checks the invoice.
 */
public class VerifyInvoiceParams extends BaseParams {

    private String invoice_id;
    private String email;
    /**
     * A string, not a boolean. It stays null when the is_send_email setter is never called.
     */
    private String is_send_email;

    public static class Builder implements BaseBuilder<VerifyInvoiceParams> {
        private final VerifyInvoiceParams params;

        public Builder() {
            params = new VerifyInvoiceParams();
        }

        public Builder invoiceId(String invoiceId) {
            params.invoice_id = invoiceId;
            return this;
        }

        public Builder email(String email) {
            params.email = email;
            return this;
        }

        public Builder is_send_email(String is_send_email) {
            params.is_send_email = is_send_email;
            return this;
        }

        public VerifyInvoiceParams build() {
            return params;
        }

        @Override
        public VerifyInvoiceParams buildWithMerchantId(String merchantId) {
            // Returns the same instance that build returns, with the inherited merchant_id set.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
