package com.renteto.parents.api.params;

public class GetOrderCouponListParams extends BaseParams {

    public static class Builder implements BaseBuilder<GetOrderCouponListParams> {
        private final GetOrderCouponListParams params;

        public Builder() {
            params = new GetOrderCouponListParams();
        }

        public GetOrderCouponListParams build() {
            return params;
        }

        @Override
        public GetOrderCouponListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
