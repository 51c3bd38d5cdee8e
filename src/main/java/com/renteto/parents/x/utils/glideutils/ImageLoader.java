package com.renteto.parents.x.utils.glideutils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image (a url, or a drawable id) into an ImageView through Glide, showing the
 * placeholder while loading and the error image when the url is empty or fails. No cross-fade is
 * used, so circle image views draw the result too.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(Context context, Object url, ImageView view, int placeholderResId, int errorResId) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(placeholderResId)
                        .error(errorResId)
                        .dontAnimate())
                .into(view);
    }

    /**
     * As load, with the image centre-cropped and its corners rounded by radiusDp.
     */
    public static void load(Context context, Object url, ImageView view, int placeholderResId, int errorResId, int radiusDp) {
        int radiusPx = Math.max(1, (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f));
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(placeholderResId)
                        .error(errorResId)
                        .dontAnimate()
                        .transforms(new CenterCrop(), new RoundedCorners(radiusPx)))
                .into(view);
    }
}
