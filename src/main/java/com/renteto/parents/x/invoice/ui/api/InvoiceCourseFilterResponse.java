package com.renteto.parents.x.invoice.ui.api;

import com.renteto.parents.api.response.BaseResponse;

import java.util.List;

/**
 * The choices for the invoicing course list: campuses, years and seasons, each with the server's
 * default (null when it sends none).
 */
public class InvoiceCourseFilterResponse extends BaseResponse {

    public Result result;

    public static class Result {
        public List<CampusFactor> campus_factors;
        public CampusFactor default_campus;
        public List<YearFactor> year_factors;
        public YearFactor default_year;
        public List<SeasonFactor> season_factors;
        public SeasonFactor default_season;

        public static class CampusFactor {
            public String id;
            public String name;
        }

        public static class YearFactor {
            public String id;
            public String name;
        }

        public static class SeasonFactor {
            public String id;
            public String name;
        }
    }
}
