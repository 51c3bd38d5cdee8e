package com.renteto.parents.api.response;

public class AttendanceDetailsResponse extends BaseResponse {
}
