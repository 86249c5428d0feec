/* Stand-in for UIWidget (com.aries.ui), not served by any registry here: only the members this
   app calls, written from its callers. The callers use only plain TextView members; the
   radius/stroke styling attributes of the original are not supported. */
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A plain {@link TextView}, kept under the library's name so layouts and casts resolve.
 */
public class RadiusTextView extends TextView {

    public RadiusTextView(Context context) {
        super(context);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
