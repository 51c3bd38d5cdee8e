/*
 * An empty subclass, so success is read from the inherited status and code only.
 */
package com.renteto.parents.api.response;

public class EditShopCarStateResponse extends BaseResponse {
}
