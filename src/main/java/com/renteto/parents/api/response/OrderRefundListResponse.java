/*
 * Answer for the order refund list, adding no fields to BaseResponse.
 */
package com.renteto.parents.api.response;

public class OrderRefundListResponse extends BaseResponse {
}
