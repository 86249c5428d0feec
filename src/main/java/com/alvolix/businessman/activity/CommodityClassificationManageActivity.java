/*
 * Lets a store's user list, pin, edit, delete and add product classifications. The store id is
 * read before the layout is set, and loadData fetches the store's whole list into the adapter. Row
 * buttons lead to a pin request, the edit dialog or a delete confirmation, and the title bar's
 * right text opens the same dialog in add mode. Add, edit and pin answer status 2001 with
 * showCollisionDialog, which sets replace to 1 and resends an add or an edit, chosen by isAddNew,
 * with mTypeName, mSwitchIsChecked and mDataBean saved by the last dialog. Successful delete, pin
 * and edit set mFlag to 1, which the back text returns to the caller under the extra "flag" with
 * result code 4.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.CommodityClassifyEditListAdapter;
import com.alvolix.businessman.entity.CommodityClassifyListBean;
import com.alvolix.businessman.entity.eventbus.ToRefreshWrap;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityListRequest;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.materialdialogs.DialogAction;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.FastManager;
import com.alvolix.distributor.fast.module.activity.FastRefreshLoadActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
  分类管理
 */
public class CommodityClassificationManageActivity extends FastRefreshLoadActivity {
    /**
     * Row last clicked in the list. It starts as an empty bean so the add path has an argument
     * before any row is clicked, and the edit prefill and the edit retry after a collision both
     * read it.
     */
    private CommodityClassifyListBean mDataBean = new CommodityClassifyListBean();
    /**
     * Trimmed name from the last confirmed dialog, kept so the collision retry can resend it
     * without reading the dialog again.
     */
    private String mTypeName = "";
    /**
     * Chooses between add and edit both when the dialog is confirmed and when the collision dialog
     * retries. The title bar sets it to true and the row's edit button sets it to false.
     */
    boolean isAddNew = true;
    /**
     * Set by beforeSetContentView; -1 means the store could not be found, and initView then shows
     * an error layout.
     */
    private int mStoreId;
    /**
     * Request codes passed to CallServer as the "what" value, one for each operation on this
     * screen.
     */
    private static final int GET_COMMODITY_CATEGORIES = 10000;
    private static final int DEL_METHOD = 10001;
    private static final int TOP_METHOD = 10002;
    private static final int EDIT_METHOD = 10003;
    private static final int ADD_COMMODITY_CLASSIFY = 10004;

    /**
     * Stays -1 until a delete, pin or edit succeeds, then becomes 1; the back text returns it to
     * the calling screen.
     */
    private int mFlag = -1;
    private List<CommodityClassifyListBean> mCommodityClassifyListBeans;
    private CommodityClassifyEditListAdapter mCommodityClassifyListAdapter;
    /**
     * Most recently built add or edit dialog. Success callbacks dismiss it, because autoDismiss is
     * off and confirming alone never closes it.
     */
    private MaterialDialog mDialogBuild;
    /**
     * Views inside the dialog's custom layout, looked up again each time a dialog is built.
     */
    private RadiusEditText mEtTypeName;
    private SuperTextView mStvIsRequired;

    /**
     * Switch state captured when the dialog is confirmed, reused by the collision retry.
     */
    private boolean mSwitchIsChecked;
    /**
     * Adapter position of the last clicked row; a successful delete removes the row at this
     * position.
     */
    private int operateItemPos;
    /**
     * Sent with add and edit requests. It is 0 normally and becomes 1 only after the user confirms
     * replacing the existing required classification. It resets to 0 when an add or edit dialog
     * opens or a pin, add or edit succeeds.
     */
    private int replace = 0;

    /**
     * Runs before the layout is set, so the store id is ready when initView checks it.
     */
    @Override
    public void beforeSetContentView() {
        mStoreId = NavUtils.getStoreId();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The classification list comes whole in one request, so there is no next page to load.
        mRefreshLayout.setEnableLoadMore(false);
        if (mStoreId == -1) {
            mStatusManager.showErrorLayout("店铺信息获取失败,重新登录试试吧");
            return;
        }

    }

    /**
     * Saves the clicked bean and position before dispatching, because the delete callback, the
     * edit dialog and the collision retry read them later.
     */
    @Override
    public void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
        mDataBean = (CommodityClassifyListBean) adapter.getData().get(position);
        int typeId = mDataBean.getType_id();
        operateItemPos = position;
        switch (view.getId()) {

            case R.id.ly_toTop:
                topMethod(typeId);
                break;

            case R.id.ly_editType:
                // Must be set before addMerchandiseType, which reads it for the title and to
                // decide whether to prefill.
                isAddNew = false;
                addMerchandiseType(mDataBean);
                break;

            case R.id.ly_delType:
                showDeleteCommodityClassifyDialog(typeId);
                break;

        }

    }

    /**
     * Asks for confirmation and sends the delete only on the positive button; cancel does nothing.
     */
    private void showDeleteCommodityClassifyDialog(int typeId) {
        new MaterialDialog.Builder(mContext)
                .title("温馨提示")
                .content("你确认删除该分类吗？")
                .positiveText("确定")
                .onPositive((dialog, which) -> {
                    delMethod(typeId);
                })
                .negativeText("取消")
                .show();
    }

    /**
     * On success the row is taken out of the adapter directly, with no reload. On failure the
     * server's error message is shown.
     */
    private void delMethod(int typeId) {
        LauEntityRequest deleteCommodityClassifyRequest =
                ApiClient.deleteCommodityClassifyRequest(typeId);
        CallServer.getInstance().request(DEL_METHOD, mContext, deleteCommodityClassifyRequest,
                new HttpCallback<HttpEntity>() {
                    @Override
                    public void onResponse(int what, Result<HttpEntity> result) {
                        if (result.isSucceed()) {
                            // A sticky post is kept by EventBus, so a subscriber that registers
                            // later still gets the refresh request.
                            EventBus.getDefault().postSticky(new ToRefreshWrap("commodity_list_by_classify_id", 0));
                            mFlag = 1;
                            mCommodityClassifyListAdapter.remove(operateItemPos);
                        } else {
                            String error = result.error();
                            showErrorCookieBar(error);
                        }
                    }
                }, false, true, "正在删除,请稍等...");
    }

    /**
     * Pins a classification. Success dismisses any open add or edit dialog, posts the refresh
     * event and reloads the whole list. Status 2001 opens the collision dialog, and any other
     * failure shows the error.
     */
    private void topMethod(int typeId) {
        LauEntityRequest<HttpEntity> toTopGoodsClassifyRequest =
                ApiClient.toTopMerchandiseTypeRequest(typeId);
        CallServer.getInstance().request(TOP_METHOD, mContext, toTopGoodsClassifyRequest,
                (what, result) -> {
                    if (result.isSucceed()) {
                        if (ObjectUtils.isNotEmpty(mDialogBuild)) {
                            mDialogBuild.dismiss();
                        }
                        EventBus.getDefault().postSticky(new ToRefreshWrap("commodity_list_by_classify_id", 0));
                        mFlag = 1;
                        mRefreshLayout.autoRefresh();
                        replace = 0;
                    } else {
                        if (result.get().getStatus() == 2001) {
                            showCollisionDialog();
                        } else {
                            String error = result.error();
                            showErrorCookieBar(error);
                        }
                    }
                }, false, true, "正在置顶,请稍等...");
    }

    //获取adapter
    @Override
    public BaseQuickAdapter getAdapter() {
        // Kept in a field so the delete callback can remove rows from it.
        mCommodityClassifyListAdapter = new CommodityClassifyEditListAdapter(mContext);
        return mCommodityClassifyListAdapter;
    }

    /**
     * The page argument is ignored; every call sends the same request for mStoreId. The result
     * goes to the framework's request control with a custom empty message, and a failure passes on
     * the logic code and the error text.
     */
    @Override
    public void loadData(int page) {
        LauEntityListRequest<CommodityClassifyListBean> goodsClassifyRequest = ApiClient.getCommodityClassifyRequest(mStoreId);
        CallServer.getInstance().request(GET_COMMODITY_CATEGORIES, mContext, goodsClassifyRequest,
                (what, result) -> {
                    if (result.isSucceed()) {
                        mCommodityClassifyListBeans = result.get();
                        FastManager.getInstance().getHttpRequestControl()
                                .httpRequestSuccessWithCustomEmptyMsg(getIHttpRequestControl(ConstantValues.PAGESIZE_MORE),
                                        mCommodityClassifyListBeans, "暂无分类数据,先去新增分类吧!");
                    } else {
                        int logicCode = result.getLogicCode();
                        FastManager.getInstance().getHttpRequestControl()
                                .httpRequestError(getIHttpRequestControl(ConstantValues.PAGESIZE_MORE), logicCode, result.error());

                    }
                }, false, false);
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setTitleMainText("分类管理")
                .setRightText("新增分类")
                .setOnRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The bean argument is not used on the add path, which sends a freshly
                        // built bean instead.
                        isAddNew = true;
                        addMerchandiseType(mDataBean);
                    }
                })
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Returns mFlag under "flag" with result code 4, so the caller can tell
                        // whether anything changed, then closes the screen.
                        Intent intent = new Intent();
                        intent.putExtra("flag", mFlag);
                        setResult(4, intent);
                        mContext.finish();
                    }
                });
    }

    /**
     * Builds the shared add or edit dialog. autoDismiss(false) keeps it open after a rejected name
     * or a failed request, so it closes only through cancel or a success callback. The dataBean
     * passed in is captured by the positive callback for the edit request.
     */
    private void addMerchandiseType(CommodityClassifyListBean dataBean) {
        String titleText;
        replace = 0;
        if (isAddNew) {
            titleText = "新建商品分类";
        } else {
            titleText = "修改商品分类";
        }
        mDialogBuild = new MaterialDialog.Builder(mContext)
                .title(titleText)
                .customView(R.layout.dialog_create_commodity_classification, true)
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mTypeName = mEtTypeName.getText().toString().trim();
                        mSwitchIsChecked = mStvIsRequired.getSwitchIsChecked();
                        // An empty or blank name only shows a warning; no request is sent and the
                        // dialog stays up.
                        if (ObjectUtils.isEmpty(mTypeName)) {
                            showWarnCookieBar("请输入分类名称!");
                        } else {
                            KeyboardUtils.hideSoftInput(mEtTypeName);
                            if (isAddNew) {
                                addMerchandiseTypeRequest(mTypeName, mSwitchIsChecked, replace);
                            } else {
                                editMethod(dataBean, mTypeName, mSwitchIsChecked);
                            }

                        }
                    }
                }).negativeText("取消").onNegative((dialog, which) -> {
                    // Cancel closes the dialog and toggles the soft keyboard that was opened for
                    // the name field.
                    dialog.dismiss();
                    KeyboardUtils.toggleSoftInput();
                }).build();

        // Views are looked up only after build(), once the custom layout exists inside the dialog.
        mEtTypeName = (RadiusEditText) mDialogBuild.getCustomView().findViewById(R.id.et_typeName);
        mStvIsRequired = (SuperTextView) mDialogBuild.getCustomView().findViewById(R.id.stv_isRequired);
        //显示软键盘
        mDialogBuild.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Edit mode prefills from mDataBean: is_required equal to 1 turns the switch on, and any
        // other value turns it off.
        if (!isAddNew) {
            if (ObjectUtils.isNotEmpty(mDataBean)) {
                mEtTypeName.setText(mDataBean.getType_name());
                if (mDataBean.getIs_required() == 1) {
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
     * Builds a new bean whose id, parent, level, sort value and top flag are all 0, with the store
     * id and a required flag of 1 or 0. It goes through the same modify request as an edit.
     * Success reloads the list, resets replace, dismisses the dialog and posts the refresh event,
     * but leaves mFlag unchanged.
     */
    private void addMerchandiseTypeRequest(String typeName, boolean isRequired, int replace) {
        CommodityClassifyListBean commodityClassifyListBean = new CommodityClassifyListBean();
        commodityClassifyListBean.setType_name(typeName);
        commodityClassifyListBean.setType_id(0);
        commodityClassifyListBean.setType_parent(0);
        commodityClassifyListBean.setType_leve(0);
        commodityClassifyListBean.setType_sort_value("0");
        commodityClassifyListBean.setType_top(0);
        commodityClassifyListBean.setStore_id(mStoreId);
        if (isRequired) {
            commodityClassifyListBean.setIs_required(1);
        } else {
            commodityClassifyListBean.setIs_required(0);
        }
        LauEntityRequest modifyCommodityClassifyRequest =
                ApiClient.modifyCommodityClassifyRequest(commodityClassifyListBean, replace);
        CallServer.getInstance().request(ADD_COMMODITY_CLASSIFY, mContext, modifyCommodityClassifyRequest,
                new HttpCallback<HttpEntity>() {
                    @Override
                    public void onResponse(int what, Result<HttpEntity> result) {
                        if (result.isSucceed()) {
                            mRefreshLayout.autoRefresh();
                            // Qualified because the parameter named replace hides the field; a
                            // bare name would reset only the local copy.
                            CommodityClassificationManageActivity.this.replace = 0;
                            if (ObjectUtils.isNotEmpty(mDialogBuild)) {
                                mDialogBuild.dismiss();
                            }
                            EventBus.getDefault().postSticky(new ToRefreshWrap("commodity_list_by_classify_id", 0));

                        } else {

                            // On failure the status comes from the response entity, and 2001
                            // triggers the replace prompt.
                            HttpEntity httpEntity = result.get();
                            int status = httpEntity.getStatus();
                            //必选分类已存在
                            if (status == 2001) {
                                //弹窗告知替换必选分类
                                showCollisionDialog();
                            } else {
                                String error = result.error();
                                showErrorCookieBar(error);
                            }

                        }
                    }
                }, false, true, "正在添加,请稍等...");

    }

    /**
     * Example: the user saves a required classification while another one is already required. The
     * server answers 2001, this dialog opens, confirming sets replace to 1 and sends the same
     * request again, and the success callback then sets replace back to 0. Cancel sends nothing.
     */
    private void showCollisionDialog() {
        new MaterialDialog.Builder(mContext)
                .title("温馨提示")
                .content("已存在“必选分类”，继续操作“必选分类”将进行替换！")
                .positiveText("确定")
                .onPositive((dialog, which) -> {
                    replace = 1;
                    if (isAddNew) {
                        addMerchandiseTypeRequest(mTypeName, mSwitchIsChecked, replace);
                    } else {
                        editMethod(mDataBean, mTypeName, mSwitchIsChecked);
                    }
                })
                .negativeText("取消")
                .show();
    }

    /**
     * Success dismisses the dialog, posts the refresh event, sets mFlag and reloads the list from
     * the server.
     */
    private void editMethod(CommodityClassifyListBean dataBean, String typeName, boolean isRequired) {
        // Name and required flag are written into the bean passed in, which for an edit is the
        // adapter's own row object, and restored if the request fails.
        String oldTypeName = dataBean.getType_name();
        int oldIsRequired = dataBean.getIs_required();
        dataBean.setType_name(typeName);
        if (isRequired) {
            dataBean.setIs_required(1);
        } else {
            dataBean.setIs_required(0);
        }
        LauEntityRequest<HttpEntity> modifyCommodityClassifyRequest =
                ApiClient.modifyCommodityClassifyRequest(dataBean, replace);
        CallServer.getInstance().request(EDIT_METHOD, mContext, modifyCommodityClassifyRequest,
                (what, result) -> {
                    if (result.isSucceed()) {
                        if (ObjectUtils.isNotEmpty(mDialogBuild)) {
                            mDialogBuild.dismiss();
                        }
                        EventBus.getDefault().postSticky(new ToRefreshWrap("commodity_list_by_classify_id", 0));
                        mFlag = 1;
                        mRefreshLayout.autoRefresh();
                        replace = 0;
                    } else {
                        // Restored before the collision dialog opens; a confirmed retry calls this
                        // method again with the saved values, which writes them onto the same bean
                        // a second time.
                        dataBean.setType_name(oldTypeName);
                        dataBean.setIs_required(oldIsRequired);
                        if (result.get().getStatus() == 2001) {
                            showCollisionDialog();
                        } else {
                            String error = result.error();
                            showErrorCookieBar(error);
                        }
                    }
                }, false, true, "正在修改分类,请稍等...");
    }

    @Override
    public int getContentLayout() {
        return R.layout.fast_layout_title_refresh_recycler;
    }
}
