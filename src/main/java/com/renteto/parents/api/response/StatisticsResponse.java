/*
 * Answer to a statistics report, carrying only BaseResponse's fields.
 */
package com.renteto.parents.api.response;

public class StatisticsResponse extends BaseResponse {
}
