/*
 * Holds no fields of its own, so its requests carry only BaseParams' shared values. The builder
 * writes merchant_id alone, in buildWithMerchantId, while build() returns the instance untouched.
 */
package com.renteto.parents.api.params;

public class EditApplyRefundParams extends BaseParams {

    public static class Builder implements BaseBuilder<EditApplyRefundParams> {
        private final EditApplyRefundParams params;

        public Builder() {
            params = new EditApplyRefundParams();
        }

        public EditApplyRefundParams build() {
            return params;
        }

        @Override
        public EditApplyRefundParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
