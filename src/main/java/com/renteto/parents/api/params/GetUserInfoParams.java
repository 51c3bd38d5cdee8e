/*
 * Wraps one user id, set only through the constructor, for a user-info request.
 */
package com.renteto.parents.api.params;

public class GetUserInfoParams extends BaseParams {

    private String user_id;

    public GetUserInfoParams(String userId) {
        this.user_id = userId;
    }
}
