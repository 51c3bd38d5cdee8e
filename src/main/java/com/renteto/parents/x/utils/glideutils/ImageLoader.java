package com.renteto.parents.x.utils.glideutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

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
                .placeholder(placeholderResId)
                .error(errorResId)
                .dontAnimate()
                .into(view);
    }

    /**
     * As load, with the image centre-cropped and its corners rounded by radiusDp.
     */
    public static void load(Context context, Object url, ImageView view, int placeholderResId, int errorResId, int radiusDp) {
        Glide.with(context)
                .load(url)
                .placeholder(placeholderResId)
                .error(errorResId)
                .dontAnimate()
                .transform(new CenterCrop(context), new RoundedCorners(context, radiusDp))
                .into(view);
    }

    private static final class RoundedCorners extends BitmapTransformation {
        private final float radiusPx;
        private final int radiusDp;

        RoundedCorners(Context context, int radiusDp) {
            super(context);
            this.radiusDp = radiusDp;
            this.radiusPx = radiusDp * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(new RectF(0, 0, width, height), radiusPx, radiusPx, paint);
            return result;
        }

        @Override
        public String getId() {
            return "ImageLoader.RoundedCorners(" + radiusDp + ")";
        }
    }
}
