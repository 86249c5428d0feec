/* Stand-in for UIWidget (com.aries.ui), not served by any registry here: only the members this
   app calls, written from its callers. The callers use only plain LinearLayout members; the
   radius/stroke styling attributes of the original are not supported. */
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A plain {@link LinearLayout}, kept under the library's name so layouts and casts resolve.
 */
public class RadiusLinearLayout extends LinearLayout {

    public RadiusLinearLayout(Context context) {
        super(context);
    }

    public RadiusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
