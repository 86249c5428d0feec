package com.alvolix.businessman.utils.imageloader;

import android.content.Context;

import com.alvolix.businessman.utils.imageloader.glidelibrary.GlideImageLocader;

/**
 * Holds the loader chosen at start-up (App.initImageLoader) for LauImageLoader.
 */
public class ImageLoaderManager {

    private static ImageLoaderManager sInstance;
    private GlideImageLocader mLoader;

    private ImageLoaderManager() {
    }

    public static ImageLoaderManager getInstance() {
        if (sInstance == null) {
            sInstance = new ImageLoaderManager();
        }
        return sInstance;
    }

    /** Sets up the configured engine (its memory cache size) and keeps its loader. */
    public void init(Context context, ImageLoaderConfig config) {
        mLoader = config.getLoader() != null ? config.getLoader() : new GlideImageLocader();
        mLoader.init(context.getApplicationContext(), config);
    }

    /** The configured loader; a default Glide one if init was never called. */
    public GlideImageLocader getLoader() {
        if (mLoader == null) {
            mLoader = new GlideImageLocader();
        }
        return mLoader;
    }
}
