/*
 * Answer to a homework upload that adds no fields of its own to BaseResponse.
 */
package com.renteto.parents.api.response;

public class HomeWorkUploadResponse extends BaseResponse {
}
