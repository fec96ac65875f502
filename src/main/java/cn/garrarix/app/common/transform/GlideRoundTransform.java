/*
 * Glide calls transform on each loaded bitmap. It first centre-crops to the requested size. It
 * then draws a copy through a clamped bitmap shader as a rounded rectangle, so the corners stay
 * transparent. equals, hashCode and updateDiskCacheKey all depend on the pixel radius, which lets
 * Glide cache each radius separately.
 */
package cn.garrarix.app.common.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Centre-crops to the target size, then rounds the corners with the given radius in dp. It crops
 * by itself because RequestOptions.transform(..) replaces an earlier centerCrop().
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "cn.garrarix.app.common.transform.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final float mRadius;

    public GlideRoundTransform(Context context, int radiusDp) {
        // Converts dp to pixels once: at density 3, a radius of 8dp gives a 24px corner radius.
        mRadius = context.getResources().getDisplayMetrics().density * radiusDp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, cropped);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        // A pooled bitmap may carry hasAlpha false from earlier use; setting it to true keeps the
        // corners outside the rounded rectangle transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, mRadius, mRadius, paint);
        // Detaches the canvas so that it no longer holds the result bitmap once the bitmap is
        // returned.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(mRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Writes the radius as its four float bytes, so two different radii never share a disk
        // cache entry.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(mRadius).array());
    }
}
