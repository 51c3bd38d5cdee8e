/*
 * Adds nothing to BaseResponse, so the answer is just status, code and user message.
 */
package com.renteto.parents.api.response;

public class AddParentCommentResponse extends BaseResponse {
}
