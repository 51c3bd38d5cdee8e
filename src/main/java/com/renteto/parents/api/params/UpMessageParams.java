/*
 * Parameters for changing one message: is_delete, the owner and the message id. The builder's
 * build(String, String) is a setter, not a finisher. It returns the Builder, so it must be
 * followed by build() or buildWithMerchantId to get the params. Both finishers return the same
 * instance.
 */
package com.renteto.parents.api.params;

public class UpMessageParams extends BaseParams {

    private String is_delete;
    private String user_id;
    private String id;

    public static class Builder implements BaseBuilder<UpMessageParams> {
        private final UpMessageParams params;

        public Builder() {
            params = new UpMessageParams();
        }

        public Builder isDelete(String isDelete) {
            params.is_delete = isDelete;
            return this;
        }

        /**
         * The message to change, and whose it is.
         */
        public Builder build(String userId, String messageId) {
            params.user_id = userId;
            params.id = messageId;
            return this;
        }

        public UpMessageParams build() {
            return params;
        }

        @Override
        public UpMessageParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
