/*
 * Acts on a parent's shopping cart entries, listed by id. It is built through a chaining builder
 * that writes into one instance and returns it from build() or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

import java.util.List;

public class EditShopCarParams extends BaseParams {
    private String parent_id;
    private List<String> shopping_cart_ids;

    public static class Builder implements BaseBuilder<EditShopCarParams> {
        private final EditShopCarParams params;

        public Builder() {
            params = new EditShopCarParams();
        }

        public Builder parentId(String value) {
            params.parent_id = value;
            return this;
        }

        /**
         * Keeps the caller's list itself, not a copy, so later changes to that list also change
         * this request.
         */
        public Builder shopCartIds(List<String> value) {
            params.shopping_cart_ids = value;
            return this;
        }

        public EditShopCarParams build() {
            return params;
        }

        @Override
        public EditShopCarParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
