/*
 * Declares no fields, so only BaseResponse's status, code and code_user_msg are carried.
 */
package com.renteto.parents.api.response;

public class AddOrderRefundResponse extends BaseResponse {
}
