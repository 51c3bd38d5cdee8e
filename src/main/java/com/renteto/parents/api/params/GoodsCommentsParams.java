/*
 * Builds a paged goods-comments query. campusId and goodsId put filter entries into conditions,
 * and pageInfo puts the page number and size as text into page_infos. The builder's constructor
 * makes both maps.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

public class GoodsCommentsParams extends BaseParams {
    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<GoodsCommentsParams> {
        private final GoodsCommentsParams params;

        public Builder() {
            params = new GoodsCommentsParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public Builder campusId(String value) {
            params.conditions.put("campus_id", value);
            return this;
        }

        public Builder goodsId(String value) {
            params.conditions.put("goods_id", value);
            return this;
        }

        public Builder pageInfo(int currPage, int pageSize) {
            // Conversion is by concatenation, so pageInfo(1, 10) stores "1" and "10". Values are
            // not bounded, and a second call replaces both.
            params.page_infos.put("curr_page", currPage + "");
            params.page_infos.put("page_size", pageSize + "");
            return this;
        }

        public GoodsCommentsParams build() {
            return params;
        }

        /**
         * Stamps merchant_id on the instance that already holds those maps.
         */
        @Override
        public GoodsCommentsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
