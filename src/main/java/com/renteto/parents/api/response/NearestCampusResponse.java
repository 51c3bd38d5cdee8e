/*
 * Answer naming the single nearest campus by id, name and address.
 */
package com.renteto.parents.api.response;

public class NearestCampusResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public String id;
        public String name;
        public String address;
    }
}
