/*
 * Lets a shop owner view and edit the shop notice. loadData requests the shop info, parses the
 * JSON payload into ShopInfoModle and puts the stored notice into the text field. On submit, the
 * field's text is checked to be non-empty and sent as the new notice. On success the screen shows
 * a message and closes two seconds later; on failure it shows the server's error.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ViewUtils;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.modle.ShopInfoModle;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.MaxTextTwoLengthFilter;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;

public class ShopNoticeActivity extends FastTitleActivity {
    @BindView(R.id.et_notice)
    EditText mEtNotice;
    @BindView(R.id.sbt_submit)
    SuperButton mSbtSubmit;
    /**
     * Request tag for the shop-info fetch; the notice update passes 0 instead.
     */
    private static final int GETSHOPINFODATA = 10000;
    /**
     * Built as a field initializer, so the filter gets the activity instance before initView runs;
     * the length argument is 50.
     */
    MaxTextTwoLengthFilter filters[] = new MaxTextTwoLengthFilter[]{
            new MaxTextTwoLengthFilter(this, 50)};

    @Override
    public void initView(Bundle savedInstanceState) {
        // setFilters replaces any input filters the layout had on this EditText with this array.
        mEtNotice.setFilters(filters);

    }

    @Override
    public void loadData() {
        getShopInfoData();

    }
    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setTitleMainText("店铺公告");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_shopnotice;
    }
    private void getShopInfoData() {
        LauEntityRequest<HttpEntity> request = ApiClient.getShopInfoRequestNew();
        CallServer.getInstance().request(GETSHOPINFODATA, mContext, request, (what, result) -> {
            // A failed fetch shows nothing, so the field keeps whatever text it already had.
            if (result.isSucceed()) {
                HttpEntity httpEntity = result.get();
                String data = httpEntity.getData();
                Gson gson = new Gson();
                ShopInfoModle shopInfoModle = gson.fromJson(data, ShopInfoModle.class);
                setUpNoticeView(shopInfoModle);

            }
        }, false, true, "正在获取店铺公告...");
    }

    private void setUpNoticeView(ShopInfoModle shopInfoModle) {
        // The notice comes from the same model as the other shop info; only this one property is
        // used on this screen.
        String noticeContent = shopInfoModle.getStoreNotice();
        NavUtils.editTextSetText(mEtNotice,noticeContent);
        NavUtils.setEtSelection(mEtNotice);

    }

    private void updateMethod(String content) {
        LauEntityRequest request = ApiClient.updateShopNoticeRequest(content);
        CallServer.getInstance().request(0, mContext, request, (what, result) -> {
            // If the user has already left the screen, the response is dropped so that no message
            // is shown and finish() is not called on a closing activity.
            if (isFinishing()) {
                return;
            }
            if (result.isSucceed()) {
                showSuccessCookieBar("发布成功");
                // The 2000 ms delay leaves the success message visible before the screen closes;
                // isFinishing is not checked again when the delayed task runs.
                ViewUtils.runOnUiThreadDelayed(()->{
                    finish();
                },2000);
            } else {
                // The error from the request result is shown as given, and the screen stays open
                // so the user can retry.
                showErrorCookieBar(result.error());
            }
        }, true, true, "正在发布,请稍等...");
    }


    @OnClick(R.id.sbt_submit)
    public void onViewClicked() {
        // This single-click check adds to the binding's debounce, so a fast repeat tap cannot send
        // the notice twice.
        if (NavUtils.isSingleClick()) {
            String content = mEtNotice.getText().toString();

            // Empty input only shows a warning and sends no request.
            if (EmptyUtils.isEmpty(content)) {
                showWarnCookieBar("请输入公告内容");
            } else {
                updateMethod(content);
            }

        }
    }
}
