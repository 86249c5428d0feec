package com.alvolix.businessman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.Customer;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.ShadowBugly;
import com.alvolix.businessman.entity.CommodityItemBean;
import com.alvolix.businessman.fragment.CommodityListItemFragment;
import com.alvolix.businessman.view.crop.UCrop;
import com.alvolix.businessman.view.materialdialogs.DialogAction;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/** Commodities added and put on or off sale on 商品管理, as the server saved them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class})
public class CommodityGoodsTest {

    private static final String PHONE = "13800000022";
    private static final String PASS = "abc123";

    private Backend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        token = backend.merchant(PHONE, PASS, "北苑面馆");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        backend.stop();
    }

    /** The goods list (of the status, 1 on sale, 0 off sale) of the classification, or null. */
    static RecyclerView list(Activity manage, int status) {
        for (androidx.fragment.app.Fragment outer : ((CommodityManageActivity) manage).getSupportFragmentManager().getFragments()) {
            if (outer.getArguments() == null || outer.getArguments().getInt("merchandiseStatus", -1) != status) continue;
            for (androidx.fragment.app.Fragment f : outer.getChildFragmentManager().getFragments()) {
                if (f instanceof CommodityListItemFragment && f.getView() != null) {
                    return f.getView().findViewById(R.id.recyclerview);
                }
            }
        }
        return null;
    }

    static boolean listed(Activity manage, int status, String title) {
        RecyclerView l = list(manage, status);
        return l != null && Screens.holds(l, title);
    }

    /** A commodity added with a picture, price and stock shows in its classification's list. */
    @Test
    public void anAddedCommodityShowsInItsClassification() throws Exception {
        backend.call("goods/add/type", token, "name", "面食");
        CommodityManageActivity manage = CommodityClassifyTest.openCommodities(PHONE, PASS);
        Backend.await(() -> list(manage, 1) != null);
        Screens.tap(manage.findViewById(R.id.sbt_addCommodity));
        Intent next = Screens.nextStarted(manage);
        assertEquals(AddNewCommodityActivity.class.getName(), next.getComponent().getClassName());
        AddNewCommodityActivity add = Screens.open(next);

        // The picture: the gallery answers with a file, the crop screen with its output, then it uploads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.tap(add.findViewById(R.id.iv_picture));
        Intent gallery = Screens.nextStarted(add);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "noodles.png");
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"));
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent crop = Screens.nextStarted(add);
        shadowOf(add).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(png)));
        Backend.await(() -> Screens.shows(add, "上传成功"));

        ((EditText) add.findViewById(R.id.et_merchandiseName)).setText("牛肉拉面");
        Screens.tap(add.findViewById(R.id.stv_choiceMerchandiseType));
        Backend.await(() -> Screens.popup("面食") != null); // the popup's list, not 商品管理's beneath
        Screens.tapInWindows("面食");
        Screens.tapInWindows("提交");
        ((EditText) add.findViewById(R.id.et_price)).setText("18.5");
        ((EditText) add.findViewById(R.id.et_stock)).setText("30");
        Screens.tap(add.findViewById(R.id.sbt_submit));

        Backend.await(() -> Screens.shows(add, "添加商品成功!"));
        Backend.await(() -> listed(manage, 1, "牛肉拉面"));
        assertTrue(!listed(manage, 0, "牛肉拉面"));
    }

    /** With its one classification deleted meanwhile, 添加商品's picker offers 暂无分类,去添加!, which opens 分类管理 and keeps the login. */
    @Test
    public void noClassificationLeftLeadsToAddingOne() throws Exception {
        String type = backend.call("goods/add/type", token, "name", "面食");
        CommodityManageActivity manage = CommodityClassifyTest.openCommodities(PHONE, PASS);
        Backend.await(() -> list(manage, 1) != null);
        Screens.tap(manage.findViewById(R.id.sbt_addCommodity));
        AddNewCommodityActivity add = Screens.open(Screens.nextStarted(manage));
        backend.call("goods/delete/type/" + JsonParser.parseString(type).getAsJsonObject().get("typeId").getAsInt(),
                SPUtils.getInstance().getString("token"));

        Screens.tap(add.findViewById(R.id.stv_choiceMerchandiseType));
        Backend.await(() -> Screens.popup("暂无分类,去添加!") != null);
        Screens.tapInWindows("暂无分类,去添加!");
        assertEquals(CommodityClassificationManageActivity.class.getName(), Screens.nextStarted(add).getComponent().getClassName());
        assertTrue("still logged in", SPUtils.getInstance().contains("isLogin"));
    }

    /** Whether the goods list of the status shows a row with the title. */
    static boolean shown(Activity manage, int status, String title) {
        RecyclerView l = list(manage, status);
        View row = l == null ? null : Screens.row(l, title);
        return row != null && row.isShown();
    }

    /** Taking a commodity off sale moves it to 已下架, and putting it on sale moves it back. */
    @Test
    public void onAndOffSaleMoveACommodityBetweenTheLists() throws Exception {
        Customer.goods(backend, token, "酸辣粉", 1200);
        CommodityManageActivity manage = CommodityClassifyTest.openCommodities(PHONE, PASS);
        Backend.await(() -> shown(manage, 1, "酸辣粉") && settled(manage));

        Screens.tap(Screens.row(list(manage, 1), "酸辣粉").findViewById(R.id.sbt_modifyStatus)); // 下架
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        Screens.tap(confirm.getActionButton(DialogAction.POSITIVE));
        Screens.tap(manage, "已下架");
        // The reloads after 下架 rebuild the lists' pages; a tap on a page being replaced is lost.
        Backend.await(() -> settled(manage) && shown(manage, 0, "酸辣粉") && !shown(manage, 1, "酸辣粉"));

        Screens.tap(Screens.row(list(manage, 0), "酸辣粉").findViewById(R.id.sbt_modifyStatus)); // 上架
        Backend.await(() -> !shown(manage, 0, "酸辣粉"));
        Screens.tap(manage, "出售中");
        // 出售中 follows without a pull (commodity_list_by_modify_status).
        Backend.await(() -> shown(manage, 1, "酸辣粉"));
    }

    /** Whether no list of 商品管理 (a classification's page or the classifications) is reloading. */
    static boolean settled(Activity manage) {
        return Screens.find(manage.getWindow().getDecorView(),
                v -> v instanceof SmartRefreshLayout && ((SmartRefreshLayout) v).isRefreshing()) == null;
    }

    /** Puts the titles on sale in one new classification, the last added listed first. */
    static void goodsInOneClassification(Backend backend, String token, String type, String... titles) throws Exception {
        String typeId = com.google.gson.JsonParser.parseString(backend.call("goods/add/type", token, "name", type))
                .getAsJsonObject().get("typeId").getAsString();
        for (String t : titles) {
            backend.call("goods/add/goods", token, "goodsTitle", t, "type", typeId, "packType", "0", "packageCostPrice", "800");
        }
    }

    /** The titles of the goods list of the status, in the order shown. */
    static List<String> titles(Activity manage, int status) {
        List<String> out = new ArrayList<>();
        RecyclerView l = list(manage, status);
        if (l == null) return out;
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) l.getAdapter()).getData()) {
            out.add(((CommodityItemBean) o).getGoods_title());
        }
        return out;
    }

    /** The row of the goods in the list of the status, scrolled to and laid out. */
    static View rowOf(Activity manage, int status, String title) throws InterruptedException {
        RecyclerView l = list(manage, status);
        l.scrollToPosition(titles(manage, status).indexOf(title));
        Backend.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return Screens.row(l, title) != null;
        });
        return Screens.row(l, title);
    }

    /** A commodity put on top comes first in its list, and stays first when opened again. */
    @Test
    public void aCommodityPutOnTopComesFirst() throws Exception {
        goodsInOneClassification(backend, token, "粉面", "米线", "河粉", "凉面");
        CommodityManageActivity manage = CommodityClassifyTest.openCommodities(PHONE, PASS);
        Backend.await(() -> titles(manage, 1).equals(Arrays.asList("凉面", "河粉", "米线")));

        Screens.tap(rowOf(manage, 1, "米线").findViewById(R.id.sbt_toTop));
        Backend.await(() -> titles(manage, 1).equals(Arrays.asList("米线", "凉面", "河粉")));

        Screens.closeAll();
        CommodityManageActivity again = CommodityClassifyTest.openCommodities(PHONE, PASS);
        Backend.await(() -> titles(again, 1).equals(Arrays.asList("米线", "凉面", "河粉")));
    }

    /** The 确定 of the batch head above the shown list. */
    private static View headConfirm(Activity manage) {
        return Screens.find(manage.getWindow().getDecorView(), v -> v.getId() == R.id.sbt_headView_Confirm && v.isShown());
    }

    /** Commodities ticked under 批量操作 → 删除 leave the list and the server. */
    @Test
    public void batchDeletedCommoditiesLeaveTheList() throws Exception {
        goodsInOneClassification(backend, token, "盖饭", "鱼香肉丝饭", "宫保鸡丁饭");
        CommodityManageActivity manage = CommodityClassifyTest.openCommodities(PHONE, PASS);
        Backend.await(() -> titles(manage, 1).equals(Arrays.asList("宫保鸡丁饭", "鱼香肉丝饭")));

        Screens.tap(manage.findViewById(R.id.sbt_batchOperate));
        Screens.tapInWindows("删除");
        Backend.await(() -> Screens.shows(manage, "批量删除"));
        Screens.tap(rowOf(manage, 1, "宫保鸡丁饭").findViewById(R.id.cb_checkbox));
        Screens.tap(headConfirm(manage));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        Screens.tap(confirm.getActionButton(DialogAction.POSITIVE));
        Backend.await(() -> titles(manage, 1).equals(Arrays.asList("鱼香肉丝饭")));

        Screens.closeAll();
        CommodityManageActivity again = CommodityClassifyTest.openCommodities(PHONE, PASS);
        Backend.await(() -> titles(again, 1).equals(Arrays.asList("鱼香肉丝饭")));
    }

    /** The batch rule: 确定 with nothing ticked deletes nothing and says so. */
    @Test
    public void aBatchWithNothingTickedIsRefused() throws Exception {
        goodsInOneClassification(backend, token, "盖饭", "鱼香肉丝饭");
        CommodityManageActivity manage = CommodityClassifyTest.openCommodities(PHONE, PASS);
        Backend.await(() -> titles(manage, 1).equals(Arrays.asList("鱼香肉丝饭")));
        Screens.tap(manage.findViewById(R.id.sbt_batchOperate));
        Screens.tapInWindows("删除");
        Backend.await(() -> Screens.shows(manage, "批量删除"));
        Screens.tap(headConfirm(manage));
        Backend.await(() -> Screens.shows(manage, "请先选择批量操作商品!"));
        assertEquals(Arrays.asList("鱼香肉丝饭"), titles(manage, 1));
    }
}
