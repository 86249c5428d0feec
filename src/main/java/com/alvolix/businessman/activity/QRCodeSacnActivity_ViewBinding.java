/*
 * Fills the scanner activity's view fields by looking up ids in a source view, and sends clicks on
 * its two top-bar images to onViewClicked. The one-argument constructor uses the window's decor
 * view as that source. Every lookup is required, so a missing id or a view of the wrong type fails
 * with a message that names the field. unbind reverses all of this.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.alvolix.businessman.R;

public class QRCodeSacnActivity_ViewBinding implements Unbinder {
  private QRCodeSacnActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners after the target's
   * fields have been cleared.
   */
  private View topMaskView;
  private View topBackView;

  public QRCodeSacnActivity_ViewBinding(QRCodeSacnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeSacnActivity_ViewBinding(final QRCodeSacnActivity target, View source) {
    this.target = target;

    View view;
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'mQRCodeView'", ZBarView.class);
    target.mTvInputcode = Utils.findRequiredViewAsType(source, R.id.tv_inputcode, "field 'mTvInputcode'", TextView.class);
    target.mTopOpenpicture = Utils.findRequiredViewAsType(source, R.id.top_openpicture, "field 'mTopOpenpicture'", ImageView.class);
    // The view is fetched untyped and cast separately, because the same instance is also stored
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.top_mask, "field 'mTopMask' and method 'onViewClicked'");
    target.mTopMask = Utils.castView(view, R.id.top_mask, "field 'mTopMask'", ImageView.class);
    topMaskView = view;
    // Both listeners call the same onViewClicked method, which tells the two buttons apart by view
    // id. Debouncing listeners are used on both.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back, "field 'mTopBack' and method 'onViewClicked'");
    target.mTopBack = Utils.castView(view, R.id.top_back, "field 'mTopBack'", ImageView.class);
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_Amount, "field 'mTvAmount'", TextView.class);
    target.mLlScanHelp = Utils.findRequiredViewAsType(source, R.id.ll_scan_help, "field 'mLlScanHelp'", LinearLayout.class);
    target.mCaptureContainter = Utils.findRequiredViewAsType(source, R.id.capture_containter, "field 'mCaptureContainter'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QRCodeSacnActivity target = this.target;
    // Unbinding is allowed once. The target is nulled right after this check, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQRCodeView = null;
    target.mTvInputcode = null;
    target.mTopOpenpicture = null;
    target.mTopMask = null;
    target.mTopBack = null;
    target.mRlTitle = null;
    target.mTvAmount = null;
    target.mLlScanHelp = null;
    target.mCaptureContainter = null;

    // Removing the listeners drops the anonymous classes that captured the activity, so these
    // views no longer reference it.
    topMaskView.setOnClickListener(null);
    topMaskView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
