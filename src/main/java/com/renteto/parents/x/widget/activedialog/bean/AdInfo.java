package com.renteto.parents.x.widget.activedialog.bean;

/**
 * One ad of the ad dialog: its image, the page it links to and that page's title.
 */
public class AdInfo {
    private String imageUrl;
    private String linkUrl;
    private String title;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
