/*
 * Parameters for teacher comments looked up by parent: parent_id goes into the conditions map and
 * the page into page_infos. Both maps exist from the Builder constructor on. The built object is
 * the Builder's own instance, not a copy.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

public class TeacherCommentsParams extends BaseParams {

    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<TeacherCommentsParams> {
        private final TeacherCommentsParams params;

        public Builder() {
            params = new TeacherCommentsParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public Builder parentId(String value) {
            params.conditions.put("parent_id", value);
            return this;
        }

        /**
         * pageInfo(3, 15) writes "3" and "15", replacing any earlier page.
         */
        public Builder pageInfo(int currPage, int pageSize) {
            params.page_infos.put("curr_page", currPage + "");
            params.page_infos.put("page_size", pageSize + "");
            return this;
        }

        public TeacherCommentsParams build() {
            return params;
        }

        @Override
        public TeacherCommentsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
