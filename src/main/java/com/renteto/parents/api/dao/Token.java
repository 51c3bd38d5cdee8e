/*
 * Holds the session token's key and value alongside a local row id; Gson reads and writes the two
 * strings under the JSON names token_key and token_val, and TokenDao stores all three.
 */
package com.renteto.parents.api.dao;

import com.google.gson.annotations.SerializedName;

/**
 * The session token pair that FormParamMapper sends as keys[token_key] and keys[token_val].
 */
public class Token {

    /**
     * Null until TokenDao inserts the row, at which point the generated row id is written back
     * here.
     */
    private Long id;
    @SerializedName("token_key")
    private String tokenKey;
    @SerializedName("token_val")
    private String tokenVal;

    public Token() {
    }

    public Token(Long id, String tokenKey, String tokenVal) {
        this.id = id;
        this.tokenKey = tokenKey;
        this.tokenVal = tokenVal;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTokenKey() {
        return this.tokenKey;
    }

    public void setTokenKey(String tokenKey) {
        this.tokenKey = tokenKey;
    }

    public String getTokenVal() {
        return this.tokenVal;
    }

    public void setTokenVal(String tokenVal) {
        this.tokenVal = tokenVal;
    }
}
