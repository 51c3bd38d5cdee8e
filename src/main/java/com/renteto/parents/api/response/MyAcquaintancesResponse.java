/*
 * People the user can message: each entry gives the other user's id, name, avatar, remark name,
 * user type and merchant.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class MyAcquaintancesResponse extends BaseResponse {
    public List<ResultDatas> result;

    public static class ResultDatas {
        public String toUserId;
        public String toUserName;
        public String toUserAvatar;
        public String toUserRemarkName;
        public String user_type;
        public String merchant_id;
    }
}
