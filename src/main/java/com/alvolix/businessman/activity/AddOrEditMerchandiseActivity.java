/*
 * Provides the screen for adding new goods or editing existing ones, chosen by the int extra under
 * TAG. In edit mode it fetches the goods, fills the name, description and banner, and builds one
 * spec row per package (or a single row for single-price goods) inside mLyAddMerchandiseModel. An
 * image goes through the gallery, then the crop screen and compression, and is then uploaded. The
 * returned URL becomes the banner image. A category comes from a bottom popup that loads the
 * store's categories. On submit, getPackages reads the rows into shared fields (single price,
 * stock and fee, or updatePackages plus mUpdatePackType), saveData validates and sends them, and a
 * successful save posts a refresh event and closes the screen.
 */
package com.alvolix.businessman.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.ChoiceMerchandiseTypeListAdapter;
import com.alvolix.businessman.entity.CommodityClassifyListBean;
import com.alvolix.businessman.entity.FileUpLoadResultBean;
import com.alvolix.businessman.entity.MerchandiseInfoBean;
import com.alvolix.businessman.entity.eventbus.ToRefreshWrap;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.network.request.LauEntityListRequest;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.CashierInputFilter;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.hipermission.HiPermission;
import com.alvolix.businessman.utils.hipermission.PermissionCallback;
import com.alvolix.businessman.utils.hipermission.PermissionItem;
import com.alvolix.businessman.utils.imageloader.LauImageLoader;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.KmUtil;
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
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

/**
 * 添加商品和编辑商品页面
 */
public class AddOrEditMerchandiseActivity extends LauActivity implements BGABanner.Adapter {
    /**
     * Int extra with the numeric goods id; it is passed to the save request with the mode tag and
     * defaults to 0 when absent.
     */
    public  static final String MERCHANDISEIDINT  ="merchandiseIdInt";
    /**
     * String extra with the goods id used to fetch the existing goods in edit mode.
     */
    public  static final String MERCHANDISEIDSTR ="merchandiseIdStr";
    /**
     * Int extra selecting the mode: 0 (also the default when missing) opens an empty add form, and
     * any other value loads the goods for editing; the value is also sent with the save request.
     */
    public static final String TAG="tag";
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    private StateLayout mCategoriesStatelayout;
    @BindView(R.id.stv_choiceMerchandiseType)
    SuperTextView mStvChoiceMerchandiseType;
    private int mAddOrEdtitTag ;
    /**
     * What-codes passed to request() so mHttpCallback can tell the goods-info response from the
     * save response.
     */
    private static final int GETMERCHANDISEINFO =10001;
    private static final int ADDOREDIT =10002;
    /**
     * 0 when the goods has one price of its own, 1 when it is sold as a list of spec packages;
     * getPackages sets it from the rows on screen, and submit compares it with
     * mOldGoodsPackageType.
     */
    private int mUpdatePackType = 0;
    @BindView(R.id.et_merchandiseName)
    EditText mEtMerchandiseName;
    @BindView(R.id.bgaBanner)
    BGABanner mBgaBanner;
    @BindView(R.id.rl_banner)
    RelativeLayout mRlBanner;
    @BindView(R.id.sbt_submit)
    SuperButton mSbtSubmit;
    private int mMerchandiseIdInt;
    private String mMerchandiseIdStr;
    @BindView(R.id.ly_addMerchandiseImg)
    LinearLayout mLyAddMerchandiseImg;
    @BindView(R.id.iv_addImg)
    ImageView mIvAddImg;
    private RecyclerView mRecyclerview;

    private ChoiceMerchandiseTypeListAdapter mAdapter;
    private SuperButton mSbtChoiceTypeSubmit;
    private SuperButton mSbtCancel;
    /**
     * Category picked in the popup; mUpdateTypeId is the value that is validated and sent, and
     * both are set from the loaded goods or from the popup.
     */
    private int mChoiceTypeId=0;
    private String mChoiceTypeName="";
    /**
     * What-code for the store category requests; mHttpCallback takes no action on it, because the
     * category list is handled by the lambda in getMerchandiseClassification.
     */
    private static final int MERCHANDISE_CLASSIFICATION=10003;
    private int mStoreId;
    /**
     * Category id given to the category adapter so the current category starts selected; it is set
     * from the loaded goods and on popup confirm.
     */
    private int mGoodsType=0;
    @BindView(R.id.stv_addMerchandiseModel)
    SuperTextView mStvAddMerchandiseModel;
    @BindView(R.id.ly_addMerchandiseModel)
    LinearLayout mLyAddMerchandiseModel;
    @BindView(R.id.et_commodityDescription)
    EditText mEtCommodityDescription;
    /**
     * Packages of the loaded goods, used to build one spec row each in edit mode.
     */
    private List<MerchandiseInfoBean.PackagesBean> mPackages=new ArrayList<>();
    /**
     * Single-price values, with price and packing fee in cents and stock -1 meaning unlimited;
     * getPackages writes them for a lone row without a model name, and every save request carries
     * them.
     */
    private int mUpdatePrice ;
    private int mUpdateNumber ;
    private int mUpdatePriceFee ;
    private int mUpdateTypeId ;
    /**
     * Discount activity id of the loaded goods; a non-zero value makes submit warn before saving a
     * change that resets the discount.
     */
    private int mDiscountId ;
    /**
     * Loaded packages, single price and package type, kept only to detect changes that affect a
     * discount; mOldGoodsCostPrice is set only when the loaded goods is single-price.
     */
    private List<MerchandiseInfoBean.PackagesBean> mOldPackageList=new ArrayList<>();
    private int mOldGoodsCostPrice;
    private int mOldGoodsPackageType;
    /**
     * Crop output target; every crop writes to the same file in the cache directory.
     */
    private Uri mDestinationUri;
    @BindView(R.id.statelayout)
    StateLayout mStatelayout;
    private String mCommodityDescription;
    private MerchandiseInfoBean.MfoyouGoodsInfoBean mMfoyouGoodsInfo;
    private String mMerchandiseName;
    private String mDialogContent;


    /**
     * CashierInputFilter applied to every price and packing-fee box.
     */
    InputFilter[] filters1 = {new CashierInputFilter()};
    /**
     * Length limits of 50 for the goods name and 80 for the description, set on the fields in
     * initView.
     */
    MaxTextTwoLengthFilter[] mMaxTextNormalLengthFilters = {new MaxTextTwoLengthFilter(this, 50)};
    MaxTextTwoLengthFilter[] mMaxTextNormalLengthFilters1 = {new MaxTextTwoLengthFilter(this, 80)};

    //请求类对象
    HttpCallback<HttpEntity> mHttpCallback = new HttpCallback<HttpEntity>() {

        @Override
        public void onResponse(int requestWhat, Result<HttpEntity> response) {
            boolean isSucceed = response.isSucceed();
            // Responses that arrive after the screen has started finishing are dropped, so no view
            // of a closing activity is touched.
            if (isFinishing()) {
                return;
            }
            switch (requestWhat) {
                case GETMERCHANDISEINFO:
                    if (isSucceed) {
                        // The entity's data is a JSON string that is parsed into
                        // MerchandiseInfoBean before the form is filled.
                        String data = response.get().getData();
                        Gson gson=new Gson();
                        MerchandiseInfoBean merchandiseInfoBean = gson.fromJson(data, MerchandiseInfoBean.class);
                        setupView(merchandiseInfoBean);

                    } else {
                        String error = response.error();
                        // A failed fetch shows the error view, whose refresh button runs
                        // getMerchandiseInfo again.
                        mStatelayout.showErrorView(error);
                    }

                    break;
                case MERCHANDISE_CLASSIFICATION:
                    break;
                case ADDOREDIT:
                    if (isSucceed) {
                        showSuccessCookieBar("修改成功!");
                        // The success bar stays up for 2000 ms. Then a refresh event keyed by
                        // commodity_list_by_classify_id with the goods' category id is posted and
                        // the screen closes.
                        ViewUtils.runOnUiThreadDelayed(() -> {
                                EventBus.getDefault().post(new ToRefreshWrap("commodity_list_by_classify_id",mUpdateTypeId));
                                finish();
                        }, 2000);
                    } else {
                        String error = response.error();
                        showErrorCookieBar(error);
                    }
                    break;
            }
        }
    };

    /**
     * Full image URLs shown in the banner and sent as the goods pictures; an empty list means no
     * image, and that blocks saving.
     */
    private ArrayList bannerPhotoList = new ArrayList();
    /**
     * True while a lone spec row has its model section hidden, so the next add reveals that
     * section on the existing row instead of appending a new row; package rows and reveals clear
     * it, and removing the last row's model sets it again.
     */
    private boolean addTag=true;
    /**
     * Package maps built by getPackages from the spec rows; it is cleared before each rebuild so
     * rows are not counted twice.
     */
    private ArrayList<Object> updatePackages=new ArrayList<>();


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_editmerchandise_new;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Crop results are written to cropImage.jpeg in the cache directory.
        mDestinationUri = Uri.fromFile(new File(getCacheDir(), "cropImage.jpeg"));
        Intent intent = getIntent();
        mAddOrEdtitTag = intent.getIntExtra(TAG,0);
        mMerchandiseIdInt = intent.getIntExtra(MERCHANDISEIDINT, 0);
        mMerchandiseIdStr = intent.getStringExtra(MERCHANDISEIDSTR);
        initView();
    }

    private void initView() {
        mTitlebar.setTitle("商品").setOnLeftViewListener(v -> mActivity.finish());
        // Add mode starts with one empty spec row; edit mode fills the form once the goods info
        // arrives.
        if (mAddOrEdtitTag==0){
            mStatelayout.showContentView();
            addDefaulModleLl();
        }else{
            getMerchandiseInfo();
        }

        // The error view's refresh button retries the goods-info fetch.
        mStatelayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getMerchandiseInfo();
            }

            @Override
            public void loginClick() {
            }
        });
        NavUtils.setEtSelection(mEtMerchandiseName);
        mStvChoiceMerchandiseType.setLeftTextIsBold(true);
        mEtMerchandiseName.setFilters(mMaxTextNormalLengthFilters);
        mEtCommodityDescription.setFilters(mMaxTextNormalLengthFilters1);
    }

    private void getMerchandiseInfo() {
        mStatelayout.showLoadingView("正在获取商品信息...");
        LauEntityRequest commodityDetailRequest = ApiClient.getMerchandiseInfoRequest(mMerchandiseIdStr);
        // The response comes back to mHttpCallback under GETMERCHANDISEINFO and ends in setupView
        // or the error view.
        request(GETMERCHANDISEINFO, commodityDetailRequest, mHttpCallback, false, false, "正在获取商品信息,请稍等...");
    }
    private void setupView(MerchandiseInfoBean merchandiseInfoBean) {
        // The content view is shown first, so the error view below can replace it when the bean is
        // empty.
        mStatelayout.showContentView();

        if (EmptyUtils.isNotEmpty(merchandiseInfoBean)){
            mMfoyouGoodsInfo = merchandiseInfoBean.getMfoyouGoodsInfo();
            mOldPackageList=merchandiseInfoBean.getPackages();
            mPackages=merchandiseInfoBean.getPackages();
            mDiscountId=mMfoyouGoodsInfo.getDiscountId();
            mEtMerchandiseName.setText(mMfoyouGoodsInfo.getGoodsTitle());
            mEtCommodityDescription.setText(mMfoyouGoodsInfo.getGoodsText());
            String goodsMainPic = mMfoyouGoodsInfo.getGoodsMainPic();
            // The main picture is the only entry this method puts into the banner list.
            bannerPhotoList.add(ConstantValues.getUserImageUrl(goodsMainPic));

            String goodsShowPic = mMfoyouGoodsInfo.getGoodsShowPic();
            String goodsText=mMfoyouGoodsInfo.getGoodsText();
            if (EmptyUtils.isNotEmpty(goodsShowPic)){
                String[] showPics = goodsShowPic.split(",");
                if (ObjectUtils.isNotEmpty(showPics)){
                    for (int i = 0; i < showPics.length; i++) {
                    }
                }
            }

            // The goods type holds the category id; it preselects the category in the popup and
            // also fills mUpdateTypeId and mChoiceTypeId below.
            mGoodsType=mMfoyouGoodsInfo.getGoodsType();
            setupBannerView();

            // Package type 0 builds one row from the goods' own price, stock and fee; any other
            // type builds one row per package through initDefaultTypeLy.
            mOldGoodsPackageType=mMfoyouGoodsInfo.getGoodsPackageType();
            if (mMfoyouGoodsInfo.getGoodsPackageType()==0){
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_add_merchandise_type, null);
                EditText etPrice = inflate.findViewById(R.id.et_price);
                EditText etUnpackPrice = inflate.findViewById(R.id.et_unpackPrice);
                EditText etStock = inflate.findViewById(R.id.et_stock);
                EditText et_modle = inflate.findViewById(R.id.et_modle);
                TextView tvPackageId = inflate.findViewById(R.id.tv_packageId);
                etPrice.setFilters(filters1);
                etUnpackPrice.setFilters(filters1);
                mOldGoodsCostPrice=mMfoyouGoodsInfo.getGoodsCostPrice();

                // Prices arrive as integer cents and are formatted for display by KmUtil;
                // getPackages multiplies the typed value by 100 to turn it back into cents.
                etPrice.setText(KmUtil.getInstance().getMoney(Integer.valueOf(mMfoyouGoodsInfo.getGoodsCostPrice())));
                et_modle.setText(mMfoyouGoodsInfo.getGoodsName());
                // Stock -1 means unlimited and leaves the box empty; an empty box is sent back as
                // -1.
                if (mMfoyouGoodsInfo.getGoodsNumber()!=-1){
                    etStock.setText(mMfoyouGoodsInfo.getGoodsNumber()+"");
                }
                // A packing fee of zero leaves the fee box empty.
                if (mMfoyouGoodsInfo.getGoodsPackageFee()>0){
                    etUnpackPrice.setText(KmUtil.getInstance().getMoney(Integer.valueOf(mMfoyouGoodsInfo.getGoodsPackageFee())));
                }
                mLyAddMerchandiseModel.addView(inflate);
            }else{
                initDefaultTypeLy(mPackages);
            }
            // The loaded category counts as chosen, so saving without opening the popup passes the
            // category check.
            mUpdateTypeId=mMfoyouGoodsInfo.getGoodsType();
            mChoiceTypeId=mMfoyouGoodsInfo.getGoodsType();

        }else{
            mStatelayout.showErrorView("商品信息获取失败,请重试!");
        }

    }

    /**
     * Each package becomes one row with its model section visible and a remove button; the package
     * id is written into the row's id text view so getPackages can send it back with the edited
     * values.
     */
    private void initDefaultTypeLy(List<MerchandiseInfoBean.PackagesBean> packagesBeans) {

        for (int i = 0; i < packagesBeans.size(); i++) {
            final MerchandiseInfoBean.PackagesBean packagesBean = packagesBeans.get(i);
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_add_merchandise_type, null);
     // Final copy used by the remove listener so it drops this exact row.
     final View childAt=inflate;
            EditText etPrice = inflate.findViewById(R.id.et_price);
            EditText etUnpackPrice = inflate.findViewById(R.id.et_unpackPrice);
            EditText etStock = inflate.findViewById(R.id.et_stock);
            EditText et_modle = inflate.findViewById(R.id.et_modle);
            TextView tvPackageId = inflate.findViewById(R.id.tv_packageId);
            etPrice.setFilters(filters1);
            etUnpackPrice.setFilters(filters1);


            etPrice.setText(KmUtil.getInstance().getMoney(Integer.valueOf(packagesBean.getPackageCostPrice())));
            etUnpackPrice.setText(KmUtil.getInstance().getMoney(Integer.valueOf(packagesBean.getPackagePackageFee())));
            et_modle.setText(packagesBean.getPackageName());
            tvPackageId.setText(packagesBean.getPackageId()+"");
            // -1 表示不限库存，此时库存框留空
            String packageNumber = packagesBean.getPackageNumber()+"";
            // The "null" check covers a boxed number that is null, which concatenation turns into
            // the text null.
            if (!"-1".equals(packageNumber) && !"null".equals(packageNumber)){
                etStock.setText(packageNumber);
            }
            if (packagesBean.getPackagePackageFee()>0){
                etUnpackPrice.setText(KmUtil.getInstance().getMoney(Integer.valueOf(packagesBean.getPackagePackageFee())));
            }

            final LinearLayout itemShopTypeLl = inflate.findViewById(R.id.ly_itemMolde);
            ImageView ivRemove = inflate.findViewById(R.id.item_shop_type_img);
            final EditText itemShopTypeEdit = inflate.findViewById(R.id.et_modle);
            itemShopTypeLl.setVisibility(View.VISIBLE);
            ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At least one row always stays. With more rows this row is dropped; on the
                    // last row the model section is hidden and the name cleared, so getPackages
                    // reads it as the single-price form, and addTag is set so the next add reveals
                    // the section again.
                    if (mLyAddMerchandiseModel.getChildCount() > 1){
                        mLyAddMerchandiseModel.removeView(childAt);
                    } else {
                        itemShopTypeLl.setVisibility(View.GONE);
                        itemShopTypeEdit.setText("");
                        addTag=true;
                    }
                }
            });
            mLyAddMerchandiseModel.addView(inflate);
            // Once a package row exists, the next add appends a new row instead of revealing one.
            addTag=false;
        }



    }

    /**
     * With no image the add-image placeholder shows instead of the banner; otherwise the banner is
     * rebound to the current list.
     */
    private void setupBannerView() {
        if (bannerPhotoList.size()==0){
            mLyAddMerchandiseImg.setVisibility(View.VISIBLE);
            mRlBanner.setVisibility(View.GONE);
        }else{
            mLyAddMerchandiseImg.setVisibility(View.GONE);
            mRlBanner.setVisibility(View.VISIBLE);
            // Auto play is on only for two or more images.
            mBgaBanner.setAutoPlayAble(bannerPhotoList.size() > 1);
            mBgaBanner.setAdapter(this);
            mBgaBanner.setData( bannerPhotoList, null);
            // Tapping a banner image asks for confirmation, then removes it and rebuilds the
            // banner; removing the last image brings the placeholder back.
            mBgaBanner.setDelegate((banner, itemView, model, position) -> new MaterialDialog.Builder(mActivity)
                    .title("温馨提示")
                    .content("你确认要删除该图片吗?")
                    .positiveText("确定").onPositive((dialog, which) -> {
                        bannerPhotoList.remove(position);
                        setupBannerView();
                    }
                    ).negativeText("取消").show());
        }

    }

    /**
     * Adds spec capacity in three ways: an empty container gets a plain row; a lone row while
     * addTag is true gets its model section revealed and its remove button wired; otherwise a new
     * row with a visible model section is appended.
     */
    private void addDefaulModleLl() {
        if (mLyAddMerchandiseModel.getChildCount()==0){
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_add_merchandise_type, null);
            mLyAddMerchandiseModel.addView(inflate);
        }else if (mLyAddMerchandiseModel.getChildCount()==1&&addTag){
                    final View childAt = mLyAddMerchandiseModel.getChildAt(0);
                    ImageView ivRemove = childAt.findViewById(R.id.item_shop_type_img);
                    final EditText itemShopTypeEdit = childAt.findViewById(R.id.et_modle);
                    final LinearLayout itemShopTypeLl = childAt.findViewById(R.id.ly_itemMolde);
                    itemShopTypeLl.setVisibility(View.VISIBLE);
                    ivRemove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mLyAddMerchandiseModel.getChildCount() > 1){
                                mLyAddMerchandiseModel.removeView(childAt);
                            } else {
                                itemShopTypeLl.setVisibility(View.GONE);
                                itemShopTypeEdit.setText("");
                                addTag=true;
                            }
                        }
                    });
            // The next tap on add goes to the append branch.
            addTag=false;
        }else {
            // Each appended row has its own remove listener holding that row, with the same
            // keep-one-row rule as the package rows.
            final View inflate = LayoutInflater.from(this).inflate(R.layout.item_add_merchandise_type, null);
            final View childAt = inflate;
            final LinearLayout itemShopTypeLl = inflate.findViewById(R.id.ly_itemMolde);
            ImageView ivRemove = inflate.findViewById(R.id.item_shop_type_img);
            final EditText itemShopTypeEdit = inflate.findViewById(R.id.et_modle);
            itemShopTypeLl.setVisibility(View.VISIBLE);
            ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLyAddMerchandiseModel.getChildCount() > 1){
                        mLyAddMerchandiseModel.removeView(childAt);
                    } else {
                        itemShopTypeLl.setVisibility(View.GONE);
                        itemShopTypeEdit.setText("");
                        addTag=true;
                    }
                }
            });
            mLyAddMerchandiseModel.addView(inflate);
        }
    }

    /**
     * Single click handler bound by ButterKnife for submit, category choice, both image-add views
     * and spec add.
     */
    @OnClick({R.id.sbt_submit, R.id.stv_choiceMerchandiseType, R.id.iv_addImg, R.id.ly_addMerchandiseImg, R.id.stv_addMerchandiseModel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sbt_submit:

                // Add mode saves straight away; edit mode first checks whether the change would
                // reset a discount.
                if (mAddOrEdtitTag==0){
                    saveData();
                }else{
                    if (ObjectUtils.isNotEmpty(mDiscountId)&&mDiscountId!=0){
                        KLog.json(mDiscountId+"    id");
                        mDialogContent=null;
                        // updatePackages is rebuilt here only to compare it with the loaded
                        // packages; the return value of getPackages is not checked, and saveData
                        // clears and rebuilds the list again.
                        updatePackages.clear();
                        getPackages();
                        // Single price in cents; for example, a loaded 1000 and a typed 12.50 give
                        // 1250, which differs and sets the price message.
                        if (mUpdatePrice!=mOldGoodsCostPrice){
                            mDialogContent="修改商品价格，商品折扣活动将被删除，请重新配置";
                        }
                        // Package prices are compared as strings joined in row order. For example,
                        // a loaded 1000 and 2000 against typed 10.00 and 25.00 give "1000,2000,"
                        // and "1000,2500,", which differ; a changed row count gives the broader
                        // message instead.
                        if (ObjectUtils.isNotEmpty(mOldPackageList)&&ObjectUtils.isNotEmpty( updatePackages)){
                            if (mOldPackageList.size()!= updatePackages.size()){
                                mDialogContent="修改商品信息后，商品折扣活动将被删除，请重新配置";
                            }else{
                                String oldPriceStr = "";
                                String updatePriceStr ="";
                                for (int i = 0; i < mOldPackageList.size(); i++) {

                                    //老的金额数组
                                    int oldPackageCostPrice = mOldPackageList.get(i).getPackageCostPrice();
                                    //新的金额 数组
                                    Map<String,Object> map =  (Map<String, Object>) updatePackages.get(i);
                                    // getPackages stored packageCostPrice as a boxed int, so this
                                    // cast reads it back as cents.
                                    int myprice = (int) map.get("packageCostPrice");
                                    oldPriceStr = oldPriceStr + oldPackageCostPrice+",";
                                    updatePriceStr = updatePriceStr + myprice+",";

                                }
                                KLog.json("老金额: "+oldPriceStr+"  新金额: "+updatePriceStr);
                                if (ObjectUtils.isNotEmpty(oldPriceStr)&&ObjectUtils.isNotEmpty(updatePriceStr)){
                                    if (!updatePriceStr.equals(oldPriceStr)){
                                        mDialogContent="修改规格价格，对应规格折扣活动将被重置，请重新配置!";
                                    }
                                }

                            }
                        }else if (ObjectUtils.isEmpty(mOldPackageList)&&mUpdatePackType==1){
                            mDialogContent="修改商品信息后，商品折扣活动将被删除，请重新配置";
                        }else if (ObjectUtils.isNotEmpty(mOldPackageList)&&ObjectUtils.isEmpty(updatePackages)){
                            mDialogContent="修改商品信息后，商品折扣活动将被删除，请重新配置";
                        }

                        KLog.json(mUpdatePackType+"   "+mOldGoodsPackageType);
                        // This check runs last, so a changed package type overrides any earlier
                        // message.
                        if (mUpdatePackType!=mOldGoodsPackageType){
                            mDialogContent="修改商品信息后，商品折扣活动将被删除，请重新配置";
                        }
                        // With a message, saving waits for the user to confirm; cancel leaves the
                        // form as it is.
                        if (ObjectUtils.isNotEmpty(mDialogContent)){
                            new MaterialDialog.Builder(getActivity())
                                    .title("温馨提示")
                                    .content(mDialogContent).canceledOnTouchOutside(false)
                                    .positiveText("知道啦!").onPositive((dialog, which) -> {
                                            saveData();
                                    }
                                    ).negativeText("取消").show();

                        }else{
                            saveData();
                        }

                    }else{
                        saveData();
                    }
                    }
                break;
            case R.id.stv_addMerchandiseModel:
                addDefaulModleLl();

                break;
            case R.id.ly_addMerchandiseImg:
            case R.id.iv_addImg:
                // Picking an image needs the storage permission; the onFinish and onGuarantee
                // callbacks both open the gallery, while close and deny do nothing.
                List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
                permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_storage), R.drawable.permission_ic_phone));
                HiPermission.create(this)
                        .title(getString(R.string.permission_cus_title))
                        .permissions(permissionItems)
                        .msg(getString(R.string.permission_cus_msg))
                        .animStyle(R.style.PermissionAnimModal)
                        .style(R.style.PermissionDefaultNormalStyle)
                        .checkMutiPermission(new PermissionCallback() {
                            @Override
                            public void onClose() {
                            }

                            @Override
                            public void onFinish() {
                                pickFromGallery();
                            }

                            @Override
                            public void onDeny(String permission, int position) {

                            }

                            @Override
                            public void onGuarantee(String permission, int position) {
                                pickFromGallery();
                            }
                        });
                break;
            case R.id.stv_choiceMerchandiseType:
                choiceMerchandiseType();

                break;
            default:
                break;
        }

    }

    /**
     * Validates in this order: image, name, spec rows, package list, category. It stops at the
     * first failure with a warning and sends the save request only when all of them pass.
     */
    private void saveData() {
        updatePackages.clear();
        mMerchandiseName = mEtMerchandiseName.getText().toString().trim();
        mCommodityDescription = mEtCommodityDescription.getText().toString().trim();
        if (bannerPhotoList.size() == 0) {
            showWarnCookieBar("请上传商品图片");
        }else if (EmptyUtils.isEmpty(mMerchandiseName)) {
            showWarnCookieBar("请输入商品名称");
        }else if (getPackages()==-1){
            return;
        }else if (mUpdatePackType == 1&&updatePackages.size() == 0) {
            showWarnCookieBar("请完善商品型号");
        }else if (mUpdateTypeId==0){
            NavUtils.animationToTip(Techniques.Swing, mStvChoiceMerchandiseType);
            showWarnCookieBar("请选择商品分类");
        }else{//正常可以修改了

            // The mode tag and numeric id go with the form; the single-price fields and the
            // package list are both sent, together with mUpdatePackType.
            LauEntityRequest addOrEdtitMerchandise = ApiClient.saveMerchandiseRequest(mMerchandiseName, mCommodityDescription,bannerPhotoList, mUpdateTypeId, mUpdatePrice, mUpdatePriceFee, mUpdateNumber, mUpdatePackType, mAddOrEdtitTag, mMerchandiseIdInt, updatePackages);
            KLog.json("库存为: "+mUpdateNumber+"");
            // The response returns to mHttpCallback under ADDOREDIT, which shows the result and on
            // success closes the screen.
            request(ADDOREDIT, addOrEdtitMerchandise, mHttpCallback, false, true, "正在修改,请稍等...");

        }

    }

    /**
     * Reads the spec rows into either the single-price fields or package maps. It returns -1 after
     * a warning when a required box is empty and 0 otherwise. A lone row with an empty model name
     * is the single-price form; a lone named row or several rows form packages, and with several
     * rows every row needs a model name.
     */
    private int getPackages() {
        if (mLyAddMerchandiseModel.getChildCount()==1){
            final View itemAddMerchandiseModel = mLyAddMerchandiseModel.getChildAt(0);
            EditText etPrice = itemAddMerchandiseModel.findViewById(R.id.et_price);
            EditText etUnpackPrice = itemAddMerchandiseModel.findViewById(R.id.et_unpackPrice);
            EditText etStock = itemAddMerchandiseModel.findViewById(R.id.et_stock);
            EditText et_modle = itemAddMerchandiseModel.findViewById(R.id.et_modle);
            TextView tvPackageId = itemAddMerchandiseModel.findViewById(R.id.tv_packageId);
          if (TextUtils.isEmpty(etPrice.getText().toString())) {
                showWarnCookieBar("请输入商品价格");
                return -1;
            }else if (!TextUtils.isEmpty(et_modle.getText().toString())){
              HashMap map = new HashMap();
              map.put("packageName",et_modle.getText().toString());
              map.put("packageId",tvPackageId.getText().toString());
              // Typed money becomes cents; for example, 12.50 times 100 gives 1250.
              float  packageCostPrice = Float.parseFloat(etPrice.getText().toString())*100;
              map.put("packageCostPrice", (int) packageCostPrice);
              if(!TextUtils.isEmpty(etUnpackPrice.getText().toString())){
                  float  packagePackageFee = Float.parseFloat(etUnpackPrice.getText().toString())*100;
                  map.put("packagePackageFee", (int) packagePackageFee);
              }else{
                  // A blank fee is stored as the string 0 and a blank stock as the string -1,
                  // while filled prices are stored as ints.
                  map.put("packagePackageFee", "0");
              }
              if (!TextUtils.isEmpty(etStock.getText().toString())){
                  map.put("packageNumber",etStock.getText().toString());
              }else {
                  map.put("packageNumber","-1");
              }

              updatePackages.add(map);

              mUpdatePackType=1;
            }
            else{
                float  price = Float.parseFloat(etPrice.getText().toString())*100;
                mUpdatePrice= (int) price;
                // Blank stock means unlimited and is sent as -1.
                if (!TextUtils.isEmpty(etStock.getText().toString())){
                    mUpdateNumber=Integer.valueOf(etStock.getText().toString());
                }else {
                    mUpdateNumber=-1;
                }

                // A blank fee leaves mUpdatePriceFee at its previous value, which is 0 until a fee
                // has been read.
                if(!TextUtils.isEmpty(etUnpackPrice.getText().toString())){
                    float  packagePackageFee = Float.parseFloat(etUnpackPrice.getText().toString())*100;
                    mUpdatePriceFee= (int) packagePackageFee;
                }
                mUpdatePackType=0;
            }
        }else{
            // Zero rows run no iterations: the method returns 0 and leaves mUpdatePackType and the
            // list unchanged, and saveData then checks what is left.
            for (int i = 0; i < mLyAddMerchandiseModel.getChildCount(); i++) {
                final View itemAddMerchandiseModel = mLyAddMerchandiseModel.getChildAt(i);
                EditText etPrice = itemAddMerchandiseModel.findViewById(R.id.et_price);
                EditText etUnpackPrice = itemAddMerchandiseModel.findViewById(R.id.et_unpackPrice);
                EditText etStock = itemAddMerchandiseModel.findViewById(R.id.et_stock);
                EditText et_modle = itemAddMerchandiseModel.findViewById(R.id.et_modle);
                TextView tvPackageId = itemAddMerchandiseModel.findViewById(R.id.tv_packageId);
                etPrice.setFilters(filters1);
                etUnpackPrice.setFilters(filters1);
                // The first row missing a price or a model name stops the loop; maps from earlier
                // rows stay in updatePackages until the next clear.
                if (TextUtils.isEmpty(etPrice.getText().toString())) {
                    showWarnCookieBar("请输入商品价格");
                    return -1;
                }else if (TextUtils.isEmpty(et_modle.getText().toString())) {
                    showWarnCookieBar("请输入商品型号");
                    return -1;
                } else{

                    HashMap map = new HashMap();
                    map.put("packageName",et_modle.getText().toString());
                    map.put("packageId",tvPackageId.getText().toString());
                    float  packageCostPrice = Float.parseFloat(etPrice.getText().toString())*100;
                    map.put("packageCostPrice", (int) packageCostPrice);
                    if (!TextUtils.isEmpty(etStock.getText().toString())){
                        map.put("packageNumber",etStock.getText().toString());
                    }else {
                        map.put("packageNumber","-1");
                    }
                    if(!TextUtils.isEmpty(etUnpackPrice.getText().toString())){
                        float  packagePackageFee = Float.parseFloat(etUnpackPrice.getText().toString())*100;
                        map.put("packagePackageFee", (int) packagePackageFee);
                    }else{
                        map.put("packagePackageFee","0");
                    }

                    updatePackages.add(map);
                    mUpdatePackType=1;
                }
            }
        }
        return 0;
    }

    /**
     * Builds a new popup on each call and points the popup fields at its views, then starts
     * loading the category list.
     */
    private void choiceMerchandiseType() {

        // Bottom popup with a blurred background. Confirm takes the adapter's chosen category, and
        // both of its buttons dismiss it.
        QuickPopup  quickPopup = QuickPopupBuilder.with(getActivity())
                .contentView(R.layout.popup_merchandisetype)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .fadeInAndOut(true)
                        .blurBackground(true, option -> {
                            option.setBlurRadius(2f);
                        })
                        .alignBackground(true)
                ).show();

        mCategoriesStatelayout = (StateLayout) quickPopup.findViewById(R.id.statelayout);
        mRecyclerview = (RecyclerView)quickPopup.findViewById(R.id.recyclerview);
        mSbtCancel = (SuperButton) quickPopup.findViewById(R.id.sbt_cancel);
        mSbtChoiceTypeSubmit = (SuperButton) quickPopup.findViewById(R.id.sbt_choiceTypeSubmit);
        mCategoriesStatelayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getMerchandiseClassification();
            }

            @Override
            public void loginClick() {
                // The login view also shows 暂无分类,去添加! when the store has no classification.
                if (mAdapter != null && mAdapter.getData().isEmpty()) {
                    startActivity(new Intent(mActivity, MerchandiseClassificationManageActivity.class));
                } else {
                    LoginUtil.getInstance().logout(mActivity);
                }
            }
        });
        getMerchandiseClassification();
        // Confirm copies the adapter's selection into mChoiceTypeId, mUpdateTypeId and mGoodsType,
        // so it is saved and is preselected the next time the popup opens.
        mSbtChoiceTypeSubmit.setOnClickListener(view -> {
            if (mAdapter != null){
                mChoiceTypeName=mAdapter.getChoiceTypeName();
                mChoiceTypeId=mAdapter.getChoiceTypeId();
                mUpdateTypeId=mChoiceTypeId;
                mGoodsType=mChoiceTypeId;
                mStvChoiceMerchandiseType.setRightString(mChoiceTypeName);
            }
            if (ObjectUtils.isNotEmpty(quickPopup)){
                quickPopup.dismiss();
            }
        });
        mSbtCancel.setOnClickListener(view -> {
            if (ObjectUtils.isNotEmpty(quickPopup)){
                quickPopup.dismiss();
            }
        });

    }

    /**
     * Sends two requests under the same code. The first goes to mHttpCallback, which does nothing
     * for this code; the second loads the store's categories into the popup list. A 401 logic code
     * shows the login view.
     */
    private void getMerchandiseClassification() {
        mCategoriesStatelayout.showLoadingView();
        LauEntityRequest merchandiseClassification = ApiClient.getMerchandiseClassificationRequest();
        request(MERCHANDISE_CLASSIFICATION, merchandiseClassification, mHttpCallback, false, false);

        // mStoreId is assigned from NavUtils.getStoreId() inside the argument.
        LauEntityListRequest<CommodityClassifyListBean> getStoreCommodityClassify = ApiClient.getCommodityClassifyRequest(mStoreId=NavUtils.getStoreId());
        request(MERCHANDISE_CLASSIFICATION, getStoreCommodityClassify, (what, response) -> {
            if (response.isSucceed()) {
                setupMerchandiseTypeListView(response.get());

            } else {
                if (response.getLogicCode() == 401) {
                    mCategoriesStatelayout.showLoginView();
                } else {
                    String error = response.error();
                    mCategoriesStatelayout.showErrorView(error);
                }
            }
        }, false, false);
    }


    /**
     * A new adapter is built on each load, with mGoodsType as the preselected id.
     */
    private void setupMerchandiseTypeListView(List<CommodityClassifyListBean> homeTypeList) {
        mCategoriesStatelayout.showContentView();
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerview.setNestedScrollingEnabled(false);
        mAdapter=new ChoiceMerchandiseTypeListAdapter(mActivity,mGoodsType);
        mRecyclerview.setAdapter(mAdapter);
        if (EmptyUtils.isNotEmpty(homeTypeList)){
            // The label first gets the name of the category matching mGoodsType and is then
            // overwritten by the adapter's choice. mUpdateTypeId also takes the adapter's choice
            // as soon as the list loads, before confirm is pressed.
            for (int i = 0; i < homeTypeList.size(); i++) {
                if (homeTypeList.get(i).getType_id()==mGoodsType){
                    String type_name = homeTypeList.get(i).getType_name();
                    mStvChoiceMerchandiseType.setRightString(type_name);
                }
            }
            mAdapter.addData(homeTypeList);
            mChoiceTypeName=mAdapter.getChoiceTypeName();
            mChoiceTypeId=mAdapter.getChoiceTypeId();
            mUpdateTypeId=mChoiceTypeId;
            mStvChoiceMerchandiseType.setRightString(mChoiceTypeName);
        }else{
            // An empty category list reuses the login view with an "add category" text. Its button
            // runs loginClick, which then opens the classification screen.
            mCategoriesStatelayout.showLoginView("暂无分类,去添加!");
        }
    }

  //////////////////////////////////////////////////////////////裁剪上传

    private void pickFromGallery() {
        // Request code 1 marks the gallery result in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 在回调中进行处理，接收处理后的图片
        if (data != null) {
            switch (resultCode) {
                case RESULT_OK:
                    switch (requestCode) {
                        case 1://相册选图返回的结果
                            // The picked image goes to the crop screen before any upload.
                            Uri myCrop = data.getData();
                            startCropActivity(myCrop);
                            break;
                        case 69://裁剪返回的结果
                            if (data != null) {
                                handleCropResult(data);
                            }
                            break;
                    }
                    break;
            }
        }
    }
    /**
     * Reads the crop output, switches to the banner view and uploads the cropped file; a null
     * output only shows a warning.
     */
    private void handleCropResult(Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (null != resultUri) {
            try {
                MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mLyAddMerchandiseImg.setVisibility(View.GONE);
            mRlBanner.setVisibility(View.VISIBLE);
            // The decoded path of the file URI is the local path handed to the compressor.
            String path= Uri.decode(resultUri.getEncodedPath());//拿到图片的路径了
            upLoading(path);



        } else {
            showWarnCookieBar("无法剪切选择图片");
        }
    }

    /**
     * Compresses the file and uploads it; on success the returned file path becomes the only
     * banner image, replacing any earlier one.
     */
    private void upLoading(String path) {
        final File file = CompressHelper.getDefault(getActivity()).compressToFile(new File(path));
        try {
            final LauEntityRequest uploadImageWrap = ApiClient.uploadImageRequest(file);
            // A dedicated callback is passed here, so the upload result is handled below rather
            // than in mHttpCallback.
            CallServer.getInstance().request(GETMERCHANDISEINFO, mContext, uploadImageWrap, new HttpCallback<HttpEntity>() {
                @Override
                public void onResponse(int what, Result<HttpEntity> response) {
                    if (response.isSucceed()) {

                        HttpEntity httpEntity = response.get();
                        String result = httpEntity.getData();
                        KLog.json("上传图片返回结果"+result);
                        Gson gson=new Gson();
                        FileUpLoadResultBean upLoadResultBean = gson.fromJson(result, FileUpLoadResultBean.class);
                        List<FileUpLoadResultBean.ListBean> list = upLoadResultBean.getList();
                        if (ObjectUtils.isNotEmpty(list)){
                            showSuccessCookieBar("上传成功");
                            String filePath = list.get(0).getFilePath();
                            // Clearing first keeps at most one image in the list.
                            bannerPhotoList.clear();
                            bannerPhotoList.add(ConstantValues.getUserImageUrl(filePath));
                            setupBannerView();
                            showSuccessCookieBar("上传成功");
                        }else{
                            showErrorCookieBar("上传失败,请重试!");
                        }

                    } else {
                        showErrorCookieBar("上传失败,请重试!");
                    }
                }
            }, false, true, "正在上传图片,请稍等...");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // An encoding failure while building the request reports the same upload error as a
            // failed response.
            showErrorCookieBar("上传失败,请重试!");
        }


    }
    /**
     * Crops to a 1:1 square capped at 1024 by 1024 pixels in CropActivity, writing to
     * mDestinationUri; the result comes back through onActivityResult.
     */
    public void startCropActivity(Uri uri) {
        final UCrop uCrop = UCrop.of(uri, mDestinationUri);
        uCrop.withAspectRatio(1, 1);
        uCrop.withMaxResultSize(1024, 1024);
        uCrop.withTargetActivity(CropActivity.class);

        uCrop.start(this);
    }

    @Override
    public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
        // BGABanner adapter callback: each model is an image URL string from bannerPhotoList,
        // loaded with the error-goods image as both placeholder and error image.
        LauImageLoader.loadImage((ImageView) view, (String) model, R.mipmap.ic_error_good, R.mipmap.ic_error_good);
    }
}
