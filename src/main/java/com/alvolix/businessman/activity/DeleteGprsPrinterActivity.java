/*
 * Shows the printer number passed in the "printNo" extra and, after the user confirms in a dialog,
 * sends a delete-printer request. On a success status it shows a success bar, returns RESULT_OK
 * with the extra "tag" set to "success" and closes. On any other status it shows the server's
 * message and stays open.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvolix.businessman.R;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.supertextview.SuperButton;

public class DeleteGprsPrinterActivity extends LauActivity {


    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    @BindView(R.id.tv_printerNumber)
    TextView mTvPrinterNumber;

    @BindView(R.id.sbt_submit)
    SuperButton mSbtSubmit;

    private String mPrintNo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_deletegprsprinter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mPrintNo = getIntent().getStringExtra("printNo");
        initView();
    }

    private void initView() {
        // The title bar's left view closes the screen without setting a result.
        mTitlebar.setTitle("删除打印机").setOnLeftViewListener((titleView) -> mActivity.finish());
        // The number is shown only when the extra is present and non-empty. Otherwise the text
        // view keeps its layout content.
        if (EmptyUtils.isNotEmpty(mPrintNo)) {
            mTvPrinterNumber.setText(mPrintNo);
        }
    }


    /**
     * The click only opens the dialog. The request is sent only from the positive button, and the
     * negative button just dismisses it.
     */
    @OnClick(R.id.sbt_submit)
    public void onViewClicked() {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("删除后将不能打印订单小票，是否确认删除打印机 ?")
                .positiveText("确定")
                .onPositive((dialog, which) -> deleteGprsPrinterRequest())
                .negativeText("取消")
                .show();
    }

    private void deleteGprsPrinterRequest() {
        // The request id 0 passed here is the value the switch below matches on.
        request(0, ApiClient.deleteGprsPrinterRequest(), (what, response) -> {
            // When the response is not marked as succeeded, this callback does nothing, and the
            // screen stays as it was.
            if (response.isSucceed()) {
                HttpEntity httpEntity = response.get();
                int status = httpEntity.getStatus();
                switch (what) {
                    case 0:
                        // Success is judged by the entity's status through
                        // NavUtils.requestSuccess, and not only by the transport result checked
                        // above.
                        if (NavUtils.requestSuccess(status)) {
                            showSuccessCookieBar("解绑成功");
                            Intent intent = new Intent();
                            intent.putExtra("tag", "success");
                            setResult(RESULT_OK,intent);
                            finish();
                        } else {
                            showErrorCookieBar(httpEntity.getMessage());
                        }
                        break;
                }
            }
        }, false, true, "正在解绑打印机,请稍等...");
    }

}
