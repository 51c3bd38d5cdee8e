/*
 * Gathers a chat message's sender, target, object name and content through a chaining builder. The
 * builder creates one instance, and each setter writes one field and returns the builder. A caller
 * sets only the target fields for its case and leaves the rest null. build() and
 * buildWithMerchantId return that same instance, and nothing stops both a user target and a group
 * target from being set.
 */
package com.renteto.parents.api.params;

/**
 * One chat message: a private one names to_user_id (with the name and avatar), a group one to_group_id.
 */
public class ConversationMessageParams extends BaseParams {

    private String from_user_id;
    private String to_user_id;
    private String to_group_id;
    /**
     * object_name is passed through as given; this class attaches no meaning to its values.
     */
    private String object_name;
    private String to_user_name;
    private String to_user_avatar;
    private String content;

    public static class Builder implements BaseBuilder<ConversationMessageParams> {
        private final ConversationMessageParams params;

        public Builder() {
            params = new ConversationMessageParams();
        }

        public Builder fromUserId(String fromUserId) {
            params.from_user_id = fromUserId;
            return this;
        }

        public Builder toUserId(String toUserId) {
            params.to_user_id = toUserId;
            return this;
        }

        public Builder toGroupId(String toGroupId) {
            params.to_group_id = toGroupId;
            return this;
        }

        public Builder objectName(String objectName) {
            params.object_name = objectName;
            return this;
        }

        public Builder toUserName(String toUserName) {
            params.to_user_name = toUserName;
            return this;
        }

        public Builder toUserAvatar(String toUserAvatar) {
            params.to_user_avatar = toUserAvatar;
            return this;
        }

        /**
         * The content is stored as a single string, with no length limit or escaping applied here.
         */
        public Builder content(String content) {
            params.content = content;
            return this;
        }

        public ConversationMessageParams build() {
            return params;
        }

        @Override
        public ConversationMessageParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
