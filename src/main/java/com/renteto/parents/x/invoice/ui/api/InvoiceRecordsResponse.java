package com.renteto.parents.x.invoice.ui.api;

import com.renteto.parents.api.response.BaseResponse;

import java.util.List;

/**
 * One page of the parent's invoice records.
 */
public class InvoiceRecordsResponse extends BaseResponse {

    public Result result;

    public static class Result {
        public List<InvoiceRecord> data;

        /**
         * type: "1" paper, "2" electronic. status: "1" issued, "2" voided, "3" making, "4" failed.
         */
        public static class InvoiceRecord {
            public String id;
            public String amount;
            public String invoice_date;
            public String type;
            public String status;
        }
    }
}
