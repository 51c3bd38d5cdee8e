/*
 * Request for what the parent entered on the last invoice, keyed by parent id. The Builder fills
 * one instance, and build or buildWithMerchantId returns it.
 */
package com.renteto.parents.x.invoice.ui.api;

import com.renteto.parents.api.params.BaseBuilder;
import com.renteto.parents.api.params.BaseParams;

public class LastInvoicedInformationParams extends BaseParams {

    private String parent_id;

    public static class Builder implements BaseBuilder<LastInvoicedInformationParams> {
        private final LastInvoicedInformationParams params;

        public Builder() {
            params = new LastInvoicedInformationParams();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public LastInvoicedInformationParams build() {
            return params;
        }

        @Override
        public LastInvoicedInformationParams buildWithMerchantId(String merchantId) {
            // Sets merchant_id, inherited from BaseParams, on that same instance.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
