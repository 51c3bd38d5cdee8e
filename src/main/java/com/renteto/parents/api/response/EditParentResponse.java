/*
 * Declares nothing of its own, so only the inherited status, code and message are carried.
 */
package com.renteto.parents.api.response;

public class EditParentResponse extends BaseResponse {
}
