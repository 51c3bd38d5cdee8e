/*
 * Holds the dates on which lessons open, as strings inside result.data.
 */
package com.renteto.parents.api.response;

import java.util.List;

/**
 * 课表开课时间
 */
public class TimeTableOpenDateResponse extends BaseResponse {


    /**
     * result : {"data":["2017-01-04","2017-02-16","2017-01-17","2017-02-13","2017-03-05","2017-03-19","2017-03-21","2017-03-12","2017-03-13"]}
     */

    public ResultData result;

    public static class ResultData {
        /**
         * Kept as text, in the order received.
         */
        public List<String> data;
    }
}
