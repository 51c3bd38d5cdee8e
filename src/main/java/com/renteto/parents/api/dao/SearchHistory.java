/*
 * Data holder for one saved search: the condition text, when it was created, the login flag, the
 * owner and the type, under a String id that SearchHistoryDao uses as primary key.
 */
package com.renteto.parents.api.dao;

/**
 * A saved search condition. loginFlag is 1 when saved while logged in, else 0; type is the
 * search type it was saved under.
 */
public class SearchHistory {

    /**
     * Must be set before saving, because the table's key column refuses NULL.
     */
    private String id;
    private String condition;
    /**
     * Primitive, so it is never null and is always written, with 0 when unset; the same holds for
     * loginFlag and type.
     */
    private long createdTime;
    private int loginFlag;
    private String owner;
    private int type;

    public SearchHistory() {
    }

    /**
     * Argument order matches the SEARCH_HISTORY column order that SearchHistoryDao.readEntity
     * reads.
     */
    public SearchHistory(String id, String condition, long createdTime, int loginFlag, String owner, int type) {
        this.id = id;
        this.condition = condition;
        this.createdTime = createdTime;
        this.loginFlag = loginFlag;
        this.owner = owner;
        this.type = type;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCondition() {
        return this.condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public int getLoginFlag() {
        return this.loginFlag;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }

    public String getOwner() {
        return this.owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
