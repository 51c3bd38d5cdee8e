package com.renteto.parents.x.utils.jph.takephone.model;

/**
 * One picture a TakePhoto call produced: the path of its file.
 */
public class TImage {
    private final String path;

    public TImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
