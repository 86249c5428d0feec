/*
 * Shows one category's commodities for the current store as a paged list, and lets the merchant
 * put an item on or off the shelf, move it to the top, or open it for editing. The base list
 * activity calls returnRequest for each page and parsingJson for each response. The child-click
 * listener stores the tapped goods id in mNeedOperateIds before starting a status or top request.
 * Both requests report to httpCallback, which reloads the list on success. enCode and decode turn
 * an integer id into a six-character code and back.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.CommodityListAdapter;
import com.alvolix.businessman.entity.CommodityItemBean;
import com.alvolix.businessman.entity.CommodityListBean;
import com.alvolix.businessman.entity.CommoditySortingBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class ClassifyCommodityListActivity extends LauCommonListActivity {
    /**
     * Request codes passed to request(); httpCallback switches on the same value to tell the two
     * operations apart.
     */
    private static final int MODIFY_COMMODITY_SELL_STATUS = 10003;
    private static final int SET_COMMODITY_TOTOP = 10004;
    private int mStoreId;
    private int mTypeId;
    private int onShelf = 1;//上架请求状态码标志
    private int offShelf = 0;//下架请求状态码标志
    private String mNeedOperateIds;//需要操作的商品id
    /**
     * Reused buffer for the (goods id, sort level) pairs that setCommodityToTop sends; it is
     * cleared at the start of each call.
     */
    ArrayList<CommoditySortingBean> sortingBeanArrayList = new ArrayList<>();
    // 32个字符的取值范围
    private static String start = "0123abce4567vwx89fgjklmnopqrstuz";
    // 最大值
    private static int sum = 150000000;
    // 位数
    private static final int size = 6;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // A missing typeId extra falls back to 0, which is then sent as the category in every page
        // request.
        mTypeId = getIntent().getIntExtra("typeId", 0);
        mStoreId = NavUtils.getStoreId();
    }


    @Override
    protected Object getOwnAdapter() {
        return new CommodityListAdapter(this, 0, "0");
    }

    @Override
    protected void initTitleView() {
        mTitlebar
                .setTitle("商品列表")
                .setOnLeftViewListener(view -> mActivity.finish());
    }

    @Override
    protected int getPageSize() {
        return ConstantValues.PAGESIZE;
    }

    @Override
    protected Object parsingJson(String json) {
        // Gson can return null, so isNotEmpty guards the parsed body before its inner data is
        // taken; otherwise null is returned.
        CommodityListBean data = new Gson().fromJson(json, CommodityListBean.class);
        if (ObjectUtils.isNotEmpty(data)) {
            return data.getData();
        }
        return null;
    }

    @Override
    protected LauEntityRequest<HttpEntity> returnRequest(boolean canloadmore, int nowpage) {
        // Category and store are fixed in init, so successive calls differ only by nowpage.
        return ApiClient.getCommodityListByClassifyRequest(nowpage, -1, mTypeId, mStoreId);
    }

    @Override
    protected void setupItemClickListener(BaseQuickAdapter adapter) {
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            CommodityItemBean itemBean = (CommodityItemBean) adapter1.getData().get(position);
            // Kept in a field because manageMerchandiseStatus reads the id from there, including
            // later from the dialog's positive button.
            mNeedOperateIds = String.valueOf(itemBean.getGoods_id());
            int goods_shelves_state = itemBean.getGoods_shelves_state();
            switch (view.getId()) {
                case R.id.sbt_modifyStatus:
                    // Shelf state 0 means off shelf, so putting an item on needs no confirmation,
                    // while taking it off asks first.
                    if (goods_shelves_state == 0) {
                        //当前处于下架状态,则做上架处理
                        manageMerchandiseStatus(onShelf);
                    } else {
                        //当前处于上架状态,则进行下架处理
                        new MaterialDialog.Builder(getActivity())
                                .title("温馨提示")
                                .content("下架后用户将不能购买此商品，是否确认进行\"下架\"处理？")
                                .positiveText("确定")
                                .onPositive((dialog, which) -> manageMerchandiseStatus(offShelf))
                                .negativeText("取消")
                                .show();
                    }
                    break;

                case R.id.sbt_toTop:
                    // Receives the position and the adapter so it can rewrite the sort levels of
                    // every row from 0 to position.
                    setCommodityToTop(mNeedOperateIds, position, adapter1);
                    break;
            }
        });

        //项目点击事件
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            CommodityItemBean itemBean = (CommodityItemBean) adapter1.getData().get(position);
            // Opens the editor with request code 103 and gives it the id both raw and as the
            // six-character code from enCode.
            getActivity().startActivityForResult(new Intent(getActivity(), AddOrEditMerchandiseActivity.class)
                    .putExtra("tag", 1)
                    .putExtra("merchandiseIdStr", enCode(itemBean.getGoods_id()))
                    .putExtra("merchandiseIdInt", itemBean.getGoods_id())
                    , 103);
        });
    }

    /**
     * Packs sum - id into six 5-bit groups, lowest group first. For group i the value is shifted
     * right by 5*i, XORed with byte i of the fixed key, masked to 0x1f and used as an index into
     * the 32-character start alphabet. Six groups carry 30 bits, so the code round-trips through
     * decode when sum - id lies between 0 and 2^30 - 1. For example, id 0 gives idTemp 150000000,
     * which fits. A null id yields null.
     */
    public static String enCode(Integer id) {
        if (id == null) {
            return null;
        }
        // 进行编码
        byte[] idBytes = "mfoyou".getBytes();
        int idTemp = sum - id;
        char[] s = new char[size];
        for (int i = 0; i < size; i++) {
            byte b = idBytes[i];
            // Bits above group i that survive the shift are dropped by the 0x1f mask below, so
            // only the 5 bits of this group count.
            int bIdx = idTemp >> (5 * i);
            s[i] = start.charAt((b ^ bIdx) & 0x1f);
        }
        return new String(s);
    }

    /**
     * Reverses enCode. Each character's index in start is XORed with the same key byte, masked to
     * 5 bits and placed back at bit 5*i, and the assembled value is subtracted from sum. Input
     * that is null or not exactly six characters returns null.
     */
    public static Integer decode(String code) {
        if (code == null || code.length() != size) {
            return null;
        }
        // 进行解码
        byte[] idBytes = "mfoyou".getBytes();
        int idTemp = 0;
        for (int i = 0; i < size; i++) {
            byte b = idBytes[i];
            char c = code.charAt(i);
            int s = start.indexOf(c);
            int bIdx = s ^ b;
            idTemp = idTemp | ((bIdx & 0x1f) << (5 * i));
        }
        return sum - idTemp;
    }

    /**
     * 设置商品置顶
     *
     * @param goodsId
     * @param adapter1
     */
    private void setCommodityToTop(String goodsId, int position, BaseQuickAdapter adapter1) {
        // Clearing the shared list stops pairs from an earlier tap from being sent again.
        if (ObjectUtils.isNotEmpty(sortingBeanArrayList)) {
            sortingBeanArrayList.clear();
        }
        List data = adapter1.getData();
        CommodityItemBean itemBean = (CommodityItemBean) data.get(position);
        //将首位的值设置为当前操作项的值
        CommodityItemBean top = (CommodityItemBean) data.get(0);
        itemBean.setGoods_sort_leve(top.getGoods_sort_leve());
        CommoditySortingBean sortingBean = new CommoditySortingBean(goodsId, top.getGoods_sort_leve());
        sortingBeanArrayList.add(sortingBean);

        for (int i = 0; i < position; i++) {
            CommodityItemBean o = (CommodityItemBean) data.get(i);
            // These levels are changed on the adapter's own item objects before the request is
            // made, so they stay changed locally even if the request fails.
            o.setGoods_sort_leve(o.getGoods_sort_leve() - 1);
            CommoditySortingBean sortingBean1 = new CommoditySortingBean(String.valueOf(o.getGoods_id()), o.getGoods_sort_leve());
            sortingBeanArrayList.add(sortingBean1);
        }
        KLog.json("传递的jsonL:" + new Gson().toJson(sortingBeanArrayList));

        // The response arrives in httpCallback under SET_COMMODITY_TOTOP.
        request(SET_COMMODITY_TOTOP, ApiClient.setCommodityToTopRequest(sortingBeanArrayList), httpCallback, false, true, "正在置顶商品,请稍等...");
    }

    /**
     * 商品上下架
     */
    private void manageMerchandiseStatus(int state) {
        String message = "正在上架商品,请稍等...";
        // Only the loading message depends on state; state itself is sent with the id last stored
        // in mNeedOperateIds.
        if (state == onShelf) {
            message = "正在上架商品,请稍等...";
        } else {
            message = "正在下架商品,请稍等...";
        }
        request(MODIFY_COMMODITY_SELL_STATUS, ApiClient.modifyCommoditySellStatusRequest(mNeedOperateIds, state), httpCallback, false, true, message);
    }

    ///网络请求结果回调
    private final HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {

        @Override
        public void onResponse(int what, Result<HttpEntity> resultEntity) {
            boolean succeed = resultEntity.isSucceed();
            switch (what) {
                case MODIFY_COMMODITY_SELL_STATUS:
                case SET_COMMODITY_TOTOP:
                    if (succeed) {
                        // The reload replaces the rows with server data, including the sort levels
                        // that setCommodityToTop had edited locally.
                        mRefreshLayout.autoRefresh();
                        ClassifyCommodityListActivity.this.showSuccessCookieBar("操作成功!");
                    } else {
                        // On failure the list is not reloaded and the error text from the result
                        // is shown.
                        String error = resultEntity.error();
                        ClassifyCommodityListActivity.this.showErrorCookieBar(error);
                    }
                    break;
            }
        }
    };

}
