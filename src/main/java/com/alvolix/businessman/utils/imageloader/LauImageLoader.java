package com.alvolix.businessman.utils.imageloader;

import android.widget.ImageView;

/**
 * 图片加载入口: static calls that go to the loader set up in ImageLoaderManager.
 */
public class LauImageLoader {

    /** A network/file image with a placeholder while loading and an image for failures. */
    public static void loadImage(ImageView imageView, String url, int placeholderRes, int errorRes) {
        ImageLoaderManager.getInstance().getLoader().loadImage(imageView, url, placeholderRes, errorRes);
    }

    /** A resource image, with placeholder and error images. */
    public static void loadImage(ImageView imageView, int resId, int placeholderRes, int errorRes) {
        ImageLoaderManager.getInstance().getLoader().loadImage(imageView, resId, placeholderRes, errorRes);
    }

    public static void loadImage(ImageView imageView, int resId) {
        ImageLoaderManager.getInstance().getLoader().loadImage(imageView, resId, 0, 0);
    }

    /** An image cropped to a circle (avatars, shop logos). */
    public static void loadCircleImage(ImageView imageView, String url) {
        ImageLoaderManager.getInstance().getLoader().loadCircleImage(imageView, url);
    }
}
