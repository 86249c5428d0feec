/*
 * Edits the tiered amount/reduction settings for one store promotion. It starts from the JSON
 * passed in the "jsonStr" extra and sends the edited settings back as JSON through
 * storeActiveMyInfoMdf. Tiers from the incoming fullcutActiveInfos are parsed into delListData,
 * and initDefaultList turns them into editable rows in twoListLl. addTypeDefaulLl appends blank
 * rows. On save, getTypeStr reads every row on screen back into addListData, then calls
 * saveMethod. The add button is hidden while five or more rows exist. Money is shown through
 * KmUtil.getMoney and read back multiplied by 100 as an int.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvolix.businessman.R;
import com.alvolix.businessman.core.BaseActivity;
import com.alvolix.businessman.network.retrofithttp.HttpMethods;
import com.alvolix.businessman.network.retrofithttp.subscriber.ProgressSubscriber;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnErrorListener;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnNextListener;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.until.KmUtil;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopMainTwoActivity extends BaseActivity {

    /**
     * Package-private so the binding class can assign them; they are null until binding runs and
     * after unbind.
     */
    ToggleButton twoToggle;
    LinearLayout twoLl;
    LinearLayout twoListLl;
    LinearLayout twoAddLl;
    TextView twoSaveTxt;
    /**
     * Raw JSON from the list screen; it is read once in setUpView and not written back.
     */
    private String jsonObjectStr;
    private ProgressSubscriber progressSubscriber;
    private int fullcutActiveState;
    /**
     * Rebuilt from the rows on screen at every save, so it always reflects the current rows rather
     * than the loaded ones.
     */
    private ArrayList addListData = new ArrayList<>();
    /**
     * Holds the tiers parsed from the incoming JSON; it is only used to prefill rows, and deleting
     * a row does not remove its entry.
     */
    private ArrayList delListData = new ArrayList<>();
    /**
     * Mirrors the toggle: 1 when checked, 0 otherwise.
     */
    private int isTag = 0;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_shop_main_two, R.string.mian_two_title, 0);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @Override
    protected void setUpView() {
        // Registered before the prefill below, so setChecked(true) there also fires this listener
        // when the state changes.
        twoToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isTag = 1;
                    twoLl.setVisibility(View.VISIBLE);
                } else {
                    isTag = 0;
                    twoLl.setVisibility(View.GONE);
                }
            }
        });
        jsonObjectStr = getIntent().getStringExtra("jsonStr");
        // With a missing or empty extra nothing is prefilled, and the toggle keeps its layout
        // default.
        if (!TextUtils.isEmpty(jsonObjectStr)) {
            JSONObject jsonObject = JSON.parseObject(jsonObjectStr);
            // fastjson's getIntValue yields 0 for a missing key, so an absent state is treated as
            // off.
            fullcutActiveState = jsonObject.getIntValue("fullcutActiveState");
            if (fullcutActiveState == 1) {
                //开启状态
                twoLl.setVisibility(View.VISIBLE);
                twoToggle.setChecked(true);
                isTag = 1;
                // Rows are built only when the promotion is on; tiers sent with state 0 are
                // ignored.
                initView(jsonObject);
            } else {
                twoLl.setVisibility(View.GONE);
                twoToggle.setChecked(false);
                isTag = 0;
            }
        }
    }

    private void initView(JSONObject jsonObject) {
        JSONArray fullcutActiveInfosStr = JSON.parseArray(jsonObject.getString("fullcutActiveInfos"));
        if (EmptyUtils.isNotEmpty(fullcutActiveInfosStr)) {
            for (int i = 0; i < fullcutActiveInfosStr.size(); i++) {
                HashMap info = new HashMap();
                // Each element is cast to JSONObject; a missing amount or reduction becomes 0
                // through getIntValue.
                JSONObject jsonObject1 = (JSONObject) fullcutActiveInfosStr.get(i);
                info.put("amount", jsonObject1.getIntValue("amount"));
                info.put("reduction", jsonObject1.getIntValue("reduction"));
                delListData.add(info);
            }
        }
        initDefaultList();
    }

    /**
     * Builds one row per parsed tier, filling both fields and wiring its delete icon.
     */
    private void initDefaultList() {
        for (int i = 0; i < delListData.size(); i++) {
            final HashMap info = (HashMap) delListData.get(i);

            View childAt = LayoutInflater.from(this).inflate(R.layout.item_add_manjian, null);
            ImageView delImg = childAt.findViewById(R.id.man_del_img);
            EditText oneEdit = childAt.findViewById(R.id.man_one_edit);
            EditText twoEdit = childAt.findViewById(R.id.man_two_edit);

            oneEdit.setText(KmUtil.getInstance().getMoney((Integer) info.get("amount")));
            twoEdit.setText(KmUtil.getInstance().getMoney((Integer) info.get("reduction")));

            delImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removing only the view is enough, because saving reads the rows from
                    // twoListLl, not from delListData.
                    twoListLl.removeView(childAt);
                    isTimeLength();
                }
            });
            twoListLl.addView(childAt);
        }
        // Rechecks the limit after prefilling; for example, six incoming tiers are all shown and
        // the add button is hidden.
        isTimeLength();
    }

    /**
     * Appends an empty row whose fields stay blank until the user types.
     */
    private void addTypeDefaulLl() {
        View childAt = LayoutInflater.from(this).inflate(R.layout.item_add_manjian, null);
        ImageView delImg = childAt.findViewById(R.id.man_del_img);
        EditText oneEdit = childAt.findViewById(R.id.man_one_edit);
        EditText twoEdit = childAt.findViewById(R.id.man_two_edit);

        delImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoListLl.removeView(childAt);
                //判断是否达到5个
                isTimeLength();
            }
        });
        twoListLl.addView(childAt);
        isTimeLength();
    }


    /**
     * Reached through the binding class for the add row and the save text.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.two_add_ll:
                addTypeDefaulLl();
                break;
            case R.id.two_save_txt:
                // When on, the rows must be validated and collected first; when off, the save goes
                // out directly with state 0 and no tiers.
                if (twoToggle.isChecked()) {
                    getTypeStr();
                } else {
                    saveMethod();
                }
                break;
        }
    }

    private void getTypeStr() {
        // Cleared so that a save retried after a validation warning does not repeat earlier rows.
        addListData.clear();
        for (int i = 0; i < twoListLl.getChildCount(); i++) {
            HashMap<String, Integer> hashMap = new HashMap<>();
            View childAt = twoListLl.getChildAt(i);
            EditText oneEdit = childAt.findViewById(R.id.man_one_edit);
            EditText twoEdit = childAt.findViewById(R.id.man_two_edit);
            // One blank field aborts the whole save with a warning, and no request is sent.
            if (TextUtils.isEmpty(oneEdit.getText().toString()) || TextUtils.isEmpty(twoEdit.getText().toString())) {
                showWarnCookieBar("请输入价格");
                return;
            }
            // Converts the typed value to hundredths, for example "12.5" becomes 1250.
            hashMap.put("amount", (int) (Float.parseFloat(oneEdit.getText().toString()) * 100));
            hashMap.put("reduction", (int) (Float.parseFloat(twoEdit.getText().toString()) * 100));
            addListData.add(hashMap);
        }
        saveMethod();
    }

    /**
     * 保存修改
     */
    private void saveMethod() {
        JSONObject jsonObject = new JSONObject();
        if (twoToggle.isChecked()) {
            jsonObject.put("fullcutActiveState", 1);
            // With no rows left, an empty list is sent while the state stays 1.
            jsonObject.put("fullcutActiveInfos", addListData);
        } else {
            jsonObject.put("fullcutActiveState", 0);
        }
        // Kept in a field so that onDestroy can unsubscribe from a request still pending.
        progressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                progressSubscriber.dismissProgressDialog();
                Intent intent = new Intent();
                // The extra makes the result intent non-null, which the list screen checks before
                // it refetches.
                intent.putExtra("tag", "ok");
                setResult(RESULT_OK, intent);
                showSuccessCookieBar("修改成功");
                finish();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {
                progressSubscriber.dismissProgressDialog();
                showErrorCookieBar("请稍后重试");
            }
        }, this, true, R.string.base_update);
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        HttpMethods.getInstance().tokenClient().storeActiveMyInfoMdf(progressSubscriber, formBody);
    }

    /**
     * 达到5个进行隐藏
     */
    private void isTimeLength() {
        // With four rows the add button shows; adding a fifth hides it, and deleting one shows it
        // again.
        if (twoListLl.getChildCount() >= 5) {
            twoAddLl.setVisibility(View.GONE);
        } else {
            twoAddLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pending save from calling back into a destroyed activity.
        if (progressSubscriber != null) {
            progressSubscriber.unsubscribe();
        }
    }
}
