/*
 * Loads an existing commodity by the id passed in the intent, fills an edit form with its picture,
 * name, description, category, price or package list and attributes, and sends the edited values
 * back to the server. The detail request made in init feeds setupView, which picks the
 * single-package form or the package list from the goods package type. After that, the package
 * list is replaced through AddMultipleSpecificationsEvent and the attributes through the result of
 * request code 1001. The picture goes through a permission check, gallery pick, square crop,
 * compression and upload, and the returned path becomes the only entry of productPictureList,
 * which getSubmitData checks before it validates and posts the form.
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

public class EditCommodityActivity extends LauActivity {
	/**
	 * Intent extra key under which the caller passes the commodity id; init reads it with
	 * getString, so it must be stored as a String.
	 */
	public static String COMMODITY_Id = "commodityId";

	@BindView(R.id.titlebar) TitleBar mTitlebar;
	@BindView(R.id.rl_picture) RelativeLayout mRlPicture;
	@BindView(R.id.iv_picture) ImageView mIvPicture;
	@BindView(R.id.iv_addImg) ImageView mIvAddImg;
	@BindView(R.id.stv_choiceMerchandiseType) SuperTextView mStvChoiceMerchandiseType;
	@BindView(R.id.et_merchandiseName) EditText mEtMerchandiseName;
	@BindView(R.id.et_commodityDescription) EditText mEtCommodityDescription;
	@BindView(R.id.et_price) EditText mEtPrice;
	@BindView(R.id.et_unpackPrice) EditText mEtUnpackPrice;
	@BindView(R.id.et_stock) EditText mEtStock;
	@BindView(R.id.stv_addSpecification) SuperTextView mStvAddSpecification;
	@BindView(R.id.stv_chooseCommodityAttributes) SuperTextView mStvChooseCommodityAttributes;
	@BindView(R.id.recyclerViewSpecification) RecyclerView mRecyclerViewSpecification;
	@BindView(R.id.recyclerViewChooseCommodityAttributes) RecyclerView mRecyclerViewChooseCommodityAttributes;
	@BindView(R.id.sbt_submit) SuperButton mSbtSubmit;
	@BindView(R.id.statelayout) StateLayout mStatelayout;
	@BindView(R.id.ly_singleSpecificationInfo) LinearLayout mLySingleSpecificationInfo;

	/**
	 * One filter array shared by both the price and the packing-fee fields.
	 */
	private InputFilter[] mPriceInputFilters = {new CashierInputFilter()};
	/**
	 * The name field limit is built with this activity and 50; the description limit below uses
	 * 80.
	 */
	private MaxTextTwoLengthFilter[] mProductNameMaxLengthFilters =
			{new MaxTextTwoLengthFilter(this, 50)};
	private MaxTextTwoLengthFilter[] mProductDescriptionMaxLengthFilters =
			{new MaxTextTwoLengthFilter(this, 80)};
	/**
	 * Fixed crop output in the app cache directory, so every crop overwrites the same
	 * cropImage.jpeg.
	 */
	private Uri mDestinationUri;
	/**
	 * Store id from NavUtils, used here only to load the category list for the popup.
	 */
	private int mStoreId;
	/**
	 * The popup views below are looked up again each time choiceMerchandiseType opens the popup,
	 * so they always point at the latest popup.
	 */
	private StateLayout mCategoriesStatelayout;
	private RecyclerView mRecyclerview;
	private ChoiceMerchandiseTypeListAdapter mChoiceMerchandiseTypeListAdapter;
	private String mChoiceTypeName;
	private SuperButton mSbtCancel;
	private SuperButton mSbtChoiceTypeSubmit;
	/**
	 * Selected category id: first taken from the loaded goods type, then replaced by a popup
	 * choice; getSubmitData rejects 0, and the popup adapter receives it as the preselected item.
	 */
	private int mChoiceTypeId;

	/**
	 * 商品图片地址
	 */
	private ArrayList productPictureList = new ArrayList();
	/**
	 * Package list shown in the multi-package view; getSubmitData and the specifications screen
	 * both read their data from this adapter.
	 */
	private HasAddMultipleSpecificationsListAdapter mAdapter;
	/**
	 * Stays null until attribute data is first shown; setupPropertyRlv creates a fresh adapter on
	 * every call.
	 */
	private HasAddPropertyListAdapter mHasAddPropertyListAdapter;
	private String mCommodityId;
	/**
	 * Goods id taken from the detail response and sent back with the modify request.
	 */
	private int mGoodsId;
	private ArrayList<FixedPropertyDataBean.ListBean> mData;

	private String mAddPropertyData;//属性数据

	@Override protected int getLayoutResId() {
		return R.layout.activity_edit_commodity;
	}

	@Override public boolean isRegisterEventBus() {
		return true;
	}

	@Override protected void init(Bundle savedInstanceState) {
		// Cropped images are written to this URI, and handleCropResult reads the crop output back
		// from the result intent.
		mDestinationUri = Uri.fromFile(new File(getCacheDir(), "cropImage.jpeg"));
		mStoreId = NavUtils.getStoreId();
		Bundle extras = getIntent().getExtras();
		mCommodityId = extras.getString(COMMODITY_Id);

		// The detail request is issued before initRecyclerView, but setupView's multi-package
		// branch uses mAdapter, so that adapter must exist by the time the response is handled.
		getCommodityDetailInfoRequest();
		initView();
		initRecyclerView();
	}

	/**
	 * 获取商品的详细信息
	 */
	private void getCommodityDetailInfoRequest() {
		// The loading view stays until setupView shows the content or the callback shows the
		// server error.
		mStatelayout.showLoadingView("\u6b63\u5728\u83b7\u53d6\u5546\u54c1\u4fe1\u606f...");
		LauEntityRequest getMerchandiseInfoRequest =
				ApiClient.getMerchandiseInfoRequest(mCommodityId);
		// What code 1000 tags this detail request; the response data is a JSON string parsed into
		// MerchandiseInfoBean.
		request(1000, getMerchandiseInfoRequest,
				new HttpCallback<HttpEntity>() {
					@Override public void onResponse(int what,
													 Result<HttpEntity> response) {
						if (response.isSucceed()) {
							String data = response.get().getData();
							MerchandiseInfoBean merchandiseInfo =
									new Gson().fromJson(data, MerchandiseInfoBean.class);
							setupView(merchandiseInfo);
						} else {
							String error = response.error();
							mStatelayout.showErrorView(error);
						}
					}
				}, false, false);


	}

	/**
	 * 展示数据
	 */
	private void setupView(MerchandiseInfoBean merchandiseInfoBean) {
		if (ObjectUtils.isNotEmpty(mStatelayout)) {
			mStatelayout.showContentView();
		}
		// A null bean, from empty or unparsable data, leads to the error view instead of a
		// half-filled form.
		if (ObjectUtils.isNotEmpty(merchandiseInfoBean)) {
			MerchandiseInfoBean.MfoyouGoodsInfoBean mfoyouGoodsInfo =
					merchandiseInfoBean.getMfoyouGoodsInfo();
			// Goods id and type id are kept in fields because getSubmitData sends them even when
			// the user never touches the category.
			mGoodsId = mfoyouGoodsInfo.getGoodsId();
			mChoiceTypeId = mfoyouGoodsInfo.getGoodsType();
			mEtMerchandiseName.setText(mfoyouGoodsInfo.getGoodsTitle());
			mEtCommodityDescription.setText(mfoyouGoodsInfo.getGoodsText());
			mStvChoiceMerchandiseType.setRightString(mfoyouGoodsInfo.getGoodsTypeName());
			//商品图片
			String goodsMainPic = mfoyouGoodsInfo.getGoodsMainPic();
			// productPictureList holds full URLs built by ConstantValues.getUserImageUrl. The
			// confirm-delete dialog clears it, and a finished upload replaces any existing one.
			productPictureList.add(ConstantValues.getUserImageUrl(goodsMainPic));
			LauImageLoader.loadImage(mIvPicture,
					ConstantValues.getUserImageUrl(goodsMainPic), R.mipmap.ic_error_good,
					R.mipmap.ic_error_good);
			// Package type 0 selects the single-package fields; any other value shows the package
			// list from getPackages.
			if (mfoyouGoodsInfo.getGoodsPackageType() == 0) {
				//单规格
				mLySingleSpecificationInfo.setVisibility(View.VISIBLE);
				mRecyclerViewSpecification.setVisibility(View.GONE);
				int goodsNumber = mfoyouGoodsInfo.getGoodsNumber();
				int goodsCostPrice = mfoyouGoodsInfo.getGoodsCostPrice();
				int goodsPackageFee = mfoyouGoodsInfo.getGoodsPackageFee();
				// Price and packing fee arrive as integers and pass through changeF2Y and
				// formattingAmount before being put in the filtered price fields.
				mEtPrice.setText(NavUtils.formattingAmount(
						NavUtils.changeF2Y(String.valueOf(goodsCostPrice))));
				mEtUnpackPrice.setText(NavUtils.formattingAmount(
						NavUtils.changeF2Y(String.valueOf(goodsPackageFee))));
				// A stock of -1 is shown as an empty field; getSubmitData turns an empty field
				// back into "-1", so an unset stock round-trips as -1.
				if (goodsNumber == -1) {

					mEtStock.setText("");
				} else {
					mEtStock.setText(String.valueOf(goodsNumber));
				}

			} else {
				//多规格
				mLySingleSpecificationInfo.setVisibility(View.GONE);
				mRecyclerViewSpecification.setVisibility(View.VISIBLE);
				List<MerchandiseInfoBean.PackagesBean> packages =
						merchandiseInfoBean.getPackages();
				mAdapter.setNewData(packages);
				// Besides the label, this also shows or hides the attribute section, depending on
				// whether there are packages.
				updateSpecificationQuantity(packages);
			}

			// The attribute string is a JSON array of ListBean. When it is empty, no attribute
			// adapter is created, so the attribute button later opens the setting screen without
			// data.
			String goodsAttribute = mfoyouGoodsInfo.getGoodsAttribute();
			if (ObjectUtils.isNotEmpty(goodsAttribute)) {
				//如果属性不为空
				List<FixedPropertyDataBean.ListBean> propData =
						new Gson().fromJson(goodsAttribute,
								new TypeToken<List<FixedPropertyDataBean.ListBean>>() {
								}.getType());
				setupPropertyRlv(propData);
			}
		} else {
			mStatelayout.showErrorView("\u5546\u54c1\u4fe1\u606f\u83b7\u53d6\u5931\u8d25,\u8bf7\u91cd\u8bd5!");
		}
	}

	/**
	 * Rebuilds the layout manager and adapter on every call, so the list shown always matches the
	 * latest data passed in.
	 */
	private void setupPropertyRlv(List<FixedPropertyDataBean.ListBean> data) {
		mRecyclerViewChooseCommodityAttributes.setLayoutManager(
				new WrapContentLinearLayoutManager(getActivity()));
		mRecyclerViewChooseCommodityAttributes.setNestedScrollingEnabled(false);
		mHasAddPropertyListAdapter = new HasAddPropertyListAdapter(this);
		mRecyclerViewChooseCommodityAttributes.setAdapter(mHasAddPropertyListAdapter);
		mHasAddPropertyListAdapter.setNewData(data);
		updatePropertyQuantity(data);
	}

	/**
	 * 根据属性数量更新显示
	 */
	private void updatePropertyQuantity(List<FixedPropertyDataBean.ListBean> datas) {
		// The label is the added count wrapped in two fixed strings, for example a size of 2 puts
		// 2 in the text; null or empty shows the other fixed label.
		if (ObjectUtils.isNotEmpty(datas) && datas.size() != 0) {
			mStvChooseCommodityAttributes.setRightString("\u5df2\u6dfb\u52a0" + datas.size() + "\u4e2a");
		} else {
			mStvChooseCommodityAttributes.setRightString("\u53bb\u6dfb\u52a0");
		}
	}

	private void initView() {
		// The title bar back button finishes the activity without saving.
		mTitlebar.setTitle("\u5546\u54c1").setOnLeftViewListener(v -> mActivity.finish());
		mEtPrice.setFilters(mPriceInputFilters);
		mEtUnpackPrice.setFilters(mPriceInputFilters);

		mEtMerchandiseName.setFilters(mProductNameMaxLengthFilters);

		mEtCommodityDescription.setFilters(mProductDescriptionMaxLengthFilters);


		// Retry on the page state layout repeats the detail request; the login action does nothing
		// on this page.
		mStatelayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
			@Override public void refreshClick() {
				getCommodityDetailInfoRequest();
			}

			@Override public void loginClick() {

			}
		});
	}

	/**
	 * Runs on the main thread; the event carries the complete new package list, which replaces the
	 * adapter data rather than being appended to it.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefreshAddMultipleSpecificationsEvent(
			AddMultipleSpecificationsEvent event) {
		List<MerchandiseInfoBean.PackagesBean> list = event.getList();
		//有数据
		if (ObjectUtils.isNotEmpty(list)) {
			mLySingleSpecificationInfo.setVisibility(View.GONE);
			mRecyclerViewSpecification.setVisibility(View.VISIBLE);
		} else {
			mLySingleSpecificationInfo.setVisibility(View.VISIBLE);
			mRecyclerViewSpecification.setVisibility(View.GONE);
		}
		updateSpecificationQuantity(list);
		mAdapter.setNewData(list);
	}

	/**
	 * With 3 packages the label shows the count 3 and the attribute section is visible; with none,
	 * the attribute section is hidden, so attributes can only be edited while packages exist.
	 */
	private void updateSpecificationQuantity(List<MerchandiseInfoBean.PackagesBean> list) {
		//有数据
		if (ObjectUtils.isNotEmpty(list) && list.size() != 0) {
			mStvAddSpecification.setRightString("\u5df2\u6dfb\u52a0" + list.size() + "\u4e2a");
			isCanSetAttributes(true);
		} else {
			mStvAddSpecification.setRightString("\u53bb\u6dfb\u52a0");
			isCanSetAttributes(false);
		}
	}

	private void isCanSetAttributes(boolean isVisible) {
		if (isVisible) {
			mStvChooseCommodityAttributes.setVisibility(View.VISIBLE);
			mRecyclerViewChooseCommodityAttributes.setVisibility(View.VISIBLE);
		} else {
			mStvChooseCommodityAttributes.setVisibility(View.GONE);
			mRecyclerViewChooseCommodityAttributes.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化多规格添加的信息
	 */
	private void initRecyclerView() {
		// Wrap-content manager with nested scrolling off, so the list sizes itself inside the
		// page's scrolling layout.
		mRecyclerViewSpecification.setLayoutManager(
				new WrapContentLinearLayoutManager(getActivity()));
		mRecyclerViewSpecification.setNestedScrollingEnabled(false);

		mAdapter = new HasAddMultipleSpecificationsListAdapter(this);
		mRecyclerViewSpecification.setAdapter(mAdapter);
		setupListener();
	}

	/**
	 * 点击事件
	 */
	private void setupListener() {
		// The delete and edit listeners are attached to each item view when it is attached to the
		// list. The position is read when the delete is tapped.
		mRecyclerViewSpecification.addOnChildAttachStateChangeListener(
				new RecyclerView.OnChildAttachStateChangeListener() {
		@Override public void onChildViewAttachedToWindow(View child) {
			SuperTextView stvSpecificationInfo = child.findViewById(R.id.stv_specificationInfo);
			stvSpecificationInfo.setRightImageViewClickListener(v -> {//删除ITEM
				// Subtracting the header count turns the adapter position into an index into
				// getData.
				int position = mRecyclerViewSpecification.getChildAdapterPosition(child)
						- mAdapter.getHeaderLayoutCount();
				// The position is checked against the current data size before removing.
				if (position >= 0 && position < mAdapter.getData().size()) {
					mAdapter.remove(position);
				}
				//如果单规格显示
				if (mAdapter.getItemCount() == 0) {
					mLySingleSpecificationInfo.setVisibility(View.VISIBLE);
				}
				updateSpecificationQuantity(mAdapter.getData());
			});
			// Tapping a package row opens the specifications screen with the whole list, not only
			// the tapped package.
			stvSpecificationInfo.setOnSuperTextViewClickListener(
					v -> toAddCommoditySpecificationsActivity());
		}

		@Override public void onChildViewDetachedFromWindow(View child) {
		}
		});
	}

	@OnClick({
			R.id.rl_picture, R.id.iv_picture, R.id.stv_choiceMerchandiseType,
			R.id.stv_addSpecification, R.id.stv_chooseCommodityAttributes, R.id.sbt_submit,
			R.id.iv_addImg
	}) public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_addImg:
			case R.id.rl_picture:
				//添加图片
				requestPermission();
				break;
			case R.id.iv_picture:
				//删除
				if (ObjectUtils.isNotEmpty(productPictureList)) {
					showConfirmDeletePictureDialog();
				} else {
					requestPermission();
				}
				break;
			case R.id.stv_choiceMerchandiseType:
				//选择类目
				choiceMerchandiseType();
				break;
			case R.id.stv_addSpecification:
				//添加多规格商品
				toAddCommoditySpecificationsActivity();
				break;
			case R.id.stv_chooseCommodityAttributes:
				//设置商品的属性
				if (ObjectUtils.isNotEmpty(mHasAddPropertyListAdapter)) {
					ArrayList<FixedPropertyDataBean.ListBean> data =
							(ArrayList<FixedPropertyDataBean.ListBean>) mHasAddPropertyListAdapter
									.getData();
					Bundle bundle = new Bundle();
					bundle.putSerializable("data", data);
					KLog.json(data.size() + "   \u4f20\u9012\u8fc7\u6765\u7684");
					ActivityUtils.startActivityForResult(bundle, this,
							CommodityAttributeSettingActivity.class,
							1001);
				} else {
					KLog.json("\u76f4\u63a5\u8df3\u8f6c,\u6ca1\u6709\u4f20\u9012\u6570\u636e");
					ActivityUtils.startActivityForResult(this,
							CommodityAttributeSettingActivity.class,
							1001);
				}

				break;
			case R.id.sbt_submit:
				//提交数据
				getSubmitData();
				break;
			default:
				break;
		}
	}

	/**
	 * 前往多规格的界面
	 */
	private void toAddCommoditySpecificationsActivity() {
		// The current package list is handed over as JSON under the "CommoditySpecifications"
		// preference key rather than as an intent extra; the edited list comes back through
		// AddMultipleSpecificationsEvent.
		List<MerchandiseInfoBean.PackagesBean> data = mAdapter.getData();
		SPUtils.getInstance()
				.put("CommoditySpecifications",
						new Gson().toJson(data));
		ActivityUtils.startActivity(this, AddCommoditySpecificationsActivity.class);
	}

	/**
	 * 获取数据并提交到服务器
	 */
	private void getSubmitData() {
		// Checks run in a fixed order (picture, name, category), and each failure shows a warning
		// and returns before any request is built.
		ArrayList<MultipleSpecificationsBean> specificationList = new ArrayList<>();
		String productListName = mEtMerchandiseName.getText().toString().trim();
		String productListDescription =
				mEtCommodityDescription.getText().toString().trim();
		String merchandisePrice = mEtPrice.getText().toString().trim();
		String merchandiseUnpackPrice = mEtUnpackPrice.getText().toString().trim();
		String stock = mEtStock.getText().toString().trim();
		List<MerchandiseInfoBean.PackagesBean> data = mAdapter.getData();
		if (ObjectUtils.isEmpty(productPictureList)) {
			showWarnCookieBar("\u8bf7\u4e0a\u4f20\u5546\u54c1\u56fe\u7247!");
			return;
		}
		if (ObjectUtils.isEmpty(productListName)) {
			showWarnCookieBar("\u8bf7\u8f93\u5165\u5546\u54c1\u540d\u79f0!");
			return;
		}
		// An id of 0 means no category has been chosen, either from the loaded goods or from the
		// popup.
		if (ObjectUtils.isEmpty(mChoiceTypeId) || mChoiceTypeId == 0) {
			showWarnCookieBar("\u8bf7\u9009\u62e9\u5546\u54c1\u5206\u7c7b!");
			return;
		}

		// An empty stock becomes "-1" and an empty packing fee becomes "0.00" before sending, both
		// in single and multi-package mode.
		if (ObjectUtils.isEmpty(stock)) {
			stock = "-1";
		}
		if (ObjectUtils.isEmpty(merchandiseUnpackPrice)) {
			merchandiseUnpackPrice = "0.00";
		}
		// Each package's cost price, packing fee, number and id are sent as String.valueOf of the
		// bean values, without the changeF2Y or formatting step used for the single-package
		// fields.
		if (ObjectUtils.isNotEmpty(data)) {
			//多规格
			for (int i = 0; i < data.size(); i++) {
				MerchandiseInfoBean.PackagesBean s = data.get(i);
				MultipleSpecificationsBean bean = new MultipleSpecificationsBean();
				bean.setPackageName(s.getPackageName());
				String packageCostPrice = String.valueOf(s.getPackageCostPrice());
				bean.setPackageCostPrice(packageCostPrice);
				String packagePackageFee = String.valueOf(s.getPackagePackageFee());
				bean.setPackagePackageFee(packagePackageFee);
				String packageNumber = String.valueOf(s.getPackageNumber());
				bean.setPackageNumber(packageNumber);
				String packageId = String.valueOf(s.getPackageId());
				bean.setPackageId(packageId);
				specificationList.add(bean);
			}
			// Attribute JSON is rebuilt from the adapter only in multi-package mode; otherwise
			// mAddPropertyData keeps whatever the last 1001 result set, or null.
			if (ObjectUtils.isNotEmpty(mHasAddPropertyListAdapter)) {
				List<FixedPropertyDataBean.ListBean> data1 =
						mHasAddPropertyListAdapter.getData();
				if (ObjectUtils.isNotEmpty(data1)) {
					mAddPropertyData = new Gson().toJson(data1);
					// Removes each exact "\"itemType\":0," substring, for example
					// [{"itemType":0,"a":1}] becomes [{"a":1}]; an itemType that is the last
					// field, with no comma after it, is left in place.
					mAddPropertyData =
							mAddPropertyData.replace("\"itemType\":0,", "");
					KLog.json("\u5c5e\u6027\u6570\u636e: " + mAddPropertyData);
				}
			}
		} else {
			//单规格,需要价格
			if (ObjectUtils.isEmpty(merchandisePrice)) {
				showWarnCookieBar("\u8bf7\u8f93\u5165\u5546\u54c1\u4ef7\u683c!");
				return;
			}
		}


		// One modify request carries both modes: the single-package fields and the package list,
		// the picture URL list, the goods id and the attribute JSON.
		LauEntityRequest request =
				ApiClient.modifyCommodityRequest(productListName, productListDescription,
						merchandisePrice, merchandiseUnpackPrice, stock, mChoiceTypeId,
						specificationList, productPictureList, mGoodsId, mAddPropertyData);
		// On success a ToRefreshWrap event with the "commodity_list_by_classify_id" key and the
		// current category id is posted, and the activity closes after 2000 ms.
		request(1001, request,
				new HttpCallback<HttpEntity>() {
					@Override public void onResponse(int what,
													 Result<HttpEntity> response) {
						if (response.isSucceed()) {
							showSuccessCookieBar("\u4fee\u6539\u6210\u529f!");
							//修改成功,通知之前的列表,将信息进行修改
							EventBus.getDefault().post(new ToRefreshWrap(
									"commodity_list_by_classify_id",
									mChoiceTypeId));
							//延迟两秒退出
							ViewUtils.runOnUiThreadDelayed(() -> finish(), 2000L);
						} else {
							String error = response.error();
							showErrorCookieBar(error);
						}
					}
				}, false, true, "\u6b63\u5728\u6dfb\u52a0,\u8bf7\u7a0d\u7b49....");


	}

	/**
	 * 选择类目
	 */
	private void choiceMerchandiseType() {
		// The keyboard is hidden first so it does not cover the bottom popup.
		KeyboardUtils.hideSoftInput(this);
		QuickPopup quickPopup = QuickPopupBuilder.with(getActivity())
				.contentView(R.layout.popup_merchandisetype)
				.config(
						new QuickPopupConfig().gravity(Gravity.BOTTOM).fadeInAndOut(true)
								.blurBackground(true, option ->
										option.setBlurRadius(2f)).alignBackground(true))
				.show();
		mCategoriesStatelayout =
				(StateLayout) quickPopup.findViewById(R.id.statelayout);
		mRecyclerview = (RecyclerView) quickPopup.findViewById(R.id.recyclerview);
		mSbtCancel = (SuperButton) quickPopup.findViewById(R.id.sbt_cancel);
		mSbtChoiceTypeSubmit =
				(SuperButton) quickPopup.findViewById(R.id.sbt_choiceTypeSubmit);

		mCategoriesStatelayout.setRefreshListener(
				new StateLayout.OnViewRefreshListener() {
					@Override public void refreshClick() {
						getMerchandiseClassification();
					}

					@Override public void loginClick() {
						// The login view also shows 暂无分类,去添加! when the store has no classification.
						if (mChoiceMerchandiseTypeListAdapter != null && mChoiceMerchandiseTypeListAdapter.getData().isEmpty()) {
							ActivityUtils.startActivity(CommodityClassificationManageActivity.class);
						} else {
							LoginUtil.getInstance().logout(mActivity);
						}
					}
				});
		getMerchandiseClassification();
		// Confirm copies the adapter's chosen name and id into the page; until the category list
		// has loaded there is no adapter and the tap does nothing.
		mSbtChoiceTypeSubmit.setOnClickListener(v -> {
			if (ObjectUtils.isNotEmpty(quickPopup) && mChoiceMerchandiseTypeListAdapter != null) {
				mChoiceTypeName = mChoiceMerchandiseTypeListAdapter.getChoiceTypeName();
				mChoiceTypeId = mChoiceMerchandiseTypeListAdapter.getChoiceTypeId();
				mStvChoiceMerchandiseType.setRightString(mChoiceTypeName);
				quickPopup.dismiss();
			}
		});
		mSbtCancel.setOnClickListener(v -> {
			if (ObjectUtils.isNotEmpty(quickPopup)) {
				quickPopup.dismiss();
			}
		});
	}

	/**
	 * 获取商品类目
	 */
	private void getMerchandiseClassification() {
		// Loads the store's categories into the popup; a logic code of 401 shows the login view,
		// which then leads to logout because the adapter is still null.
		mCategoriesStatelayout.showLoadingView();
		LauEntityListRequest<CommodityClassifyListBean> request = ApiClient.getCommodityClassifyRequest(mStoreId);
		request(0, request, (what, response) -> {
			if (response.isSucceed()) {
				List<CommodityClassifyListBean> commodityClassifyListBeans =
						response.get();
				setupMerchandiseTypeListView(commodityClassifyListBeans);
			} else {
				int logicCode = response.getLogicCode();
				if (logicCode == 401) {
					mCategoriesStatelayout.showLoginView();
				} else {
					String error = response.error();
					mCategoriesStatelayout.showErrorView(error);
				}
			}
		}, false, false);
	}

	private void setupMerchandiseTypeListView(
			List<CommodityClassifyListBean> commodityClassifyList) {
		mCategoriesStatelayout.showContentView();
		mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(this));
		mRecyclerview.setNestedScrollingEnabled(false);
		// A new adapter is created on every load and given the current type id so that category
		// starts out selected.
		mChoiceMerchandiseTypeListAdapter =
				new ChoiceMerchandiseTypeListAdapter(mActivity, mChoiceTypeId);
		mRecyclerview.setAdapter(mChoiceMerchandiseTypeListAdapter);
		if (EmptyUtils.isNotEmpty(commodityClassifyList)) {
			for (int i = 0; i < commodityClassifyList.size(); i++) {
				// The loop has no break, so if several categories share the id, the last match
				// sets the label.
				if (commodityClassifyList.get(i).getType_id() == mChoiceTypeId) {
					String type_name = commodityClassifyList.get(i).getType_name();
					mStvChoiceMerchandiseType.setRightString(type_name);
				}
			}
			mChoiceMerchandiseTypeListAdapter.addData(commodityClassifyList);
		} else {
			// No categories shows the login view with a message; its login action then opens the
			// classification manager because the adapter data is empty.
			mCategoriesStatelayout.showLoginView("\u6682\u65e0\u5206\u7c7b,\u53bb\u6dfb\u52a0!");
		}
	}


	/**
	 * 弹出是否删除图片对话框的显示
	 */
	private void showConfirmDeletePictureDialog() {
		// Confirming clears the picture list and resets the image before picking; if the pick is
		// abandoned the list stays empty and submit refuses to send.
		new MaterialDialog.Builder(mActivity).title("\u6e29\u99a8\u63d0\u793a")
				.content("\u4f60\u786e\u8ba4\u8981\u91cd\u65b0\u4e0a\u4f20\u56fe\u7247\u5417?").positiveText("\u786e\u5b9a")
				.onPositive((dialog, which) -> {
					//删除
					productPictureList.clear();
					LauImageLoader.loadImage(mIvPicture, R.mipmap.ic_error_good);
					requestPermission();
				}).negativeText("\u53d6\u6d88").show();
	}


	private void requestPermission() {
		// Only external storage write permission is asked for; both onFinish and onGuarantee open
		// the gallery, while close and deny leave the page unchanged.
		List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
		permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				getString(R.string.permission_storage), R.drawable.permission_ic_phone));
		HiPermission.create(this).title(getString(R.string.permission_cus_title))
				.permissions(permissionItems).msg(getString(R.string.permission_cus_msg))
				.animStyle(R.style.PermissionAnimModal)
				.style(R.style.PermissionDefaultNormalStyle)
				.checkMutiPermission(new PermissionCallback() {
					@Override public void onClose() {
					}

					@Override public void onFinish() {
						pickFromGallery();
					}

					@Override public void onDeny(String permission, int position) {

					}

					@Override public void onGuarantee(String permission,
													  int position) {
						pickFromGallery();
					}
				});
	}

	/**
	 * 从相册里面选择图片
	 */
	private void pickFromGallery() {
		// Gallery pick with request code 1; its result URI goes to startCropActivity.
		Intent intent =
				new Intent(Intent.ACTION_PICK, null).setDataAndType(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, 1);

	}


	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results without data or not RESULT_OK are ignored, so a cancelled pick, crop or
		// attribute screen changes nothing.
		if (data != null && resultCode == RESULT_OK) {
			switch (requestCode) {
				case 1:
					startCropActivity(data.getData());
					break;
				case 69:
					handleCropResult(data);
					break;
				case 1001:
					//设置完成返回数据
					mAddPropertyData = data.getStringExtra("respond");
					KLog.json("\u8bbe\u7f6e\u7684\u5c5e\u6027\u9009\u9879\u6570\u636e:  " + mAddPropertyData);
					List<FixedPropertyDataBean.ListBean> list =
							new Gson().fromJson(mAddPropertyData,
									new TypeToken<List<FixedPropertyDataBean.ListBean>>() {
									}.getType());
					setupPropertyRlv(list);
					break;

			}
		}
	}

	/**
	 * 处理剪切之后返回的结果
	 */
	private void handleCropResult(Intent result) {
		Uri resultUri = UCrop.getOutput(result);
		if (resultUri != null) {
			try {
				MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The decoded path of the crop output URI is used as a plain file path for compression
			// and upload.
			upLoading(Uri.decode(resultUri.getEncodedPath()));
		} else {
			showWarnCookieBar("\u65e0\u6cd5\u526a\u5207\u9009\u62e9\u56fe\u7247");
		}
	}


	private void upLoading(String path) {
		File file = new File(path);
		// The cropped file is compressed before upload, and the upload goes through CallServer
		// directly with what code 10001.
		File newFile =
				CompressHelper.getDefault(getActivity()).compressToFile(file);
		try {
			LauEntityRequest<HttpEntity> request =
					ApiClient.uploadImageRequest(newFile);
			CallServer.getInstance()
					.request(10001, mContext, request,
							(what, response) -> {
								if (response.isSucceed()) {
									String data = response.get().getData();
									KLog.json("\u4e0a\u4f20\u56fe\u7247\u8fd4\u56de\u7ed3\u679c" + data);
									FileUpLoadResultBean uploadResultBean =
											new Gson().fromJson(data,
													FileUpLoadResultBean.class);
									List<FileUpLoadResultBean.ListBean> list =
											uploadResultBean.getList();
									if (ObjectUtils.isNotEmpty(list)) {
										showSuccessCookieBar("\u4e0a\u4f20\u6210\u529f");
										// Only the first returned file path is used; it replaces
										// any previous entry, so the list never holds more than
										// one picture URL.
										String filePath = list.get(0).getFilePath();
										productPictureList.clear();
										productPictureList
												.add(ConstantValues.getUserImageUrl(filePath));
										setupProductPicture(
												ConstantValues.getUserImageUrl(filePath));
									} else {
										//list为空
										showErrorCookieBar("\u4e0a\u4f20\u5931\u8d25,\u8bf7\u91cd\u8bd5!");
									}
								} else {
									showErrorCookieBar("\u4e0a\u4f20\u5931\u8d25,\u8bf7\u91cd\u8bd5!");
								}
							}, false, true, "\u6b63\u5728\u4e0a\u4f20\u56fe\u7247,\u8bf7\u7a0d\u7b49...");
		} catch (UnsupportedEncodingException e) {
			// An encoding failure while building the upload request shows the same upload-failed
			// bar as a server error.
			e.printStackTrace();
			showErrorCookieBar("\u4e0a\u4f20\u5931\u8d25,\u8bf7\u91cd\u8bd5!");
		}
	}

	/**
	 * 设置商品图片
	 */
	private void setupProductPicture(String imageUrl) {
		LauImageLoader.loadImage(mIvPicture, imageUrl, R.mipmap.ic_error_good,
				R.mipmap.ic_error_good);
	}

	/**
	 * 开始裁切
	 */
	public void startCropActivity(Uri sourceUri) {
		// Forces a 1:1 crop capped at 1024 by 1024 pixels, shown in CropActivity, with the output
		// going to mDestinationUri.
		UCrop.of(sourceUri, mDestinationUri).withAspectRatio(1f, 1f)
				.withMaxResultSize(1024, 1024).withTargetActivity(CropActivity.class)
				.start(this);
	}


}
