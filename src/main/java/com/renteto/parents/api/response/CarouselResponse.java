/*
 * A carousel list inside result.data. Each Carousel entry declares no fields of its own.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class CarouselResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public List<Carousel> data;

        public static class Carousel {
        }
    }
}
