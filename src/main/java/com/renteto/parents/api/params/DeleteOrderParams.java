/*
 * Deletes an order named by its id, sent along with a parent id. The builder makes one instance,
 * and orderId and parentId write into it. build() or buildWithMerchantId returns that instance
 * unchecked, so either id left unset stays null.
 */
package com.renteto.parents.api.params;

public class DeleteOrderParams extends BaseParams {

    private String order_id;
    private String parent_id;

    public static class Builder implements BaseBuilder<DeleteOrderParams> {
        private final DeleteOrderParams params;

        public Builder() {
            params = new DeleteOrderParams();
        }

        public Builder orderId(String orderId) {
            params.order_id = orderId;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public DeleteOrderParams build() {
            return params;
        }

        @Override
        public DeleteOrderParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
