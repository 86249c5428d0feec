/*
 * Screen where a shop switches between automatic and manual order acceptance. loadData triggers a
 * pull-to-refresh that fetches shop info through CallServer. The shared mHttpCallback routes each
 * response by request code: it drives the LoadService page state and checks the radio button that
 * matches storeAutoReceipt. The radio group records the chosen mode, and the submit button sends
 * it. On success a ShopInfoEvent is posted and the screen closes after one second; on failure the
 * selection reverts to the last fetched value.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.eventbus.ShopInfoEvent;
import com.alvolix.businessman.entity.modle.ShopInfoModle;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.view.RadioButton;
import com.alvolix.businessman.view.loadsir.callback.ErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.LoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.NeedLoginLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.NetworkErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.SuccessLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.TimeoutLoadSirCallback;
import com.alvolix.businessman.view.loadsir.core.LoadService;
import com.alvolix.businessman.view.loadsir.core.LoadSir;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AcceptOrderModeActivity extends FastTitleActivity {
    /**
     * Request codes are handed to CallServer and come back in mHttpCallback, so one callback can
     * tell the fetch response from the save response.
     */
    private static final int     GET_SHOP_INFO_DATA    = 10000;
    private static final int     SET_ACCEPT_ORDER_MODE = 10001;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.titleBar_headFastLib)
    TitleBarView       mTitleBarHeadFastLib;
    @BindView(R.id.rl_content)
    RelativeLayout     mRlContent;
    @BindView(R.id.rdb_automatic)
    RadioButton        mRdbAutomatic;
    @BindView(R.id.rdb_manualControl)
    RadioButton        mRdbManualControl;
    @BindView(R.id.radiogroup)
    RadioGroup         mRadiogroup;
    @BindView(R.id.sbt_submit)
    SuperButton        mSbtSubmit;
    private       LoadService mLoadService;
    /**
     * Last storeAutoReceipt value loaded from the server (0 manual, anything else automatic), kept
     * so a failed save can restore the radio selection.
     */
    private int mStoreAutoReceipt = 0 ;
    /**
     * Mode to submit: 1 automatic, 0 manual. It stays -1 until one of the two buttons is checked.
     */
    private int acceptOrderMode = -1 ;
    @Override
    public int getContentLayout() {
        return R.layout.activity_acceptordermode;
    }

    @Override
    public void initView( Bundle savedInstanceState) {
        // The refresh listener is the only path that fetches shop info; loadData reaches it
        // through autoRefresh.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getShopInfoData());
        initLoadSirView() ;
        // Any checked ID other than the two buttons leaves acceptOrderMode unchanged.
        mRadiogroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId){
                case R.id.rdb_automatic: //自动
                    acceptOrderMode = 1 ;
                    break;
                case R.id.rdb_manualControl://手动
                    acceptOrderMode = 0 ;
                    break;
            }
        });
    }
    private void initLoadSirView() {
        // Registers mRefreshLayout as the area where LoadSir swaps in state pages; tapping a state
        // page reruns loadData. The convertor lambda maps each Result to the page class to show.
        mLoadService = LoadSir.getDefault().register(mRefreshLayout,v -> loadData(),result->{
            Class<? extends LoadSirCallback> cls;
            int logicCode = result.getLogicCode();
            boolean succeed = result.isSucceed();
            final String errorMessage = result.error();
            // Checked before succeed, so a 401 logic code shows the login page even when the
            // result is flagged successful.
            if(logicCode == 401){//表示未登录
                cls = NeedLoginLoadSirCallback.class;
            }else if(succeed){
                cls = SuccessLoadSirCallback.class ;
            }else{
                // Network and timeout failures are recognised only by comparing the error text
                // with the matching string resources; any other text falls through to the generic
                // error page.
                if(errorMessage.equals(StringUtils.getString(R.string.http_exception_network))){
                    cls = NetworkErrorLoadSirCallback.class ;
                }else if(errorMessage.equals(StringUtils.getString(R.string.http_exception_connect_timeout))){
                    cls = TimeoutLoadSirCallback.class ;
                }else{
                    //其他错误,在此做特殊处理
                    cls = ErrorLoadSirCallback.class ;
                    // The error page's callback is replaced on every such failure, so its
                    // tv_message shows the message from this result rather than an earlier one.
                    mLoadService.setCallBack(ErrorLoadSirCallback.class, (context, view) -> {
                        final TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
                        if(ObjectUtils.isNotEmpty(tvMessage)){
                            tvMessage.setText(errorMessage);
                        }
                    });
                }
            }
            return cls ;
        });
    }

    @Override
    public void setTitleBar(TitleBarView titleBarView) {
        titleBarView.setTitleMainText("接单模式设置");
    }

    @Override
    public void loadData() {
        // autoRefresh fires the refresh listener set in initView, which calls getShopInfoData.
        mRefreshLayout.autoRefresh();//触发自动刷新
    }
    private void getShopInfoData() {
        // The loading page stays up until the response reaches showWithConvertor in mHttpCallback.
        mLoadService.showLoadingCallback("正在获取店铺信息...");
        LauEntityRequest request = ApiClient.getShopInfoRequestNew();
        CallServer.getInstance().request(GET_SHOP_INFO_DATA, mContext, request, mHttpCallback, false, false);
    }

    private void setUpView(ShopInfoModle shopInfoModle) {
        /*
         * 先试判断是否为空,如果为空 → 加载错误页面
         */
        if (ObjectUtils.isEmpty(shopInfoModle)) {
            mLoadService.showErrorCallback("获取店铺信息失败!");
            return;
        }
        //storeAutoReceipt [Integer}] 是否自动接单开关，0：否 1：是
        this.mStoreAutoReceipt = shopInfoModle.getStoreAutoReceipt() ;
        // Only 0 selects manual; any other value, such as 1, selects automatic.
        if(this.mStoreAutoReceipt == 0){
            mRdbManualControl.setChecked(true);
        }else{
            mRdbAutomatic.setChecked(true);
            
        }

    }
    private void showExplanationDialog(){
        new MaterialDialog.Builder(mContext)
                .title("温馨提示")
                .content(R.string.accept_order_mode_introduction)
                .positiveText("明白啦")
                .show();
    }

    @OnClick(R.id.sbt_submit)
    public void onViewClicked() {
        submitData();
    }

    private void submitData() {
        // Sends whatever mode the radio group last recorded; the reply arrives in mHttpCallback
        // under SET_ACCEPT_ORDER_MODE.
        final LauEntityRequest request = ApiClient.setAcceptOrderModeRequest(this.acceptOrderMode);
        CallServer.getInstance().request(SET_ACCEPT_ORDER_MODE, mContext, request, mHttpCallback, false, true, "正在保存,请稍等...");
    }
    private HttpCallback<HttpEntity> mHttpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int requestCode, Result<HttpEntity> result) {
            // Responses that arrive after the activity has begun finishing are dropped, so the
            // views of a closing screen are not touched.
            if (isFinishing()) {
                return;
            }
            String errorMessage;
            boolean succeed = result.isSucceed();
            switch (requestCode) {
                case GET_SHOP_INFO_DATA:
                    // The page state is set from the result first: a failure shows the network,
                    // timeout, login or error page, and a success shows the content before it is
                    // filled in.
                    mLoadService.showWithConvertor(result);
                    if (succeed) {
                        HttpEntity entity = result.get();
                        String data = entity.getData();
                        final Gson gson = new Gson();
                        final ShopInfoModle shopInfoModle = gson.fromJson(data, ShopInfoModle.class);
                        setUpView(shopInfoModle);
                    }
                    // The refresh indicator is stopped whether the fetch succeeded or failed.
                    mRefreshLayout.finishRefresh();
                    break;
                case SET_ACCEPT_ORDER_MODE:
                    if (succeed) {
                        showSuccessCookieBar("设置成功!");
                        // The event lets subscribers reload shop info; the 1000 ms delay before
                        // finish leaves the success bar visible briefly.
                        new ShopInfoEvent().post();
                        ViewUtils.runOnUiThreadDelayed(AcceptOrderModeActivity.this::finish, 1000);
                    } else {
                        errorMessage = result.error();
                        showErrorCookieBar(errorMessage);
                        // The change was not saved, so the selection goes back to the last value
                        // loaded from the server.
                        if(AcceptOrderModeActivity.this.mStoreAutoReceipt == 0){
                            mRdbManualControl.setChecked(true);
                        }else{
                            mRdbAutomatic.setChecked(true);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
