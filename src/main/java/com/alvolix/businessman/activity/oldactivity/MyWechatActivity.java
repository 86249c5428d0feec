/*
 * Fetches the shop's payment code picture from the server and shows it with a hint telling
 * customers to scan it to pay. If the request fails or returns no picture, the image is hidden and
 * the tip shows why.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.core.BaseActivity;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.distributor.fast.manager.GlideManager;

/**
 * 我的收款码：显示服务端提供的店铺收款码图片，顾客扫码付款。
 */
public class MyWechatActivity extends BaseActivity {

    private ImageView mIvCollectionCode;
    private TextView mTvCollectionCodeTip;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_my_wechat, R.string.my_wechat_title, MODE_BACK);
    }

    @Override
    protected void setUpView() {
        mIvCollectionCode = findViewById(R.id.iv_collectionCode);
        mTvCollectionCodeTip = findViewById(R.id.tv_collectionCodeTip);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // This screen sends a single request, so the request code 0 is not checked in the
        // callback.
        CallServer.getInstance().request(0, this, ApiClient.getCollectionCodeRequest(), (what, result) -> {
            if (isFinishing()) {
                return;
            }
            // On failure codePic is null, so failure and an empty result share the branch below;
            // the tip then tells them apart.
            String codePic = result.isSucceed() ? result.get().getData() : null;
            if (ObjectUtils.isEmpty(codePic)) {
                // No code: the reason takes the place of the picture.
                mIvCollectionCode.setVisibility(View.GONE);
                mTvCollectionCodeTip.setText(result.isSucceed() ? "暂无收款码" : result.error());
            } else {
                mIvCollectionCode.setVisibility(View.VISIBLE);
                // The stored value is passed through ConstantValues.getUserImageUrl before
                // loading; the placeholder colour shows until the image arrives.
                GlideManager.loadImg(ConstantValues.getUserImageUrl(codePic), mIvCollectionCode, R.color.app_misc_placeholder);
                mTvCollectionCodeTip.setText("顾客扫一扫,向店铺付款");
            }
        }, false, true, "正在获取收款码...");
    }
}
