/*
 * Answer for the refund record list, adding nothing to BaseResponse.
 */
package com.renteto.parents.api.response;

public class OrderRefundRecordListResponse extends BaseResponse {
}
