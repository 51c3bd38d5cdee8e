package com.renteto.parents.x.invoice.ui.api;

import com.renteto.parents.api.response.BaseResponse;

/**
 * The invoice just made: its id and amount, as the server writes them.
 */
public class InvoiceResponse extends BaseResponse {

    public Result result;

    public static class Result {
        public String invoice_id;
        public String amount;
    }
}
