/*
 * Glide calls transform with each target size. The radius becomes pixels once, in the constructor.
 * equals, hashCode and updateDiskCacheKey all depend on the class ID plus that pixel radius, so
 * instances with the same radius share Glide's memory and disk cache entries, while other radii
 * get their own.
 */
package com.alvolix.businessman.utils.imageloader.glidelibrary;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the image and rounds its corners by the given radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.alvolix.businessman.utils.imageloader.glidelibrary.GlideRoundTransform";

    private final int mRadiusPx;

    /** @param radiusDp corner radius in dp */
    public GlideRoundTransform(int radiusDp) {
        // Uses the system display density, and the cast truncates: 8 dp at density 2.625 is 21.0,
        // giving 21 px, while 5 dp gives 13.125, giving 13 px.
        mRadiusPx = (int) (Resources.getSystem().getDisplayMetrics().density * radiusDp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first so the corners are rounded on the final outWidth by outHeight
        // bitmap rather than on the source.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, mRadiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).mRadiusPx == mRadiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + mRadiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // The radius is added as four big-endian bytes, so different radii yield different disk
        // cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(mRadiusPx).array());
    }
}
