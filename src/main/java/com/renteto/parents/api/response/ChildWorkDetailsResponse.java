package com.renteto.parents.api.response;

public class ChildWorkDetailsResponse extends BaseResponse {
}
