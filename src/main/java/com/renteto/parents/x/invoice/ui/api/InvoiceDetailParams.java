/*
 * Request for one invoice record's detail, keyed by parent id and record id. A Builder fills it in
 * place, and its build returns that same object.
 */
package com.renteto.parents.x.invoice.ui.api;

import com.renteto.parents.api.params.BaseBuilder;
import com.renteto.parents.api.params.BaseParams;

public class InvoiceDetailParams extends BaseParams {

    private String parent_id;
    /**
     * Filled by recordId; the Builder does not check for null or empty values.
     */
    private String record_id;

    public static class Builder implements BaseBuilder<InvoiceDetailParams> {
        private final InvoiceDetailParams params;

        public Builder() {
            params = new InvoiceDetailParams();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder recordId(String recordId) {
            params.record_id = recordId;
            return this;
        }

        public InvoiceDetailParams build() {
            return params;
        }

        @Override
        public InvoiceDetailParams buildWithMerchantId(String merchantId) {
            // Sets the inherited merchant_id on the shared instance.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
