/*
 * Lets the shop choose between two delivery types and saves the choice to the server. initView
 * fills a two-entry list and hands it to a single-choice adapter. loadData then fetches the shop
 * info, and the shared callback ticks the current type from its storeAutoDispatch value. A tap on
 * the unticked row sends an update. Its position is remembered in mPendingPosition and ticked only
 * once the server reports success, so a failed save leaves the old tick in place.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.JsonUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.ChoiceDeliveryTypeAdapter;
import com.alvolix.businessman.entity.CommonBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送方式设置：商家配送或骑手配送。打开时读取店铺信息勾选当前方式，点选另一种方式即提交到服务端。
 */
public class DeliveryTypeActivity extends FastTitleActivity {

    /**
     * Request codes let the shared callback tell the two responses apart.
     */
    private static final int GET_SHOP_INFO_DATA = 10000;
    /**
     * Tags the save request; the callback ticks mPendingPosition only for responses carrying this
     * code.
     */
    private static final int UPDATE_DELIVERY_TYPE = 10001;

    private RecyclerView mRvDeliveryType;

    private ChoiceDeliveryTypeAdapter mAdapter;
    /**
     * The types offered; nameId is the value sent as isMfoyouSend (0 the shop delivers, 1 the
     * platform's riders deliver).
     */
    private final List<CommonBean> mDeliveryTypes = new ArrayList<>();
    /**
     * Position of the type being sent, checked once the server accepts it.
     */
    private int mPendingPosition = -1;

    @Override
    public int getContentLayout() {
        return R.layout.activity_delivery_type;
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setTitleMainText("配送方式");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mRvDeliveryType = findViewById(R.id.rv_deliveryType);
        // List order is part of the contract: the shop-info response maps storeAutoDispatch 0 to
        // position 0 and every other value to position 1.
        mDeliveryTypes.add(new CommonBean(0, "商家配送", 0));
        mDeliveryTypes.add(new CommonBean(1, "骑手配送", 1));
        mAdapter = new ChoiceDeliveryTypeAdapter(mContext);
        mRvDeliveryType.setLayoutManager(new LinearLayoutManager(mContext));
        mRvDeliveryType.setAdapter(mAdapter);
        mAdapter.setNewData(mDeliveryTypes);
        // The click position indexes mDeliveryTypes directly, so the adapter's rows must stay in
        // the same order as that list.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommonBean type = mDeliveryTypes.get(position);
            // Tapping the type already in use sends nothing.
            if (!type.isSelected()) {
                updateDeliveryType(position);
            }
        });
    }

    @Override
    public void loadData() {
        LauEntityRequest<HttpEntity> request = ApiClient.getShopInfoRequestNew();
        // Nothing is ticked until this response succeeds; on failure both rows stay unticked.
        CallServer.getInstance().request(GET_SHOP_INFO_DATA, mContext, request, mHttpCallback, false, true, "正在获取店铺信息...");
    }

    private void updateDeliveryType(int position) {
        // Recorded before sending because the response carries only its request code, not which
        // row was chosen.
        mPendingPosition = position;
        LauEntityRequest<HttpEntity> request = ApiClient.updateDeliveryTypeRequest(mDeliveryTypes.get(position).getNameId());
        CallServer.getInstance().request(UPDATE_DELIVERY_TYPE, mContext, request, mHttpCallback, false, true, "正在保存,请稍等...");
    }

    /**
     * Ticks the type at {@code position} and clears the others.
     */
    private void check(int position) {
        // Any position outside 0..size-1, e.g. the initial -1, clears every tick.
        for (int i = 0; i < mDeliveryTypes.size(); i++) {
            mDeliveryTypes.get(i).setSelected(i == position);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * One callback serves both requests; the request code decides which branch handles the result.
     */
    private final HttpCallback<HttpEntity> mHttpCallback = (requestCode, result) -> {
        // Responses arriving after the screen started closing are dropped.
        if (isFinishing()) {
            return;
        }
        switch (requestCode) {
            case GET_SHOP_INFO_DATA:
                if (result.isSucceed()) {
                    // storeAutoDispatch: 0 the shop delivers, any other value riders deliver.
                    int storeAutoDispatch = JsonUtils.getInt(result.get().getData(), "storeAutoDispatch", 0);
                    check(storeAutoDispatch == 0 ? 0 : 1);
                } else {
                    // A failed fetch only shows the error; the list keeps whatever ticks it had.
                    showErrorCookieBar(result.error());
                }
                break;
            case UPDATE_DELIVERY_TYPE:
                if (result.isSucceed()) {
                    // Only now does the tick move, so on a failed save the row the user tapped
                    // stays unticked.
                    check(mPendingPosition);
                    showSuccessCookieBar("设置成功!");
                } else {
                    showErrorCookieBar(result.error());
                }
                break;
            default:
                break;
        }
    };
}
