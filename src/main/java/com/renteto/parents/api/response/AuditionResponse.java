/*
 * No fields of its own, so the BaseResponse status, code and message say everything.
 */
package com.renteto.parents.api.response;

public class AuditionResponse extends BaseResponse {
}
