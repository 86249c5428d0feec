package com.alvolix.businessman.widget.imageload.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.alvolix.businessman.widget.imageload.loader.ImageLoader;

import java.io.File;

/**
 * One image request: its source (url, file or resource), placeholder and error images and shape,
 * filled through {@link ConfigBuilder} and run by {@link ImageLoader} when a target is given.
 */
public class SingleConfig {

    /** Plain, as the source is. */
    public static final int SHAPE_NORMAL = 0;
    public static final int SHAPE_CIRCLE = 1;
    /** Centre-cropped to fill the view. */
    public static final int SHAPE_SQUARE = 2;

    private final Context context;
    private final String url;
    private final File file;
    private final int resId;
    private final int placeHolderResId;
    private final int errorResId;
    private final int shapeMode;
    private final ImageView target;
    private final BitmapListener bitmapListener;

    private SingleConfig(ConfigBuilder builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.file = builder.file;
        this.resId = builder.resId;
        this.placeHolderResId = builder.placeHolderResId;
        this.errorResId = builder.errorResId;
        this.shapeMode = builder.shapeMode;
        this.target = builder.target;
        this.bitmapListener = builder.bitmapListener;
    }

    public Context getContext() {
        return context;
    }

    /** The url, file or resource id to load, whichever was set. */
    public Object getSource() {
        if (url != null) {
            return url;
        }
        if (file != null) {
            return file;
        }
        return resId != 0 ? resId : null;
    }

    public int getPlaceHolderResId() {
        return placeHolderResId;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public int getShapeMode() {
        return shapeMode;
    }

    public ImageView getTarget() {
        return target;
    }

    public BitmapListener getBitmapListener() {
        return bitmapListener;
    }

    /** Receives the decoded bitmap of {@link ConfigBuilder#asBitmap}. */
    public interface BitmapListener {
        void onSuccess(Bitmap bitmap);

        void onFail();
    }

    public static class ConfigBuilder {
        private final Context context;
        private String url;
        private File file;
        private int resId;
        private int placeHolderResId;
        private int errorResId;
        private int shapeMode = SHAPE_NORMAL;
        private ImageView target;
        private BitmapListener bitmapListener;

        public ConfigBuilder(Context context) {
            this.context = context;
        }

        public ConfigBuilder url(String url) {
            this.url = url;
            return this;
        }

        /** A local file path. */
        public ConfigBuilder file(String filePath) {
            this.file = filePath == null ? null : new File(filePath);
            return this;
        }

        public ConfigBuilder res(@DrawableRes int resId) {
            this.resId = resId;
            return this;
        }

        public ConfigBuilder placeHolder(@DrawableRes int placeHolderResId) {
            this.placeHolderResId = placeHolderResId;
            return this;
        }

        public ConfigBuilder error(@DrawableRes int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        public ConfigBuilder asCircle() {
            this.shapeMode = SHAPE_CIRCLE;
            return this;
        }

        public ConfigBuilder asSquare() {
            this.shapeMode = SHAPE_SQUARE;
            return this;
        }

        /** Loads the image into the view. */
        public void into(ImageView imageView) {
            this.target = imageView;
            ImageLoader.load(new SingleConfig(this));
        }

        /** Loads the image as a bitmap and hands it to the listener. */
        public void asBitmap(BitmapListener listener) {
            this.bitmapListener = listener;
            ImageLoader.load(new SingleConfig(this));
        }
    }
}
