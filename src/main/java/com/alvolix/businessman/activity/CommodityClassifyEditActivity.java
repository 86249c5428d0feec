/*
 * Shows a store's commodity categories and lets the user add, edit, move to top or delete them. A
 * pull-to-refresh loads the whole list in one request into the adapter. A row tap stores the
 * tapped bean and position in fields that the dialogs and the shared httpCallback later read. Each
 * successful change sets mFlag, posts a sticky ToRefreshWrap event and reloads the list. A status
 * of 2001 on add, edit or top opens a dialog that can resend the request with replace set to 1.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aries.ui.view.radius.RadiusEditText;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.CommodityClassifyEditListAdapter;
import com.alvolix.businessman.entity.CommodityClassifyListBean;
import com.alvolix.businessman.entity.eventbus.ToRefreshWrap;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.until.LoginUtil;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.materialdialogs.DialogAction;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品分类编辑列表
 */

public class CommodityClassifyEditActivity extends LauActivity {

	@BindView(R.id.titlebar)
	TitleBar mTitlebar;
	@BindView(R.id.recyclerview)
	RecyclerView mRecyclerview;
	@BindView(R.id.statelayout)
	StateLayout mStateLayout;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout mRefreshLayout;

	private CommodityClassifyEditListAdapter mAdapter;
	
	/**
	 * Request codes let httpCallback tell the responses apart, so each must stay distinct.
	 * GET_COMMODITY_CATEGORIES has its own lambda in startReuqest, so its case in httpCallback
	 * does nothing.
	 */
	private static final int GET_COMMODITY_CATEGORIES = 10000;
	private static final int DEL_METHOD = 10001;
	private static final int TOP_METHOD = 10002;
	private static final int EDIT_METHOD = 10003;
	private static final int ADD_COMMODITY_CLASSIFY = 10004;
	/**
	 * Starts at 1 and is reset to 1 on refresh. setupListView adds one after each non-empty load
	 * and uses the value 1 to replace the data rather than append to it.
	 */
	private int pageStart = 1;
	/**
	 * -1 means nothing changed. Any successful delete, top, edit or add sets it to 1. All three exit
	 * paths return it as the "flag" extra with result code 4.
	 */
	private int mFlag = -1;//默认不刷新数据   如果进行了操作刷新数据
	boolean noMoreData = false;
	private List<CommodityClassifyListBean> mCommodityClassifyListBeans;
	/**
	 * Adapter position of the last tapped row. A successful delete removes the row at this
	 * position.
	 */
	private int operateItemPos;
	/**
	 * Starts as an empty bean so the add button has something to pass. A row tap replaces it with
	 * that row's bean, which the edit dialog prefills from and the collision retry edits.
	 */
	private CommodityClassifyListBean mDataBean = new CommodityClassifyListBean();
	private String mTypeName = "";
	/**
	 * Picks the dialog title and decides whether confirm sends an add or an edit. The collision
	 * dialog reads it again to choose the retry.
	 */
	boolean isAddNew = true;
	private RadiusEditText mEtTypeName;
	private SuperTextView mStvIsRequired;
	private MaterialDialog mDialogBuild;
	private boolean mSwitchIsChecked;
	private int mStoreId;
	/**
	 * Holds the bean and its name and required values from before editMethod changed it, so
	 * restoreEditedBean can put them back after a failed edit.
	 */
	private CommodityClassifyListBean mEditBean;
	private String mEditOldName;
	private int mEditOldRequired;

	@Override
	public void onSwipeBackLayoutExecuted() {
		// 需要在Activity页面return时，扭转flag
		Intent intent = new Intent();
		intent.putExtra("flag",mFlag);
		setResult(4, intent);
		super.onSwipeBackLayoutExecuted();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_commonlist_with_titlebar;
	}


	@Override
	protected void init(Bundle savedInstanceState) {

		// -1 means no store id was found. It is checked below, but the list refresh still runs.
		mStoreId = NavUtils.getStoreId();

		initView();
	}

	private void initView() {
		mTitlebar.setTitle("分类管理")
				.setRightTitle("新增分类")
				.setOnLeftViewListener(v -> {
							Intent intent = new Intent();
							intent.putExtra("flag", mFlag);
							setResult(4, intent);
							mActivity.finish();
						}).setOnRightViewListener(v -> {
					isAddNew = true;
					addMerchandiseType(mDataBean);
		});

		//没有门店id   直接给提示重新登录
		if (mStoreId == -1) {
			mStateLayout.showLoginView("店铺信息获取失败,重新登录试试吧");
		}

		initRecyclerView();


		// Fires the refresh listener from setupListener, which calls startReuqest for the first
		// load.
		mRefreshLayout.autoRefresh();

	}

	/**
	 * 0 for a normal save. After the user confirms the collision dialog it becomes 1, so the retry
	 * asks to replace the existing required category. It goes back to 0 when the dialog opens
	 * and after any successful save.
	 */
	private int replace = 0;

	/**
	 * autoDismiss(false) keeps the dialog open after an empty name or a failed request. Only a
	 * successful response or cancel closes it.
	 */
	private void addMerchandiseType(CommodityClassifyListBean dataBean) {
	    String title = "";
		// Each newly opened dialog starts with a normal save rather than a replacing one.
		replace = 0;
		if (isAddNew) {
			title = "新建商品分类";
		} else {
			title = "修改商品分类";
		}

		mDialogBuild = new MaterialDialog.Builder(getActivity())
				.title(title)
				.customView(R.layout.dialog_create_commodity_classification, true)
				.autoDismiss(false)
				.canceledOnTouchOutside(false)
				.positiveText("确定")
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(MaterialDialog dialog, DialogAction which) {
						// Name and switch state go into fields so the collision dialog can resend
						// the same values.
						mTypeName = mEtTypeName.getText().toString().trim();
						mSwitchIsChecked = mStvIsRequired.getSwitchIsChecked();
						if (ObjectUtils.isEmpty(mTypeName)) {
							showWarnCookieBar("请输入分类名称!");
						} else {
							KeyboardUtils.hideSoftInput(mEtTypeName);
							if (isAddNew) {
								addMerchandiseTypeRequest(mTypeName, mSwitchIsChecked,replace);
							} else {
								editMethod(dataBean, mTypeName, mSwitchIsChecked);
							}
						}

					}
				})
				.negativeText("取消")
				.onNegative((dialog, which) -> {
					dialog.dismiss();
					KeyboardUtils.toggleSoftInput();
				}).build();
		mEtTypeName = mDialogBuild.getCustomView().findViewById(R.id.et_typeName);
		mStvIsRequired = mDialogBuild.getCustomView().findViewById(R.id.stv_isRequired);
		// Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the dialog's custom
		// EditText.
		mDialogBuild.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		if (!isAddNew) {
			if (ObjectUtils.isNotEmpty(mDataBean)) {
				mEtTypeName.setText(mDataBean.getType_name());
				// Only is_required == 1 turns the switch on. Any other value leaves it off.
				if (mDataBean.getIs_required() == 1	) {
					mStvIsRequired.setSwitchIsChecked(true);
				} else {
					mStvIsRequired.setSwitchIsChecked(false);
				}
			}
		}
		mEtTypeName.setFocusableInTouchMode(true);
		mEtTypeName.requestFocus();
		KeyboardUtils.showSoftInput(mEtTypeName);
		mDialogBuild.show();
	}


	/**
	 * Builds a new bean with type_id 0 and zero parent, level, sort and top values. It goes
	 * through the same modify request as an edit, with replaceFlag passed on unchanged.
	 */
	private void addMerchandiseTypeRequest(String typeName, boolean isChecked, int replaceFlag) {
		CommodityClassifyListBean dataBeanNew = new CommodityClassifyListBean();
		dataBeanNew.setType_name(typeName);
		dataBeanNew.setType_id(0);
		dataBeanNew.setType_parent(0);
		dataBeanNew.setType_leve(0);
		dataBeanNew.setType_sort_value("0");
		dataBeanNew.setType_top(0);
		dataBeanNew.setStore_id(mStoreId);
		if (isChecked) {
			dataBeanNew.setIs_required(1);
		} else {
			dataBeanNew.setIs_required(0);
		}
		request(ADD_COMMODITY_CLASSIFY, ApiClient.modifyCommodityClassifyRequest(dataBeanNew,replaceFlag), httpCallback, false, true, "正在添加,请稍等...");
		
	}

	/**
	 * 初始化recyclerview
	 */
	private void initRecyclerView() {
		mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(this));
		mRecyclerview.setNestedScrollingEnabled(false);

		mAdapter = new CommodityClassifyEditListAdapter(mActivity);
		mRecyclerview.setAdapter(mAdapter);
		setupListener();
	}

	private void setupListener() {
		// The classification list comes whole in one request, so there is no next page to load.
		mRefreshLayout.setEnableLoadMore(false);
		// Resetting noMoreData and pageStart makes setupListView replace the adapter data instead
		// of appending to it.
		mRefreshLayout.setOnRefreshListener(refreshLayout -> {
			noMoreData = false;
			pageStart = 1;
			refreshLayout.setNoMoreData(false);
			startReuqest();
		}).setOnLoadMoreListener(refreshLayout -> {
			if (noMoreData) {
				refreshLayout.setNoMoreData(true);
			} else {
				startReuqest();
			}
		});
		
		//刷新  或者 切换账号
		mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
			@Override
			public void refreshClick() {
				mRefreshLayout.autoRefresh();
			}

			@Override
			public void loginClick() {
				//退出登录
				if(NavUtils.isSingleClick()){
					LoginUtil.getInstance().logout(mActivity);
				}
			}
		});
		
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
				// The bean and position are saved before the switch because the top, delete and
				// edit callbacks read them later.
				mDataBean = (CommodityClassifyListBean) adapter.getData().get(position);
				// The "pos" parameters of topMethod, delMethod and
				// showDeleteCommodityClassifyDialog receive this type id, not a list position.
				int type_id = mDataBean.getType_id();
				operateItemPos = position;
				switch (view.getId()) {
					case R.id.ly_toTop:
						topMethod(type_id);
						break;
					case R.id.ly_editType:
						isAddNew = false;
						addMerchandiseType(mDataBean);
						break;
					case R.id.ly_delType:
						showDeleteCommodityClassifyDialog(type_id);
						break;
				}
			}
		});
	}

	/**
	 * 删除商品分类dialog
	 * @param pos
	 */
	private void showDeleteCommodityClassifyDialog(int pos) {
		new MaterialDialog.Builder(mActivity)
				.title("温馨提示")
				.content("你确认删除该分类吗？")
				.positiveText("确定")
				.onPositive((dialog, which) -> delMethod(pos))
				.negativeText("取消")
				.show();
	}

	/**
	 * 修改商品分类输入框
	 * @param bean
	 */
	private void showInputCommodityClassifyDialog(CommodityClassifyListBean bean) {
		// inputRangeRes limits the name to 2–10 characters. The input callback sends an edit with
		// the current mSwitchIsChecked value.
		new MaterialDialog.Builder(mActivity)
				.title("修改分类名称")
				.inputRangeRes(2,10,R.color.red_btn_bg_color)
				.inputType(InputType.TYPE_CLASS_TEXT)
				.input("请输入2-10字的分类名称", bean.getType_name(), (dialog, input) -> editMethod(bean, input.toString(), mSwitchIsChecked))
				.positiveText("保存")
				.negativeText("取消")
				.onNegative(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

						dialog.dismiss();
					}
				})
				.show();
	}

	/**
	 * 修改商品分类名字
	 * @param bean
	 * @param input
	 */
	private void editMethod(CommodityClassifyListBean bean, String input, boolean mSwitchIsChecked) {
		// Saves the old values first, because the lines below change the list item's bean directly
		// before the server has answered.
		mEditBean = bean;
		mEditOldName = bean.getType_name();
		mEditOldRequired = bean.getIs_required();
		bean.setType_name(input);
		if (mSwitchIsChecked) {
			bean.setIs_required(1);
		} else {
			bean.setIs_required(0);
		}
		// Sends the current replace value, which is 0 on a first try and 1 when called from the
		// collision dialog.
		request(EDIT_METHOD, ApiClient.modifyCommodityClassifyRequest(bean,replace), httpCallback, false, true, "正在修改分类,请稍等...");
	}

	private void restoreEditedBean(int requestCode) {
		// Only edits changed a bean. TOP_METHOD uses the same failure branch, so it has to be
		// skipped here.
		if (requestCode == EDIT_METHOD) {
			mEditBean.setType_name(mEditOldName);
			mEditBean.setIs_required(mEditOldRequired);
		}
	}

	/**
	 * 商品分类置顶
	 * @param pos
	 */
	private void topMethod(int pos) {
		request(TOP_METHOD, ApiClient.toTopMerchandiseTypeRequest(pos), httpCallback, false, true, "正在置顶,请稍等...");
	}

	/**
	 * 删除商品分类
	 * @param pos
	 */
	private void delMethod(int pos) {
		request(DEL_METHOD, ApiClient.deleteCommodityClassifyRequest(pos), httpCallback, false, true, "正在删除,请稍等...");
	}

	/**
	 * 获取商品分类列表
	 */
	private void startReuqest() {
		
		// This request has its own callback rather than httpCallback. The isFinishing check avoids
		// touching views after the activity has closed.
		request(GET_COMMODITY_CATEGORIES, ApiClient.getCommodityClassifyRequest(mStoreId), (requestCode, result) -> {

			if (isFinishing()) {
				return;
			}
			// Both spinners are stopped whether the request succeeded or failed.
			mRefreshLayout.finishRefresh();
			mRefreshLayout.finishLoadMore();
			if (result.isSucceed()) {
				mCommodityClassifyListBeans = result.get();
				setupListView(mCommodityClassifyListBeans);
			} else {
				String error = result.error();
				mStateLayout.showErrorView(error);
			}
		},false,false);

	}

   /**
    * Handles the responses to delete, top, edit and add, switching on the request code passed to
    * request().
    */
   private final HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>(){

	   @Override
	   public void onResponse(int requestCode, Result<HttpEntity> result) {
	      if(isFinishing()){return;}
		  boolean isSucceed = result.isSucceed();
		   switch(requestCode){
			   case GET_COMMODITY_CATEGORIES:

				   break;
			   case DEL_METHOD:
				   if (isSucceed) {
					   // Posted as sticky so a subscriber that registers later still receives the
					   // refresh.
					   EventBus.getDefault().postSticky(new ToRefreshWrap("commodity_list_by_classify_id", 0));
					   mFlag = 1;
					   // Removes the row locally rather than reloading the whole list.
					   mAdapter.remove(operateItemPos);
				   } else {
					   String error = result.error();
					   showErrorCookieBar(error);
				   }
				   break;
			   case TOP_METHOD:
			   case EDIT_METHOD:
				   if (isSucceed) {
				   	// mDialogBuild holds the add or edit dialog built most recently.
				   	if (ObjectUtils.isNotEmpty(mDialogBuild)) {
						mDialogBuild.dismiss();
					}

					   EventBus.getDefault().postSticky(new ToRefreshWrap("commodity_list_by_classify_id", 0));

					   mFlag = 1;
					   //置顶后刷新列表
					   mRefreshLayout.autoRefresh();
					   replace = 0;
				   } else if(result.get().getStatus() == 2001) {//出现冲突  同于必选店铺分类设置问题
					   restoreEditedBean(requestCode);
					   showCollisionDialog();
				   }else {
					   restoreEditedBean(requestCode);
					   String error = result.error();
					   showErrorCookieBar(error);
				   }
				   break;
			   case ADD_COMMODITY_CLASSIFY:
				   if (isSucceed) {
					   mFlag = 1;
					   mRefreshLayout.autoRefresh();
					   if (ObjectUtils.isNotEmpty(mDialogBuild)) {
						   mDialogBuild.dismiss();
					   }
					   replace = 0;

					   EventBus.getDefault().postSticky(new ToRefreshWrap("commodity_list_by_classify_id", 0));


				   } else if(result.get().getStatus() == 2001) {//出现冲突  同于必选店铺分类设置问题
					   showCollisionDialog();
				   }else {
					   String error = result.error();
					   showErrorCookieBar(error);
				   }
				   break;
		   }
	   }
   };

	/**
	 * 显示  必选店铺冲突dialog
	 */
	private void showCollisionDialog() {
		// Confirm sets replace to 1 and resends the request. Add passes 1 directly, while edit
		// picks up replace inside editMethod. Cancel leaves the edit dialog open with the user's
		// input.
		new MaterialDialog.Builder(mActivity)
				.title("温馨提示")
				.content("已存在“必选分类”，继续操作“必选分类”将进行替换！")
				.positiveText("确定")
				.onPositive((dialog, which) -> {
					replace = 1;
					if (isAddNew) {
						addMerchandiseTypeRequest(mTypeName, mSwitchIsChecked,1);
					} else {
						// restoreEditedBean has already reverted mDataBean, and mTypeName and
						// mSwitchIsChecked still hold the values from the dialog, so the edit is
						// applied again.
						editMethod(mDataBean, mTypeName, mSwitchIsChecked);
					}
				})
				.negativeText("取消")
				.show();
	}


	/**
	 * On the first page an empty or null list shows the empty view. Otherwise a list shorter than
	 * ConstantValues.PAGESIZE_MORE marks the end of the data. Page 1 replaces the data and later
	 * pages append, after which pageStart goes from 1 to 2.
	 */
	private void setupListView(List<CommodityClassifyListBean> list) {
		// Showing the content view first clears any earlier error or empty view before this result
		// is shown.
		mStateLayout.showContentView();
		if(pageStart == 1 && EmptyUtils.isEmpty(list)) {
			mStateLayout.showEmptyView("暂无分类数据");
		} else {
			if(list.size()<ConstantValues.PAGESIZE_MORE){
				noMoreData = true;
				mRefreshLayout.setNoMoreData(true);
			}
			
			if(pageStart==1){

				mAdapter.setNewData(list);
			}else{
				mAdapter.addData(list);
			}
			pageStart++;
			
		}
		
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.putExtra("flag",mFlag);
			// setResult must run before finish so the caller receives the flag.
			setResult(4, intent);
			finish();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}








}
