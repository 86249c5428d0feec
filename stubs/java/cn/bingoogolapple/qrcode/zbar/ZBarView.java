/* Stand-in for BGA QRCode (cn.bingoogolapple.qrcode, zbar flavour), not served by any registry
   here: only the members this app calls, written from its callers. A camera is a device that does
   not exist here: the camera, scan box and flashlight calls do nothing. A run or test hands in a
   scanned text with the hook deliver(String), which reaches the Delegate only while spotting
   (between startSpot() and stopSpot()/stopCamera()/onDestroy()). */
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/** QRCodeView decoding with ZBar; declared in layouts. */
public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
