package com.alvolix.distributor.fast.manager;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.alvolix.distributor.fast.util.SizeUtil;

/**
 * Image loading (Glide) into ImageViews: plain, circle-cropped or with rounded corners. The
 * request follows the ImageView's lifecycle (Glide.with(view)).
 */
public class GlideManager {

    private GlideManager() {
    }

    /**
     * @param placeholder shown while loading and when the load fails
     */
    public static void loadImg(Object obj, ImageView iv, int placeholder) {
        Glide.with(iv)
                .load(obj)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(iv);
    }

    public static void loadCircleImg(Object obj, ImageView iv) {
        Glide.with(iv)
                .load(obj)
                .apply(RequestOptions.circleCropTransform())
                .into(iv);
    }

    /**
     * @param radius corner radius in dp; the image is center-cropped first
     */
    public static void loadRoundImg(Object obj, ImageView iv, float radius) {
        Glide.with(iv)
                .load(obj)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtil.dp2px(radius))))
                .into(iv);
    }
}
