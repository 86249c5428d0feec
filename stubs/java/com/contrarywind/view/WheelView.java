/* Stand-in for the contrarywind WheelView (com.contrarywind), not served by any registry here:
   only the members this app calls, written from its callers. */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of the adapter's items: the item in the middle, between two divider lines, is
 * the selected one. It scrolls by dragging and flinging, or by tapping an item, always comes to
 * rest on an item, and then tells the listener that item's index if it changed.
 */
public class WheelView extends View {

    /** How the divider lines span: the whole width, or just around the selected text. */
    public enum DividerType {
        FILL, WRAP
    }

    /**
     * The number of visible items and the center, outer and divider colors are fixed in this stub,
     * whereas the library's WheelView lets them be changed through setters such as
     * setItemsVisibleCount, setTextColorCenter, setTextColorOut and setDividerColor.
     */
    private static final int VISIBLE_ITEMS = 7;
    private static final int COLOR_CENTER = 0xFF2A2A2A;
    private static final int COLOR_OUTER = 0xFFA8A8A8;
    private static final int COLOR_DIVIDER = 0xFFD5D5D5;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private float mLineSpacingMultiplier = 1.6f;
    private boolean mCyclic = true;
    private DividerType mDividerType = DividerType.FILL;

    /** Scroll position in items: 2.0 means item 2 sits exactly in the middle. */
    private float mPosition;
    private int mSelectedIndex;
    private boolean mSnapping;
    private VelocityTracker mVelocityTracker;
    private float mLastY;
    private float mDownY;
    private boolean mDragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(18 * getResources().getDisplayMetrics().density);
        mDividerPaint.setColor(COLOR_DIVIDER);
        mDividerPaint.setStrokeWidth(2);
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        if (size > 0) {
            mTextPaint.setTextSize(size * getResources().getDisplayMetrics().density);
            requestLayout();
            invalidate();
        }
    }

    /** Item height as a multiple of the text size. */
    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            mLineSpacingMultiplier = multiplier;
            requestLayout();
            invalidate();
        }
    }

    /** Stroke width of the divider lines, in px. */
    public void setDividerWidth(int width) {
        mDividerPaint.setStrokeWidth(width);
        invalidate();
    }

    /** Whether scrolling past the last item comes round to the first. */
    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        clampPosition();
        invalidate();
    }

    public void setDividerType(DividerType type) {
        mDividerType = type;
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mScroller.forceFinished(true);
        mSnapping = false;
        mPosition = 0;
        mSelectedIndex = 0;
        invalidate();
    }

    /** Shows the item at index in the middle, without telling the listener. */
    public void setCurrentItem(int index) {
        mScroller.forceFinished(true);
        mSnapping = false;
        mSelectedIndex = index;
        mPosition = index;
        clampPosition();
        invalidate();
    }

    /** Index of the selected item. */
    public int getCurrentItem() {
        return mSelectedIndex;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float itemHeight() {
        return mTextPaint.getTextSize() * mLineSpacingMultiplier;
    }

    private int indexAt(int position) {
        int n = count();
        if (n == 0) {
            return 0;
        }
        return ((position % n) + n) % n;
    }

    private void clampPosition() {
        if (!mCyclic) {
            mPosition = Math.max(0, Math.min(Math.max(0, count() - 1), mPosition));
        }
    }

    private String textAt(int index) {
        return String.valueOf(mAdapter.getItem(index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = count();
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;

        float left = 0;
        float right = getWidth();
        if (mDividerType == DividerType.WRAP && n > 0) {
            float half = mTextPaint.measureText(textAt(indexAt(Math.round(mPosition)))) / 2f
                    + 12 * getResources().getDisplayMetrics().density;
            left = Math.max(0, centerX - half);
            right = Math.min(getWidth(), centerX + half);
        }
        canvas.drawLine(left, centerY - h / 2, right, centerY - h / 2, mDividerPaint);
        canvas.drawLine(left, centerY + h / 2, right, centerY + h / 2, mDividerPaint);
        if (n == 0) {
            return;
        }

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        int half = VISIBLE_ITEMS / 2 + 1;
        int first = (int) Math.floor(mPosition) - half;
        int last = (int) Math.ceil(mPosition) + half;
        for (int p = first; p <= last; p++) {
            if (!mCyclic && (p < 0 || p >= n)) {
                continue;
            }
            float y = centerY + (p - mPosition) * h;
            mTextPaint.setColor(Math.abs(y - centerY) < h / 2 ? COLOR_CENTER : COLOR_OUTER);
            canvas.drawText(textAt(indexAt(p)), centerX, y - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mSnapping = false;
                mLastY = mDownY = event.getY();
                mDragged = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragged && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragged = true;
                }
                mPosition += (mLastY - event.getY()) / h;
                clampPosition();
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragged) {
                    // A tap brings the tapped item to the middle.
                    float target = Math.round(mPosition + (event.getY() - getHeight() / 2f) / h);
                    if (!mCyclic) {
                        target = Math.max(0, Math.min(count() - 1, target));
                    }
                    scrollBy(target - mPosition);
                } else {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    float vy = mVelocityTracker.getYVelocity();
                    if (Math.abs(vy) > mMinFlingVelocity) {
                        int min = mCyclic ? Integer.MIN_VALUE / 2 : 0;
                        int max = mCyclic ? Integer.MAX_VALUE / 2 : (int) ((count() - 1) * h);
                        mSnapping = false;
                        mScroller.fling(0, (int) (mPosition * h), 0, (int) -vy, 0, 0, min, max);
                        postInvalidateOnAnimation();
                    } else {
                        snap();
                    }
                }
                releaseTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                snap();
                releaseTracker();
                return true;
            default:
                return true;
        }
    }

    private void releaseTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /** Scrolls to the nearest item. */
    private void snap() {
        scrollBy(Math.round(mPosition) - mPosition);
    }

    /** Scrolls by the given number of items (animated), then settles. */
    private void scrollBy(float items) {
        float h = itemHeight();
        int dy = Math.round(items * h);
        if (dy == 0) {
            settle();
            return;
        }
        mSnapping = true;
        mScroller.startScroll(0, Math.round(mPosition * h), 0, dy, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (!mScroller.computeScrollOffset()) {
            return;
        }
        mPosition = mScroller.getCurrY() / itemHeight();
        clampPosition();
        postInvalidateOnAnimation();
        if (mScroller.isFinished()) {
            if (mSnapping) {
                mSnapping = false;
                settle();
            } else {
                // A fling ended: come to rest on the nearest item.
                snap();
            }
        }
    }

    /** Rests on the nearest item and reports it if the selection changed. */
    private void settle() {
        mPosition = Math.round(mPosition);
        clampPosition();
        invalidate();
        int index = indexAt(Math.round(mPosition));
        if (index != mSelectedIndex) {
            mSelectedIndex = index;
            if (mListener != null) {
                mListener.onItemSelected(index);
            }
        }
    }
}
