/*
 * Names a goods item plus a parent id and a student id for a goods-detail request, set field by
 * field through a chaining builder.
 */
package com.renteto.parents.api.params;

public class GoodsDetailParams extends BaseParams {
    private String goods_id;
    private String parent_id;
    private String student_id;

    public static class Builder implements BaseBuilder<GoodsDetailParams> {
        private final GoodsDetailParams params;

        public Builder() {
            params = new GoodsDetailParams();
        }

        public Builder goodsId(String value) {
            params.goods_id = value;
            return this;
        }

        public Builder parentId(String value) {
            params.parent_id = value;
            return this;
        }

        public Builder studentId(String value) {
            params.student_id = value;
            return this;
        }

        /**
         * Returns the builder's one instance as is; a field never set keeps Java's default of
         * null.
         */
        public GoodsDetailParams build() {
            return params;
        }

        @Override
        public GoodsDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
