package com.alvolix.businessman.widget.imageload.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alvolix.businessman.widget.imageload.config.SingleConfig;

/**
 * Entry point of the app's image loading, on top of Glide 4:
 * {@code ImageLoader.with(context).url(u).error(r).into(imageView)}.
 */
public class ImageLoader {

    private static Context appContext;

    private ImageLoader() {
    }

    /** Keeps the application context for the memory calls. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static SingleConfig.ConfigBuilder with(Context context) {
        return new SingleConfig.ConfigBuilder(context);
    }

    /** Runs a request built by {@link SingleConfig.ConfigBuilder}. */
    public static void load(SingleConfig config) {
        Context context = config.getContext() != null ? config.getContext() : appContext;
        if (context == null) {
            return;
        }
        RequestManager manager = Glide.with(context);
        RequestOptions options = new RequestOptions();
        if (config.getPlaceHolderResId() != 0) {
            options = options.placeholder(config.getPlaceHolderResId());
        }
        if (config.getErrorResId() != 0) {
            options = options.error(config.getErrorResId());
        }
        if (config.getShapeMode() == SingleConfig.SHAPE_CIRCLE) {
            options = options.circleCrop();
        } else if (config.getShapeMode() == SingleConfig.SHAPE_SQUARE) {
            options = options.centerCrop();
        }

        final SingleConfig.BitmapListener listener = config.getBitmapListener();
        if (listener != null) {
            RequestBuilder<Bitmap> request = manager.asBitmap().load(config.getSource()).apply(options);
            request.into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    listener.onSuccess(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    listener.onFail();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } else if (config.getTarget() != null) {
            manager.load(config.getSource()).apply(options).into(config.getTarget());
        }
    }

    public static void trimMemory(int level) {
        if (appContext != null) {
            Glide.get(appContext).trimMemory(level);
        }
    }

    public static void clearAllMemoryCaches() {
        if (appContext != null) {
            Glide.get(appContext).clearMemory();
        }
    }
}
