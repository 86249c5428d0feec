/* Stand-in for BGABanner's BGALocalImageSize (cn.bingoogolapple.bgabanner), which the served
   bga-banner 2.1.7 lacks: only the members this app calls, written from its callers. That banner
   also lacks setData(BGALocalImageSize, ScaleType, int...), so GuideActivity builds one and passes
   it to no banner call (it calls setData(int...)). */
package cn.bingoogolapple.bgabanner;

/**
 * Size limits for decoding local banner images: the largest and the smallest width and height,
 * in px.
 */
public class BGALocalImageSize {

    private final int mMaxWidth;
    private final int mMaxHeight;
    private final int mMinWidth;
    private final int mMinHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, int minWidth, int minHeight) {
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
        mMinWidth = minWidth;
        mMinHeight = minHeight;
    }
}
