package com.renteto.parents.x.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gives a view (an image tile of the home page) a fixed size in pixels.
 */
public final class ImageSizer {

    private ImageSizer() {
    }

    public static void resize(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }
}
