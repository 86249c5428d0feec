/*
 * Finds the photo view and title bar of ShopImagePreviewActivity under a root view and assigns
 * them to its fields. unbind clears both fields and may run only once.
 */
package com.alvolix.businessman.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.photoview.PhotoView;

public class ShopImagePreviewActivity_ViewBinding implements Unbinder {
  private ShopImagePreviewActivity target;

  public ShopImagePreviewActivity_ViewBinding(ShopImagePreviewActivity target) {
    // Defaults the root to the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ShopImagePreviewActivity_ViewBinding(ShopImagePreviewActivity target, View source) {
    this.target = target;

    target.mIvShopImage = Utils.findRequiredViewAsType(source, R.id.iv_shopImage, "field 'mIvShopImage'", PhotoView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    ShopImagePreviewActivity target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShopImage = null;
    target.mTitlebar = null;
  }
}
