package com.alvolix.businessman.view.photoview;

import android.widget.ImageView;

/**
 * Tap on a {@link PhotoView}; x and y are the tap position relative to the view, from 0 to 1.
 */
public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);
}
