/* Stand-in for Luban (top.zibin.luban), not served by any registry here: only the members this
   app calls, written from its callers. */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses a JPEG or PNG image: when the file is bigger than the ignoreBy size it is decoded
 * with sampling so that its long side ends up at most {@value #MAX_SIDE} px, turned upright by
 * its EXIF orientation, and written to the app's cache dir (JPEG at quality {@value #QUALITY},
 * PNG stays PNG). The work runs on a background thread.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;
    private static final String CACHE_DIR = "luban_disk_cache";

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private File mFile;
        private int mIgnoreByKb = 100;
        private CompressionPredicate mPredicate;
        private OnCompressListener mListener;

        Builder(Context context) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(File file) {
            mFile = file;
            return this;
        }

        /** Files of at most this many KB are handed back unchanged. */
        public Builder ignoreBy(int sizeKb) {
            mIgnoreByKb = sizeKb;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            mPredicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        /** Starts the compression; the listener is told on the main thread. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final OnCompressListener listener = mListener;
            if (listener != null) {
                main.post(listener::onStart);
            }
            new Thread(() -> {
                try {
                    final File result = compress();
                    if (listener != null) {
                        main.post(() -> listener.onSuccess(result));
                    }
                } catch (final Throwable e) {
                    if (listener != null) {
                        main.post(() -> listener.onError(e));
                    }
                }
            }, "Luban").start();
        }

        private File compress() throws IOException {
            if (mFile == null || !mFile.isFile()) {
                throw new IOException("No image file to compress: " + mFile);
            }
            String path = mFile.getAbsolutePath();
            if ((mPredicate != null && !mPredicate.apply(path)) || mFile.length() <= mIgnoreByKb * 1024L) {
                return mFile;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("Not a decodable image: " + path);
            }
            // Here a PNG is written back as PNG. Luban, unless it is asked to keep alpha, writes
            // JPEG at quality 60 whatever the input format.
            boolean png = "image/png".equals(options.outMimeType);
            int sample = 1;
            // Sampling doubles until the long side fits within 1280 px, so a 3000 px image gets a
            // sample of 4 and comes out at 750 px. Luban instead picks its sample size from the
            // long side and the aspect ratio, so it leaves a nearly square image under 1664 px at
            // full size.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("Cannot decode image: " + path);
            }
            if (!png) {
                bitmap = rotateByExif(path, bitmap);
            }

            File dir = new File(mContext.getCacheDir(), CACHE_DIR);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            File out = File.createTempFile("luban_", png ? ".png" : ".jpg", dir);
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, QUALITY, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }

        private static Bitmap rotateByExif(String path, Bitmap bitmap) throws IOException {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            int degrees;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            return rotated;
        }
    }
}
