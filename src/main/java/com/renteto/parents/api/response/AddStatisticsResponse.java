/*
 * Reply to creating a statistics record; its result is a single id string.
 */
package com.renteto.parents.api.response;

public class AddStatisticsResponse extends BaseResponse {
    public String result;//id
}
