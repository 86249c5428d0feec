package com.alvolix.businessman.utils.imageloader;

/**
 * Image loading engines ImageLoaderConfig can name.
 */
public enum LoaderEnum {
    GLIDE
}
