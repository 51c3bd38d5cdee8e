package com.renteto.parents.x.invoice.ui.api;

import com.renteto.parents.api.response.BaseResponse;

/**
 * What the parent filled in on the last invoice, to fill the new one: title, phone and email.
 */
public class LastInvoicedInformationResponse extends BaseResponse {

    public Result result;

    public static class Result {
        public String invoice_title;
        public String phone;
        public String email;
    }
}
