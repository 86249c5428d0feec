/*
 * Robolectric tests of 分类管理, reached from 我的 → 商品管理. Classifications are added, deleted, renamed,
 * put on top, made required and paged, and each test then checks the adapter's list or reopens the
 * screen to read what the server kept. setUp registers a merchant under PHONE. Most tests register
 * their own merchant with another phone and seed classifications through backend.call before the
 * app opens. openClassify waits for a named row, names and required read the adapter's data, and
 * addRequired leaves the replace prompt open for the caller to answer.
 */
package com.alvolix.businessman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.ShadowBugly;
import com.alvolix.businessman.entity.CommodityClassifyListBean;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.view.materialdialogs.DialogAction;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The commodity screens the my page opens (商品管理), with what the server saved. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class})
public class CommodityClassifyTest {

    private static final String PHONE = "13800000021";
    private static final String PASS = "abc123";

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // Used by the tests that log in with PHONE; the other tests create their own merchants, so
        // each starts with its own classifications.
        backend.merchant(PHONE, PASS, "南苑小炒");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        backend.stop();
    }

    /** Logs in, opens 我的 → 商品管理, and answers the commodity manage screen. */
    static CommodityManageActivity openCommodities(String phone, String pass) throws Exception {
        HomeMainActivity home = Screens.logIn(phone, pass);
        Screens.tap(home, "我的");
        Backend.await(() -> Screens.shows(home, "商品管理"));
        Screens.tap(home, "商品管理");
        Intent manage = Screens.nextStarted(home);
        // Fails early if 商品管理 started a screen other than the manage activity.
        assertEquals(CommodityManageActivity.class.getName(), manage.getComponent().getClassName());
        return Screens.open(manage);
    }

    /** A classification added on 分类管理 is saved and comes back in its list. */
    @Test
    public void anAddedClassificationShowsInTheList() throws Exception {
        CommodityManageActivity manage = openCommodities(PHONE, PASS);
        Screens.tap(manage.findViewById(R.id.sbt_manageClassify));
        Intent next = Screens.nextStarted(manage);
        assertEquals(CommodityClassificationManageActivity.class.getName(), next.getComponent().getClassName());
        Activity classify = Screens.open(next);

        Screens.tap(classify, "新增分类");
        // The dialog that the 新增分类 tap opened is the latest one.
        MaterialDialog add = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) add.getCustomView().findViewById(R.id.et_typeName)).setText("招牌凉菜");
        Screens.tap(add.getActionButton(DialogAction.POSITIVE));

        RecyclerView list = classify.findViewById(R.id.rv_contentFastLib);
        // Waits both for the adapter to hold the name and for the screen to show it.
        Backend.await(() -> Screens.holds(list, "招牌凉菜") && Screens.shows(classify, "招牌凉菜"));
        assertTrue("the dialog closes once saved", !add.isShowing());
    }

    /** A classification deleted on 分类管理 leaves the list and the server. */
    @Test
    public void aDeletedClassificationLeavesTheList() throws Exception {
        // The classification is seeded on the server with the new merchant's token before the app
        // opens.
        backend.call("goods/add/type", backend.merchant("13800000023", PASS, "西苑饺子"), "name", "水饺");
        CommodityManageActivity manage = openCommodities("13800000023", PASS);
        Screens.tap(manage.findViewById(R.id.sbt_manageClassify));
        Activity classify = Screens.open(Screens.nextStarted(manage));
        RecyclerView list = classify.findViewById(R.id.rv_contentFastLib);
        Backend.await(() -> Screens.row(list, "水饺") != null);

        // The delete control inside the 水饺 row.
        Screens.tap(Screens.row(list, "水饺").findViewById(R.id.ly_delType));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        Screens.tap(confirm.getActionButton(DialogAction.POSITIVE));
        // The row must leave the list without the screen being reopened.
        Backend.await(() -> !Screens.holds(list, "水饺"));

        // Closing every screen and opening them again makes the list come from the server, which
        // now has no classification, so the empty hint shows.
        Screens.closeAll();
        CommodityManageActivity again = openCommodities("13800000023", PASS);
        Screens.tap(again.findViewById(R.id.sbt_manageClassify));
        Activity reopened = Screens.open(Screens.nextStarted(again));
        RecyclerView fresh = reopened.findViewById(R.id.rv_contentFastLib);
        Backend.await(() -> Screens.shows(reopened, "暂无分类数据,先去新增分类吧!"));
        assertTrue(!Screens.holds(fresh, "水饺"));
    }

    /** Opens 分类管理 from 商品管理 and waits for its list to hold the name. */
    private static Activity openClassify(String phone, String name) throws Exception {
        CommodityManageActivity manage = openCommodities(phone, PASS);
        Screens.tap(manage.findViewById(R.id.sbt_manageClassify));
        Activity classify = Screens.open(Screens.nextStarted(manage));
        // Waiting for the row lets callers read names or tap rows at once.
        Backend.await(() -> Screens.row(classify.findViewById(R.id.rv_contentFastLib), name) != null);
        return classify;
    }

    /** The classification names of the list, in the order shown. */
    @SuppressWarnings("unchecked")
    private static List<String> names(Activity classify) {
        List<String> out = new ArrayList<>();
        RecyclerView list = classify.findViewById(R.id.rv_contentFastLib);
        // Reads the adapter's data rather than the views, so rows off screen count too; each item
        // is a CommodityClassifyListBean.
        for (Object t : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(((CommodityClassifyListBean) t).getType_name());
        }
        return out;
    }

    /** The names of the required (必选) classifications of the list. */
    private static List<String> required(Activity classify) {
        List<String> out = new ArrayList<>();
        RecyclerView list = classify.findViewById(R.id.rv_contentFastLib);
        for (Object t : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // is_required equal to 1 marks a required classification; any other value does not.
            if (((CommodityClassifyListBean) t).getIs_required() == 1) out.add(((CommodityClassifyListBean) t).getType_name());
        }
        return out;
    }

    // The prompt shown when a required classification already exists and another one is being made
    // required.
    private static final String PROMPT = "已存在“必选分类”，继续操作“必选分类”将进行替换！";

    /** Adds a required (必选) classification on 新增分类 while one exists, up to the prompt that asks to replace it. */
    private static void addRequired(Activity classify, String name) throws Exception {
        Screens.tap(classify, "新增分类");
        MaterialDialog add = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) add.getCustomView().findViewById(R.id.et_typeName)).setText(name);
        ((SuperTextView) add.getCustomView().findViewById(R.id.stv_isRequired)).setSwitchIsChecked(true);
        Screens.tap(add.getActionButton(DialogAction.POSITIVE));
        Backend.await(() -> Screens.window(PROMPT) != null);
    }

    /** A second required (必选) classification is added only once the merchant agrees to replace the first. */
    @Test
    public void aNewRequiredClassificationReplacesTheOld() throws Exception {
        // The first required classification is created on the server with isRequired 1.
        backend.call("dine/goods/saveType", backend.merchant("13800000027", PASS, "北苑快餐"),
                "typeName", "米饭", "isRequired", "1");
        Activity classify = openClassify("13800000027", "米饭");
        addRequired(classify, "饮料");
        // Until the prompt is answered nothing is added, so the list still holds 米饭 alone.
        assertEquals(Arrays.asList("米饭"), names(classify));

        // The latest dialog is the replace prompt, and its positive button agrees.
        Screens.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        Backend.await(() -> names(classify).size() == 2 && names(classify).contains("饮料"));
        // 米饭 stays in the list but is no longer required; 饮料 is the only required one.
        assertEquals(Arrays.asList("饮料"), required(classify));

        Screens.closeAll();
        // Reopened from the server, the replacement still holds.
        assertEquals(Arrays.asList("饮料"), required(openClassify("13800000027", "饮料")));
    }

    /** After an add that replaced the required classification, making another one required asks again. */
    @Test
    public void anEditAfterAReplacingAddAsksBeforeReplacing() throws Exception {
        backend.call("dine/goods/saveType", backend.merchant("13800000028", PASS, "北苑面馆"),
                "typeName", "米饭", "isRequired", "1");
        Activity classify = openClassify("13800000028", "米饭");
        addRequired(classify, "饮料");
        Screens.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        // Also waits for the prompt to close, so a prompt found later belongs to the edit.
        Backend.await(() -> required(classify).equals(Arrays.asList("饮料")) && Screens.shows(classify, "饮料")
                && Screens.window(PROMPT) == null);

        // Opens the edit dialog of 米饭, which is no longer required, and turns its switch on.
        Screens.tap(Screens.row(classify.findViewById(R.id.rv_contentFastLib), "米饭").findViewById(R.id.ly_editType));
        MaterialDialog edit = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((SuperTextView) edit.getCustomView().findViewById(R.id.stv_isRequired)).setSwitchIsChecked(true);
        Screens.tap(edit.getActionButton(DialogAction.POSITIVE));
        // Waits for either outcome, the prompt or the dialog closing, so the assertion below can
        // tell them apart instead of timing out.
        Backend.await(() -> Screens.window(PROMPT) != null || !edit.isShowing());
        assertTrue("the edit asks before it replaces", Screens.window(PROMPT) != null);
        // With the prompt unanswered, the server still keeps 饮料 as the only required
        // classification.
        assertEquals(Arrays.asList("饮料"), required(openClassify("13800000028", "饮料")));
    }

    /** A classification renamed on 分类管理 keeps the new name, also when opened again. */
    @Test
    public void aRenamedClassificationKeepsItsNewName() throws Exception {
        backend.call("goods/add/type", backend.merchant("13800000024", PASS, "东苑粥铺"), "name", "粥品");
        Activity classify = openClassify("13800000024", "粥品");
        Screens.tap(Screens.row(classify.findViewById(R.id.rv_contentFastLib), "粥品").findViewById(R.id.ly_editType));
        MaterialDialog edit = (MaterialDialog) ShadowDialog.getLatestDialog();
        EditText name = edit.getCustomView().findViewById(R.id.et_typeName);
        // The edit dialog comes filled with the current name.
        assertEquals("粥品", name.getText().toString());
        name.setText("养生粥");
        Screens.tap(edit.getActionButton(DialogAction.POSITIVE));
        Backend.await(() -> names(classify).equals(Arrays.asList("养生粥")) && Screens.shows(classify, "养生粥"));

        Screens.closeAll();
        Activity reopened = openClassify("13800000024", "养生粥");
        assertEquals(Arrays.asList("养生粥"), names(reopened));
    }

    /** A classification put on top comes first, and stays first when the screen is opened again. */
    @Test
    public void aClassificationPutOnTopComesFirst() throws Exception {
        String token = backend.merchant("13800000025", PASS, "西苑面点");
        // Added in this order, they are listed in this order.
        for (String n : new String[] {"包子", "馒头", "花卷"}) backend.call("goods/add/type", token, "name", n);
        Activity classify = openClassify("13800000025", "花卷");
        assertEquals(Arrays.asList("包子", "馒头", "花卷"), names(classify));

        Screens.tap(Screens.row(classify.findViewById(R.id.rv_contentFastLib), "花卷").findViewById(R.id.ly_toTop));
        // 花卷 moves to the front, and the others keep their order behind it.
        Backend.await(() -> names(classify).equals(Arrays.asList("花卷", "包子", "馒头")));

        Screens.closeAll();
        assertEquals(Arrays.asList("花卷", "包子", "馒头"), names(openClassify("13800000025", "花卷")));
    }

    /** A full page of classifications is listed once, also when pulled up for more: the list comes whole. */
    @Test
    public void aFullListIsNotLoadedAgainOnPullUp() throws Exception {
        String token = backend.merchant("13800000029", PASS, "南苑面馆");
        // Exactly PAGESIZE_MORE classifications, which is one full page.
        for (int i = 1; i <= ConstantValues.PAGESIZE_MORE; i++) backend.call("goods/add/type", token, "name", "分类" + i);
        Activity classify = openClassify("13800000029", "分类1");
        Backend.await(() -> names(classify).size() == ConstantValues.PAGESIZE_MORE);
        SmartRefreshLayout refresh = classify.findViewById(R.id.smartLayout_rootFastLib);
        // A pull-up load. Once it ends, the count must be unchanged, so nothing was appended twice
        // and no second page was added.
        refresh.autoLoadMore();
        Backend.await(() -> !refresh.isLoading());
        assertEquals(ConstantValues.PAGESIZE_MORE, names(classify).size());
    }

    /** The name rule of the classification dialog: an empty name is not sent, the dialog stays. */
    @Test
    public void anEmptyClassificationNameIsRefused() throws Exception {
        CommodityManageActivity manage = openCommodities(PHONE, PASS);
        Screens.tap(manage.findViewById(R.id.sbt_manageClassify));
        Activity classify = Screens.open(Screens.nextStarted(manage));
        Backend.await(() -> Screens.shows(classify, "暂无分类数据,先去新增分类吧!"));
        Screens.tap(classify, "新增分类");
        MaterialDialog add = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) add.getCustomView().findViewById(R.id.et_typeName)).setText("  ");
        Screens.tap(add.getActionButton(DialogAction.POSITIVE));
        // The refusal shows as a hint on the screen while the dialog stays open.
        Backend.await(() -> Screens.shows(classify, "请输入分类名称!"));
        assertTrue("the dialog stays for a name", add.isShowing());
    }
}
