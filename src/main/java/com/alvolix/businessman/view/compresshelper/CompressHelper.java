/*
 * getDefault hands out one shared instance; compressToFile checks the source, has decodeScaled fit
 * it into the size box and turn it upright, and writes the result under the cache directory,
 * returning the source file whenever a step fails. decodeScaled reads only the bounds first,
 * decodes with a power-of-two sample size, then applies one Matrix for the remaining scale and the
 * rotation readRotation takes from EXIF.
 */
package com.alvolix.businessman.view.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks photos before upload: the image is decoded at most {@link #maxWidth} x
 * {@link #maxHeight} (keeping its ratio, turned upright by its EXIF orientation) and written as a
 * JPEG of quality {@link #quality} into the app cache.
 */
public class CompressHelper {

    /**
     * Volatile so that the double-checked locking in getDefault never sees a half-built instance.
     */
    private static volatile CompressHelper INSTANCE;

    private final Context context;
    private final float maxWidth = 720f;
    private final float maxHeight = 960f;
    private final int quality = 80;
    private final String destinationDirectoryPath;

    private CompressHelper(Context context) {
        // The application context is kept so the shared instance holds no activity; the context of
        // the first call fixes the output directory for all later ones.
        this.context = context.getApplicationContext();
        this.destinationDirectoryPath = this.context.getCacheDir().getPath() + File.separator + "CompressHelper";
    }

    public static CompressHelper getDefault(Context context) {
        if (INSTANCE == null) {
            synchronized (CompressHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CompressHelper(context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Compresses the file into the cache directory and returns the new file. If the image cannot
     * be decoded or written, the original file is returned unchanged.
     */
    public File compressToFile(File file) {
        if (file == null || !file.exists()) {
            return file;
        }
        Bitmap bitmap = decodeScaled(file.getAbsolutePath());
        if (bitmap == null) {
            return file;
        }
        File dir = new File(destinationDirectoryPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return file;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 leaves a name whose only dot is its first character, such as ".jpg", whole.
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        // The time suffix keeps compressions of the same source made in different milliseconds
        // from writing over each other.
        File out = new File(dir, name + "_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        } finally {
            // The bitmap is recycled on both the success and the failure path, after the write has
            // used it.
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private Bitmap decodeScaled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            return null;
        }
        int inSampleSize = 1;
        // Doubles the sample size while halving once more would still leave both sides at or above
        // the box: 4000 x 3000 gives 2 (2000 x 1500), as 1000 x 750 would fall below 960 in
        // height.
        while (width / (inSampleSize * 2) >= maxWidth && height / (inSampleSize * 2) >= maxHeight) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // The rest is an exact scale by the tighter ratio, never above 1: for 2000 x 1500 it is
        // min(0.36, 0.64) = 0.36, giving 720 x 540.
        float scale = Math.min(1f, Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight()));
        Matrix matrix = new Matrix();
        if (scale < 1f) {
            matrix.postScale(scale, scale);
        }
        int degrees = readRotation(path);
        if (degrees != 0) {
            matrix.postRotate(degrees);
        }
        if (matrix.isIdentity()) {
            return bitmap;
        }
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap may return the same object, which must not be recycled.
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    private static int readRotation(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Other orientations, mirrored ones included, count as no rotation, as does an
                // ExifInterface failure below.
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
