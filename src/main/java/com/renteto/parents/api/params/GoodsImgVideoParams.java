/*
 * Builds a paged query of goods images and videos filtered by campus. The builder puts the campus
 * id into conditions and the page number and size into page_infos.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

public class GoodsImgVideoParams extends BaseParams {

    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<GoodsImgVideoParams> {
        private final GoodsImgVideoParams params;

        public Builder() {
            params = new GoodsImgVideoParams();
            // Both maps exist from construction, so either setter may run first.
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public Builder campusId(String value) {
            params.conditions.put("campus_id", value);
            return this;
        }

        public Builder pageInfo(int currPage, int pageSize) {
            // pageInfo(3, 15) yields "3" and "15". Repeat calls overwrite, and neither map is
            // cleared between calls.
            params.page_infos.put("curr_page", currPage + "");
            params.page_infos.put("page_size", pageSize + "");
            return this;
        }

        public GoodsImgVideoParams build() {
            return params;
        }

        @Override
        public GoodsImgVideoParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
