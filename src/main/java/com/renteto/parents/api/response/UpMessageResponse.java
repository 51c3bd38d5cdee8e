/*
 * Answer type with no fields beyond those of BaseResponse.
 */
package com.renteto.parents.api.response;

public class UpMessageResponse extends BaseResponse {
}
