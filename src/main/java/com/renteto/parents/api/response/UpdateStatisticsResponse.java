package com.renteto.parents.api.response;

/**
 * 更新用户统计信息
 */

public class UpdateStatisticsResponse extends BaseResponse {
}
