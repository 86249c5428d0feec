/*
 * Lets the merchant edit up to five custom attributes for a commodity, each a name plus a list of
 * option strings, and returns them as JSON to the calling screen. Rows start from the list passed
 * in the "data" extra, or from a single blank row. Tapping a row's name hands that row and the
 * whole list to AddCommodityAttributeActivity through SPUtils, and the result is written back into
 * the row at mOperatePos. Template attribute names are fetched at start into
 * mFixedPropertyDataBeans for the name-picker dialog. Saving checks that every row is complete and
 * that names are unique before finishing with the "respond" extra.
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
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.CommodityAttributeSettingListAdapter;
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

public class CommodityAttributeSettingActivity extends LauActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.sbt_add)
    SuperButton mSbtAdd;
    /**
     * Template attributes from the server; the list is empty until getAttributeTemplateData
     * succeeds.
     */
    private List<FixedPropertyDataBean.ListBean> mFixedPropertyDataBeans = new ArrayList<>();
    private ArrayList<String> mPropertyItemList = new ArrayList<>();
    /**
     * The list given to the adapter at construction and given to it again after each added row.
     */
    private ArrayList<FixedPropertyDataBean.ListBean> mMData = new ArrayList<>();
    private CommodityAttributeSettingListAdapter mAdapter;
    private final static int LIMITED_QUANTITY = 5;//最多设置的自定义属性限制个数
    private final static int REQUEST_CODE = 1001;//到添加属性页面的请求码
    /**
     * Row index sent to the attribute screen, read again in onActivityResult to know which row to
     * update.
     */
    private int mOperatePos;//操作的条目位置

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (ObjectUtils.isNotEmpty(extras)) {
            //获取到数据
            mMData = (ArrayList<FixedPropertyDataBean.ListBean>) extras.getSerializable("data");
        }
        initView();
    }

    private void initView() {
        mTitlebar
                .setTitle("属性设置")
                .setRightTitle("保存")
                .setOnLeftViewListener(view -> mActivity.finish())
                .setOnRightViewListener(v -> {
                    // Every row must have a name and at least one option before duplicates are
                    // checked; the first incomplete row stops the save.
                    List<FixedPropertyDataBean.ListBean> data = mAdapter.getData();
                    if (ObjectUtils.isNotEmpty(data)) {
                        for (int i = 0; i < data.size(); i++) {
                            FixedPropertyDataBean.ListBean listBean = data.get(i);
                            String attributeName = listBean.getAttributeName();
                            ArrayList<String> propertys = listBean.getPropertys();
                            if (ObjectUtils.isEmpty(attributeName) || ObjectUtils.isEmpty(propertys)) {
                                showWarnCookieBar("请完善已添加的属性设置!");
                                return;
                            }
                        }
                        // All names are non-empty at this point, which existRepeatedElements
                        // relies on when it calls equals.
                        boolean b = existRepeatedElements(data);
                        if (b) {
                            showWarnCookieBar("属性名称有重复,请修改!");
                        } else {
                            showSuccessCookieBar("属性添加成功!");
                            String json = new Gson().toJson(data);
                            KLog.json("设置的属性数据: " + json);
                            // The 500 ms delay leaves the success bar visible briefly before the
                            // screen closes with the JSON list.
                            ViewUtils.runOnUiThreadDelayed(() -> {
                                Intent intent = new Intent();
                                intent.putExtra("respond", json);
                                setResult(RESULT_OK, intent);
                                finish();
                            }, 500);
                        }
                    } else {
                        // An empty list still finishes with RESULT_OK, sending an empty string
                        // instead of JSON.
                        ViewUtils.runOnUiThreadDelayed(() -> {
                            Intent intent = new Intent();
                            intent.putExtra("respond", "");
                            setResult(RESULT_OK, intent);
                            finish();
                        }, 500);

                    }
                });
        // Order matters: the adapter must exist before setHasSettedData, because addDefaultData
        // does nothing while mAdapter is null. The template request only fills a field and may
        // complete at any time.
        getAttributeTemplateData();
        initRecyclerView();
        setHasSettedData();
    }


    /**
     * Compares each name with every later one, so n rows cost about n*n/2 equals calls, and any
     * exact match returns true. Example: the names size, colour, size give true at i=0, j=2.
     */
    private boolean existRepeatedElements(List<FixedPropertyDataBean.ListBean> list) {
        // 遍历集合，判断有没有重复的字符串
        for (int i = 0; i < list.size(); i++) {
            String element = list.get(i).getAttributeName();
            for (int j = i + 1; j < list.size(); j++) {
                if (element.equals(list.get(j).getAttributeName())) {
                    //不是相同的下标元素,则是重复的元素
                    if (i != j)
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * 设置已经设置过的属性值
     */
    private void setHasSettedData() {
        if (ObjectUtils.isNotEmpty(mMData)) {
            //显示数据,设置适配器
            if (mMData.size() < LIMITED_QUANTITY) {
                mSbtAdd.setVisibility(View.VISIBLE);
            } else {
                mSbtAdd.setVisibility(View.GONE);
            }
            mAdapter.setNewData(mMData);
        } else {
            //暂无属性数据,则默认添加一条数据
            addDefaultData();
        }
    }

    /**
     * 获取属性模板数据
     */
    private void getAttributeTemplateData() {
        // The lambda does not check the request code. A failure only shows the error and leaves
        // the template list empty.
        request(0, ApiClient.getFixedPropertyDataRequest(), (what, resultEntity) -> {
            boolean succeed = resultEntity.isSucceed();
            if (succeed) {
                HttpEntity data = resultEntity.get();
                String json = data.getData();
                FixedPropertyDataBean fixedPropertyDataBean = new Gson().fromJson(json, FixedPropertyDataBean.class);
                mFixedPropertyDataBeans = fixedPropertyDataBean.getList();
            } else {
                String errStr = resultEntity.error();
                showErrorCookieBar(errStr);
            }
        }, false, true, "正在获取示例数据...");
    }

    /**
     * 添加一条默认的属性数据
     */
    private void addDefaultData() {
        // Nothing is added before initRecyclerView has created the adapter.
        if (ObjectUtils.isNotEmpty(mAdapter)) {
            int itemCount = mAdapter.getItemCount();
            // A new row is refused while the current last row lacks a name or options.
            if (itemCount > 0) {
                List<FixedPropertyDataBean.ListBean> data = mAdapter.getData();
                int lastItemPos = itemCount - 1;
                FixedPropertyDataBean.ListBean listBean = data.get(lastItemPos);
                if (ObjectUtils.isEmpty(listBean.getAttributeName()) || ObjectUtils.isEmpty(listBean.getPropertys())) {
                    showWarnCookieBar("请完善上一条属性数据!");
                    return;
                }
            }
            // The blank row has an empty name and no options, which the save check rejects until
            // it is filled in.
            FixedPropertyDataBean.ListBean bean = new FixedPropertyDataBean.ListBean();
            bean.setAttributeName("");
            mMData.add(bean);
            mAdapter.setNewData(mMData);
            // Recomputed after the add, so adding the fifth row hides the button.
            if (mAdapter.getItemCount() < LIMITED_QUANTITY) {
                mSbtAdd.setVisibility(View.VISIBLE);
            } else {
                mSbtAdd.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);
        mAdapter = new CommodityAttributeSettingListAdapter(this, mMData);
        mRecyclerview.setAdapter(mAdapter);
        // Listeners are attached here because they need the adapter that was just created.
        setupListener();

    }

    private void setupListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //控制点击的频率
            if (!NavUtils.isSingleClick())
                return;
            switch (view.getId()) {
                case R.id.stv_serialNumber:
                    // The first tap on the serial number only installs the delete handler on its
                    // right image; the row is removed on a later tap of that image.
                    deleteAttributeData(adapter, (SuperTextView) view, position);
                    break;

                case R.id.stv_attributeName:
                    propertyItemClickProcessing(adapter, position);
                    break;
            }
        });
    }

    /**
     * 删除已经设置的属性数据
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void deleteAttributeData(BaseQuickAdapter adapter, SuperTextView view, int position) {
        view.setRightImageViewClickListener(v -> {
            // The position is looked up again at tap time instead of using the captured one, since
            // earlier deletions may have shifted the rows. Header rows are subtracted to get the
            // data index, and an out-of-range index is ignored.
            RecyclerView.ViewHolder holder = mRecyclerview.findContainingViewHolder(view);
            int pos = holder == null ? RecyclerView.NO_POSITION : holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            pos -= adapter.getHeaderLayoutCount();
            if (pos < 0 || pos >= adapter.getData().size()) return;
            adapter.remove(pos);
            adapter.notifyDataSetChanged();
            // Removing a row so that the count drops below the limit brings the add button back.
            if (adapter.getItemCount() < LIMITED_QUANTITY) {
                mSbtAdd.setVisibility(View.VISIBLE);
            } else {
                mSbtAdd.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 属性条目点击处理
     *
     * @param adapter
     * @param position
     */
    private void propertyItemClickProcessing(BaseQuickAdapter adapter, int position) {
        List data = adapter.getData();
        FixedPropertyDataBean.ListBean listBean = (FixedPropertyDataBean.ListBean) data.get(position);
        toAddPropertyLabelListActivity(position, data, listBean);
    }

    /**
     * 跳转到添加属性页面
     *
     * @param position
     * @param data
     * @param listBean
     */
    private void toAddPropertyLabelListActivity(int position, List data, FixedPropertyDataBean.ListBean listBean) {
        // Saved before leaving so that onActivityResult can find the row.
        mOperatePos = position;
        Intent intent = new Intent(this, AddCommodityAttributeActivity.class);
        //将已经设置的属性项数据和已经设置的数据传递
        SPUtils.getInstance().put("hasSetPropertiesData", new Gson().toJson(listBean));
        SPUtils.getInstance().put("hasSetPropertiesListData", new Gson().toJson(data));
        ActivityUtils.startActivityForResult(this, intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                ArrayList<String> attributeOptions = data.getStringArrayListExtra("attributeOptions");
                String attributeName = data.getStringExtra("attributeName");
                // A result with no options leaves the row unchanged, even if a name came back.
                if (ObjectUtils.isNotEmpty(attributeOptions)) {
                    mAdapter.getData().get(mOperatePos).setPropertys(attributeOptions);
                    mAdapter.getData().get(mOperatePos).setAttributeName(attributeName);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 显示属性名称列表对话框
     *
     * @param position
     */
    private void showFixedPropertyListDialog(int position) {
        // Offers only template names that no row uses yet: each template whose name equals some
        // row's name is removed from the copy, showList. Example: templates size and colour with
        // one row named size leave only colour. Picking an entry writes its name into the EditText
        // of the row at position and closes the dialog.
        List<FixedPropertyDataBean.ListBean> data = mAdapter.getData();//已经设置了的属性名称
        List<FixedPropertyDataBean.ListBean> showList = new ArrayList<>(mFixedPropertyDataBeans);//请求得来的模板属性名称
        //挑选出没有设置的属性
        if (ObjectUtils.isNotEmpty(data)) {
            for (int i = 0; i < mFixedPropertyDataBeans.size(); i++) {
                FixedPropertyDataBean.ListBean beanA = mFixedPropertyDataBeans.get(i);
                for (int j = 0; j < data.size(); j++) {
                    String attributeName = data.get(j).getAttributeName();
                    //A中的元素等于B中的元素
                    if (beanA.getAttributeName().equals(attributeName)) {
                        showList.remove(beanA);
                    }
                }
            }
            //将没有添加的属性项展示到列表中
            if (ObjectUtils.isNotEmpty(showList)) {
                FixedPropertyListAdapter fixedPropertyListAdapter = new FixedPropertyListAdapter(this);
                fixedPropertyListAdapter.setNewData(showList);
                //显示对话框
                MaterialDialog dialog = new MaterialDialog.Builder(this)
                        .title("属性名称")
                        .adapter(fixedPropertyListAdapter, null)
                        .show();
                fixedPropertyListAdapter.setOnItemChildClickListener((adapter, view, pos) -> {
                    List data1 = adapter.getData();
                    FixedPropertyDataBean.ListBean listBean = (FixedPropertyDataBean.ListBean) data1.get(pos);
                    EditText propertyName = (EditText) mAdapter.getViewByPosition(mRecyclerview, position, R.id.et_propertyName);
                    propertyName.setText(listBean.getAttributeName());
                    dialog.dismiss();
                });
            } else {
                showWarnCookieBar("模板属性已添加完毕,请手动输入!");
            }
        } else {
            showWarnCookieBar("暂无模板数据,请手动输入!");
        }
    }

    @OnClick(R.id.sbt_add)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sbt_add:
                // Goes through the same row limit and last-row completeness check as the initial
                // blank row.
                addDefaultData();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_commodity_property;
    }
}
