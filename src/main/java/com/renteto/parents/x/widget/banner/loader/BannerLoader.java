package com.renteto.parents.x.widget.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows one banner page's image: path is whatever the page list holds (a url, a drawable id).
 */
public abstract class BannerLoader {

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
