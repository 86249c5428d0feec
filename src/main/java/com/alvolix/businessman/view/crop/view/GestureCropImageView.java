package com.alvolix.businessman.view.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * The image under the crop frame. It can be dragged and pinch-scaled, always covers the crop
 * rectangle when let go, and {@link #cropImage()} cuts the part under the frame out of the
 * bitmap. The frame itself is drawn by {@link OverlayView}; {@link UCropView} keeps the two in
 * step.
 */
public class GestureCropImageView extends TransformImageView {

    /** Upper limit of zoom relative to the smallest scale that still covers the frame. */
    private static final float MAX_SCALE_MULTIPLIER = 10f;

    private final RectF cropRect = new RectF();
    private float targetAspectRatio;
    private int maxResultImageSizeX;
    private int maxResultImageSizeY;
    private boolean isScaleEnabled = true;
    private boolean isRotateEnabled = true;
    private boolean imagePlaced;
    private CropBoundsChangeListener cropBoundsChangeListener;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float maxScale = getMinCoverScale() * MAX_SCALE_MULTIPLIER;
                if (getCurrentScale() * factor > maxScale) {
                    factor = maxScale / getCurrentScale();
                }
                postScale(factor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                postTranslate(-distanceX, -distanceY);
                return true;
            }
        });
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        isScaleEnabled = scaleEnabled;
    }

    /** Kept for the crop screen's settings; this view has no rotate gesture, so it stays unrotated. */
    public void setRotateEnabled(boolean rotateEnabled) {
        isRotateEnabled = rotateEnabled;
    }

    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        this.maxResultImageSizeX = maxResultImageSizeX;
    }

    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        this.maxResultImageSizeY = maxResultImageSizeY;
    }

    /**
     * Width / height of the crop frame; 0 takes the ratio of the loaded image.
     */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        if (cropBoundsChangeListener != null && getTargetAspectRatio() > 0) {
            cropBoundsChangeListener.onCropAspectRatioChanged(getTargetAspectRatio());
        }
    }

    /** The ratio in use: the one set, or the image's own while that is 0. */
    public float getTargetAspectRatio() {
        if (targetAspectRatio <= 0 && bitmap != null && bitmap.getHeight() > 0) {
            return (float) bitmap.getWidth() / bitmap.getHeight();
        }
        return targetAspectRatio;
    }

    void setCropBoundsChangeListener(CropBoundsChangeListener listener) {
        this.cropBoundsChangeListener = listener;
    }

    /** The frame rectangle in view coordinates, from the overlay. */
    void setCropRect(RectF rect) {
        cropRect.set(rect);
        imagePlaced = false;
        onImageLaidOut();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        imagePlaced = false;
        super.setImageBitmap(bm);
        if (targetAspectRatio <= 0 && cropBoundsChangeListener != null && getTargetAspectRatio() > 0) {
            cropBoundsChangeListener.onCropAspectRatioChanged(getTargetAspectRatio());
        }
    }

    /** First placement: the image fills the frame and is centred on it. */
    @Override
    protected void onImageLaidOut() {
        if (imagePlaced || bitmap == null || cropRect.isEmpty()) {
            return;
        }
        float scale = getMinCoverScale();
        currentImageMatrix.reset();
        currentImageMatrix.postScale(scale, scale);
        currentImageMatrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * scale / 2f,
                cropRect.centerY() - bitmap.getHeight() * scale / 2f);
        setImageMatrix(currentImageMatrix);
        imagePlaced = true;
    }

    private float getMinCoverScale() {
        if (bitmap == null || cropRect.isEmpty()) {
            return 1f;
        }
        return Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
    }

    /**
     * Scales up and moves the image so it covers the whole crop frame.
     */
    public void setImageToWrapCropBounds() {
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        onImageLaidOut();
        float minScale = getMinCoverScale();
        if (getCurrentScale() < minScale) {
            postScale(minScale / getCurrentScale(), cropRect.centerX(), cropRect.centerY());
        }
        RectF image = getCurrentImageRect();
        float dx = 0;
        float dy = 0;
        if (image.left > cropRect.left) {
            dx = cropRect.left - image.left;
        } else if (image.right < cropRect.right) {
            dx = cropRect.right - image.right;
        }
        if (image.top > cropRect.top) {
            dy = cropRect.top - image.top;
        } else if (image.bottom < cropRect.bottom) {
            dy = cropRect.bottom - image.bottom;
        }
        postTranslate(dx, dy);
    }

    /**
     * The part of the bitmap under the crop frame, scaled down to the maximum result size if one
     * is set; null when no image is loaded.
     */
    public Bitmap cropImage() {
        if (bitmap == null || cropRect.isEmpty()) {
            return null;
        }
        setImageToWrapCropBounds();
        Matrix inverse = new Matrix();
        if (!currentImageMatrix.invert(inverse)) {
            return null;
        }
        RectF source = new RectF(cropRect);
        inverse.mapRect(source);
        int left = Math.max(0, Math.round(source.left));
        int top = Math.max(0, Math.round(source.top));
        int width = Math.min(bitmap.getWidth() - left, Math.round(source.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.round(source.height()));
        if (width <= 0 || height <= 0) {
            return null;
        }
        Matrix resultScale = null;
        if (maxResultImageSizeX > 0 && maxResultImageSizeY > 0
                && (width > maxResultImageSizeX || height > maxResultImageSizeY)) {
            float scale = Math.min((float) maxResultImageSizeX / width, (float) maxResultImageSizeY / height);
            resultScale = new Matrix();
            resultScale.setScale(scale, scale);
        }
        return Bitmap.createBitmap(bitmap, left, top, width, height, resultScale, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        if (isScaleEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setImageToWrapCropBounds();
        }
        return true;
    }

    /** Tells the overlay which frame ratio to draw. */
    interface CropBoundsChangeListener {
        void onCropAspectRatioChanged(float cropRatio);
    }
}
