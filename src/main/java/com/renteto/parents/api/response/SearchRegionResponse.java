package com.renteto.parents.api.response;

import java.util.List;

public class SearchRegionResponse extends BaseResponse {
    public Result result;

    /**
     * region lists the districts. distance lists either distance choices (id and name) or
     * campuses (campus_id and campus_name).
     */
    public static class Result {
        public List<Region> region;
        public List<Distance> distance;

        public static class Region {
            public String district_id;
            public String district_name;
        }

        public static class Distance {
            public String id;
            public String name;
            public String campus_id;
            public String campus_name;
        }
    }
}
