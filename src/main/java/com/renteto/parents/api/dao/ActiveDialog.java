/*
 * Plain entity with an ad's id, image address and link address, which ActiveDialogDao fills and
 * reads through the all-fields constructor, getters and setters.
 */
package com.renteto.parents.api.dao;

/**
 * A home-page ad that has been offered once, so it is not offered again.
 */
public class ActiveDialog {

    /**
     * Serves as the row key in ActiveDialogDao, so it has to be set before the entity is stored.
     */
    private String id;
    private String imgUrl;
    private String linkUrl;

    public ActiveDialog() {
    }

    public ActiveDialog(String id, String imgUrl, String linkUrl) {
        this.id = id;
        this.imgUrl = imgUrl;
        this.linkUrl = linkUrl;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
