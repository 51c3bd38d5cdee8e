/*
 * Describes adding goods to a shopping cart for a parent and a student. It is assembled through a
 * chaining builder that writes into one instance created in its constructor and returns it from
 * build() or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class AddShopCarParams extends BaseParams {
    private String parent_id;
    private String student_id;
    private String goods_id;
    private String number;

    public static class Builder implements BaseBuilder<AddShopCarParams> {
        private final AddShopCarParams params;

        public Builder() {
            params = new AddShopCarParams();
        }

        public Builder parentId(String value) {
            params.parent_id = value;
            return this;
        }

        public Builder studentId(String value) {
            params.student_id = value;
            return this;
        }

        public Builder goodsId(String value) {
            params.goods_id = value;
            return this;
        }

        /**
         * The count travels as a string; no parsing or lower bound is applied, so "0" or a
         * non-number passes through as given.
         */
        public Builder number(String value) {
            params.number = value;
            return this;
        }

        public AddShopCarParams build() {
            return params;
        }

        @Override
        public AddShopCarParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
