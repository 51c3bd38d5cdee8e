/*
 * No result field, so only BaseResponse's status, code and code_user_msg carry data.
 */
package com.renteto.parents.api.response;

public class EditStudentResponse extends BaseResponse {
}
