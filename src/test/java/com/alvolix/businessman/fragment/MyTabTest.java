/*
 * Logs a merchant in, opens the 我的 tab and waits for both the shop's name and 营业中. It then taps
 * each function button in turn. For every button it checks which activity class the started intent
 * names and that the opened screen has not finished itself.
 */
package com.alvolix.businessman.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.ShadowBugly;
import com.alvolix.businessman.activity.CheckUpBillActivity;
import com.alvolix.businessman.activity.CommodityManageActivity;
import com.alvolix.businessman.activity.HomeMainActivity;
import com.alvolix.businessman.activity.ManagementAnalysisActivity;
import com.alvolix.businessman.activity.MarketingActivitiesActivity;
import com.alvolix.businessman.activity.ShopNoticeActivity;
import com.alvolix.businessman.activity.ShopSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The 我的 tab shows the shop's summary, and each function button opens its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class}, qualifiers = "h1200dp") // a tall phone: both button groups on screen
public class MyTabTest {

    private Backend backend;

    @After
    public void tearDown() {
        // Closes the screens opened by the test before stopping its server.
        Screens.closeAll();
        backend.stop();
    }

    @Test
    public void showsTheShopAndOpensEachFunction() throws Exception {
        backend = Backend.start();
        backend.merchant("13800000023", "abc123", "西苑烧烤");
        HomeMainActivity home = Screens.logIn("13800000023", "abc123");
        Screens.tap(home, "我的");
        Backend.await(() -> Screens.shows(home, "西苑烧烤") && Screens.shows(home, "营业中"));

        // Each pair holds the button's text and the activity class its tap must start.
        Object[][] buttons = {
                {"商品管理", CommodityManageActivity.class}, {"店铺设置", ShopSettingActivity.class},
                {"店铺公告", ShopNoticeActivity.class}, {"营销活动", MarketingActivitiesActivity.class},
                {"经营分析", ManagementAnalysisActivity.class}, {"对账单", CheckUpBillActivity.class}};
        for (Object[] b : buttons) {
            Screens.tap(home, (String) b[0]);
            // Read right after the tap, so each intent is matched to its own button.
            Intent started = Screens.nextStarted(home);
            // The button text is the assertion message, so a failure names the button.
            assertEquals((String) b[0], ((Class<?>) b[1]).getName(), started.getComponent().getClassName());
            Activity screen = Screens.open(started);
            // Fails if the screen finishes itself as soon as it opens.
            assertTrue((String) b[0], !screen.isFinishing());
        }
    }
}
