/*
 * Has no fields of its own, so the request carries only BaseParams' shared values. Of these, the
 * builder sets just merchant_id, and only through buildWithMerchantId; build() returns the
 * instance untouched.
 */
package com.renteto.parents.api.params;

public class CommentGoodsDetailParams extends BaseParams {

    public static class Builder implements BaseBuilder<CommentGoodsDetailParams> {
        private final CommentGoodsDetailParams params;

        public Builder() {
            params = new CommentGoodsDetailParams();
        }

        public CommentGoodsDetailParams build() {
            return params;
        }

        @Override
        public CommentGoodsDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
