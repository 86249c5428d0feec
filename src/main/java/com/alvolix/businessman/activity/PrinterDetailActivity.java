/*
 * Shows one printer's details and lets the user delete it. The printer arrives as JSON in the
 * "data" extra and is parsed into a PrinterListBean.ListBean, which initView uses to decide which
 * rows to show. The "size" extra is the number of printers the caller holds. Delete opens one of
 * two confirm dialogs, depending on whether this is the last printer, and both lead to the same
 * delete request. On success the screen returns RESULT_OK to the caller.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.PrinterListBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;

public class PrinterDetailActivity extends FastTitleActivity {

  @BindView(R.id.stv_printerType) SuperTextView mStvPrinterType;
  @BindView(R.id.stv_printerSn) SuperTextView mStvPrinterSn;
  @BindView(R.id.sbt_delete) SuperButton mSbtDelete;
  @BindView(R.id.stv_printerSecret) SuperTextView mStvPrinterSecret;
  /**
   * Parsed before the layout is set, and every later method reads the printer from here.
   */
  private PrinterListBean.ListBean mListBean;
  private LauEntityRequest mEntityRequest;
  private int mType;
  private int mStoreId;
  private String mPrintName;
  private int mSize;//打印机的条数

  @Override
  public int getContentLayout() {
    return R.layout.activity_printerdetail;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    mType = mListBean.getPrintType();
    mPrintName = mListBean.getPrintName();
    // Type 2 shows its printSn as the device number and has no secret row. Any other type shows
    // deviceId as the terminal number, with the secret row shown only when a secret is present.
    if (2 == mType) {
      mStvPrinterSn.setRightString(mListBean.getPrintSn());
      mStvPrinterSn.setLeftString("设备号码");
      mStvPrinterSecret.setVisibility(View.GONE);
    } else {
      mStvPrinterSn.setRightString(mListBean.getDeviceId());
      mStvPrinterSn.setLeftString("终端号");
      if (ObjectUtils.isEmpty(mListBean.getDevicesecret())) {
        mStvPrinterSecret.setVisibility(View.GONE);
      } else {
        mStvPrinterSecret.setRightString(mListBean.getDevicesecret());
      }
    }
    mStvPrinterType.setRightString(mPrintName);
  }

  @Override
  public void beforeSetContentView() {
    mStoreId = NavUtils.getStoreId();
    Bundle extras = getIntent().getExtras();
    String strJson = extras.getString("data");
    mListBean = new Gson().fromJson(strJson, PrinterListBean.ListBean.class);
    // Defaults to 0 when absent, which sends deletes through the named-printer dialog rather than
    // the last-printer one.
    mSize = extras.getInt("size", 0);
  }

  @Override
  public void setTitleBar(TitleBarView titleBar) {
    titleBar.setTitleMainText("打印机详情");
  }

  @OnClick(R.id.sbt_delete)
  public void onViewClicked() {
    // Exactly one printer left means this delete removes all of them, so the stronger warning is
    // shown. Any other count, including 0, uses the dialog that names the printer.
    if (mSize == 1) {
      showRemindDialog();
    } else {
      showDelRemindDialog();
    }
  }

  /**
   * 显示提示的dialog
   */
  private void showRemindDialog() {
    MaterialDialog mMaterialDialog = new MaterialDialog.Builder(mContext)
        .title("温馨提示")
        .content("删除所有打印机后，系统将自动转手动接单，是否继续删除？")
        .canceledOnTouchOutside(true)
        .positiveText("确定")
        .onPositive((dialog, which) -> {
          //删除打印机
          deletePrinter();
        })
        .negativeText("取消")
        .show();
  }

  /**
   * 显示删除打印机的提示的dialog
   */
  private void showDelRemindDialog() {
    MaterialDialog mMaterialDialog = new MaterialDialog.Builder(mContext)
        .title("温馨提示")
        .content("是否删除" + mPrintName + "打印机？")
        .canceledOnTouchOutside(true)
        .positiveText("确定")
        .onPositive((dialog, which) -> {
          //删除打印机
          deletePrinter();
        })
        .negativeText("取消")
        .show();
  }

  private void deletePrinter() {
    // All four ids come from the parsed bean, including the bean's own store id.
    mEntityRequest = ApiClient.deleteOtherPrinter(mListBean.getId(), mListBean.getDeviceId(), mListBean.getPrintType(), mListBean.getStoreId());
    CallServer.getInstance().request(0, mContext, mEntityRequest, (what, result) -> {
      // Drops the result if the screen is already closing, so no bar or delayed finish runs on it.
      if (PrinterDetailActivity.this.isFinishing()) return;
      if (result.isSucceed()) {
        showSuccessCookieBar("删除成功");
        // The two-second delay leaves the success bar on screen. RESULT_OK is set just before
        // finish so the caller learns that the printer was deleted.
        ViewUtils.runOnUiThreadDelayed(() -> {
          setResult(RESULT_OK);
          finish();
        }, 2000);
      } else {
        showErrorCookieBar(result.error());
      }
    }, false, true, "正在删除,请稍等...");
  }
}
