package com.renteto.parents.api.params;

public class MyOrderDetailsParams extends BaseParams {

    public static class Builder implements BaseBuilder<MyOrderDetailsParams> {
        private final MyOrderDetailsParams params;

        public Builder() {
            params = new MyOrderDetailsParams();
        }

        public MyOrderDetailsParams build() {
            return params;
        }

        @Override
        public MyOrderDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
