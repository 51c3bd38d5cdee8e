/*
 * Declares no result, so only the fields inherited from BaseResponse carry data.
 */
package com.renteto.parents.api.response;

public class AddStudentResponse extends BaseResponse {
}
