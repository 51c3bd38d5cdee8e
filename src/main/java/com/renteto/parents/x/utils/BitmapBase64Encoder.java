/*
 * Encodes a bitmap as Base64 text of its JPEG form at quality 70, and returns null for a null or
 * recycled bitmap.
 */
package com.renteto.parents.x.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapBase64Encoder {
    /**
     * 将bitmap转化为base64
     * @return base64字符
     */
    public static String encodeToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = null;
        String base64 = null;
        try {
            if (bitmap != null && !bitmap.isRecycled()) {
                baos = new ByteArrayOutputStream();
                // JPEG has no alpha channel, so transparency is not kept.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                baos.flush();
                baos.close();

                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // compressed bytes.
                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks into the output.
                base64 = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return base64;
    }
}
