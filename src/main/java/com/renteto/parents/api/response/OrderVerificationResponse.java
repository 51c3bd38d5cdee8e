/*
 * Answer to an order verification, carrying only BaseResponse's own fields.
 */
package com.renteto.parents.api.response;

public class OrderVerificationResponse extends BaseResponse {
}
