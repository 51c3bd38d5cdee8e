/*
 * Answer type with no fields of its own beyond BaseResponse's.
 */
package com.renteto.parents.api.response;

public class ZeroPayResponse extends BaseResponse {
}
