/*
 * Lets the user build a list of commodity properties, each row holding a property name and a list
 * of option items, shown in a RecyclerView. init calls initView, which sets up the title bar,
 * starts a request for example property names, puts one blank row into mListBeans and hands that
 * list to the adapter. Clicks inside a row add an option typed into that row, open a dialog of
 * example names for the row's name field, or remove the row; the add button appends another blank
 * row. The example list arrives through the request callback and is read only when a row's choice
 * icon is tapped.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.EditCommodityPropertyListAdapter;
import com.alvolix.businessman.adapter.FixedPropertyListAdapter;
import com.alvolix.businessman.entity.EditCommodityPropertyListBean;
import com.alvolix.businessman.entity.FixedPropertyDataBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.preventkeyboardblock.PreventKeyboardBlockUtil;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.lautitle.OnTitleBarLeftListener;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class EditCommodityPropertyActivity extends LauActivity {
  @BindView(R.id.recyclerview) RecyclerView mRecyclerview;
  @BindView(R.id.statelayout) StateLayout mStatelayout;
  @BindView(R.id.sbt_add) SuperButton mSbtAdd;
  @BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.titlebar) TitleBar mTitlebar;
  /**
   * Example property names from the server; it starts empty and is replaced only on a successful
   * response, and it can become null if the parsed bean has no list.
   */
  private List<FixedPropertyDataBean.ListBean> mFixedPropertyDataBeans;
  /**
   * Rows backing the adapter; onClick rebuilds it from the adapter's data, so removals made
   * through the adapter are kept.
   */
  ArrayList<EditCommodityPropertyListBean.ListBean> mListBeans;

  private EditCommodityPropertyListAdapter mAdapter;
  /**
   * Holds the option list of whichever row was last given an option; it is reassigned on every
   * add.
   */
  private List<EditCommodityPropertyListBean.ListBean.PropertyItemListBean> propertyItemList;

  /**
   * The lists are created up front so the emptiness check on the example list and addDefaultData
   * work before any response arrives.
   */
  public EditCommodityPropertyActivity() {
    mFixedPropertyDataBeans = new ArrayList<>();
    mListBeans = new ArrayList<>();
    propertyItemList = new ArrayList<>();
  }

  @Override protected void init(Bundle savedInstanceState) {
    initView();
  }

  @Override protected void onResume() {
    super.onResume();
    // Registered with the add button on every resume and unregistered on pause, so it is active
    // only while the screen is in the foreground.
    PreventKeyboardBlockUtil.getInstance(this).setBtnView(mSbtAdd).register();
  }

  @Override protected void onPause() {
    super.onPause();
    PreventKeyboardBlockUtil.getInstance(this).unRegister();
  }

  private void initView() {
    mRefreshLayout.setEnableLoadMore(true);
    mTitlebar.setTitle("属性设置")
        .setRightTitle("保存")
        .setOnLeftViewListener(new OnTitleBarLeftListener() {
          @Override public void onLeftClick(View v) {

          }
        });
    // The example request is started before the rows exist; its result matters only at the moment
    // a choice icon is tapped.
    getFixedPropertyData();
    addDefaultData();
    initRecyclerView();
  }

  private void getFixedPropertyData(){
    request(0, ApiClient.getFixedPropertyDataRequest(), new HttpCallback<HttpEntity>() {
      @Override public void onResponse(int what, Result<HttpEntity> result) {
        if (result.isSucceed()) {
          String data = result.get().getData();
          // Gson parses the response's data string; on failure the old list stays, which on first
          // load is the empty one.
          FixedPropertyDataBean dataBean = new Gson().fromJson(data, FixedPropertyDataBean.class);
          mFixedPropertyDataBeans = dataBean.getList();
        } else {
          String error = result.error();
          showErrorCookieBar(error);
        }
      }
    }, false, true, "正在获取示例数据...");
  }

  /**
   * Appends a blank row with an empty name and id 0 to mListBeans; callers decide when the adapter
   * sees it.
   */
  private void addDefaultData(){
    EditCommodityPropertyListBean.ListBean listBean = new EditCommodityPropertyListBean.ListBean();
    listBean.setPropertyName("");
    listBean.setPropertyId(0);
    mListBeans.add(listBean);
  }

  private void initRecyclerView() {
    mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
    mRecyclerview.setNestedScrollingEnabled(false);
    mAdapter = new EditCommodityPropertyListAdapter(this);
    mRecyclerview.setAdapter(mAdapter);
    mAdapter.addData(mListBeans);
    // Listeners are attached only after mAdapter is set, since setupListener uses it.
    setupListener();
  }

  private void setupListener() {
    mAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
      EditCommodityPropertyListBean.ListBean item =
          (EditCommodityPropertyListBean.ListBean) adapter.getData().get(position);
      switch (view.getId()) {
        case R.id.iv_add:
          // Reads the text from the row's own input field. For example, typing "L" and tapping add
          // appends an option named "L" to that row's list, creating the list when the row had
          // none, then redraws every row.
          String propertyItemInputStr = ((EditText) adapter.getViewByPosition(mRecyclerview, position,
              R.id.et_propertyItemInput)).getText().toString();
          if (ObjectUtils.isNotEmpty(propertyItemInputStr)){
            propertyItemList = item.getPropertyItemList();
            EditCommodityPropertyListBean.ListBean.PropertyItemListBean propertyItemListBean =
                new EditCommodityPropertyListBean.ListBean.PropertyItemListBean();
            propertyItemListBean.setPropertyItemName(propertyItemInputStr);
            // isEmpty is true for both null and an empty list, so a row with no list yet gets a
            // new one.
            if (ObjectUtils.isEmpty(propertyItemList)){
              propertyItemList = new ArrayList<>();
            }
            propertyItemList.add(propertyItemListBean);
            item.setPropertyItemList(propertyItemList);
            adapter.notifyDataSetChanged();
          }else {
            showWarnCookieBar("请输入属性选项!");
          }
          break;
        case R.id.iv_choice:
          //界接数据为空 自行输入
          if (ObjectUtils.isEmpty(mFixedPropertyDataBeans)){
            showWarnCookieBar("示例属性数据获取失败,请自行填写!");
            return;
          }
          showFixedPropertyListDialog(position);
          break;
        // Removing goes through the adapter only; mListBeans is brought back in line the next time
        // the add button copies the adapter's data.
        case R.id.stv_serialNumber:
          adapter.remove(position);
          break;
        default:
          break;
      }
    });
  }

  /**
   * Shows the example names in a dialog; picking one writes its attribute name into the name field
   * of the row at position, captured when the dialog opened, and closes the dialog. Only the
   * EditText text is set, not the row bean's name.
   */
  private void showFixedPropertyListDialog(int position){
    FixedPropertyListAdapter fixedPropertyListAdapter = new FixedPropertyListAdapter(this);
    fixedPropertyListAdapter.setNewData(mFixedPropertyDataBeans);
    MaterialDialog materialDialog = new MaterialDialog.Builder(this).title("属性名称")
        .adapter(fixedPropertyListAdapter, null).show();
    // The listener is attached after show(), which is early enough because choosing an item needs
    // a user tap.
    fixedPropertyListAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
      FixedPropertyDataBean.ListBean item = (FixedPropertyDataBean.ListBean) adapter.getData().get(position1);
      EditText et_propertyName = (EditText) mAdapter.getViewByPosition(mRecyclerview, position, R.id.et_propertyName);
      et_propertyName.setText(item.getAttributeName());
      materialDialog.dismiss();
    });
  }

  /**
   * Only the add button is bound here; clicks inside rows go through setupListener.
   */
  @OnClick({ R.id.sbt_add }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.sbt_add:
        // Rebuilds mListBeans from the adapter's current rows, appends a blank row, then hands the
        // whole list to the adapter again so the new row appears at the end.
        mListBeans = new ArrayList<>(mAdapter.getData());
        addDefaultData();
        mAdapter.setNewData(mListBeans);
        break;
    }
  }

  @Override protected int getLayoutResId() {
    return R.layout.activity_edit_commodity_property;
  }
}
