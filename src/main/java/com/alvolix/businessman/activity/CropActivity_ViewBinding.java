/*
 * Finds CropActivity's crop view and save icon by id under a root view and nulls them again on
 * unbind. No click listeners are set here, because the activity attaches the save icon's listener
 * itself.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.crop.view.UCropView;

public class CropActivity_ViewBinding implements Unbinder {
  private CropActivity target;

  public CropActivity_ViewBinding(CropActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CropActivity_ViewBinding(CropActivity target, View source) {
    this.target = target;

    target.mUCropView = Utils.findRequiredViewAsType(source, R.id.weixin_act_ucrop, "field 'mUCropView'", UCropView.class);
    target.mSaveImg = Utils.findRequiredViewAsType(source, R.id.crop_act_save_img, "field 'mSaveImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    CropActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUCropView = null;
    target.mSaveImg = null;
  }
}
