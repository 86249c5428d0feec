/*
 * Shows an image scaled to fit the view and passes confirmed single taps to the OnPhotoTapListener
 * as fractions of the view's width and height. Every touch goes first to the GestureDetector made
 * in the constructor; the view's own touch handling runs only for events the detector does not
 * consume.
 */
package com.alvolix.businessman.view.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for full-screen previews that reports single taps through
 * {@link OnPhotoTapListener}. No caller zooms, so it shows the image fitted (fitCenter) only.
 */
public class PhotoView extends AppCompatImageView {

    private OnPhotoTapListener photoTapListener;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the rest of the gesture coming to this view;
                // without it no single tap would ever be confirmed.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoTapListener == null) {
                    return false;
                }
                // Example: a tap at x 150 in a view 600 wide gives 0.25; before layout, a width of
                // 0 gives 0 instead of a division by zero.
                float x = getWidth() > 0 ? e.getX() / getWidth() : 0f;
                float y = getHeight() > 0 ? e.getY() / getHeight() : 0f;
                photoTapListener.onPhotoTap(PhotoView.this, x, y);
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        return handled || super.onTouchEvent(event);
    }
}
