package com.renteto.parents.api.response;

import java.util.List;

public class GoodsPackagesListResponse extends BaseResponse {
    public List<Package> result;

    /**
     * A package the course is sold in: its price, its price before, and its courses.
     */
    public static class Package {
        public String package_name;
        public String package_price;
        public String original_price;
        public List<Goods> sub_goods;

        public static class Goods {
            public String goods_name;
        }
    }
}
