package com.alvolix.businessman.view.divideritemdecoration;

/**
 * Builds an {@link LDivider}; a side that is not set is not drawn.
 */
public class LDividerBuilder {

    private LDivider.SideLine rightSideLine;
    private LDivider.SideLine bottomSideLine;

    /**
     * @param isHave         whether the line is drawn
     * @param color          line colour
     * @param widthDp        line width in dp
     * @param startPaddingDp gap before the line starts (top end), in dp
     * @param endPaddingDp   gap after the line ends (bottom end), in dp
     */
    public LDividerBuilder setRightSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        rightSideLine = new LDivider.SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    /** Same as {@link #setRightSideLine}, for the line under the item (paddings at left/right). */
    public LDividerBuilder setBottomSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        bottomSideLine = new LDivider.SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public LDivider create() {
        LDivider.SideLine none = new LDivider.SideLine(false, 0, 0f, 0f, 0f);
        return new LDivider(rightSideLine != null ? rightSideLine : none,
                bottomSideLine != null ? bottomSideLine : none);
    }
}
