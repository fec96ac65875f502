package cn.garrarix.app.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitmapHelper {

    private static final int MAX_SIZE_KB = 100;

    /**
     * Lowers the JPEG quality step by step until the encoded image is about 100KB (or quality
     * reaches 10), then decodes that JPEG back into a bitmap.
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Integer KB: the loop stops once the size is below 101 * 1024 bytes. Quality goes 100,
        // 90, ... 10, so at most nine re-encodes.
        while (baos.toByteArray().length / 1024 > MAX_SIZE_KB && quality > 10) {
            // Reset so each pass holds only the latest encoding.
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The result is a new bitmap; JPEG keeps no transparency.
        return BitmapFactory.decodeStream(isBm, null, null);
    }
}
