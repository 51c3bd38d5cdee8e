/*
 * Adds no fields, so the outcome is in BaseResponse's status, code and message.
 */
package com.renteto.parents.api.response;

public class EditApplyRefundResponse extends BaseResponse {
}
