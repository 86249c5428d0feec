/*
 * ViewPager that turns vertical swipes into page changes. Each touch event's coordinates are
 * swapped and rescaled, so the pager's horizontal logic sees vertical motion. The page transformer
 * cancels the horizontal slide, moves pages vertically and fades them as they leave.
 */
package com.alvolix.businessman.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    private float mX, mY;

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new DefaultTransformer());
    }


    /**
     * 交换XY坐标
     */
    private MotionEvent swapTouchEvent(MotionEvent event) {
        // Maps y proportionally onto the width and x onto the height; on a 400x800 view a touch at
        // (40, 600) becomes (300, 80).
        float width = getWidth();
        float height = getHeight();
        // 核心开始
        float swappedX = (event.getY() / height) * width;
        float swappedY = (event.getX() / width) * height;
        // The event is changed in place and returned, so the caller's object is changed too.
        event.setLocation(swappedX, swappedY);
        return event;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent mev) {
        // Super sees swapped coordinates; the second in-place swap restores them for child views.
        boolean intercepted = super.onInterceptTouchEvent(swapTouchEvent(mev));
        swapTouchEvent(mev);
        return intercepted;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapTouchEvent(ev));
    }


    public class DefaultTransformer implements ViewPager.PageTransformer {
        /**
         * page是显示的页面
         * position是当前页面位置，左滑为负，右滑为正
         */
        @Override
        public void transformPage(View page, float position) {
            //一个100%宽度的view滑动，position介于(-∞,-1]
            if (position <= -1.0F ) {
                page.setAlpha(0.0F);

            } else if (position < 0.0F) {
                // For a position between -1 and 0, alpha rises linearly, so -0.25 gives 0.75.
                page.setAlpha(position + 1.0F);
            } else if (position <= 1.0F) {
                page.setAlpha(1.0F - position);
            } else {
                page.setAlpha(0.0F);
            }

            /**view滑出消失的效果*/
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(position * page.getHeight());
        }
    }
}
