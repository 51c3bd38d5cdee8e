/*
 * Holds the campus name and address. The nested Media type is reused by GoodsImgVideoResponse for
 * its image and video list.
 */
package com.renteto.parents.api.response;

public class CampusDetailResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public String name;
        public String address;

        /**
         * type 1 is an image.
         */
        public static class Media {
            public int type;
            public String url;
        }
    }
}
