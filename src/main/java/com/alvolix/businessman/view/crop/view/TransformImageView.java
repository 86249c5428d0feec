package com.alvolix.businessman.view.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.alvolix.businessman.view.crop.util.BitmapLoadUtils;

/**
 * Image view that shows its bitmap through a transformation matrix (scale and move), loads the
 * bitmap from a Uri and reports loading and scaling through {@link TransformImageListener}.
 */
public class TransformImageView extends AppCompatImageView {

    /** Longest side of the decoded bitmap, to keep memory bounded. */
    private static final int MAX_BITMAP_SIDE = 2048;

    protected final Matrix currentImageMatrix = new Matrix();
    protected Bitmap bitmap;
    protected TransformImageListener transformImageListener;
    private final float[] matrixValues = new float[9];

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        this.transformImageListener = listener;
    }

    /**
     * Decodes the image behind imageUri and shows it; the listener hears onLoadComplete or
     * onLoadFailure.
     */
    public void setImageUri(Uri imageUri) {
        try {
            Bitmap decoded = BitmapLoadUtils.decodeSampledBitmap(getContext().getContentResolver(), imageUri, MAX_BITMAP_SIDE);
            setImageBitmap(decoded);
            if (transformImageListener != null) {
                transformImageListener.onLoadComplete();
            }
        } catch (Exception e) {
            if (transformImageListener != null) {
                transformImageListener.onLoadFailure(e);
            }
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        currentImageMatrix.reset();
        super.setImageBitmap(bm);
        setImageMatrix(currentImageMatrix);
        onImageLaidOut();
    }

    /** Called when the bitmap or the view size changed; subclasses place the image. */
    protected void onImageLaidOut() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        onImageLaidOut();
    }

    /** The bitmap bounds in view coordinates. */
    protected RectF getCurrentImageRect() {
        RectF rect = new RectF(0, 0, bitmap == null ? 0 : bitmap.getWidth(), bitmap == null ? 0 : bitmap.getHeight());
        currentImageMatrix.mapRect(rect);
        return rect;
    }

    public float getCurrentScale() {
        currentImageMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale != 0) {
            currentImageMatrix.postScale(deltaScale, deltaScale, px, py);
            setImageMatrix(currentImageMatrix);
            if (transformImageListener != null) {
                transformImageListener.onScale(getCurrentScale());
            }
        }
    }

    public void postTranslate(float deltaX, float deltaY) {
        if (deltaX != 0 || deltaY != 0) {
            currentImageMatrix.postTranslate(deltaX, deltaY);
            setImageMatrix(currentImageMatrix);
        }
    }

    public interface TransformImageListener {

        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }
}
