/*
 * Edits a list of product attributes, each a name plus a list of labels, and returns them to the
 * caller as JSON. Rows start from the serializable "data" extra or from a single blank row. A
 * template list fetched through ApiClient feeds a name-picker dialog and the preset labels passed
 * to AddPropertyLabelListActivity. mMData backs the RecyclerView adapter, and mOperatePos
 * remembers which row a label request was started for, so onActivityResult can write the chosen
 * labels back into it. Saving checks that every row is complete and that no two names repeat
 * before it sets the "respond" result.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.AddCommodityPropertyListAdapter;
import com.alvolix.businessman.adapter.FixedPropertyListAdapter;
import com.alvolix.businessman.entity.FixedPropertyDataBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import java.util.ArrayList;
import java.util.List;

public class AddCommodityPropertyActivity extends LauActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.sbt_add)
    SuperButton mSbtAdd;

    private AddCommodityPropertyListAdapter mAdapter;
    /**
     * Attribute templates from the server. The list stays empty until a successful response
     * replaces it, and both the template button and the label lookup check for that.
     */
    private List<FixedPropertyDataBean.ListBean> mFixedPropertyDataBeans = new ArrayList<>();
    /**
     * Template labels for the name of the row being edited. The list is rebuilt on every label tap
     * and sent as "fixedSelectedLabelList".
     */
    private ArrayList<String> mPropertyItemList = new ArrayList<>();
    /**
     * Rows being edited. They are filled from the "data" extra when it is present and handed to
     * the adapter.
     */
    private ArrayList<FixedPropertyDataBean.ListBean> mMData = new ArrayList<>();
    /**
     * Index of the row whose labels are being chosen in AddPropertyLabelListActivity;
     * onActivityResult reads it back.
     */
    private int mOperatePos;


    /**
     * 选择属性标签页面的请求码
     */
    private static final int REQUEST_CODE = 1001;
    /**
     * Row count at or above which addDefaultData hides the add button. Deleting back to this count
     * or fewer shows the button again.
     */
    private static final int LIMITED_QUANTITY = 5;


    @Override
    protected void init(Bundle state) {
        Bundle extras = getIntent().getExtras();
        // When the extra is absent, mMData stays empty and setHasSettedData starts the screen with
        // one blank row.
        if (ObjectUtils.isNotEmpty(extras) && extras.getSerializable("data") != null){
            mMData = (ArrayList<FixedPropertyDataBean.ListBean>) extras.getSerializable("data");
        }
        initView();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_commodity_property;
    }

    private void initView() {
        mTitlebar.setTitle("属性设置")
                .setRightTitle("保存")
                .setOnLeftViewListener(v -> mActivity.finish())
                .setOnRightViewListener(v -> {
                    List<FixedPropertyDataBean.ListBean> data = mAdapter.getData();
                    if (ObjectUtils.isNotEmpty(data)){
                        for (int i = 0; i < data.size(); i++) {
                            FixedPropertyDataBean.ListBean bean = data.get(i);
                            String attributeName = bean.getAttributeName();
                            ArrayList<String> propertys = bean.getPropertys();
                            // A row fails if either its name or its label list is empty. A blank
                            // row that was added but never filled blocks saving until it is
                            // completed or deleted.
                            if (ObjectUtils.isEmpty(attributeName)||ObjectUtils.isEmpty(propertys)){
                                showWarnCookieBar("请完善已添加的属性设置!");
                                return ;
                            }
                        }

                        // Every name is known to be non-empty at this point, so the equals call
                        // inside existRepeatedElements always receives a real name.
                        boolean duplicates = existRepeatedElements(data);
                        if (duplicates){
                            showWarnCookieBar("属性名称有重复,请修改!");
                            return;
                        }

                        showSuccessCookieBar("属性添加成功!");
                        // The whole row list goes back as one JSON string under "respond". With no
                        // rows, an empty string is returned instead.
                        String s = new Gson().toJson(data);
                        KLog.json("设置的属性数据: "+s);

                        // The result is set and the activity finishes 500 ms later, after the
                        // success bar has been shown.
                        ViewUtils.runOnUiThreadDelayed(() -> {
                            Intent intent  = new Intent();
                            intent.putExtra("respond",s);
                            setResult(RESULT_OK,intent);
                            finish();
                        }, 500L);
                    }else {
                        ViewUtils.runOnUiThreadDelayed(() -> {
                            Intent intent  = new Intent();
                            intent.putExtra("respond","");
                            setResult(RESULT_OK,intent);
                            finish();
                        }, 500L);
                    }
                });

        // initRecyclerView must run before setHasSettedData, because its calls use mAdapter. The
        // template request is only started here, and its list is checked at each place that uses
        // it.
        getAttributeTemplateData();
        initRecyclerView();
        setHasSettedData();


    }

    /**
     * 检查是否有重复的属性名称
     * @param list
     * @return
     */
    private boolean existRepeatedElements (List<FixedPropertyDataBean.ListBean> list){
        // Compares every pair once. With the names Color, Size, Color, the pair (0,2) matches and
        // true is returned. A list of zero or one row returns false.
        for(int i = 0; i < list.size(); i++){
            String s1=list.get(i).getAttributeName();
            for(int j = i + 1; j < list.size(); j++){
                String s2=list.get(j).getAttributeName();
                if(s1.equals(s2)&&i!=j) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 初始化已设置的属性数据
     */
    private void setHasSettedData() {
        // Existing rows are shown as they are. Otherwise addDefaultData appends one blank row.
        if(ObjectUtils.isNotEmpty(mMData)){
            mAdapter.setNewData(mMData);
        }else {
            addDefaultData();
        }
    }

    /**
     * 获取属性模板数据
     */
    private void getAttributeTemplateData() {
        // On success, the response data string is parsed with Gson and its list replaces
        // mFixedPropertyDataBeans. On failure, the error is shown and the template list is left
        // unchanged.
        request(0, ApiClient.getFixedPropertyDataRequest(), (what1, response) -> {
            if (response.isSucceed()) {
                HttpEntity httpEntity = response.get();
                String data = httpEntity.getData();
                FixedPropertyDataBean fixedPropertyDataBean = new Gson().fromJson(data, FixedPropertyDataBean.class);
                mFixedPropertyDataBeans = fixedPropertyDataBean.getList();

            } else {
                showErrorCookieBar(response.error());
            }
        }, false, true, "正在获取示例数据...");
    }

    /**
     * 添加默认属性
     */
    private void  addDefaultData(){
        // When the adapter exists, a new row is refused while the last row still lacks a name or
        // labels.
        if (ObjectUtils.isNotEmpty(mAdapter)) {
            int num = mAdapter.getItemCount();
            if (num>0){
                List<FixedPropertyDataBean.ListBean> data = mAdapter.getData();
                FixedPropertyDataBean.ListBean listBean = data.get(num - 1);
                String attributeName = listBean.getAttributeName();
                ArrayList<String> propertys = listBean.getPropertys();
                if (ObjectUtils.isEmpty(attributeName)||ObjectUtils.isEmpty(propertys)){
                    showWarnCookieBar("请完善上一条属性数据!");
                    return;
                }
            }
            // Visibility is judged from num, the count before this append. With 4 rows the button
            // stays visible and a fifth row is added; with 5 or more rows it is hidden.
            if (num>=LIMITED_QUANTITY){
                mSbtAdd.setVisibility(View.INVISIBLE);
            }else {
                mSbtAdd.setVisibility(View.VISIBLE);
            }
        }
        // The new row has an empty name and no labels, so it must be completed before saving or
        // before another row can be added.
        FixedPropertyDataBean.ListBean bean = new FixedPropertyDataBean.ListBean();
        bean.setAttributeName("");
        mMData.add(bean);

        mAdapter.setNewData(mMData);
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);
        // The adapter is built around mMData, the same list that is later passed to setNewData.
        mAdapter = new AddCommodityPropertyListAdapter(this,mMData);
        mRecyclerview.setAdapter(mAdapter);

        setupListener();
    }

    private void setupListener() {
        mAdapter.setOnItemChildClickListener((adapter1, view, position) -> {

            // Taps that NavUtils.isSingleClick rejects are dropped before any branch runs.
            if(!NavUtils.isSingleClick()){
                return;
            }

            switch (view.getId()) {
                case  R.id.stv_serialNumber://删除图标
                    deleteAttributeData(adapter1,(SuperTextView)view,position);
                    break;

                case  R.id.stv_propertyItem: //属性类型标签设置
                    propertyItemClickProcessing(adapter1,position);
                    break;

                case R.id.iv_choice://属性模板选择
                     // The template dialog is offered only when the template request has produced
                     // a non-empty list.
                     if (ObjectUtils.isEmpty(mFixedPropertyDataBeans)){
                        showWarnCookieBar("示例属性数据获取失败,请自行填写!");
                    }else {
                        showFixedPropertyListDialog(position);
                    }
                    break;
            }

        });
    }

    /**
     * 删除属性数据
     * @param adapter
     * @param superTextView
     * @param position
     */
    private void deleteAttributeData(BaseQuickAdapter adapter,SuperTextView superTextView,int position){
        // Tapping the serial number only installs the delete listener; the row is removed on a
        // later tap of its right image. The position is looked up from the row holding the view
        // at tap time, and the bounds check prevents removal past the end.
        superTextView.setRightImageViewClickListener(v -> {
            RecyclerView.ViewHolder holder = mRecyclerview.findContainingViewHolder(v);
            int pos = holder == null ? -1 : holder.getAdapterPosition() - adapter.getHeaderLayoutCount();
            if (pos >= 0 && pos < adapter.getData().size()) {
                adapter.remove(pos);
            }
            // With 5 or fewer rows left, the add button is shown again, undoing the hide done in
            // addDefaultData.
            if (adapter.getData().size() <= LIMITED_QUANTITY) {
                mSbtAdd.setVisibility(View.VISIBLE);
            }
            // Rebinds every visible row after the removal.
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * 属性类型设置点击事件
     * @param adapter1
     * @param position
     */
    private void propertyItemClickProcessing (BaseQuickAdapter adapter1, int position){
        mPropertyItemList.clear();

        // The name is read from the row's EditText rather than from its bean. The label picker
        // does not open until a name has been typed.
        EditText editText = (EditText) adapter1.getViewByPosition(mRecyclerview, position, R.id.et_propertyName);
        String propertyName = editText.getText().toString();
        if(ObjectUtils.isEmpty(propertyName)){
            showWarnCookieBar("请先输入属性名称!");
            return;
        }

        // Labels already on the row are passed along as the current selection.
        ArrayList<String> propertys = mAdapter.getData().get(position).getPropertys();

        /**
         * 固定的属性标签集合
         */
        if (ObjectUtils.isNotEmpty(mFixedPropertyDataBeans)){
            // Every template whose name equals the typed name adds its labels. With no match, the
            // list stays empty and the picker gets no presets.
            for (int j = 0; j < mFixedPropertyDataBeans.size(); j++) {
                FixedPropertyDataBean.ListBean bean = mFixedPropertyDataBeans.get(j);
                if (propertyName.equals(bean.getAttributeName())){
                    mPropertyItemList.addAll(bean.getPropertys());
                }
            }
        }
        toAddPropertyLabelListActivity(position,propertys);
    }





    /**
     *   添加单品属性
     */
    private void toAddPropertyLabelListActivity(int position,ArrayList<String> list) {
        Bundle data = new Bundle();
        data.putStringArrayList("fixedSelectedLabelList", mPropertyItemList);
        data.putStringArrayList("hasSelectedLabelList", list);
        // Stored here because the result carries no row index, so it can still be written back to
        // this row.
        mOperatePos = position;
        KLog.json("fixedSelectedLabelList: "+ mPropertyItemList.toString());

        ActivityUtils.startActivityForResult(data, this, AddPropertyLabelListActivity.class, REQUEST_CODE);
    }

    /**
     * 添加属性标签返回的数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_CODE is handled; a cancelled picker leaves the row
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    ArrayList<String> tempList = data.getStringArrayListExtra("respond");
                    // A non-empty label list is stored on the row and displayed through
                    // NavUtils.listToString with a comma. An empty or missing list clears both the
                    // row's labels and the displayed text.
                    if(ObjectUtils.isNotEmpty(tempList)){
                        mAdapter.getData().get(mOperatePos).setPropertys(tempList);
                        SuperTextView superTextView = (SuperTextView) mAdapter.getViewByPosition(mRecyclerview, mOperatePos, R.id.stv_propertyItem);
                        superTextView.setRightString(NavUtils.listToString(tempList,","));
                    }else {
                        mAdapter.getData().get(mOperatePos).setPropertys(null);
                        SuperTextView superTextView = (SuperTextView) mAdapter.getViewByPosition(mRecyclerview, mOperatePos, R.id.stv_propertyItem);
                        superTextView.setRightString("");
                    }
                    break;
            }
        }
    }

    /**
     * 展示固定属性数据
     *  @param position
     */
    private void showFixedPropertyListDialog(int position) {
        List<FixedPropertyDataBean.ListBean> data = mAdapter.getData();
        // Works on a copy, so templates already used by rows can be dropped without altering
        // mFixedPropertyDataBeans.
        List<FixedPropertyDataBean.ListBean> mData = new ArrayList<>(mFixedPropertyDataBeans);
        /**
         * 去除重复的数据
         */
        if (ObjectUtils.isNotEmpty(data)){
            for (int i = 0; i < mFixedPropertyDataBeans.size(); i++) {
                FixedPropertyDataBean.ListBean bean = mFixedPropertyDataBeans.get(i);
                for (int j = 0; j < data.size(); j++) {
                    FixedPropertyDataBean.ListBean listBean = data.get(j);
                    String attributeName = listBean.getAttributeName();
                    // Each removal takes out the same object that was taken from the source list,
                    // so a template drops out once any row uses its name. For example, with
                    // templates Color and Size and a row named Color, only Size is offered.
                    if (bean.getAttributeName().equals(attributeName)){
                        mData.remove(bean);
                    }
                }
            }
            // When every template name is already taken, a warning is shown instead of the dialog.
            if (ObjectUtils.isNotEmpty(mData)) {
                FixedPropertyListAdapter fixedPropertyListAdapter = new FixedPropertyListAdapter(this);
                fixedPropertyListAdapter.setNewData(mData);

                MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                        .title("属性名称")
                        .adapter(fixedPropertyListAdapter, null).show();
                // Picking a template only fills the name field of the row that opened the dialog,
                // using the captured position. Labels are still chosen separately.
                fixedPropertyListAdapter.setOnItemChildClickListener((adapter1, view, position1) -> {
                    FixedPropertyDataBean.ListBean listBean = (FixedPropertyDataBean.ListBean)adapter1.getData().get(position1);

                    EditText editText = (EditText) mAdapter.getViewByPosition(mRecyclerview, position, R.id.et_propertyName);
                    editText.setText(listBean.getAttributeName());

                    materialDialog.dismiss();
                });


            } else {
                showWarnCookieBar("模板属性已添加完毕,请手动输入!");
            }
        }else {
            // Reached when the adapter has no rows at all, even if templates exist.
            showWarnCookieBar("暂无模板数据,请手动输入!");
        }
    }

    /**
     * The add button goes through the same last-row completeness check as every other addition.
     */
    @OnClick({R.id.sbt_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sbt_add:
                addDefaultData();
                break;
        }
    }

}
