/*
 * Answer for a merchant's default info, adding no fields to BaseResponse.
 */
package com.renteto.parents.api.response;

public class MerchantDefaultInfoResponse extends BaseResponse {
}
