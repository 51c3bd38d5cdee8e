/*
 * Adds nothing to BaseResponse, so the head's status, code and message are the answer.
 */
package com.renteto.parents.api.response;

public class FindParentPwdResponse extends BaseResponse {
}
