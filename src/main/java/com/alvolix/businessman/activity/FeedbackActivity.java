/*
 * Collects feedback text and submits it along with the store name. initView reads the shop info
 * through NavUtils and limits the input with MaxTextTwoLengthFilter at 256. A submit tap trims the
 * text, warns and stops when nothing is left, and otherwise sends the request. On success it shows
 * a message and closes the screen after 1000 ms; on failure it shows the server's error and stays
 * open.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.modle.ShopInfoModle;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.MaxTextTwoLengthFilter;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;

/**
 * 意见反馈
 */
public class FeedbackActivity extends FastTitleActivity {
    @BindView(R.id.et_feedback)
    EditText mEtFeedback;
    @BindView(R.id.sbt_submit)
    SuperButton mSbtSubmit;
    /**
     * Built when the field is initialized, passing this activity and a limit of 256; the same
     * array is applied to the input in initView.
     */
    MaxTextTwoLengthFilter[] filters = {new MaxTextTwoLengthFilter(this, 256)};
    /**
     * Starts empty, so the request carries an empty store name when no shop info is found.
     */
    private String mStoreName = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        ShopInfoModle shopInfoModle = NavUtils.getShopInfoModleFromDb();
        if (ObjectUtils.isNotEmpty(shopInfoModle)){
            mStoreName=shopInfoModle.getStoreName();
        }
        mEtFeedback.setFilters(filters);
    }

    @Override
    public void setTitleBar(TitleBarView titleBarView) {
        titleBarView.setTitleMainText("意见反馈");
    }

    @OnClick(R.id.sbt_submit)
    public void onViewClicked() {
        String feedbackContent=mEtFeedback.getText().toString().trim();
        // Text made only of whitespace becomes empty after trim and is rejected here.
        if (StringUtils.isEmpty(feedbackContent)){
            showWarnCookieBar("请输入意见反馈");
            return;
        }
        submitFeedbackContent(feedbackContent);
    }

    private void submitFeedbackContent(String feedbackContent) {
        LauEntityRequest request= ApiClient.submitFeedbackContentRequest(feedbackContent,mStoreName);
        CallServer.getInstance().request(0, mContext,request,(what, response) -> {
            if (response.isSucceed()) {
                showSuccessCookieBar("意见反馈成功!");
                // The one-second delay keeps the success bar on screen before the activity
                // finishes.
                ViewUtils.runOnUiThreadDelayed(() -> finish(), 1000);
            } else {
                showErrorCookieBar(response.error());
            }
        }, false, true, "正在提交意见,请稍等...");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_feedback;
    }
}
