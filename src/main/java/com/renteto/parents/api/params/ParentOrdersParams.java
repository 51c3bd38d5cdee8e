/*
 * Builds the query for a parent's order list. Filters go into a String-to-String conditions map
 * and paging into page_infos, and the Builder constructor creates both maps empty. Setters chain
 * on one shared instance, and a build method ends the chain; the build variants differ in where
 * the merchant id is recorded.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiInitializer;

import java.util.HashMap;
import java.util.Map;

public class ParentOrdersParams extends BaseParams {

    /**
     * Every value is a string, so status converts its int before storing it.
     */
    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<ParentOrdersParams> {
        private final ParentOrdersParams params;

        public Builder() {
            params = new ParentOrdersParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public ParentOrdersParams build() {
            return params;
        }


        public Builder parentId(String value) {
            params.conditions.put("parent_id", value);
            return this;
        }

        @Deprecated
        public Builder orderId(String value) {
            params.conditions.put("order_id", value);
            return this;
        }

        public Builder studentId(String studentId) {
            params.conditions.put("student_id", studentId);
            return this;
        }

        /**
         * 0-已删除, 1－待付款, 2－待确认, 3－待退款, 4－待上课, 5－已上课,
         * 6-已取消, 7-已退款, 8-已拒绝, 9-已失效, 10-已拒绝待退款, 11-已失效待退款
         */
        public Builder status(int status) {
            // String.valueOf turns status 4 into "4"; the allowed codes are listed in the comment
            // above.
            params.conditions.put("status", String.valueOf(status));
            return this;
        }

        /**
         * Uses the same conversion as status, so pageInfo(1, 10) stores "1" and "10".
         */
        public Builder pageInfo(int currPage, int pageSize) {
            params.page_infos.put("curr_page", currPage + "");
            params.page_infos.put("page_size", pageSize + "");
            return this;
        }

        /**
         * Records the ApiInitializer client id only inside conditions, not in the inherited
         * merchant_id field.
         */
        public ParentOrdersParams builderWithDefaultMerchantId() {
            params.conditions.put("merchant_id", ApiInitializer.getClientId());
            return params;
        }

        /**
         * Writes the id in both places, conditions and the inherited field, so a reader of either
         * one sees it.
         */
        @Override
        public ParentOrdersParams buildWithMerchantId(String merchantId) {
            params.conditions.put("merchant_id", merchantId);
            params.merchant_id = merchantId;
            return params;
        }
    }
}
