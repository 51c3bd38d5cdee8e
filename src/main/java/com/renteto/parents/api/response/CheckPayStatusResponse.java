/*
 * No result field, so only BaseResponse's status, code and message are available.
 */
package com.renteto.parents.api.response;

public class CheckPayStatusResponse extends BaseResponse {
}
