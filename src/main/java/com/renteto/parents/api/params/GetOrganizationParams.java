/*
 * Builds a request for an organization's structure, holding a single id entry in a conditions map
 * created by the builder's constructor.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

public class GetOrganizationParams extends BaseParams {

    public Map<String, String> conditions;
    public static class Builder implements BaseBuilder<GetOrganizationParams> {
        private final GetOrganizationParams params;

        public Builder() {
            params = new GetOrganizationParams();
            params.conditions = new HashMap<>();
        }

        /**
         * The organization whose structure is asked for.
         */
        public Builder initConditions(String id) {
            // Put replaces any earlier id, so calling initConditions twice keeps only the last
            // one. Without this call the map stays empty.
            params.conditions.put("id", id);
            return this;
        }

        public GetOrganizationParams build() {
            return params;
        }

        @Override
        public GetOrganizationParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
