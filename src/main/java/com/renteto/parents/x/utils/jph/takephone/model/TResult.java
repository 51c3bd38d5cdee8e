package com.renteto.parents.x.utils.jph.takephone.model;

/**
 * What a TakePhoto call produced: the picture taken or chosen (after cropping).
 */
public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
