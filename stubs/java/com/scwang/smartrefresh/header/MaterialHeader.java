/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by any registry here
 * (the served 2.x lives in com.scwang.smart.refresh): only the members this app calls, written
 * from its callers. */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Refresh header in the material style: a spinning progress circle, drawn on a round backdrop of
 * the layout's first primary colour.
 */
public class MaterialHeader extends ProgressBar implements RefreshHeader {

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /** Colour of the spinning arc (the first colour given). */
    public MaterialHeader setColorSchemeColors(@ColorInt int... colors) {
        if (colors.length > 0) {
            setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
        return this;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (colors.length > 0) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(colors[0]);
            setBackground(circle);
        }
    }
}
