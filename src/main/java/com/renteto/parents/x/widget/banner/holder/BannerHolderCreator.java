package com.renteto.parents.x.widget.banner.holder;

import android.content.Context;
import android.widget.ImageView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.ImageLoader;
import com.renteto.parents.x.widget.banner.loader.BannerLoader;

/**
 * The plain banner page: the image at the page's url (or drawable id), with the banner
 * placeholder while it loads and when it fails.
 */
public class BannerHolderCreator extends BannerLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoader.load(context, path, imageView, R.drawable.widget_banner_placeholder, R.drawable.widget_banner_placeholder);
    }
}
