/*
 * Request for one page of a parent's invoice records. Paging goes in the page_infos map instead of
 * separate fields.
 */
package com.renteto.parents.x.invoice.ui.api;

import com.renteto.parents.api.params.BaseBuilder;
import com.renteto.parents.api.params.BaseParams;
import java.util.HashMap;
import java.util.Map;

public class InvoiceRecordsParams extends BaseParams {

    private String parent_id;
    /**
     * Created by the Builder's constructor. It is therefore non-null only for params made through
     * the Builder; a params object made directly with new has it null.
     */
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<InvoiceRecordsParams> {
        private final InvoiceRecordsParams params;

        public Builder() {
            params = new InvoiceRecordsParams();
            params.page_infos = new HashMap<>();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder currPage(int currPage) {
            // The number is stored as text: currPage(2) maps "curr_page" to "2". A second call
            // replaces the earlier value.
            params.page_infos.put("curr_page", currPage + "");
            return this;
        }

        public Builder pageSize(int pageSize) {
            params.page_infos.put("page_size", pageSize + "");
            return this;
        }

        public InvoiceRecordsParams build() {
            return params;
        }

        @Override
        public InvoiceRecordsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
