/*
 * Runs the screen that collects a new commodity and submits it to the server. The picture goes
 * through a storage permission prompt, a gallery pick, a square crop, compression and an upload,
 * and only the returned URL is kept in productPictureList. Specifications leave as JSON in SPUtils
 * and come back as an AddMultipleSpecificationsEvent. Attributes come back as JSON through request
 * code 1001, and the classification is picked in a bottom popup loaded for mStoreId. On submit the
 * form is checked, the request is sent, and on success a sticky refresh event is posted and the
 * screen closes.
 */
package com.alvolix.businessman.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.ChoiceMerchandiseTypeListAdapter;
import com.alvolix.businessman.adapter.HasAddMultipleSpecificationsListAdapter;
import com.alvolix.businessman.adapter.HasAddPropertyListAdapter;
import com.alvolix.businessman.entity.CommodityClassifyListBean;
import com.alvolix.businessman.entity.FileUpLoadResultBean;
import com.alvolix.businessman.entity.FixedPropertyDataBean;
import com.alvolix.businessman.entity.MerchandiseInfoBean;
import com.alvolix.businessman.entity.MultipleSpecificationsBean;
import com.alvolix.businessman.entity.eventbus.AddMultipleSpecificationsEvent;
import com.alvolix.businessman.entity.eventbus.ToRefreshWrap;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.utils.CashierInputFilter;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.hipermission.HiPermission;
import com.alvolix.businessman.utils.hipermission.PermissionCallback;
import com.alvolix.businessman.utils.hipermission.PermissionItem;
import com.alvolix.businessman.utils.imageloader.LauImageLoader;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;
import com.alvolix.businessman.utils.until.LoginUtil;
import com.alvolix.businessman.view.MaxTextTwoLengthFilter;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.compresshelper.CompressHelper;
import com.alvolix.businessman.view.crop.UCrop;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

/**
 * 商品--添加新商品
 */
public class AddNewCommodityActivity extends LauActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.et_merchandiseName)
    EditText mEtMerchandiseName;
    @BindView(R.id.et_commodityDescription)
    EditText mEtCommodityDescription;
    @BindView(R.id.stv_choiceMerchandiseType)
    SuperTextView mStvChoiceMerchandiseType;
    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.iv_addImg)
    ImageView mIvAddImg;
    @BindView(R.id.rl_picture)
    RelativeLayout mRlPicture;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.et_unpackPrice)
    EditText mEtUnpackPrice;
    @BindView(R.id.et_stock)
    EditText mEtStock;
    @BindView(R.id.ly_singleSpecificationInfo)
    LinearLayout mLySingleSpecificationInfo;
    @BindView(R.id.recyclerViewSpecification)
    RecyclerView mRecyclerViewSpecification;
    @BindView(R.id.stv_addSpecification)
    SuperTextView mStvAddSpecification;
    @BindView(R.id.stv_chooseCommodityAttributes)
    SuperTextView mStvChooseCommodityAttributes;
    @BindView(R.id.recyclerViewChooseCommodityAttributes)
    RecyclerView mRecyclerViewChooseCommodityAttributes;
    @BindView(R.id.sbt_submit)
    SuperButton mSbtSubmit;

    /**
     * Created in setupMerchandiseTypeListView each time the popup loads classifications, so it
     * stays null until the first successful load.
     */
    private ChoiceMerchandiseTypeListAdapter mChoiceMerchandiseTypeListAdapter;
    /**
     * Holds the current specification rows; submit and the specification screen both read their
     * list from here.
     */
    private HasAddMultipleSpecificationsListAdapter mAdapter;
    /**
     * Stays null until an attribute result arrives through request code 1001; the onClick and
     * submit branches check for null before reading it.
     */
    private HasAddPropertyListAdapter mHasAddPropertyListAdapter;

    /**
     * Set once in init to the same cache file, so every crop writes over the previous cropped
     * image.
     */
    private Uri mDestinationUri;//裁切图片的地址分装类   专门用来接收   修剪后的图片uri 然后获取裁切后的uri

    /**
     * Read from NavUtils in init and used as the only parameter of the classification request.
     */
    private int mStoreId;
    // 选择的分类ID 和 名称
    private int mChoiceTypeId;
    private String mChoiceTypeName;

    /**
     * One filter array is shared by both the price field and the unpack price field.
     */
    private final InputFilter[] mPriceInputFilters = new InputFilter[]{new CashierInputFilter()};
    private final InputFilter[] mStockFilters = new InputFilter[]{new CashierInputFilter(9999.0)};
    /**
     * Name input is limited by MaxTextTwoLengthFilter with a limit of 50; the description filter
     * below uses 80.
     */
    private final MaxTextTwoLengthFilter[] mProductNameMaxLengthFilters = new MaxTextTwoLengthFilter[]{new MaxTextTwoLengthFilter(this, 50)};
    private final MaxTextTwoLengthFilter[] mProductDescriptionMaxLengthFilters = new MaxTextTwoLengthFilter[]{new MaxTextTwoLengthFilter(this, 80)};
    /**
     * Both popup views are looked up again each time the classification popup opens, so they point
     * to the most recent popup.
     */
    private RecyclerView mRecyclerview;
    private StateLayout mCategoriesStatelayout;
    /**
     * Sent as-is with the commodity, so it is the empty string unless an attribute result or a
     * submit with attributes has filled it.
     */
    private String mAddPropertyData = "";
    // 已上传的商品图片地址
    private final ArrayList<String> productPictureList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_commodity;
    }

    @Override
    protected void init(Bundle bundle) {
        // The crop destination must exist before startCropActivity can run, so it is built first.
        mDestinationUri = Uri.fromFile(new File(getCacheDir(), "cropImage.jpeg"));
        mStoreId = NavUtils.getStoreId();
        // initView only sets filters and the title, so the two init calls do not depend on each
        // other's results.
        initView();
        initRecyclerView();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    private void initView() {
        mTitlebar.setTitle("商品").setOnLeftViewListener(v -> mActivity.finish());
        mEtPrice.setFilters(mPriceInputFilters);
        mEtUnpackPrice.setFilters(mPriceInputFilters);
        mEtMerchandiseName.setFilters(mProductNameMaxLengthFilters);
        mEtCommodityDescription.setFilters(mProductDescriptionMaxLengthFilters);
    }

    /**
     * 添加多规格事件刷新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAddMultipleSpecificationsEvent(AddMultipleSpecificationsEvent event) {
        // A null or empty list restores the single-specification fields and hides the attribute
        // section. The adapter is emptied in that case.
        List<MerchandiseInfoBean.PackagesBean> list = event.getList();
        //当前适配器没有数据,就设置加号显示, 有数据就现实多规格
        if (ObjectUtils.isNotEmpty(list)) {
            // In multi-specification mode the single price and stock inputs are hidden, because
            // each package carries its own price, fee and count.
            mLySingleSpecificationInfo.setVisibility(View.GONE);
            mRecyclerViewSpecification.setVisibility(View.VISIBLE);
            mAdapter.setNewData(list);
        } else {
            mLySingleSpecificationInfo.setVisibility(View.VISIBLE);
            mRecyclerViewSpecification.setVisibility(View.GONE);
            mAdapter.setNewData(new ArrayList<>());
        }
        // The original list is passed, which may be null; updateSpecificationQuantity treats null
        // like empty.
        updateSpecificationQuantity(list);
    }

    private void initRecyclerView() {
        //绑定recycleView
        mRecyclerViewSpecification.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        // Nested scrolling is switched off so the list moves with the surrounding page rather than
        // scrolling on its own.
        mRecyclerViewSpecification.setNestedScrollingEnabled(false);
        mAdapter = new HasAddMultipleSpecificationsListAdapter(this);
        mRecyclerViewSpecification.setAdapter(mAdapter);
        // Must run after mAdapter is created, because it registers a listener on that adapter.
        setupListener();
    }

    /**
     * Sets the add-specification label and the visibility of the attribute section from the
     * package count; for example 3 packages give 已添加3个 and show the attribute section, while null
     * or empty gives 去添加 and hides it.
     */
    private void updateSpecificationQuantity(List<MerchandiseInfoBean.PackagesBean> list) {
        if (ObjectUtils.isNotEmpty(list)) {
            if (list.size() != 0) {
                mStvAddSpecification.setRightString("已添加" + list.size() + "个");
                isCanSetAttributes(true);
            } else {
                mStvAddSpecification.setRightString("去添加");
                isCanSetAttributes(false);
            }
        } else {
            mStvAddSpecification.setRightString("去添加");
            isCanSetAttributes(false);
        }
    }

    /**
     * 是否设置屬性
     *
     * @param canSetting
     */
    private void isCanSetAttributes(boolean canSetting) {
        // The attribute row and its list are shown and hidden together; hiding them leaves the
        // attribute adapter's data untouched.
        if (canSetting) {
            mStvChooseCommodityAttributes.setVisibility(View.VISIBLE);
            mRecyclerViewChooseCommodityAttributes.setVisibility(View.VISIBLE);
        } else {
            mStvChooseCommodityAttributes.setVisibility(View.GONE);
            mRecyclerViewChooseCommodityAttributes.setVisibility(View.GONE);
        }
    }

    private void setupListener() {
        // The delete and open listeners are attached to the row's SuperTextView inside this
        // child-click callback, so they are set again on each child click of that row.
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            //多选列表 多规格数据的删除
            SuperTextView stv = view1.findViewById(R.id.stv_specificationInfo);
            stv.setRightImageViewClickListener(v -> {
                // The row is looked up at tap time; the position captured above is stale once an
                // earlier row has been removed.
                RecyclerView.ViewHolder holder = mRecyclerViewSpecification.findContainingViewHolder(stv);
                // The adapter position counts header views, so the header count is subtracted to
                // get the data index; with one header and adapter position 3 the data index is 2.
                int current = holder == null ? RecyclerView.NO_POSITION : holder.getAdapterPosition() - adapter.getHeaderLayoutCount();
                // A detached holder yields NO_POSITION, which is negative after the subtraction,
                // so nothing is removed in that case.
                if (current >= 0 && current < adapter.getData().size()) {
                    mAdapter.remove(current);
                }
                adapter.notifyDataSetChanged();
                // Removing the last row brings back the single-specification inputs.
                if (mAdapter.getItemCount() == 0) {
                    mLySingleSpecificationInfo.setVisibility(View.VISIBLE);
                }
                // Keeps the label and the attribute section in line with the rows that remain.
                updateSpecificationQuantity(mAdapter.getData());
            });
            // Tapping the row body reopens the specification screen with the current rows.
            stv.setOnSuperTextViewClickListener(v -> toAddCommoditySpecificationsActivity());
        });
    }

    @OnClick({R.id.stv_chooseCommodityAttributes, R.id.stv_choiceMerchandiseType, R.id.stv_addSpecification, R.id.sbt_submit, R.id.iv_picture, R.id.rl_picture, R.id.iv_addImg})
    public void onClick(View view) {
        switch (view.getId()) {
            // 选择分类
            case R.id.stv_choiceMerchandiseType:
                choiceMerchandiseType();
                break;
            //提交表单
            case R.id.sbt_submit:
                getSubmitData();
                break;
            //多规格处理----跳转-------
            case R.id.stv_addSpecification:
                toAddCommoditySpecificationsActivity();
                break;
            case R.id.iv_picture:
                // Once a picture has been uploaded, tapping it asks before replacing it; before
                // that, tapping starts the pick directly.
                if (ObjectUtils.isNotEmpty(productPictureList)) {
                    showConfirmDeletePictureDialog();
                } else {
                    requestPermission();
                }
                break;
            case R.id.iv_addImg:
            // Both of these go straight to the pick without clearing productPictureList.
            case R.id.rl_picture:
                requestPermission();
                break;
            //设置属性
            case R.id.stv_chooseCommodityAttributes:
                // Attributes already set are handed to the settings screen under the key data;
                // until the first result arrives, the screen opens without any extras.
                if (ObjectUtils.isNotEmpty(mHasAddPropertyListAdapter)) {
                    List<FixedPropertyDataBean.ListBean> data = mHasAddPropertyListAdapter.getData();
                    Bundle bundle = new Bundle();
                    ArrayList<Serializable> list = (ArrayList) data;
                    bundle.putSerializable("data", list);
                    KLog.json(list.size() + "   传递过来的");
                    // Request code 1001 matches the attribute branch in onActivityResult.
                    ActivityUtils.startActivityForResult(bundle,this, CommodityAttributeSettingActivity.class, 1001);
                } else {
                    KLog.json("直接跳转,没有传递数据");
                    ActivityUtils.startActivityForResult(this, CommodityAttributeSettingActivity.class, 1001);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 多规格处理----跳转
     */
    private void toAddCommoditySpecificationsActivity() {
        //把现有数据传值到添加多规格页面
        List<MerchandiseInfoBean.PackagesBean> packageList = mAdapter.getData();
        // The rows are passed through SPUtils under CommoditySpecifications, not in the intent. No
        // request code is used, so nothing comes back through onActivityResult; the only path
        // shown that refills mAdapter is onRefreshAddMultipleSpecificationsEvent.
        SPUtils.getInstance().put("CommoditySpecifications", new Gson().toJson(packageList));
        ActivityUtils.startActivity(this, AddCommoditySpecificationsActivity.class);
    }

    /**
     * 提交表单
     */
    private void getSubmitData() {
        //组装多规格
        ArrayList<MultipleSpecificationsBean> multipleSpecificationsBeans = new ArrayList<>();
        String productName = mEtMerchandiseName.getText().toString().trim();//商品名称
        String productDescription = mEtCommodityDescription.getText().toString().trim();//商品描述
        String price = mEtPrice.getText().toString().trim();//商品价格
        String unpackPrice = mEtUnpackPrice.getText().toString().trim();//商品拆封价格
        String stock = mEtStock.getText().toString().trim();//商品库存
        List<MerchandiseInfoBean.PackagesBean> packageList = mAdapter.getData();
        // Checks run in this order: picture, name, classification, and then the price only in
        // single-specification mode; the first failure shows a warning and nothing is sent.
        if (ObjectUtils.isEmpty(productPictureList)) {
            showWarnCookieBar("请上传商品图片!");
            return;
        }
        if (ObjectUtils.isEmpty(productName)) {
            showWarnCookieBar("请输入商品名称!");
            return;
        }
        // mChoiceTypeId stays 0 until a classification is confirmed in the popup, so 0 means none
        // has been chosen.
        if (ObjectUtils.isEmpty(mChoiceTypeId) || mChoiceTypeId == 0) {
            showWarnCookieBar("请选择商品分类!");
            return;
        }
        // With packages present, each one is copied into a MultipleSpecificationsBean with its
        // numbers turned into strings; price, unpack price and stock are still sent but are not
        // required.
        if (ObjectUtils.isNotEmpty(packageList)) {
            for (int i = 0; i < packageList.size(); i++) {
                MerchandiseInfoBean.PackagesBean packagesBean = packageList.get(i);
                MultipleSpecificationsBean multipleSpecificationsBean = new MultipleSpecificationsBean();
                multipleSpecificationsBean.setPackageName(packagesBean.getPackageName());
                multipleSpecificationsBean.setPackageCostPrice(String.valueOf(packagesBean.getPackageCostPrice()));
                multipleSpecificationsBean.setPackagePackageFee(String.valueOf(packagesBean.getPackagePackageFee()));
                multipleSpecificationsBean.setPackageNumber(String.valueOf(packagesBean.getPackageNumber()));
                multipleSpecificationsBeans.add(multipleSpecificationsBean);
            }
            if (ObjectUtils.isNotEmpty(mHasAddPropertyListAdapter)) {
                List<FixedPropertyDataBean.ListBean> dataBeans = mHasAddPropertyListAdapter.getData();
                if (ObjectUtils.isNotEmpty(dataBeans)) {
                    Gson gson = new Gson();
                    mAddPropertyData = gson.toJson(dataBeans);
                    // Removes every occurrence of the exact text "itemType":0, so
                    // {"itemType":0,"name":"a"} becomes {"name":"a"}; an itemType that is the last
                    // field, or that is not 0, is left in.
                    mAddPropertyData = mAddPropertyData.replace("\"itemType\":0,", "");
                    KLog.json("属性数据: " + mAddPropertyData);
                }
            }
        } else {
            if (ObjectUtils.isEmpty(price)) {
                showWarnCookieBar("请输入商品价格!");
                return;
            }
        }
        // In single-specification mode multipleSpecificationsBeans is sent empty, and
        // mAddPropertyData keeps whatever value it held before.
        request(1000, ApiClient.addNewCommodityRequest(productName, productDescription, price, unpackPrice, stock, mChoiceTypeId, multipleSpecificationsBeans, productPictureList, mAddPropertyData), (what, response) -> {
            if (response.isSucceed()) {
                showSuccessCookieBar("添加商品成功!");
                // Posted as sticky, so a subscriber that registers later still receives it; it
                // carries the chosen classification id.
                EventBus.getDefault().postSticky(new ToRefreshWrap("commodity_list_by_classify_id", mChoiceTypeId));
                // The one-second delay lets the success bar show before the screen finishes.
                ViewUtils.runOnUiThreadDelayed(AddNewCommodityActivity.this::finish, 1000);
            } else {
                //服务器异常  或者  数据异常
                showErrorCookieBar(response.error());
            }
        }, false, true, "正在添加,请稍等....");
    }

    /**
     * 选择分类
     */
    private void choiceMerchandiseType() {
        // The keyboard is hidden first so it does not cover the bottom popup.
        KeyboardUtils.hideSoftInput(this);
        QuickPopup popup = QuickPopupBuilder.with(getActivity())
                .contentView(R.layout.popup_merchandisetype)
                .config(new QuickPopupConfig().gravity(Gravity.BOTTOM)
                        .fadeInAndOut(true).blurBackground(true, blur -> blur.setBlurRadius(2F))
                        .alignBackground(true)
                ).show();
        // Stored in fields so getMerchandiseClassification and setupMerchandiseTypeListView can
        // reach this popup's views.
        mCategoriesStatelayout = popup.findViewById(R.id.statelayout);
        mRecyclerview = popup.findViewById(R.id.recyclerview);
        SuperButton sbt_cancel = popup.findViewById(R.id.sbt_cancel);
        SuperButton sbt_choiceTypeSubmit = popup.findViewById(R.id.sbt_choiceTypeSubmit);
        //重新请求
        mCategoriesStatelayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getMerchandiseClassification();
            }

            @Override
            public void loginClick() {
                // The login view also shows 暂无分类,去添加! when the store has no classification.
                if (mChoiceMerchandiseTypeListAdapter != null && mChoiceMerchandiseTypeListAdapter.getData().isEmpty()) {
                    ActivityUtils.startActivity(CommodityClassificationManageActivity.class);
                } else {
                    // Otherwise the login view came from a 401 response, and tapping it logs out.
                    LoginUtil.getInstance().logout(mActivity);
                }
            }
        });
        // Loading starts as soon as the popup is shown, and the state layout shows its loading
        // view until the response arrives.
        getMerchandiseClassification();
        sbt_choiceTypeSubmit.setOnClickListener(v -> {
            //          记录选中的分类并显示  关闭popwindow
            if (ObjectUtils.isNotEmpty(popup) && mChoiceMerchandiseTypeListAdapter != null) {
                mChoiceTypeName = mChoiceMerchandiseTypeListAdapter.getChoiceTypeName();
                // The id and name are copied even when empty; in that case the popup stays open
                // and a warning is shown.
                mChoiceTypeId = mChoiceMerchandiseTypeListAdapter.getChoiceTypeId();
                mStvChoiceMerchandiseType.setRightString(mChoiceTypeName);
                KLog.json("选择的分类名称为:  " + mChoiceTypeName);
                if (ObjectUtils.isEmpty(mChoiceTypeName)) {
                    ToastyUtils.showWarnShortToast("请选择商品分类!");
                } else {
                    popup.dismiss();
                }
            }
        });
        sbt_cancel.setOnClickListener(v -> {
            if (ObjectUtils.isNotEmpty(popup)) {
                popup.dismiss();
            }
        });
    }

    /**
     * 请求分类
     */
    private void getMerchandiseClassification() {
        // Shows the loading view on the popup's state layout, so it needs choiceMerchandiseType to
        // have set mCategoriesStatelayout first.
        mCategoriesStatelayout.showLoadingView();
        request(0, ApiClient.getCommodityClassifyRequest(mStoreId), (what, response) -> {
            if (response.isSucceed()) {
                setupMerchandiseTypeListView(response.get());
            } else {
                //服务器数据错误
                if (response.getLogicCode() == 401) {
                    mCategoriesStatelayout.showLoginView();
                } else {
                    //服务器异常  或者  数据异常
                    String error = response.error();
                    mCategoriesStatelayout.showErrorView(error);
                }
            }
        }, false, false);
    }

    /**
     * 装载列表
     *
     * @param commodityClassifyListBeans 分类集合
     */
    private void setupMerchandiseTypeListView(List<CommodityClassifyListBean> commodityClassifyListBeans) {
        mCategoriesStatelayout.showContentView();
        //分类
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerview.setNestedScrollingEnabled(false);
        // A new adapter is built on every load and is given the current mChoiceTypeId, which is 0
        // when none has been chosen.
        mChoiceMerchandiseTypeListAdapter = new ChoiceMerchandiseTypeListAdapter(mActivity, mChoiceTypeId);
        mRecyclerview.setAdapter(mChoiceMerchandiseTypeListAdapter);
        if (EmptyUtils.isNotEmpty(commodityClassifyListBeans)) {
            mChoiceMerchandiseTypeListAdapter.addData(commodityClassifyListBeans);
            // Restores the label for an already chosen classification; if that id is not in the
            // list, the label keeps its old text.
            for (int i = 0; i < commodityClassifyListBeans.size(); i++) {
                //遍历分类集合, 找出选中的分类   然后给列表的分类文本赋值
                if (commodityClassifyListBeans.get(i).getType_id() == mChoiceTypeId) {
                    String type_name = commodityClassifyListBeans.get(i).getType_name();
                    mStvChoiceMerchandiseType.setRightString(type_name);
                }
            }
        } else {
            // The adapter exists here with empty data, which is what loginClick checks before it
            // opens classification management.
            mCategoriesStatelayout.showLoginView("暂无分类,去添加!");
        }
    }

    /**
     * 弹出确认重新上传图片对话框
     */
    private void showConfirmDeletePictureDialog() {
        {
            new MaterialDialog.Builder(mActivity)
                    .title("温馨提示")
                    .content("你确认要重新上传图片吗?")
                    .positiveText("确定").onPositive((dialog, which) -> {
                // Clearing first means submit fails the picture check until a new upload succeeds,
                // and a placeholder image is shown meanwhile.
                productPictureList.clear();
                //内置替换图片
                LauImageLoader.loadImage(mIvPicture, R.mipmap.ic_error_good);
                requestPermission();
            }).negativeText("取消")
                    .show();
        }
    }

    /**
     * 请求存储卡读取权限
     */
    private void requestPermission() {
        List<PermissionItem> permissonItems = new ArrayList<>();
        // Only the external storage write permission is requested before the gallery opens.
        permissonItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_storage), R.drawable.permission_ic_phone));
        HiPermission.create(this)
                .title(getString(R.string.permission_cus_title))
                .permissions(permissonItems)
                .msg(getString(R.string.permission_cus_msg))
                .animStyle(R.style.PermissionAnimModal)
                .style(R.style.PermissionDefaultNormalStyle)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onFinish() {
                        // Both onFinish and onGuarantee open the gallery; onClose and onDeny leave
                        // the screen as it was.
                        pickFromGallery();
                    }

                    @Override
                    public void onDeny(String permisson, int position) {

                    }

                    @Override
                    public void onGuarantee(String permisson, int position) {
                        pickFromGallery();
                    }
                });
    }

    // *********************************************从相册选择图片*****************************************************

    /**
     * 从相册选取商品图片
     */
    private void pickFromGallery() {
        // Create an intent with action as ACTION_PICK
        Intent mIntent = new Intent(Intent.ACTION_PICK, null);

        // Sets the type as image/*. This ensures only components of type image
        // are selected
        mIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        // Launching the Intent
        startActivityForResult(mIntent, 1);
    }


    /**
     * Cancelled results and results with no data are ignored for every request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //结果码不等于取消  说明选择的图片成功
        if ((data != null) && (resultCode == RESULT_OK)) {
            switch (requestCode) {
                case 1:
                    // Code 1 is the gallery pick from pickFromGallery; the picked URI goes
                    // straight to cropping.
                    startCropActivity(data.getData());
                    break;
                // 裁剪的返回
                case 69:
                    // Reads the cropped image from the returned intent and starts the upload.
                    handleCropResult(data);
                    break;
                //属性设置的返回
                case 1001:
                    // The raw JSON is kept so it is sent even if submit does not rebuild it from
                    // the adapter.
                    mAddPropertyData = data.getStringExtra("respond");
                    KLog.json("设置的属性选项数据:  " + mAddPropertyData);
                    //数据转JavaBean加入到列表
                    Gson gson = new Gson();
                    List<FixedPropertyDataBean.ListBean> dataBeans = gson.fromJson(mAddPropertyData, new TypeToken<List<FixedPropertyDataBean.ListBean>>() {
                    }.getType());
                    // The parsed list replaces the whole attribute list, not just part of it.
                    setupPropertyRlv(dataBeans);
                    Bundle bundle = new Bundle();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 装在商品属性列表
     *
     * @param dataBeans 列表数据
     */
    private void setupPropertyRlv(List<FixedPropertyDataBean.ListBean> dataBeans) {
        mRecyclerViewChooseCommodityAttributes.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mRecyclerViewChooseCommodityAttributes.setNestedScrollingEnabled(false);
        // Each result builds a new adapter, which replaces the previous one and its data.
        mHasAddPropertyListAdapter = new HasAddPropertyListAdapter(this);
        mRecyclerViewChooseCommodityAttributes.setAdapter(mHasAddPropertyListAdapter);
        mHasAddPropertyListAdapter.setNewData(dataBeans);
    }

    private void handleCropResult(@NonNull Intent data) {
        final Uri resultUri = UCrop.getOutput(data);
        if (resultUri != null) {
            // The encoded path of the output URI is decoded into a plain file path that upLoading
            // can open as a File.
            String decode = Uri.decode(resultUri.getEncodedPath());
            upLoading(decode);
        } else {
            showWarnCookieBar("无法剪切选择图片");
        }
    }

    /**
     * 文件上传
     *
     * @param mImgPath
     */
    private void upLoading(String mImgPath) {
        // 需要同步等待
        File resultFile = CompressHelper.getDefault(getActivity()).compressToFile(new File(mImgPath));
        try {
            final LauEntityRequest request = ApiClient.uploadImageRequest(resultFile);
            // Request code 10001 is used only for the image upload.
            CallServer.getInstance().request(10001, mContext, request, (what, response) -> {
                if (response.isSucceed()) {
                    HttpEntity httpEntity = (HttpEntity) response.get();
                    final String data = httpEntity.getData();
                    KLog.json("上传图片返回结果" + data);
                    //解析数据
                    Gson gson = new Gson();
                    // Only the first entry's filePath is used; it is turned into a full URL by
                    // ConstantValues.getUserImageUrl, then stored and shown.
                    FileUpLoadResultBean json = gson.fromJson(data, FileUpLoadResultBean.class);
                    List<FileUpLoadResultBean.ListBean> list = json.getList();
                    if (ObjectUtils.isNotEmpty(list)) {
                        showSuccessCookieBar("上传成功");
                        String filePath = list.get(0).getFilePath();
                        productPictureList.add(ConstantValues.getUserImageUrl(filePath));
                        setupProductPicture(ConstantValues.getUserImageUrl(filePath));
                    } else {
                        showErrorCookieBar("上传失败,请重试!");
                    }
                } else {
                    showErrorCookieBar("上传失败,请重试!");
                }
            }, false, true, "正在上传图片,请稍等...");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            showErrorCookieBar("上传失败,请重试!");
        }
    }

    /**
     * 添加到集合的商品图片显示
     *
     * @param userImageUrl
     */
    private void setupProductPicture(String userImageUrl) {
        KLog.json("显示图片地址: " + userImageUrl);
        // ic_error_good is used both while the image loads and when it fails.
        LauImageLoader.loadImage(mIvPicture, userImageUrl, R.mipmap.ic_error_good, R.mipmap.ic_error_good);
    }

    /**
     * 图片剪切---跳转页面
     *
     * @param uri
     */
    public void startCropActivity(Uri uri) {
        // Crops to a square of at most 1024 by 1024, written to mDestinationUri, with CropActivity
        // as the crop screen.
        UCrop.of(uri, mDestinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(1024, 1024)
                .withTargetActivity(CropActivity.class)
                .start(this);
    }
}
