/*
 * Carries the parent id for listing that parent's coupons. The builder writes it into one
 * instance, which build returns as is.
 */
package com.renteto.parents.api.params;

public class GetMyCouponListParams extends BaseParams {

    private String parent_id;

    public static class Builder implements BaseBuilder<GetMyCouponListParams> {
        private final GetMyCouponListParams params;

        public Builder() {
            params = new GetMyCouponListParams();
        }

        /**
         * A repeated call overwrites the earlier id; null is stored as given.
         */
        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public GetMyCouponListParams build() {
            return params;
        }

        @Override
        public GetMyCouponListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
