/*
 * Has no fields of its own, so its requests carry only BaseParams' shared values. The builder only
 * creates the instance, and its single write is merchant_id in buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class AddRefundParams extends BaseParams {

    public static class Builder implements BaseBuilder<AddRefundParams> {
        private final AddRefundParams params;

        public Builder() {
            params = new AddRefundParams();
        }

        public AddRefundParams build() {
            return params;
        }

        @Override
        public AddRefundParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
