package com.alvolix.businessman.utils.imageloader.glidelibrary;

import android.content.Context;
import android.widget.ImageView;

import com.alvolix.businessman.utils.imageloader.ImageLoaderConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.request.RequestOptions;

/**
 * The Glide 4 loader behind LauImageLoader.
 */
public class GlideImageLocader {

    /**
     * Gives Glide a memory cache of config.getMaxMemory() bytes. Only has effect before Glide's
     * first use, which is why App calls it in onCreate.
     */
    public void init(Context context, ImageLoaderConfig config) {
        if (config.getMaxMemory() > 0) {
            try {
                Glide.init(context, new GlideBuilder().setMemoryCache(new LruResourceCache(config.getMaxMemory())));
            } catch (RuntimeException e) {
                // Glide is already running with its default cache.
            }
        }
    }

    public void loadImage(ImageView imageView, Object model, int placeholderRes, int errorRes) {
        if (isDestroyed(imageView)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes);
        }
        if (errorRes != 0) {
            options = options.error(errorRes);
        }
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(imageView).load(model);
        request.apply(options).into(imageView);
    }

    public void loadCircleImage(ImageView imageView, String url) {
        if (isDestroyed(imageView)) {
            return;
        }
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /** Glide refuses requests for a destroyed activity; such a view is skipped. */
    private boolean isDestroyed(ImageView imageView) {
        Context context = imageView.getContext();
        return context instanceof android.app.Activity && ((android.app.Activity) context).isDestroyed();
    }
}
