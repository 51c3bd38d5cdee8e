/*
 * An empty subclass, carrying only the status, code and message from BaseResponse.
 */
package com.renteto.parents.api.response;

public class DeleteOrderResponse extends BaseResponse {
}
