/*
 * Draws the crop overlay and computes where the crop frame sits. setupCropBounds runs whenever the
 * view size or target aspect ratio changes. It fits the largest frame of that ratio inside padding
 * and a 16 dp margin, rebuilds the dim path and passes the rectangle to the listener. onDraw then
 * paints the dim layer, the optional grid and the optional border from that rectangle.
 */
package com.alvolix.businessman.view.crop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws the crop frame over the image: the area outside the frame dimmed (rectangle or oval),
 * the frame border and, optionally, a 3x3 grid. The frame is as large as the view allows for the
 * target aspect ratio, centred, with a small margin.
 */
public class OverlayView extends View {

    /**
     * Handed out by reference through getCropViewRect and the listener. It stays empty until
     * setupCropBounds first finds a positive area.
     */
    private final RectF cropViewRect = new RectF();
    private final Path dimPath = new Path();
    private final Paint dimmedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts square until the image view reports a ratio.
     */
    private float targetAspectRatio = 1f;
    private boolean ovalDimmedLayer;
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    private OverlayViewChangeListener overlayViewChangeListener;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dimmedPaint.setStyle(Paint.Style.FILL);
        dimmedPaint.setColor(0x8C000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(dp(1.5f));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(0x80FFFFFF);
        gridPaint.setStrokeWidth(dp(0.7f));
    }

    public void setDimmedColor(int dimmedColor) {
        dimmedPaint.setColor(dimmedColor);
        invalidate();
    }

    /** true dims everything outside an oval inscribed in the frame. */
    public void setOvalDimmedLayer(boolean ovalDimmedLayer) {
        this.ovalDimmedLayer = ovalDimmedLayer;
        // Only the shape of the hole changes, so the path is rebuilt around the existing frame
        // without recomputing it.
        updateDimPath();
        invalidate();
    }

    public void setShowCropFrame(boolean showCropFrame) {
        this.showCropFrame = showCropFrame;
        invalidate();
    }

    public void setShowCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
        invalidate();
    }

    void setOverlayViewChangeListener(OverlayViewChangeListener listener) {
        this.overlayViewChangeListener = listener;
        // If the frame already exists, a newly attached listener gets it at once, so the order of
        // layout and wiring does not matter. The listener must not be null.
        if (!cropViewRect.isEmpty()) {
            listener.onCropRectUpdated(cropViewRect);
        }
    }

    void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        setupCropBounds();
    }

    public RectF getCropViewRect() {
        return cropViewRect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setupCropBounds();
    }

    private void setupCropBounds() {
        float margin = dp(16);
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * margin;
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - 2 * margin;
        // Before layout, or with a ratio of 0 or less, the previous frame is kept and the listener
        // is not called.
        if (width <= 0 || height <= 0 || targetAspectRatio <= 0) {
            return;
        }
        float frameWidth = width;
        // Tries full width first and shrinks to full height if that overflows. Example: 1080x1920
        // px, no padding, 16 dp = 48 px gives 984x1824; a ratio of 0.5 gives height 1968, which is
        // too tall, so the frame becomes 912x1824.
        float frameHeight = width / targetAspectRatio;
        if (frameHeight > height) {
            frameHeight = height;
            frameWidth = height * targetAspectRatio;
        }
        // Centres the frame in the free area; in the example above, left = 48 + (984 - 912) / 2 =
        // 84.
        float left = getPaddingLeft() + margin + (width - frameWidth) / 2f;
        float top = getPaddingTop() + margin + (height - frameHeight) / 2f;
        cropViewRect.set(left, top, left + frameWidth, top + frameHeight);
        updateDimPath();
        if (overlayViewChangeListener != null) {
            overlayViewChangeListener.onCropRectUpdated(cropViewRect);
        }
        invalidate();
    }

    private void updateDimPath() {
        dimPath.reset();
        // With even-odd filling, the region inside both the full-view rectangle and the frame
        // shape is left unpainted, which cuts the see-through hole.
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (ovalDimmedLayer) {
            dimPath.addOval(cropViewRect, Path.Direction.CW);
        } else {
            dimPath.addRect(cropViewRect, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn, not even the dim layer, until a frame exists.
        if (cropViewRect.isEmpty()) {
            return;
        }
        canvas.drawPath(dimPath, dimmedPaint);
        if (showCropGrid) {
            // i = 1 and 2 put two lines each way at one third and two thirds, splitting the frame
            // into a 3x3 grid.
            for (int i = 1; i < 3; i++) {
                float x = cropViewRect.left + cropViewRect.width() * i / 3f;
                float y = cropViewRect.top + cropViewRect.height() * i / 3f;
                canvas.drawLine(x, cropViewRect.top, x, cropViewRect.bottom, gridPaint);
                canvas.drawLine(cropViewRect.left, y, cropViewRect.right, y, gridPaint);
            }
        }
        if (showCropFrame) {
            canvas.drawRect(cropViewRect, framePaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Hands the frame rectangle to the image view. */
    interface OverlayViewChangeListener {
        void onCropRectUpdated(RectF cropRect);
    }
}
