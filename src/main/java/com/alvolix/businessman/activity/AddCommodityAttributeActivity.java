/*
 * Lets the user name one commodity attribute and choose its option values, then hands both back to
 * the calling screen as an activity result. Values set earlier are read from SPUtils as JSON. The
 * attribute being edited fills the name box and the input option list, and the other stored
 * attributes filter the server's name templates, so names already used elsewhere are not offered
 * again. The input list keeps a plus item (type 2) at its end, and options move between it and the
 * example list of the selected template. Options can also arrive through a sticky
 * InputPropertyLabelEvent. Typing an exact template name selects that template, just as tapping it
 * does.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.AttributeNameTemplateListAdapter;
import com.alvolix.businessman.adapter.AttributeOptionsTemplateListAdapter;
import com.alvolix.businessman.adapter.FixedPropertyLabelAdapter;
import com.alvolix.businessman.adapter.InputPropertyLabelAdapter;
import com.alvolix.businessman.adapter.MyFlexboxLayoutManager;
import com.alvolix.businessman.entity.EditCommodityPropertyListBean.ListBean.PropertyItemListBean;
import com.alvolix.businessman.entity.FixedPropertyDataBean;
import com.alvolix.businessman.entity.eventbus.InputPropertyLabelEvent;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.lautitle.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddCommodityAttributeActivity extends LauActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.et_propertyName)
    EditText mEtPropertyName;
    @BindView(R.id.rlv_attributeName)
    RecyclerView mRlvAttributeName;
    @BindView(R.id.rlv_inputLabel)
    RecyclerView mRlvInputLabel;
    @BindView(R.id.rlv_exampleLabel)
    RecyclerView mRlvExampleLabel;
    @BindView(R.id.ly_exampleLabel)
    LinearLayout mLyExampleLabel;
    /**
     * Raw attribute templates from the server, before filtering.
     */
    private List<FixedPropertyDataBean.ListBean> mFixedPropertyDataBeans = new ArrayList<>();
    /**
     * The attribute being edited, parsed from the stored "hasSetPropertiesData" JSON; its name and
     * options seed the screen.
     */
    private FixedPropertyDataBean.ListBean mHasSetPropertiesData = new FixedPropertyDataBean.ListBean();

    private AttributeNameTemplateListAdapter mAttributeNameTemplateListAdapter;
    private FixedPropertyLabelAdapter mFixedPropertyLabelAdapter;
    /**
     * Options of the template now shown in the example list; the input click handler checks it to
     * decide whether a removed option goes back to that list.
     */
    private ArrayList<String> mAttributeOptionsTemplateList;
    private AttributeOptionsTemplateListAdapter mAttributeOptionsTemplateListAdapter;
    private InputPropertyLabelAdapter mInputPropertyLabelAdapter;
    /**
     * Every attribute already set on the commodity; setupAttributeNameRlv uses it to hide template
     * names taken by another attribute.
     */
    private List<FixedPropertyDataBean.ListBean> mHasSetPropertiesListData = new ArrayList<>();
    /**
     * Backing list of the input option adapter: previous options first, then the plus item.
     */
    ArrayList<PropertyItemListBean> propertyInputList = new ArrayList<>();
    /**
     * Templates that survive the filter in setupAttributeNameRlv; its indices match the name
     * adapter's positions, which the text watcher relies on.
     */
    private ArrayList<FixedPropertyDataBean.ListBean> processedListData = new ArrayList<>();
    private String attributeOptionsColorFlag = "2";
    /**
     * With the plus item counted, a tap is refused once the input list holds more than 7 entries,
     * so at most 7 real options can be added from the example list.
     */
    private static final int LIMITED_QUANTITY = 7;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_commodity_attribute;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both values are stored as JSON strings and decoded with Gson; the list needs a TypeToken
        // because of its generic element type.
        String hasSetPropertiesData = SPUtils.getInstance().getString("hasSetPropertiesData", "");
        String hasSetPropertiesListData = SPUtils.getInstance().getString("hasSetPropertiesListData", "");
        mHasSetPropertiesData = new Gson().fromJson(hasSetPropertiesData, FixedPropertyDataBean.ListBean.class);

        mHasSetPropertiesListData = new Gson().fromJson(hasSetPropertiesListData,
                                                        new TypeToken<List<FixedPropertyDataBean.ListBean>>() {
                                                        }.getType());

        // initView must run before the views are filled. initAttributeOptionsRlv builds the input
        // adapter that the template code later reads when it computes which example options to
        // show.
        initView();
        getAttributeTemplateData();
        initAttributeOptionsRlv();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Sticky delivery means an event posted before this activity registered is still handed over
     * once it registers. Inserting at index 0 keeps the plus item last.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onInputPropertyLabelEvent(InputPropertyLabelEvent event) {
        PropertyItemListBean propertyItemListBean = event.getPropertyItemListBean();
        mInputPropertyLabelAdapter.getData()
                .add(0, propertyItemListBean);
        mInputPropertyLabelAdapter.notifyDataSetChanged();
    }

    private void initAttributeOptionsRlv() {
        ArrayList<String> propertys = mHasSetPropertiesData.getPropertys();
        //有已经设置过的属性值
        if (ObjectUtils.isNotEmpty(propertys)) {
            for (int i = 0; i < propertys.size(); i++) {
                String val = propertys.get(i);
                PropertyItemListBean propertyItemListBean = new PropertyItemListBean();
                propertyItemListBean.setPropertyItemName(val);
                propertyItemListBean.setItemType(1);
                propertyInputList.add(propertyItemListBean);
            }
        }
        //一定会有+号这个item
        PropertyItemListBean plusPropertyItemListBean = new PropertyItemListBean();
        plusPropertyItemListBean.setItemType(2);
        propertyInputList.add(plusPropertyItemListBean);

        mRlvInputLabel.setLayoutManager(getFlexboxLayoutManager());
        mInputPropertyLabelAdapter = new InputPropertyLabelAdapter(propertyInputList);
        mRlvInputLabel.setAdapter(mInputPropertyLabelAdapter);
        mInputPropertyLabelAdapter.setNewData(propertyInputList);
        //点击输入属性item时，删除这个item,并在属性名称例子中添加它
        mInputPropertyLabelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only type-1 (real option) items react; the plus item's type 2 falls to default
                // and is left in place.
                int itemViewType = adapter.getItemViewType(position);
                KLog.json("itemViewType:  " + itemViewType);
                switch (itemViewType) {
                    case 1:
                        PropertyItemListBean click = (PropertyItemListBean) adapter.getData()
                                .get(position);
                        if (ObjectUtils.isNotEmpty(mAttributeOptionsTemplateList)) {
                            for (int i = 0; i < mAttributeOptionsTemplateList.size(); i++) {
                                String val = mAttributeOptionsTemplateList.get(i);
                                // If the removed option belongs to the shown template, it goes
                                // back to the front of the example list so it can be picked again.
                                // Options typed by hand are simply dropped.
                                if (click.getPropertyItemName()
                                        .equals(val)) {
                                    PropertyItemListBean propertyItemListBean = new PropertyItemListBean();
                                    propertyItemListBean.setPropertyItemName(val);
                                    propertyItemListBean.setItemType(1);
                                    mFixedPropertyLabelAdapter.getData()
                                            .add(0, propertyItemListBean);
                                    mFixedPropertyLabelAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        adapter.remove(position);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    private void initView() {
        mTitlebar.setTitle("属性设置")
                .setRightTitle("保存")
                .setOnLeftViewListener(v -> mActivity.finish())
                .setOnRightViewListener(v -> getSubmintData());

        //添加属性文本监听,让下面的列表联动
        mEtPropertyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Scans the filtered templates for an exact name match. On a hit it selects that
            // index, shows the examples and stops. Each template that doesn't match clears the
            // selection and hides the example panel. So with no match the panel ends up hidden,
            // and with an empty template list nothing changes.
            @Override
            public void afterTextChanged(Editable s) {
                String etPropertyNameVal = s.toString();//在添加选项的输入框里输入的名称
                for (int i = 0; i < processedListData.size(); i++) {
                    FixedPropertyDataBean.ListBean listBean = processedListData.get(i);

                    if (etPropertyNameVal.equals(listBean.getAttributeName())) {
                        mAttributeNameTemplateListAdapter.setSelectPosition(i);
                        mLyExampleLabel.setVisibility(View.VISIBLE);
                        refreshAttributeOptionTemplateRlv(listBean);//高亮打开事例
                        return;
                    } else {
                        mAttributeNameTemplateListAdapter.select(-1);
                        mLyExampleLabel.setVisibility(View.GONE);
                    }
                }

            }
        });

    }

    /**
     * Validates the name and options. On success it waits 1000 ms, so the success bar can be seen,
     * before returning the result and closing.
     */
    private void getSubmintData() {
        String etPropertyNameVal = mEtPropertyName.getText()
                .toString()
                .trim();
        if (ObjectUtils.isEmpty(etPropertyNameVal)) {
            showWarnCookieBar("请完善属性名称!");
            return;
        }

        List<PropertyItemListBean> attributeOptionsList = mInputPropertyLabelAdapter.getData();
        KLog.json("attributeOptionsList个数: " + attributeOptionsList.size());
        // A size of 1 means only the plus item is present, so no real option was added.
        if (attributeOptionsList.size() == 1) {
            showWarnCookieBar("请添加属性选项!");
            return;
        } else if (ObjectUtils.isNotEmpty(attributeOptionsList) && attributeOptionsList.size() > 1) {

            ArrayList<String> respond = new ArrayList<>();
            for (int i = 0; i < attributeOptionsList.size(); i++) {
                String propertyItemName = attributeOptionsList.get(i)
                        .getPropertyItemName();
                // The plus item has no name and is skipped here. For example, [Red, Blue, +]
                // yields ["Red", "Blue"] under "attributeOptions".
                if (ObjectUtils.isNotEmpty(propertyItemName)) {
                    respond.add(propertyItemName);
                }
            }
            showSuccessCookieBar("添加成功!");
            ViewUtils.runOnUiThreadDelayed(() -> {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("attributeOptions", respond);
                intent.putExtra("attributeName", etPropertyNameVal);
                setResult(RESULT_OK, intent);
                finish();
            }, 1000);
        } else {
            ViewUtils.runOnUiThreadDelayed(() -> {
                Intent intent = new Intent();
                ArrayList<String> respond = null;
                intent.putStringArrayListExtra("respond", respond);
                intent.putExtra("attributeName", "");
                setResult(RESULT_OK, intent);
                finish();
            }, 1000);
        }

    }

    /**
     * Fetches the attribute templates. On success it parses the response's data string into
     * FixedPropertyDataBean and builds the name list from its entries; on failure it shows the
     * error text.
     */
    private void getAttributeTemplateData() {
        request(0, ApiClient.getFixedPropertyDataRequest(), (what, succeed) -> {
            if (succeed.isSucceed()) {
                HttpEntity entity = (HttpEntity) succeed.get();
                String data = entity.getData();
                FixedPropertyDataBean fixedPropertyDataBean = new Gson().fromJson(data, FixedPropertyDataBean.class);
                mFixedPropertyDataBeans = fixedPropertyDataBean.getList();

                setupAttributeNameRlv(mFixedPropertyDataBeans);
            } else {
                showErrorCookieBar(succeed.error());
            }
        }, false, true, "正在获取示例数据...");
    }

    /**
     * A template is dropped only when a stored attribute has the same name and that name is not
     * the one being edited. Example: stored [Color, Size], editing Color, templates [Color, Size,
     * Weight] give [Color, Weight].
     */
    private void setupAttributeNameRlv(List<FixedPropertyDataBean.ListBean> fixedPropertyDataBeans) {
        for (FixedPropertyDataBean.ListBean fixedPropertyDataBean : fixedPropertyDataBeans) {
            boolean isNew = true;
            for (FixedPropertyDataBean.ListBean hasSetPropertiesListDatum : mHasSetPropertiesListData) {
                if (hasSetPropertiesListDatum.getAttributeName()
                        .equals(fixedPropertyDataBean.getAttributeName())) {

                    if (!fixedPropertyDataBean.getAttributeName()
                            .equals(mHasSetPropertiesData.getAttributeName())) {
                        isNew = false;
                        break;
                    }

                }

            }

            if (isNew) {
                processedListData.add(fixedPropertyDataBean);
            }
        }

        mRlvAttributeName.setLayoutManager(getFlexboxLayoutManager());
        mAttributeNameTemplateListAdapter = new AttributeNameTemplateListAdapter(processedListData);
        mAttributeNameTemplateListAdapter.setCancelable(true);
        mRlvAttributeName.setAdapter(mAttributeNameTemplateListAdapter);

        //回显
        mEtPropertyName.setText(mHasSetPropertiesData.getAttributeName());

        setupAttributeNameListener();
    }

    private void setupAttributeNameListener() {
        mAttributeNameTemplateListAdapter.setOnItemClickListener((title, Data, position) -> {

            // select returns false when the tap does not leave an item selected; in that case the
            // name box and lists are left alone.
            boolean selectPosition = mAttributeNameTemplateListAdapter.select(position);
            if (selectPosition) {
                String attributeName = Data.getAttributeName();
                mEtPropertyName.setText(attributeName);
                NavUtils.setEtSelection(mEtPropertyName);
                // Input options are cleared before the template is shown. That way the difference
                // computed in setupAttributeOptionsTemplateRlv lists every option of the new
                // template.
                refreshInputAttributeOptionsRlv();
                refreshAttributeOptionTemplateRlv(Data);
            }

        });
    }

    /**
     * 清空已输入的属性选项，只保留+号item
     */
    private void refreshInputAttributeOptionsRlv() {
        mInputPropertyLabelAdapter.getData()
                .clear();
        PropertyItemListBean propertyItemListBean = new PropertyItemListBean();
        propertyItemListBean.setItemType(2);
        mInputPropertyLabelAdapter.getData()
                .add(propertyItemListBean);
        mInputPropertyLabelAdapter.setNewData(propertyInputList);
    }

    /**
     * 刷新展示属性选项模版的框
     */
    private void refreshAttributeOptionTemplateRlv(FixedPropertyDataBean.ListBean data) {
        // Records the template's options for the input click handler before rebuilding the example
        // list from them.
        mAttributeOptionsTemplateList = data.getPropertys();
        setupAttributeOptionsTemplateRlv(mAttributeOptionsTemplateList);
    }

    /**
     * Shows only those template options not already in the input list, and hides the panel when
     * the template has none. Example: template [Red, Blue, Green] with input [Red, +] shows Blue
     * and Green. A new FixedPropertyLabelAdapter and listener are made on each call.
     */
    private void setupAttributeOptionsTemplateRlv(ArrayList<String> attributeOptionsTemplate) {
        if (ObjectUtils.isNotEmpty(attributeOptionsTemplate)) {
            mLyExampleLabel.setVisibility(View.VISIBLE);
        } else {
            mLyExampleLabel.setVisibility(View.GONE);
            return;
        }

        ArrayList<PropertyItemListBean> objectArrayList = new ArrayList<>();//示例属性选项转换成的数据
        ArrayList<PropertyItemListBean> diffObjectArrayList = new ArrayList<>();//获取需要展示的数据列表
        List<PropertyItemListBean> data = mInputPropertyLabelAdapter.getData();//获取输入框框中的数据
        for (int i = 0; i < attributeOptionsTemplate.size(); i++) {

            String s = attributeOptionsTemplate.get(i);
            PropertyItemListBean propertyItemListBean = new PropertyItemListBean();
            propertyItemListBean.setPropertyItemName(s);
            propertyItemListBean.setItemType(1);
            objectArrayList.add(propertyItemListBean);

        }
        //找出属性名称的示例列表中的所有属性选项与正在输入的属性选项相同属性选项的差集
        for (PropertyItemListBean itemListBean : objectArrayList) {
            boolean isNeed = true;
            for (PropertyItemListBean datum : data) {
                if (itemListBean.getPropertyItemName()
                        .equals(datum.getPropertyItemName())) {
                    isNeed = false;
                    break;
                }
            }
            if (isNeed) {
                diffObjectArrayList.add(itemListBean);
            }
        }

        mRlvExampleLabel.setLayoutManager(getFlexboxLayoutManager());
        mFixedPropertyLabelAdapter = new FixedPropertyLabelAdapter(attributeOptionsColorFlag);
        mRlvExampleLabel.setAdapter(mFixedPropertyLabelAdapter);
        mFixedPropertyLabelAdapter.setNewData(diffObjectArrayList);
        setupAttributeOptionsListener();
    }

    /**
     * A tap moves the example option to the front of the input list, so the plus item stays last,
     * and removes it from the example list. The move happens only while the limit allows it.
     */
    private void setupAttributeOptionsListener() {
        //添加选项，点击下面的某项添加属性到输入框
        mFixedPropertyLabelAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PropertyItemListBean data = (PropertyItemListBean) adapter.getData()
                    .get(position);
            data.setItemType(1);
            if (mInputPropertyLabelAdapter.getData()
                    .size() > LIMITED_QUANTITY) {
                showErrorCookieBar("只能添加" + LIMITED_QUANTITY + "个属性选项!");
                return;
            }
            mInputPropertyLabelAdapter.getData()
                    .add(0, data);
            mInputPropertyLabelAdapter.notifyDataSetChanged();
            adapter.remove(position);
        });
    }

    /**
     * Builds a left-aligned, wrapping row layout. A fresh instance is returned on each call
     * because a RecyclerView layout manager can be attached to only one RecyclerView.
     */
    private FlexboxLayoutManager getFlexboxLayoutManager() {
        FlexboxLayoutManager flexboxLayoutManager = new MyFlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return flexboxLayoutManager;
    }
}
