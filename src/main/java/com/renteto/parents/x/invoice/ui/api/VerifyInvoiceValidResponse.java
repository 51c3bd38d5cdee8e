package com.renteto.parents.x.invoice.ui.api;

import com.renteto.parents.api.response.BaseResponse;

/**
 * Only the code matters: API_FINANCE_306 means the invoice is valid.
 */
public class VerifyInvoiceValidResponse extends BaseResponse {
}
