/* Stand-in for BGA QRCode (cn.bingoogolapple.qrcode, zbar flavour), not served by any registry
   here: only the members this app calls, written from its callers. A camera is a device that does
   not exist here: the camera, scan box and flashlight calls do nothing. A run or test hands in a
   scanned text with the hook deliver(String), which reaches the Delegate only while spotting
   (between startSpot() and stopSpot()/stopCamera()/onDestroy()). */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Camera preview with a scan box that decodes codes and reports them to its {@link Delegate}. */
public abstract class QRCodeView extends FrameLayout {

    private Delegate delegate;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Hook standing in for the camera: hands {@code result} to the delegate as a decoded code,
     * only while spotting. Returns whether it was delivered.
     */
    public boolean deliver(String result) {
        if (!spotting || delegate == null) {
            return false;
        }
        delegate.onScanQRCodeSuccess(result);
        return true;
    }

    public void startCamera() {
    }

    public void stopCamera() {
        stopSpot();
    }

    /** Starts decoding camera frames. */
    public void startSpot() {
        spotting = true;
    }

    /** Stops decoding; the preview stays. */
    public void stopSpot() {
        spotting = false;
    }

    public void showScanRect() {
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    /** Releases the camera and forgets the delegate. */
    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** Receives scan results and camera events. */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
