package com.renteto.parents.api.response;

public class ChildWorkResponse extends BaseResponse {
}
