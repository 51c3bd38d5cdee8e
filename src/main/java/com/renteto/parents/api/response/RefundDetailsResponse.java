/*
 * Refund details answer that adds no fields to BaseResponse.
 */
package com.renteto.parents.api.response;

public class RefundDetailsResponse extends BaseResponse {
}
