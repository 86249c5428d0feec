/*
 * Edits a product's package specifications (name, price, packaging fee and stock) and posts the
 * result as an AddMultipleSpecificationsEvent. The starting list comes as JSON from the
 * "CommoditySpecifications" entry in SPUtils. When that entry is empty, the screen shows an error
 * and closes after two seconds without building the list. Rows are added one blank bean at a time
 * and deleted through each row's serial-number view, and the add button hides once five rows
 * exist. Saving rebuilds every package from the row EditTexts rather than from the adapter beans.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.CommoditySpecificationsListAdapter;
import com.alvolix.businessman.entity.MerchandiseInfoBean;
import com.alvolix.businessman.entity.eventbus.AddMultipleSpecificationsEvent;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import java.util.ArrayList;
import java.util.List;

public class AddCommoditySpecificationsActivity extends LauActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.sbt_add)
    SuperButton mSbtAdd;


    private CommoditySpecificationsListAdapter mAdapter;
    private static final int AMOUNT_LIMIT = 6;
    private ArrayList<MerchandiseInfoBean.PackagesBean> specificationList = new ArrayList<>();
    /**
     * Reused on each save: it is cleared first, then filled row by row and handed to the event.
     */
    private final List<MerchandiseInfoBean.PackagesBean> submitSpecificationList = new ArrayList<>();


    @Override
    protected void init(Bundle state) {
        String commoditySpecifications = SPUtils.getInstance().getString("CommoditySpecifications", "");
        // With empty data, initView is skipped and mAdapter stays null; onClick guards against
        // that case.
        if (ObjectUtils.isEmpty(  commoditySpecifications)){
            showErrorCookieBar("数据获取失败,请重试");
            ViewUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000L);
        }else {
            specificationList = new Gson().fromJson(commoditySpecifications, new TypeToken<List<MerchandiseInfoBean.PackagesBean>>(){}.getType());
            initView();
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_commodity_specifications;
    }

    private void initView() {

        mTitleBar.setTitle("多规格设置")
                .setOnLeftViewListener(v -> mActivity.finish())
                .setRightTitle("保存")
                .setOnRightViewListener(v -> {
                    getSpecificationData();
                });
        initRecyclerView();
    }

    /**
     * 提交数据
     */
    private void  getSpecificationData(){
        // Cleared before each attempt, because a save rejected partway leaves the rows accepted so
        // far in this list.
        submitSpecificationList.clear();
        List<MerchandiseInfoBean.PackagesBean> data = mAdapter.getData();
        if (ObjectUtils.isNotEmpty(data)){
            for (int i = 0; i < data.size(); i++) {
                // Values are taken from each row's views by position, so every field is read as
                // currently typed.
                EditText etName = (EditText) mAdapter.getViewByPosition(mRecyclerview, i, R.id.et_name);
                EditText etPrice = (EditText) mAdapter.getViewByPosition(mRecyclerview, i, R.id.et_price);
                EditText etUnpackPrice = (EditText) mAdapter.getViewByPosition(mRecyclerview, i, R.id.et_unpackPrice);
                EditText etStockQuantity = (EditText) mAdapter.getViewByPosition(mRecyclerview, i, R.id.et_stock);

                String nameStr = etName.getText().toString();
                String priceStr = etPrice.getText().toString();
                String unPackPriceStr = etUnpackPrice.getText().toString();
                String stockQuantityStr = etStockQuantity.getText().toString();

                KLog.json(nameStr+"   规格名称");
                // The first row missing a name or a price stops the whole save with a warning, and
                // nothing is posted.
                if (ObjectUtils.isEmpty(nameStr)){
                    showWarnCookieBar("请完善规格名称! ");
                    return;
                }
                if (ObjectUtils.isEmpty(priceStr)){
                    showWarnCookieBar("请完善商品价格! ");
                    return;
                }

                MerchandiseInfoBean.PackagesBean dataBean = new MerchandiseInfoBean.PackagesBean();
                dataBean.setPackageName(nameStr);
                // The price text is converted by NavUtils.changeY2F and then parsed as an int.
                dataBean.setPackageCostPrice(Integer.parseInt(NavUtils.changeY2F(priceStr)));
                // An empty packaging fee becomes 0 rather than being rejected.
                if (ObjectUtils.isEmpty(unPackPriceStr)){
                    dataBean.setPackagePackageFee(0);
                }else {
                    dataBean.setPackagePackageFee(Integer.parseInt(NavUtils.changeY2F(unPackPriceStr)));
                }

                //未填写的将被赋值为-1
                if (ObjectUtils.isEmpty(stockQuantityStr)){
                    dataBean.setPackageNumber("-1");
                }else {
                    dataBean.setPackageNumber(stockQuantityStr);
                }
               submitSpecificationList.add(dataBean);
            }
            KLog.json("提交的多规格数据为：   "+new Gson().toJson( submitSpecificationList ));
            AddMultipleSpecificationsEvent event = new AddMultipleSpecificationsEvent();
            event.setList(submitSpecificationList);
            // The list is handed to the event, and the screen closes right after posting.
            event.post();
            mActivity.finish();
        }else {
            showWarnCookieBar("请输入多规格信息");
        }


    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);
        mAdapter = new CommoditySpecificationsListAdapter(this);
        mRecyclerview.setAdapter(mAdapter);
        // Loaded specifications are shown as they are. Otherwise one blank row is created, so the
        // list is never empty on entry.
        if(ObjectUtils.isNotEmpty(specificationList)){
            mAdapter.addData(specificationList);
        }else {
            addSpecification();
        }
        updateAddButton();
        setupListener();
    }

    private void setupListener() {
        mAdapter.setOnItemChildClickListener((adapter,view, position) -> {
            switch (view.getId()) {
                case  R.id.stv_serialNumber:
                    SuperTextView superTextView = (SuperTextView)view;
                    // The first tap on a row's serial-number view only installs this listener. The
                    // row is removed when its right image is tapped later, and its position is
                    // looked up at that moment, so earlier deletions cannot point it at the wrong
                    // row.
                    superTextView.setRightImageViewClickListener(v -> {
                        RecyclerView.ViewHolder holder = mRecyclerview.findContainingViewHolder(superTextView);
                        int current = holder == null ? RecyclerView.NO_POSITION : holder.getAdapterPosition() - adapter.getHeaderLayoutCount();
                        // Out-of-range or detached positions are ignored, but the list is still
                        // refreshed and the button state updated.
                        if (current >= 0 && current < adapter.getData().size()) {
                            adapter.remove(current);
                        }
                        adapter.notifyDataSetChanged();
                        updateAddButton();
                    });
                    break;
            }
        });
    }

    @OnClick(R.id.sbt_add)
    public  void onClick(View view){
        switch (view.getId()){
            case R.id.sbt_add:
                // mAdapter is null when init found no saved data and closed the screen without
                // running initView.
                if (mAdapter == null) {
                    break;
                }
                addSpecification();
                updateAddButton();
                break;
        }
    }

    private void addSpecification(){
        // specificationList is reused as a one-item carrier. It is cleared so that addData appends
        // only the new blank bean, not the rows loaded at start.
        specificationList.clear();

        MerchandiseInfoBean.PackagesBean packagesBean = new MerchandiseInfoBean.PackagesBean();
        specificationList.add(packagesBean);
        mAdapter.addData(specificationList);
    }

    private void updateAddButton(){
        // For example, with 4 rows the button shows. Adding a fifth row hides it with GONE, and
        // deleting back to 4 shows it again.
        if (mAdapter.getData().size()<5){
            mSbtAdd.setVisibility(View.VISIBLE);
        }else {
            mSbtAdd.setVisibility(View.GONE);
        }
    }


}
