package com.alvolix.businessman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.ShadowBugly;
import com.alvolix.businessman.view.materialdialogs.DialogAction;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Issue 10: the commodity screens the my page opens (商品管理), with what the server saved. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class})
public class CommodityClassifyTest {

    private static final String PHONE = "13800000021";
    private static final String PASS = "abc123";

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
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
        assertEquals(CommodityManageActivity.class.getName(), manage.getComponent().getClassName());
        return Screens.open(manage);
    }

    /** J18: a classification added on 分类管理 is saved and comes back in its list. */
    @Test
    public void anAddedClassificationShowsInTheList() throws Exception {
        CommodityManageActivity manage = openCommodities(PHONE, PASS);
        Screens.tap(manage.findViewById(R.id.sbt_manageClassify));
        Intent next = Screens.nextStarted(manage);
        assertEquals(CommodityClassificationManageActivity.class.getName(), next.getComponent().getClassName());
        Activity classify = Screens.open(next);

        Screens.tap(classify, "新增分类");
        MaterialDialog add = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) add.getCustomView().findViewById(R.id.et_typeName)).setText("招牌凉菜");
        Screens.tap(add.getActionButton(DialogAction.POSITIVE));

        RecyclerView list = classify.findViewById(R.id.rv_contentFastLib);
        Backend.await(() -> Screens.holds(list, "招牌凉菜") && Screens.shows(classify, "招牌凉菜"));
        assertTrue("the dialog closes once saved", !add.isShowing());
    }

    /** J18: a classification deleted on 分类管理 leaves the list and the server. */
    @Test
    public void aDeletedClassificationLeavesTheList() throws Exception {
        backend.call("goods/add/type", backend.merchant("13800000023", PASS, "西苑饺子"), "name", "水饺");
        CommodityManageActivity manage = openCommodities("13800000023", PASS);
        Screens.tap(manage.findViewById(R.id.sbt_manageClassify));
        Activity classify = Screens.open(Screens.nextStarted(manage));
        RecyclerView list = classify.findViewById(R.id.rv_contentFastLib);
        Backend.await(() -> Screens.row(list, "水饺") != null);

        Screens.tap(Screens.row(list, "水饺").findViewById(R.id.ly_delType));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        Screens.tap(confirm.getActionButton(DialogAction.POSITIVE));
        Backend.await(() -> !Screens.holds(list, "水饺"));

        Screens.closeAll();
        CommodityManageActivity again = openCommodities("13800000023", PASS);
        Screens.tap(again.findViewById(R.id.sbt_manageClassify));
        Activity reopened = Screens.open(Screens.nextStarted(again));
        RecyclerView fresh = reopened.findViewById(R.id.rv_contentFastLib);
        Backend.await(() -> Screens.shows(reopened, "暂无分类数据,先去新增分类吧!"));
        assertTrue(!Screens.holds(fresh, "水饺"));
    }
}
