package com.alvolix.businessman.view.crop.util;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream and decode helpers of the crop screen.
 */
public class BitmapLoadUtils {

    private BitmapLoadUtils() {
    }

    /** Closes quietly; null is allowed. */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing left to do with a stream that fails to close
            }
        }
    }

    /**
     * Decodes the image behind uri, sampled down by powers of two until both sides are at most
     * maxSide pixels.
     */
    public static Bitmap decodeSampledBitmap(ContentResolver resolver, Uri uri, int maxSide) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            close(in);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not an image: " + uri);
        }
        int sampleSize = 1;
        while (options.outWidth / sampleSize > maxSide || options.outHeight / sampleSize > maxSide) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + uri);
            }
            return bitmap;
        } finally {
            close(in);
        }
    }
}
