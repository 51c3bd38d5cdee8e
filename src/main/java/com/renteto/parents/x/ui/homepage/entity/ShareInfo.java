package com.renteto.parents.x.ui.homepage.entity;

/**
 * What a share offers: the link, its picture, a title and a line of text. Screens with nothing
 * to share yet hand an empty one.
 */
public class ShareInfo {
    public String url;
    public String imageUrl;
    public String title;
    public String text;

    public ShareInfo() {
    }

    public ShareInfo(String url, String imageUrl, String title, String text) {
        this.url = url;
        this.imageUrl = imageUrl;
        this.title = title;
        this.text = text;
    }
}
