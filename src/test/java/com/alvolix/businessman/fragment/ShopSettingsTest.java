/*
 * Changes shop settings through the UI and checks each change twice. The first check reads the
 * server's copy of the shop through shopInt. The second looks at a fresh screen after all screens
 * are closed. setUp registers the merchant before each test. The status test acts on the 我的
 * fragment found by tag. The settings test opens each editor from ShopSettingActivity, submits it
 * and waits for the new value on the settings screen.
 */
package com.alvolix.businessman.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.RadioButton;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.ShadowBugly;
import com.alvolix.businessman.activity.AcceptOrderModeActivity;
import com.alvolix.businessman.activity.HomeMainActivity;
import com.alvolix.businessman.activity.PrepareMealsTimeSetingActivity;
import com.alvolix.businessman.activity.PrintServingsSettingActivity;
import com.alvolix.businessman.activity.ShopSettingActivity;
import com.contrarywind.view.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The shop's settings from the 我的 tab, kept by the server and shown again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class})
public class ShopSettingsTest {

    private static final String PHONE = "13800000021";
    private static final String PASS = "abc123";

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.merchant(PHONE, PASS, "南苑面馆");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        backend.stop();
    }

    /** The shop's field as the server keeps it (asked with the app's own session). */
    private int shopInt(String field) throws Exception {
        // Read as an int; the tests compare it with codes such as 1 and 2 for
        // storeCurrentOpenState.
        return backend.shop().get(field).getAsInt();
    }

    /** The 营业状态 row of the 我的 tab shows the text. */
    private static boolean statusShows(HomeMainActivity home, String text) {
        // fast_tab_2 is the tag the 我的 fragment is found by; its view is null until the tab is
        // created, which the check below covers.
        View my = home.getSupportFragmentManager().findFragmentByTag("fast_tab_2").getView();
        return my != null && Screens.text(my.findViewById(R.id.stv_businessStatus), text) != null;
    }

    /** Closing the shop at once and opening it again from the 我的 tab's status dialog. */
    @Test
    public void businessStatusClosesAndOpens() throws Exception {
        HomeMainActivity home = Screens.logIn(PHONE, PASS);
        Backend.await(() -> statusShows(home, "营业中"));
        // Tapping the status row opens a dialog whose choices are then tapped by text across all
        // windows.
        Screens.tap(home.getSupportFragmentManager().findFragmentByTag("fast_tab_2").getView()
                .findViewById(R.id.stv_businessStatus));
        Screens.tapInWindows("立即关店");
        Screens.tapInWindows("确认");
        Backend.await(() -> statusShows(home, "休息中"));
        // Closing sets storeCurrentOpenState to 2 on the server; opening below sets it back to 1.
        assertEquals(2, shopInt("storeCurrentOpenState"));

        Screens.closeAll();
        // A new login after closing every screen shows that 休息中 comes from the server, not from
        // the first screen's state.
        HomeMainActivity again = Screens.logIn(PHONE, PASS);
        Backend.await(() -> statusShows(again, "休息中"));
        Screens.tap(again.getSupportFragmentManager().findFragmentByTag("fast_tab_2").getView()
                .findViewById(R.id.stv_businessStatus));
        Screens.tapInWindows("开始营业");
        Screens.tapInWindows("确认");
        Backend.await(() -> statusShows(again, "营业中"));
        assertEquals(1, shopInt("storeCurrentOpenState"));
    }

    private static boolean checked(android.app.Activity a, int id) {
        return ((RadioButton) a.findViewById(id)).isChecked();
    }

    /**
     * A finger taps the wheel far below its middle (on its last item); the wheel scrolls there,
     * and settles on the frame drawn after the scroll's 200 ms.
     */
    private static void tapLastItem(WheelView wheel) {
        long t = SystemClock.uptimeMillis();
        // Both events carry downTime t, and the up comes 50 ms after it, so the pair forms one
        // gesture.
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100000, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 100000, 0));
        // Advancing a full second lets the 200 ms scroll run out before the wheel is settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Called directly in place of the frame that would follow the scroll.
        wheel.computeScroll();
    }

    /** Accept-order mode, prepare-meals time and print copies, set from 店铺设置 and shown again. */
    @Test
    public void orderHandlingSettingsAreKept() throws Exception {
        Screens.logIn(PHONE, PASS);
        ShopSettingActivity settings = Screens.start(ShopSettingActivity.class, null);
        // The defaults before any change: 手动接单, 15分钟 and 1联.
        Backend.await(() -> Screens.shows(settings, "手动接单") && Screens.shows(settings, "15分钟")
                && Screens.shows(settings, "1联"));

        Screens.tap(settings.findViewById(R.id.stv_acceptOrderMode));
        AcceptOrderModeActivity mode = Screens.open(Screens.nextStarted(settings));
        // Manual starts checked, matching the default shown on the settings screen.
        Backend.await(() -> checked(mode, R.id.rdb_manualControl));
        Screens.tap(mode.findViewById(R.id.rdb_automatic));
        Screens.tap(mode.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(settings, "自动接单"));
        // After submit the settings screen shows 自动接单, and the server's storeAutoReceipt is 1.
        assertEquals(1, shopInt("storeAutoReceipt"));

        Screens.tap(settings.findViewById(R.id.stv_prepareMealsTime));
        PrepareMealsTimeSetingActivity meals = Screens.open(Screens.nextStarted(settings));
        // The field starts at the current 15; tapping it opens the 请选择备餐时间 picker.
        assertEquals("15", ((TextView) meals.findViewById(R.id.et_input)).getText().toString());
        Screens.tap(meals.findViewById(R.id.et_input));
        tapLastItem((WheelView) Screens.find(Screens.window("请选择备餐时间"), v -> v instanceof WheelView));
        Screens.tapInWindows("确定");
        // The last wheel item gives 60, which is submitted and kept as mealPreparationTime.
        assertEquals("60", ((TextView) meals.findViewById(R.id.et_input)).getText().toString());
        Screens.tap(meals.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(settings, "60分钟"));
        assertEquals(60, shopInt("mealPreparationTime"));

        Screens.tap(settings.findViewById(R.id.stv_printNumberOfCopies));
        PrintServingsSettingActivity copies = Screens.open(Screens.nextStarted(settings));
        // One copy is the default, matching 1联.
        assertTrue(checked(copies, R.id.rdb_one));
        Screens.tap(copies.findViewById(R.id.rdb_three));
        Screens.tap(copies.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(settings, "3联"));
        assertEquals(3, shopInt("storePrintTimes"));

        Screens.closeAll();
        ShopSettingActivity again = Screens.start(ShopSettingActivity.class, null);
        // All three values come back from the server on a newly started settings screen.
        Backend.await(() -> Screens.shows(again, "自动接单") && Screens.shows(again, "60分钟")
                && Screens.shows(again, "3联"));
        Screens.tap(again.findViewById(R.id.stv_printNumberOfCopies));
        PrintServingsSettingActivity copiesAgain = Screens.open(Screens.nextStarted(again));
        // The editors also reopen on the kept values rather than the defaults.
        assertTrue(checked(copiesAgain, R.id.rdb_three));
        Screens.tap(again.findViewById(R.id.stv_acceptOrderMode));
        AcceptOrderModeActivity modeAgain = Screens.open(Screens.nextStarted(again));
        Backend.await(() -> checked(modeAgain, R.id.rdb_automatic));
    }
}
