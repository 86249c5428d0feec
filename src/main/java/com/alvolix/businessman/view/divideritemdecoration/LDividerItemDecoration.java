/*
 * Draws per-item divider lines in a RecyclerView from the LDivider that the subclass returns for
 * each adapter position. getItemOffsets widens each item's slot on the right and bottom by the
 * line widths, and onDraw then paints the lines into that reserved space, beneath the item views.
 * Both paths call getDivider for the same position and convert dp to pixels with the same
 * rounding, so the reserved offset and the drawn line match in size.
 */
package com.alvolix.businessman.view.divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration that asks {@link #getDivider(int)} which lines each item has and draws them at
 * the item's right and bottom edges, reserving their width as item offsets.
 */
public abstract class LDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    /**
     * One paint is shared by every line; its colour is set again before each rectangle is drawn.
     */
    private final Paint paint;

    public LDividerItemDecoration(Context context) {
        this.context = context;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.FILL);
    }

    /** The lines of the item at this adapter position. */
    public abstract LDivider getDivider(int itemPosition);

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Views being removed or not yet bound have no adapter position and get no lines.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            LDivider divider = getDivider(position);
            if (divider == null) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            LDivider.SideLine right = divider.rightSideLine;
            if (right.isHave) {
                // The right line starts at the outer edge of the right margin, where the offset
                // from getItemOffsets begins; the paddings shorten it at its top and bottom ends.
                int left = child.getRight() + params.rightMargin;
                int top = child.getTop() - params.topMargin + dp(right.startPaddingDp);
                int bottom = child.getBottom() + params.bottomMargin - dp(right.endPaddingDp);
                paint.setColor(right.color);
                c.drawRect(left, top, left + dp(right.widthDp), bottom, paint);
            }
            LDivider.SideLine bottomLine = divider.bottomSideLine;
            if (bottomLine.isHave) {
                int top = child.getBottom() + params.bottomMargin;
                int left = child.getLeft() - params.leftMargin + dp(bottomLine.startPaddingDp);
                int rightEdge = child.getRight() + params.rightMargin - dp(bottomLine.endPaddingDp);
                if (right.isHave) {
                    // Covers the corner where the two lines meet.
                    rightEdge += dp(right.widthDp);
                }
                paint.setColor(bottomLine.color);
                c.drawRect(left, top, rightEdge, top + dp(bottomLine.widthDp), paint);
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        LDivider divider = getDivider(position);
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // A side's offset is its line width in pixels; for example a 1dp line on a density-2
        // screen reserves 2px. A side without a line reserves nothing.
        int right = divider.rightSideLine.isHave ? dp(divider.rightSideLine.widthDp) : 0;
        int bottom = divider.bottomSideLine.isHave ? dp(divider.bottomSideLine.widthDp) : 0;
        outRect.set(0, 0, right, bottom);
    }

    /**
     * Converts dp to whole pixels: zero or negative gives 0, and any positive width gives at least
     * 1, so 0.3dp at density 1 (0.3px, truncated to 0) still draws a 1px line.
     */
    private int dp(float value) {
        if (value <= 0) {
            return 0;
        }
        return Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }
}
