/*
 * Lets the user choose property option labels for a commodity. An upper flex-wrapped list holds
 * the chosen labels followed by one type-2 entry, and a lower list offers the caller's fixed
 * labels that are not yet chosen. Tapping a fixed label moves it up, and tapping a chosen label
 * removes it and returns it below if it matches a fixed label. Labels typed elsewhere arrive
 * through a sticky EventBus event and are inserted at the front. Saving returns the chosen names
 * to the caller under the "respond" extra.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.FixedPropertyLabelAdapter;
import com.alvolix.businessman.adapter.InputPropertyLabelAdapter;
import com.alvolix.businessman.adapter.MyFlexboxLayoutManager;
import com.alvolix.businessman.entity.EditCommodityPropertyListBean;
import com.alvolix.businessman.entity.eventbus.InputPropertyLabelEvent;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.lautitle.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 输入编辑属性标签页面
 */
public class AddPropertyLabelListActivity extends LauActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.rlv_inputLabel)
    RecyclerView mRlvInputLabel;
    @BindView(R.id.rlv_exampleLabel)
    RecyclerView mRlvExampleLabel;
    @BindView(R.id.ly_exampleLabel)
    LinearLayout mLyExampleLabel;

    /**
     * Fixed labels passed in by the caller, kept unchanged so that a removed input label can be
     * matched and returned to the example list.
     */
    private List<String> mPropertyItemList;
    /**
     * Working copy of the fixed labels from which already-chosen ones are removed, so the caller's
     * list itself is not altered.
     */
    private List<String> mDeduplicationList = new ArrayList<>();
    /**
     * Labels chosen before this screen opened; init replaces this empty list with the one from the
     * extras.
     */
    private ArrayList<String> mHasSelectedLabelList = new ArrayList<>();
    private InputPropertyLabelAdapter mInputPropertyLabelAdapter;
    private FixedPropertyLabelAdapter mFixedPropertyLabelAdapter;
    /**
     * Backing list of the input adapter: each type-1 item is a named label, and a single type-2
     * item is appended after them.
     */
    ArrayList<EditCommodityPropertyListBean.ListBean.PropertyItemListBean> propertyInputList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_property_label_list;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle mBundle = getIntent().getExtras();
        mPropertyItemList = mBundle.getStringArrayList("fixedSelectedLabelList");
        mHasSelectedLabelList = mBundle.getStringArrayList("hasSelectedLabelList");
        // The fixed labels are copied before initView runs, because initExampleLabelRlv trims this
        // copy.
        mDeduplicationList.addAll(mPropertyItemList);
        initView();

    }

    /**
     * 代码初始化
     */
    private void initView() {

        mTitlebar.setTitle("属性选项")
                .setRightTitle("保存")
                .setOnLeftViewListener(view1 -> mActivity.finish())
                .setOnRightViewListener(view1 -> {

                    // A size above 1 means at least one label besides the type-2 entry, which the
                    // click handlers never remove.
                    List<EditCommodityPropertyListBean.ListBean.PropertyItemListBean> mData = mInputPropertyLabelAdapter.getData();
                    if (ObjectUtils.isNotEmpty(mData) && mData.size() > 1) {
                        ArrayList<String> respond = new ArrayList<>();
                        for (int i = 0; i < mData.size(); i++) {
                            String propertyItemName = mData.get(i).getPropertyItemName();
                            // Entries with no name are left out of the result.
                            if (ObjectUtils.isNotEmpty(propertyItemName)) {
                                respond.add(propertyItemName);
                            }
                        }
                        showSuccessCookieBar("添加成功!");
                        // The result is set after a 1000 ms delay so the success bar can be seen
                        // before the screen closes.
                        ViewUtils.runOnUiThreadDelayed(() -> {
                            Intent intent = new Intent();
                            intent.putStringArrayListExtra("respond", respond);
                            //返回数据
                            setResult(RESULT_OK, intent);
                            finish();
                        }, 1000);
                    } else {
                        // With no labels chosen the caller still gets RESULT_OK, but with a null
                        // "respond" list, and no message is shown.
                        ViewUtils.runOnUiThreadDelayed(() -> {
                            Intent intent = new Intent();
                            intent.putStringArrayListExtra("respond", null);
                            //返回数据
                            setResult(RESULT_OK, intent);
                            finish();
                        }, 1000);
                    }

                });

        // The example section is shown only when the caller passed fixed labels; otherwise its
        // adapter is never created.
        if (ObjectUtils.isNotEmpty(mPropertyItemList)) {
            mLyExampleLabel.setVisibility(View.VISIBLE);
            initExampleLabelRlv();
        } else {
            mLyExampleLabel.setVisibility(View.GONE);
        }

        initInputLabelRlv();

    }


    /**
     * 接收文字标签
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onInputPropertyLabelEvent(InputPropertyLabelEvent inputPropertyLabelEvent) {
        // Sticky delivery hands over the last posted event when this activity registers, on the
        // main thread. Inserting at index 0 keeps the type-2 entry last.
        EditCommodityPropertyListBean.ListBean.PropertyItemListBean propertyItemListBean = inputPropertyLabelEvent.getPropertyItemListBean();
        mInputPropertyLabelAdapter.getData().add(0,propertyItemListBean);
        //刷新
        mInputPropertyLabelAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化输入标签RecycleView
     */
    private void initInputLabelRlv() {

        // Each earlier label becomes a type-1 item in the caller's order; for example ["S","M"]
        // gives S, M, then the type-2 entry.
        if (ObjectUtils.isNotEmpty(mHasSelectedLabelList)){
            for (int i = 0; i < mHasSelectedLabelList.size(); i++) {
                String s = mHasSelectedLabelList.get(i);
                EditCommodityPropertyListBean.ListBean.PropertyItemListBean propertyItemListBean = new EditCommodityPropertyListBean.ListBean.PropertyItemListBean();
                propertyItemListBean.setPropertyItemName(s);
                propertyItemListBean.setItemType(1);
                propertyInputList.add(propertyItemListBean);
            }
        }

        EditCommodityPropertyListBean.ListBean.PropertyItemListBean propertyItemListBean1 = new EditCommodityPropertyListBean.ListBean.PropertyItemListBean();
        propertyItemListBean1.setItemType(2);
        propertyInputList.add(propertyItemListBean1);


        mRlvInputLabel.setLayoutManager(getFlexboxLayoutManager());
        mInputPropertyLabelAdapter = new InputPropertyLabelAdapter(propertyInputList);
        mRlvInputLabel.setAdapter(mInputPropertyLabelAdapter);
        mInputPropertyLabelAdapter.setNewData(propertyInputList);
        mInputPropertyLabelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int itemViewType = adapter.getItemViewType(position);
                KLog.json("itemViewType:  " + itemViewType);
                // Only type-1 items react; a tap on the type-2 entry does nothing here.
                if (itemViewType == 1) {
                    EditCommodityPropertyListBean.ListBean.PropertyItemListBean data = (EditCommodityPropertyListBean.ListBean.PropertyItemListBean) adapter.getData().get(position);

                    // Each fixed label equal to the tapped name is put back at the front of the
                    // example list, once per match. When the fixed list is empty this loop does
                    // nothing, so the fixed adapter, which is not created in that case, is not
                    // touched.
                    for (int i = 0; i < mPropertyItemList.size(); i++) {
                        String s = mPropertyItemList.get(i);
                        KLog.json("输入: " + data.getPropertyItemName() + "    固定的: " + s);
                        if (data.getPropertyItemName().equals(s)) {
                            EditCommodityPropertyListBean.ListBean.PropertyItemListBean propertyItemListBean = new EditCommodityPropertyListBean.ListBean.PropertyItemListBean();
                            propertyItemListBean.setPropertyItemName(s);
                            propertyItemListBean.setItemType(1);
                            mFixedPropertyLabelAdapter.getData().add(0,propertyItemListBean);

                            //刷新
                            mFixedPropertyLabelAdapter.notifyDataSetChanged();

                        }
                    }
                    // The tapped label leaves the input list whether or not it matched a fixed
                    // label, so a typed label is simply dropped.
                    adapter.remove(position);
                }
            }
        });

    }

    /**
     * 初始化样式框标签RecycleView
     */
    private void initExampleLabelRlv() {
        ArrayList<EditCommodityPropertyListBean.ListBean.PropertyItemListBean> propertyList = new ArrayList<>();

        // removeAll drops every copy of each chosen label; for example fixed [S, M, L] with chosen
        // [M] leaves [S, L] to show.
        if (ObjectUtils.isNotEmpty(mDeduplicationList) && ObjectUtils.isNotEmpty(mHasSelectedLabelList)) {
            mDeduplicationList.removeAll(mHasSelectedLabelList);
        }
        for (int i = 0; i < mDeduplicationList.size(); i++) {
            String s = mDeduplicationList.get(i);

            EditCommodityPropertyListBean.ListBean.PropertyItemListBean propertyItemListBean = new EditCommodityPropertyListBean.ListBean.PropertyItemListBean();
            propertyItemListBean.setPropertyItemName(s);
            propertyItemListBean.setItemType(1);
            propertyList.add(propertyItemListBean);
        }

        mRlvExampleLabel.setLayoutManager(getFlexboxLayoutManager());

        mFixedPropertyLabelAdapter = new FixedPropertyLabelAdapter("2");
        mRlvExampleLabel.setAdapter(mFixedPropertyLabelAdapter);
        mFixedPropertyLabelAdapter.setNewData(propertyList);
        mFixedPropertyLabelAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            EditCommodityPropertyListBean.ListBean.PropertyItemListBean propertyItemListBean = (EditCommodityPropertyListBean.ListBean.PropertyItemListBean) adapter.getData().get(position);

            propertyItemListBean.setItemType(1);

            // The size includes the type-2 entry: 5 labels plus it give 6 and the label is added,
            // while 6 labels plus it give 7 and the tap is refused, so at most 6 labels fit.
            int size = mInputPropertyLabelAdapter.getData().size();
            if (size > 6) {
                showErrorCookieBar("只能添加6个属性选项!");
                return;
            }

            // The same bean object moves to the front of the input list and then leaves the
            // example list.
            mInputPropertyLabelAdapter.getData().add(0,propertyItemListBean);

            //刷新
            mInputPropertyLabelAdapter.notifyDataSetChanged();

            adapter.remove(position);

        }));
    }

    //文字布局方式
    private FlexboxLayoutManager getFlexboxLayoutManager() {
        // A new manager is built for each call, since one layout manager can be attached to only
        // one RecyclerView at a time.
        FlexboxLayoutManager flexboxLayoutManager = new MyFlexboxLayoutManager(this);
        //flex_direction 属性决定主轴的方向（即项目的排列方向）
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        // flex_wrap 属性定义，如果一条轴线排不下，如何换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //justifyContent 属性定义了项目在主轴上的对齐方式。
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return flexboxLayoutManager;
    }
}
