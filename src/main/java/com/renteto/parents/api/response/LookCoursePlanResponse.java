/*
 * Answer listing the lessons of a course plan, each a Result with its live state, serial and
 * recording path, all read through getters.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class LookCoursePlanResponse extends BaseResponse {
    /**
     * Stays null unless filled in; getResult hands back this same list, not a copy.
     */
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    /**
     * live_status "1" is live now, "3" finished with a recording at recordpath, "4" refunded.
     */
    public static class Result {
        private String live_status;
        private String serial;
        private String recordpath;

        public String getLive_status() {
            return live_status;
        }

        public String getSerial() {
            return serial;
        }

        public String getRecordpath() {
            return recordpath;
        }
    }
}
