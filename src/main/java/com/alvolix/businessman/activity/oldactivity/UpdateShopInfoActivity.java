/*
 * Edits one shop value, a name or a phone number, chosen by the "shopinfo_to_updateinfo" extra,
 * and returns it to the caller. setUpContentView reads the extras and picks title and length
 * limit. setUpView configures the field and prefills it unless the value equals the
 * update_info_null string. onViewClicked validates and finishes with result code 1 for a name or 2
 * for a phone, with the value in an extra.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.alvolix.businessman.R;
import com.alvolix.businessman.core.BaseActivity;
import com.alvolix.businessman.utils.commonutils.RegexUtils;

public class UpdateShopInfoActivity extends BaseActivity implements TextWatcher{
    EditText updateInfoEdit;
    Button updateInfoBtn;
    private int titleId;
    private String strTag = "";
    private String strName = "";
    private String strPhone = "";
    /**
     * Length at which afterTextChanged warns: 12 for a name, 11 for a phone, matching the
     * LengthFilter set in setUpView.
     */
    private int MAX_LENGTH = 12;
    private String updateInfo = "";

    @Override
    protected void setUpContentView() {
        Intent intent = getIntent();
        strTag = intent.getStringExtra("shopinfo_to_updateinfo");
        // Only an exact "name" tag chooses name mode; a missing or different tag falls through to
        // phone mode.
        if ("name".equals(strTag)){
            titleId = R.string.update_info_title_name;
            strName = intent.getStringExtra("shopinfo_to_updateinfo_name");
            MAX_LENGTH = 12;
        }else{
            titleId = R.string.update_info_title_phone;
            strPhone = intent.getStringExtra("shopinfo_to_updateinfo_phone");
            MAX_LENGTH = 11;
        }
        setContentView(R.layout.activity_update_shop_info,titleId, 0);
        updateInfoBtn.setClickable(true);
        updateInfoBtn.setSelected(true);
    }

    @Override
    protected void setUpView() {
        if ("name".equals(strTag)){
            updateInfoEdit.setHint(R.string.update_info_title_name_hint);
            updateInfoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            // A value equal to the update_info_null string is shown as an empty field rather than
            // copied in as a real name.
            if (!strName.equals(getString(R.string.update_info_null))){
                updateInfoEdit.setText(strName);
            }else {
                updateInfoEdit.setText("");
            }
        }else{
            // Number input plus an 11-character filter keeps entry to digits no longer than a
            // phone number.
            updateInfoEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            updateInfoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            updateInfoEdit.setHint(R.string.update_info_title_phone_hint);
            if (!strPhone.equals(getString(R.string.update_info_null))){
                updateInfoEdit.setText(strPhone);
            }else {
                updateInfoEdit.setText("");
            }
        }
        updateInfoEdit.setSingleLine();
        updateInfoEdit.setMaxLines(1);
        updateInfoEdit.addTextChangedListener(this);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
    }

    public void onViewClicked() {
        updateInfo = updateInfoEdit.getText().toString();
        if ("name".equals(strTag)){
            // updateInfo is read from the field on each click, so an unedited prefilled value is
            // kept.
            if ("".equals(updateInfo)){
                showWarnCookieBar(getString(R.string.update_info_warn_name));
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("updateInfo_to_clerkInfo_name", updateInfo);
            // Name results use code 1 and their own extra key; phone results use code 2 and a
            // different key.
            setResult(1, intent);
            finish();
        }else{
            // A number rejected by isMobileNO shows the warning and the screen stays open.
            if (RegexUtils.isMobileNO(updateInfo)) {
                Intent intent = new Intent();
                intent.putExtra("updateInfo_to_clerkInfo_phone", updateInfo);
                setResult(2, intent);
                finish();
            } else {
                showWarnCookieBar(getString(R.string.update_info_warn_phone));
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateInfo = updateInfoEdit.getText().toString();
        // The LengthFilter stops input at the limit, so this fires when the text reaches exactly
        // MAX_LENGTH, e.g. the eleventh digit of a phone number.
        if (s.length() == MAX_LENGTH){
            showWarnCookieBar(getString(R.string.update_info_warn));
        }
    }
}
