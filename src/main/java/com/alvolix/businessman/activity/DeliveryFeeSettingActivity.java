/*
 * An Android screen where a shop views and edits how the delivery fee is raised: not at all, by
 * total goods amount, or by packing-fee count. init reads the current type, the three thresholds
 * and the delivery mode from the intent extras, and initView relabels the rows, sets the input
 * types and fills the fields to match. Picking a type in the dialog runs setupView, which clears
 * the fields and rewrites mFreightPremiumType. Submit checks the fields and sends them with the
 * type and store id through request; on success it posts ShopInfoEvent and closes the screen. When
 * deliveryType is not 0 the submit button is hidden and a mask layer takes taps and shows a
 * warning instead.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusEditText;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.eventbus.ShopInfoEvent;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.CashierInputFilter;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

/**
 * 配送加价设置
 */

public class DeliveryFeeSettingActivity extends LauActivity {
    /**
     * DeliveryFeeSettingActivity_ViewBinding assigns these views from their layout ids, and its
     * unbind sets them back to null.
     */
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.stv_type)
    SuperTextView mStvType;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.et_cardinalNumber)
    RadiusEditText mEtCardinalNumber;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.et_increaseTheNumberOf)
    RadiusEditText mEtIncreaseTheNumberOf;
    @BindView(R.id.et_increaseMoney)
    RadiusEditText mEtIncreaseMoney;
    @BindView(R.id.ly_detail)
    LinearLayout mLyDetail;
    @BindView(R.id.ly_headView)
    LinearLayout mLyHeadView;
    @BindView(R.id.ly_headViewMask)
    LinearLayout mLyHeadViewMask;
    @BindView(R.id.sbt_submit)
    SuperButton mSbtSubmit;


    /**
     * Also used directly as an index into R.array.add_money_type, so it must stay a valid index of
     * that array; only init and setupView change it.
     */
    private int mFreightPremiumType = 0;//运费加价类型（0：不加价，1：按商品总金额加价，2：按打包费加价)

    /**
     * All three values arrive as ints from the extras; initView only shows them in the fields, and
     * submit reads the field text, not these fields.
     */
    private int mBeyond = 0;//打包费大于多少个时
    private int mIncrease = 0;//每增加多少
    private int mFreightPremiumAmount = 0;//加价金额

    /**
     * Read below without a default, so a missing extra still gives Bundle's 0 and the screen stays
     * editable.
     */
    private int mDeliveryType = 0; //0 - 商家上传数据 1 - 配送端获取数据,只展示不可提交修改。

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_delivery_fee_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras, since the Bundle is used without a null check;
        // each key falls back to 0 when absent.
        mFreightPremiumType = bundle.getInt("freightPremiumType", 0);
        mBeyond = bundle.getInt("beyond", 0);
        mIncrease = bundle.getInt("increase", 0);
        mDeliveryType = bundle.getInt("deliveryType");
        mFreightPremiumAmount = bundle.getInt("freightPremiumAmount", 0);

        // Must run after the fields above are read, because initView picks labels and values from
        // them.
        initView();
    }

    private void initView() {
        // Shows the current type's name by indexing the string array with the type number.
        mStvType.setRightString(StringUtils.getStringArray(R.array.add_money_type)[mFreightPremiumType]);
        mTitlebar.setTitle("配送费加价设置").setOnLeftViewListener(view -> mActivity.finish());
        // Exactly one of the head view and its mask is clickable; in read-only mode the mask's
        // clicks reach onClick and show the no-permission warning.
        if (mDeliveryType == 0) {
            mSbtSubmit.setVisibility(View.VISIBLE);
            mLyHeadView.setClickable(true);
            mLyHeadViewMask.setClickable(false);

        } else {
            mSbtSubmit.setVisibility(View.GONE);
            mLyHeadView.setClickable(false);
            mLyHeadViewMask.setClickable(true);
        }
        // Type 0 uses INVISIBLE, which keeps the detail block's space in the layout, and clears
        // the fields; submit sends empty strings for this type anyway.
        switch (mFreightPremiumType) {
            case 0:
                mLyDetail.setVisibility(View.INVISIBLE);
                mEtIncreaseTheNumberOf.setText("");
                mEtCardinalNumber.setText("");
                mEtIncreaseMoney.setText("");
                break;
            case 1:
                mTv1.setText("商品总金额");
                mTv2.setText("元后");
                mTv3.setText("商品金额每增加");
                mTv4.setText("元");

                // One CashierInputFilter instance is shared by all three fields, and a decimal
                // keyboard is used because type 1 values are money amounts.
                InputFilter[] filters = {new CashierInputFilter()};
                mEtIncreaseTheNumberOf.setFilters(filters);
                mEtCardinalNumber.setFilters(filters);
                mEtIncreaseMoney.setFilters(filters);
                mEtIncreaseTheNumberOf.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mEtCardinalNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mEtIncreaseMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

                mLyDetail.setVisibility(View.VISIBLE);
                // Each stored int goes through NavUtils.changeF2Y and then
                // NavUtils.formattingAmount before it is shown.
                mEtCardinalNumber.setText(NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(mBeyond))));
                mEtIncreaseTheNumberOf.setText(NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(mIncrease))));
                mEtIncreaseMoney.setText(NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(mFreightPremiumAmount))));
                break;
            case 2:
                mTv1.setText("打包费数量");
                mTv2.setText("个后");
                mTv3.setText("打包费数量每增加");
                mTv4.setText("个");

                // Type 2 values are counts shown as plain integers, but the premium amount still
                // goes through changeF2Y, without formattingAmount.
                mEtIncreaseTheNumberOf.setInputType(InputType.TYPE_CLASS_NUMBER);
                mEtCardinalNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                mEtIncreaseMoney.setInputType(InputType.TYPE_CLASS_NUMBER);

                mLyDetail.setVisibility(View.VISIBLE);
                mEtCardinalNumber.setText(String.valueOf(mBeyond));
                mEtIncreaseTheNumberOf.setText(String.valueOf(mIncrease));
                mEtIncreaseMoney.setText(NavUtils.changeF2Y(String.valueOf(mFreightPremiumAmount)));
                break;

        }

    }

    /**
     * 类型选择
     */
    private void showChoiceTypeDialog() {
        // Preselects the current type; the chosen index is passed to setupView.
        new MaterialDialog.Builder(getActivity())
                .title("加价方式")
                .positiveText("确认")
                .items(R.array.add_money_type)
                .itemsCallbackSingleChoice(mFreightPremiumType, (dialog, view, which, text) -> {
                    setupView(which);
                    return true;
                })
                .negativeText("取消")
                .show();
    }

    /**
     * Unlike initView, this always empties all three fields, so changing the type, even to the
     * same one, discards the values already entered.
     */
    private void setupView(int which) {
        mStvType.setRightString(StringUtils.getStringArray(R.array.add_money_type)[which]);
        InputFilter[] filters = {new CashierInputFilter()};
        mEtIncreaseTheNumberOf.setFilters(filters);
        mEtCardinalNumber.setFilters(filters);
        mEtIncreaseMoney.setFilters(filters);
        mEtIncreaseTheNumberOf.setText("");
        mEtCardinalNumber.setText("");
        mEtIncreaseMoney.setText("");

        // Each branch both relabels the rows and stores the new type, so mFreightPremiumType
        // always matches the labels shown.
        if (which == 1) {//商品总金额

            mTv1.setText("商品总金额");
            mTv2.setText("元后");
            mTv3.setText("商品金额每增加");
            mTv4.setText("元");
            mFreightPremiumType = 1;


            mEtIncreaseTheNumberOf.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mEtCardinalNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mEtIncreaseMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mLyDetail.setVisibility(View.VISIBLE);

        } else if (which == 2) {
            mFreightPremiumType = 2;

            mTv1.setText("打包费数量");
            mTv2.setText("个后");
            mTv3.setText("打包费数量每增加");
            mTv4.setText("个");


            mEtIncreaseTheNumberOf.setInputType(InputType.TYPE_CLASS_NUMBER);
            mEtCardinalNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            mEtIncreaseMoney.setInputType(InputType.TYPE_CLASS_NUMBER);
            mLyDetail.setVisibility(View.VISIBLE);
        } else if (which == 0) {

            mFreightPremiumType = 0;
            mLyDetail.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Butter Knife routes these three ids here through the binding class's debouncing listeners.
     */
    @OnClick({R.id.stv_type, R.id.ly_headViewMask, R.id.sbt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stv_type:
                showChoiceTypeDialog();
                break;
            case R.id.ly_headViewMask:
                showWarnCookieBar("无权限，请联系配送队长修改。");
                break;
            case R.id.sbt_submit:
                // All three texts are read and trimmed before the type check, so stray spaces
                // count as empty.
                String cardinalNumber = mEtCardinalNumber.getText().toString().trim();
                String increaseMoney = mEtIncreaseMoney.getText().toString().trim();
                String increaseNumber = mEtIncreaseTheNumberOf.getText().toString().trim();
                // Types 1 and 2 need all three fields filled, or a warning is shown and no request
                // is sent; type 0 always sends three empty strings.
                if (mFreightPremiumType != 0) {
                    if (ObjectUtils.isEmpty(cardinalNumber)
                            || ObjectUtils.isEmpty(increaseMoney) || ObjectUtils.isEmpty(increaseNumber)) {
                        showWarnCookieBar("请完善配送费加价设置项");
                        return;
                    }
                } else {
                    cardinalNumber = "";
                    increaseMoney = "";
                    increaseNumber = "";
                }
                // Argument order here is cardinal, count, money; submitData passes them on to
                // ApiClient as cardinal, money, count.
                submitData(cardinalNumber, increaseNumber, increaseMoney);
                break;
        }
    }

    private void submitData(String cardinalNumber, String increaseNumber, String increaseMoney) {
        int storeId = NavUtils.getStoreId();
        // Request code 1000; the last argument is the message shown while the save is in progress.
        request(1000, ApiClient.setDeliveryFeeAddMoneySettingRequest(cardinalNumber, increaseMoney, increaseNumber, mFreightPremiumType, storeId), new HttpCallback<HttpEntity>() {
            @Override
            public void onResponse(int requestCode, Result<HttpEntity> result) {
                if (result.isSucceed()) {
                    showSuccessCookieBar("设置成功!");
                    // Notifies ShopInfoEvent subscribers of the change, then closes the screen
                    // after 1000 ms so the success bar is seen first.
                    new ShopInfoEvent().post();
                    ViewUtils.runOnUiThreadDelayed(() -> {
                        finish();
                    }, 1000);
                } else {
                    // On failure the server error is shown and the screen stays open, with the
                    // entered values kept.
                    String error = result.error();
                    showErrorCookieBar(error);
                }
            }
        }, false, true, "正在保存设置,请稍等...");
    }
}
