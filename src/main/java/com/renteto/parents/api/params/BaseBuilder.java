package com.renteto.parents.api.params;

/**
 * Every XxxParams.Builder builds its params with build() and, through this, with a given
 * merchant id.
 */
public interface BaseBuilder<T extends BaseParams> {
    T buildWithMerchantId(String merchantId);
}
