package com.renteto.parents.api.response;

public class TimeTableResponse extends BaseResponse {
}
