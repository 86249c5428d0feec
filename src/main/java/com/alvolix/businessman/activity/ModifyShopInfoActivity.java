/*
 * Edits one shop value, either the name or the phone number, chosen by the string extra
 * shopinfo_to_updateinfo. The value "name" selects name mode, and any other value, including a
 * missing one, selects phone mode. beforeSetContentView reads that tag and the current value from
 * the intent. initView and setTitleBar then branch on the tag to set the validation rule, hint,
 * input type and title. Submitting returns the trimmed text to the caller with result code 1 for a
 * name or 2 for a phone, then closes the screen.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.alvolix.businessman.R;
import com.alvolix.businessman.utils.InputTextHelper;
import com.alvolix.businessman.view.MaxTextTwoLengthFilter;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;

public class ModifyShopInfoActivity extends FastTitleActivity {
    @BindView(R.id.ed_modify)
    EditText mEdModify;
    @BindView(R.id.sbt_submit)
    SuperButton mSbtSubmit;
    private String strTag;
    private String strName;
    private String strPhone;

    /**
     * Filter array installed only in name mode, built with a limit of 30.
     */
    MaxTextTwoLengthFilter[] filters = new MaxTextTwoLengthFilter[]{
            new MaxTextTwoLengthFilter(this, 30),
    };

    @Override
    public void beforeSetContentView() {
        Intent intent = getIntent();
        strTag = intent.getStringExtra("shopinfo_to_updateinfo");
        // Only the extra for the chosen mode is read, so the other value field stays null.
        if ("name".equals(strTag)) {
            strName = intent.getStringExtra("shopinfo_to_updateinfo_name");
        } else {
            strPhone = intent.getStringExtra("shopinfo_to_updateinfo_phone");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if ("name".equals(strTag)) {
            // Name mode accepts 3 to 29 characters: "ab" fails the greater-than-2 test, and a
            // 30-character name fails the less-than-30 test.
            InputTextHelper.with(this)
                    .addView(mEdModify)
                    .setMain(mSbtSubmit)
                    .setListener(helper -> mEdModify.getText().toString().length() < 30 && mEdModify.getText().toString().length() > 2).build();
            mEdModify.setFilters(filters);
            mEdModify.setHint(R.string.update_info_title_name_hint);
            // When the incoming value equals the placeholder string for an unset value, an empty
            // field is shown instead of that text.
            if (!strName.equals(getString(R.string.update_info_null))) {
                mEdModify.setText(strName);
            } else {
                mEdModify.setText("");
            }
        } else {
            // Phone mode accepts 8 to 11 characters, so an 11-digit mobile number passes and a
            // 12-digit one does not.
            InputTextHelper.with(this)
                    .addView(mEdModify)
                    .setMain(mSbtSubmit)
                    .setListener(helper -> mEdModify.getText().toString().length() < 12 && mEdModify.getText().toString().length() > 7).build();
            mEdModify.setInputType(InputType.TYPE_CLASS_NUMBER);
            mEdModify.setHint(R.string.update_info_title_phone_hint);
            if (!strPhone.equals(getString(R.string.update_info_null))) {
                mEdModify.setText(strPhone);
            } else {
                mEdModify.setText("");
            }
        }
        mEdModify.setSingleLine();
        mEdModify.setMaxLines(1);
        // Puts the cursor after any prefilled text.
        mEdModify.setSelection(mEdModify.getText().length());
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_modifyshopinfo;
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        if ("name".equals(strTag)) {
            titleBar.setTitleMainText("修改名称");
        } else {
            titleBar.setTitleMainText("修改电话");
        }
    }

    @OnClick(R.id.sbt_submit)
    public void onViewClicked() {
        // The value is trimmed here, while the length check counts untrimmed text, so " abc " (5
        // characters) passes the name check yet returns "abc".
        String str = mEdModify.getText().toString().trim();
        if ("name".equals(strTag)) {
            Intent intent = new Intent();
            intent.putExtra("updateInfo_to_clerkInfo_name", str);
            setResult(1, intent);
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("updateInfo_to_clerkInfo_phone", str);
            setResult(2, intent);
            finish();
        }
    }
}
