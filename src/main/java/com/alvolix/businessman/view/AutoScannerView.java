/*
 * onSizeChanged fixes the centred square and restarts the sweep clock; onDraw then paints from
 * that state each frame: the mask as four bands, two bars per corner, and the line, placed only by
 * the time since startTime. onDraw also schedules the next frame, but only once the square has a
 * height.
 */
package com.alvolix.businessman.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 扫码框: darkens the camera preview around a centred square, draws its corners and a line that
 * sweeps down the square over and over.
 */
public class AutoScannerView extends View {

    private static final long SWEEP_MILLIS = 2000;

    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private long startTime;

    public AutoScannerView(Context context) {
        this(context, null);
    }

    public AutoScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(Color.parseColor("#60000000"));
        cornerPaint.setColor(Color.parseColor("#1E88E5"));
        linePaint.setColor(Color.parseColor("#1E88E5"));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The square's side is two thirds of the shorter side, centred: a 1080 x 1920 view gives
        // size 720, left 180, top 600, so the frame is (180, 600, 900, 1320).
        int size = Math.min(w, h) * 2 / 3;
        int left = (w - size) / 2;
        int top = (h - size) / 2;
        frame.set(left, top, left + size, top + size);
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Four bands cover everything outside the frame without overlapping: full width above and
        // below it, and the two side pieces only between its top and bottom.
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);

        int length = dp(18);
        int thick = dp(3);
        canvas.drawRect(frame.left, frame.top, frame.left + length, frame.top + thick, cornerPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + length, cornerPaint);
        canvas.drawRect(frame.right - length, frame.top, frame.right, frame.top + thick, cornerPaint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + length, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + length, frame.bottom, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - length, frame.left + thick, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - length, frame.bottom - thick, frame.right, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - thick, frame.bottom - length, frame.right, frame.bottom, cornerPaint);

        if (frame.height() > 0) {
            // The line's offset grows linearly with the time within the current pass: 500 ms into
            // a pass over a 720 px frame puts it 180 px below the top.
            long elapsed = (System.currentTimeMillis() - startTime) % SWEEP_MILLIS;
            int lineY = frame.top + (int) (frame.height() * elapsed / SWEEP_MILLIS);
            canvas.drawRect(frame.left + thick, lineY, frame.right - thick, lineY + dp(2), linePaint);
            // Only the frame's area is invalidated, about every 16 ms, since only the line moves
            // between frames.
            postInvalidateDelayed(16, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
