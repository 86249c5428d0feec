package com.alvolix.businessman.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container of the older screens. Those screens now refresh through
 * SmartRefreshLayout; what is left of it here is its listener type, which they still implement.
 */
public class SpringView extends FrameLayout {

    /**
     * Pull-down refresh and pull-up load-more.
     */
    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    public SpringView(Context context) {
        super(context);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
