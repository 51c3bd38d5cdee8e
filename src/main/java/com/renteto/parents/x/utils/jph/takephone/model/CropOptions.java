package com.renteto.parents.x.utils.jph.takephone.model;

/**
 * How a picture is cropped: the crop box's aspect ratio and the size of the output in pixels.
 */
public class CropOptions {
    private final int aspectX;
    private final int aspectY;
    private final int outputX;
    private final int outputY;

    public CropOptions(int aspectX, int aspectY, int outputX, int outputY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.outputX = outputX;
        this.outputY = outputY;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public int getOutputX() {
        return outputX;
    }

    public int getOutputY() {
        return outputY;
    }
}
