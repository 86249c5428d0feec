package com.alvolix.businessman.utils.imageloader;

import com.alvolix.businessman.utils.imageloader.glidelibrary.GlideImageLocader;

/**
 * Settings for ImageLoaderManager: which engine, the loader that drives it, and the memory cache
 * size in bytes.
 */
public class ImageLoaderConfig {

    private final LoaderEnum mLoaderEnum;
    private final GlideImageLocader mLoader;
    private final int mMaxMemory;

    private ImageLoaderConfig(Builder builder) {
        mLoaderEnum = builder.mLoaderEnum;
        mLoader = builder.mLoader;
        mMaxMemory = builder.mMaxMemory;
    }

    public LoaderEnum getLoaderEnum() {
        return mLoaderEnum;
    }

    public GlideImageLocader getLoader() {
        return mLoader;
    }

    /** Memory cache size in bytes; 0 keeps the engine's default. */
    public int getMaxMemory() {
        return mMaxMemory;
    }

    public static class Builder {
        private final LoaderEnum mLoaderEnum;
        private final GlideImageLocader mLoader;
        private int mMaxMemory;

        public Builder(LoaderEnum loaderEnum, GlideImageLocader loader) {
            mLoaderEnum = loaderEnum;
            mLoader = loader;
        }

        public Builder maxMemory(int maxMemory) {
            mMaxMemory = maxMemory;
            return this;
        }

        public ImageLoaderConfig build() {
            return new ImageLoaderConfig(this);
        }
    }
}
