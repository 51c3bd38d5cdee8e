/*
 * An empty subclass, with outcome carried by the inherited status, code and code_user_msg.
 */
package com.renteto.parents.api.response;

public class CancelOrderResponse extends BaseResponse {
}
