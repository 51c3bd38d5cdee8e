/*
 * Pairs a messaging token with the user id it belongs to; RongTokenDao stores it keyed by the
 * token itself, not by the user.
 */
package com.renteto.parents.api.dao;

/**
 * The RongCloud token and the user it was issued for.
 */
public class RongToken {

    /**
     * This is the primary key of RONG_TOKEN, so it must be non-null before saving.
     */
    private String rongToken;
    private String userId;

    public RongToken() {
    }

    public RongToken(String rongToken, String userId) {
        this.rongToken = rongToken;
        this.userId = userId;
    }

    public String getRongToken() {
        return this.rongToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
