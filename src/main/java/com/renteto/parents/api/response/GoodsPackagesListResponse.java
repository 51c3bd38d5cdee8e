package com.renteto.parents.api.response;

public class GoodsPackagesListResponse extends BaseResponse {
}
