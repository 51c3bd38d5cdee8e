/*
 * Declares nothing beyond BaseResponse, so only status, code and message are read.
 */
package com.renteto.parents.api.response;

public class CancelAuditionResponse extends BaseResponse {
}
