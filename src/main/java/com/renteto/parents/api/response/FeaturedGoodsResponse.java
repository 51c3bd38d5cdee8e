/*
 * A featured goods list under result.data. FeaturedGood declares no fields, so its entries carry
 * nothing readable.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class FeaturedGoodsResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public List<FeaturedGood> data;

        public static class FeaturedGood {
        }
    }
}
