package com.alvolix.businessman.view.divideritemdecoration;

/**
 * The lines one grid/list item draws, built by {@link LDividerBuilder}. Sizes are in dp.
 */
public class LDivider {

    SideLine rightSideLine;
    SideLine bottomSideLine;

    LDivider(SideLine rightSideLine, SideLine bottomSideLine) {
        this.rightSideLine = rightSideLine;
        this.bottomSideLine = bottomSideLine;
    }

    /** One side's line: whether it is drawn, its colour, width and the paddings at both ends. */
    static class SideLine {
        final boolean isHave;
        final int color;
        final float widthDp;
        final float startPaddingDp;
        final float endPaddingDp;

        SideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
            this.isHave = isHave;
            this.color = color;
            this.widthDp = widthDp;
            this.startPaddingDp = startPaddingDp;
            this.endPaddingDp = endPaddingDp;
        }
    }
}
