/*
 * Edits the shop's name, phone and notice, then checks that each edit reaches the server and is
 * shown again after the screens are reopened. The test starts its own Backend, logs in, and opens
 * shop info from the shop-name row of the third home tab. Name and phone go through the edit
 * helper, which hands the editor's result back by hand. The notice is typed on its own screen.
 * Finally every screen is closed and shop info and the notice are opened fresh to see the stored
 * values loaded back from the server.
 */
package com.alvolix.businessman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.ShadowBugly;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The shop's name, phone and notice, edited from the 我的 tab and shown again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class})
public class ShopInfoEditTest {

    // The account the test registers and logs in with.
    private static final String PHONE = "13800000022";
    private static final String PASS = "abc123";
    private Backend backend;

    @After
    public void tearDown() {
        Screens.closeAll();
        backend.stop();
    }

    /** Taps the row of ShopInfoActivity, types the value on ModifyShopInfoActivity and hands it back. */
    private static void edit(Activity shopInfo, int row, String value) throws Exception {
        // The tap must come first, because it starts the editor for a result and
        // getNextStartedActivityForResult reads that start afterwards.
        Screens.tap(shopInfo.findViewById(row));
        ShadowActivity.IntentForResult started = shadowOf(shopInfo).getNextStartedActivityForResult();
        Activity modify = Screens.open(started.intent);
        ((EditText) modify.findViewById(R.id.ed_modify)).setText(value);
        Screens.tap(modify.findViewById(R.id.sbt_submit));
        // The editor has to finish with its result before that result is passed on.
        assertTrue("the editor closes with its value", modify.isFinishing());
        // Robolectric does not deliver results between activities, so the editor's result code and
        // intent are handed to the shop info screen here.
        shadowOf(shopInfo).receiveResult(started.intent, shadowOf(modify).getResultCode(),
                shadowOf(modify).getResultIntent());
    }

    @Test
    public void namePhoneAndNoticeAreKept() throws Exception {
        backend = Backend.start();
        backend.merchant(PHONE, PASS, "南苑面馆");
        HomeMainActivity home = Screens.logIn(PHONE, PASS);
        // The shop-name row on tab index 2 opens shop info.
        Screens.tap(home.getSupportFragmentManager().findFragmentByTag("fast_tab_2").getView()
                .findViewById(R.id.stv_shopName));
        Activity shopInfo = Screens.open(Screens.nextStarted(home));
        // Edits start only after the screen shows the name loaded from the server.
        Backend.await(() -> Screens.shows(shopInfo, "南苑面馆"));

        edit(shopInfo, R.id.stv_shopName, "南苑牛肉面");
        Backend.await(() -> Screens.shows(shopInfo, "南苑牛肉面"));
        // The server itself is read, not only the screen.
        assertEquals("南苑牛肉面", backend.shop().get("storeName").getAsString());
        edit(shopInfo, R.id.stv_phoneNumber, "13912345678");
        Backend.await(() -> Screens.shows(shopInfo, "13912345678"));
        assertEquals("13912345678", backend.shop().get("storePhone").getAsString());

        Activity notice = Screens.start(ShopNoticeActivity.class, null);
        Backend.await(() -> Screens.window("正在获取店铺公告...") == null); // the empty notice loaded
        ((EditText) notice.findViewById(R.id.et_notice)).setText("本周日休息一天");
        Screens.tap(notice.findViewById(R.id.sbt_submit));
        // The success text appears after the notice is sent.
        Backend.await(() -> Screens.shows(notice, "发布成功"));
        assertEquals("本周日休息一天", backend.shop().get("storeNotice").getAsString());

        // Closing everything makes the next screens load from the server rather than keep values
        // in memory.
        Screens.closeAll();
        Activity infoAgain = Screens.start(ShopInfoActivity.class, null);
        Backend.await(() -> Screens.shows(infoAgain, "南苑牛肉面") && Screens.shows(infoAgain, "13912345678"));
        Activity noticeAgain = Screens.start(ShopNoticeActivity.class, null);
        // The notice field is filled from the server's stored notice.
        Backend.await(() -> "本周日休息一天".equals(
                ((EditText) noticeAgain.findViewById(R.id.et_notice)).getText().toString()));
    }
}
