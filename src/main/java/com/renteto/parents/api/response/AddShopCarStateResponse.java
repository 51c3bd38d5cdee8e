/*
 * An empty subclass, so success is read from the inherited status and code alone.
 */
package com.renteto.parents.api.response;

public class AddShopCarStateResponse extends BaseResponse {
}
