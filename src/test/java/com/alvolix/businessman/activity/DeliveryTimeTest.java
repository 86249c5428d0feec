/*
 * Checks the delivery-time and delivery-type screens against a stub backend. setUp seeds a
 * merchant and adds one business period with the merchant's token. The single test then saves the
 * delivery minutes and days, adds a delivery period inside that business period, and switches
 * delivery to riders. Each save is checked in the backend's shop record, and a final pass through
 * freshly started screens reads everything back. Later steps depend on earlier ones, so the order
 * of the steps matters.
 */
package com.alvolix.businessman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.ShadowBugly;
import com.alvolix.businessman.entity.CommonBean;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The delivery time, its periods within the business hours, and the delivery type. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class}, qualifiers = "h1200dp") // a tall phone: the lists on screen
public class DeliveryTimeTest {

    private static final String PHONE = "13800000032";
    private static final String PASS = "abc123";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        String token = backend.merchant(PHONE, PASS, "东苑盖饭");
        // The business period has to exist before the test runs, because the delivery periods are
        // listed under it; its end of 20:59:59 shows on screen as 21:00.
        backend.call("store/v2/businessHours/add", token, "storeTime",
                "[{\"openStartTime\":\"10:00:00\",\"openEndTime\":\"20:59:59\",\"openId\":0}]");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        backend.stop();
    }

    // Reads the switch state of a SuperTextView row; the cast throws if the id names a view of
    // another type.
    private static boolean switchOn(Activity a, int id) {
        return ((SuperTextView) a.findViewById(id)).getSwitchIsChecked();
    }

    @Test
    public void deliveryTimePeriodsAndTypeAreKept() throws Exception {
        Screens.logIn(PHONE, PASS);
        ShopSettingActivity settings = Screens.start(ShopSettingActivity.class, null);
        // The delivery type 商家配送 appearing shows that the shop's settings have loaded.
        Backend.await(() -> Screens.shows(settings, "商家配送"));

        // 配送时间设置: 40 minutes, delivered at once and by appointment today and tomorrow.
        Screens.tap(settings.findViewById(R.id.stv_deliveryTimeSetting));
        Activity time = Screens.open(Screens.nextStarted(settings));
        EditText minutes = time.findViewById(R.id.et_inputTime);
        // Waits for the minutes field to show the loaded value 30 before anything on the screen is
        // changed.
        Backend.await(() -> "30".equals(minutes.getText().toString()));
        assertEquals("商家配送时间", ((TextView) time.findViewById(R.id.tv_timeType)).getText().toString());
        // Only immediate delivery is on at first; the taps below turn reservation on and add
        // tomorrow to the reservable days.
        assertTrue(switchOn(time, R.id.stv_asQuicklyAsPossible));
        assertFalse(switchOn(time, R.id.stv_reservation));
        Screens.tap(time.findViewById(R.id.stv_reservation));
        Screens.tap(time.findViewById(R.id.rtv_tomorrow));
        minutes.setText("40");
        Screens.tap(time.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(time, "设置成功!"));
        JsonObject shop = backend.shop();
        // The 40 minutes typed are stored as selfDeliveryTime, and deliveryType is 2 with both
        // switches on.
        assertEquals(40, shop.get("selfDeliveryTime").getAsInt());
        assertEquals(2, shop.get("deliveryType").getAsInt());
        // acrossDays is itself a JSON string, so it is parsed again; its delivery field lists the
        // chosen days as 0,1, matching the today and tomorrow selections read back at the end.
        assertEquals("0,1", JsonParser.parseString(shop.get("acrossDays").getAsString())
                .getAsJsonObject().get("delivery").getAsString());

        // The business period 10:00 - 21:00 gets the delivery period 11:00 - 13:00.
        RecyclerView periods = time.findViewById(R.id.recyclerview);
        // The first row must be laid out and show the business period before its modify button can
        // be looked up.
        Backend.await(() -> periods.findViewHolderForLayoutPosition(0) != null
                && Screens.shows(time, "10:00 - 21:00"));
        Screens.tap(periods.findViewHolderForLayoutPosition(0).itemView.findViewById(R.id.sbt_modify));
        // The period screen is started for a result, so its intent is taken from the for-result
        // queue and kept, to hand the result back later.
        ShadowActivity.IntentForResult started = shadowOf(time).getNextStartedActivityForResult();
        Activity item = Screens.open(started.intent);
        assertEquals(DeliveryItemTimeSettingV2Activity.class, item.getClass());
        // Its periods have come back: a row added before that would be dropped with the old list.
        Backend.await(() -> Screens.shows(item, "10:00 - 21:00") && !Screens.shows(item, "加载中..."));
        // Adds one row, then sets its start to 11:00 and its end to 13:00 with BusinessHoursTest's
        // time helper, on row 0.
        Screens.tap(item.findViewById(R.id.stv_add));
        BusinessHoursTest.setTime(item, 0, R.id.stv_startTime, 11, 0);
        BusinessHoursTest.setTime(item, 0, R.id.stv_endTime, 13, 0);
        Screens.tap(item.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(item, "添加成功!"));
        // One second of looper time lets the item screen finish after its success notice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(item.isFinishing());
        // The finished screen's result code and intent are handed back to the list screen
        // explicitly with receiveResult, under the intent kept above.
        shadowOf(time).receiveResult(started.intent, shadowOf(item).getResultCode(), shadowOf(item).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list asks for its periods again
        Backend.await(() -> Screens.shows(time, "11:00 - 13:00"));

        // 配送方式, from the delivery type row of ShopSettingV3Activity (the screen that opens it): riders deliver from now on.
        Activity v3 = Screens.start(ShopSettingV3Activity.class, null);
        Screens.tap(v3.findViewById(R.id.stv_deliveryType));
        Activity type = Screens.open(Screens.nextStarted(v3));
        assertEquals(DeliveryTypeActivity.class, type.getClass());
        RecyclerView types = type.findViewById(R.id.rv_deliveryType);
        // Waits until the adapter's first item is marked selected, which shows the current type
        // has loaded; the casts assume a BaseQuickAdapter holding CommonBean items.
        Backend.await(() -> ((CommonBean) ((BaseQuickAdapter<?, ?>) types.getAdapter()).getData().get(0)).isSelected());
        Screens.tap(Screens.row(types, "骑手配送").findViewById(R.id.stv_deliveryType));
        Backend.await(() -> Screens.shows(type, "设置成功!"));
        // Choosing riders stores storeAutoDispatch as 1.
        assertEquals(1, backend.shop().get("storeAutoDispatch").getAsInt());

        Screens.closeAll();
        ShopSettingActivity again = Screens.start(ShopSettingActivity.class, null);
        // The fresh settings screen now shows rider delivery, and its type row gives only the
        // no-permission notice.
        Backend.await(() -> Screens.shows(again, "骑手配送"));
        Screens.tap(again.findViewById(R.id.stv_deliveryType)); // the rider team's captain sets it from now on
        Backend.await(() -> Screens.shows(again, "无权限，请联系配送队长修改。"));
        Screens.tap(again.findViewById(R.id.stv_deliveryTimeSetting));
        Activity timeAgain = Screens.open(Screens.nextStarted(again));
        // The reopened time screen must name the rider delivery time and still show the added
        // period, both switches on and today and tomorrow selected, all loaded from the server.
        Backend.await(() -> "骑手配送时间".equals(((TextView) timeAgain.findViewById(R.id.tv_timeType)).getText().toString())
                && Screens.shows(timeAgain, "11:00 - 13:00")
                && switchOn(timeAgain, R.id.stv_asQuicklyAsPossible) && switchOn(timeAgain, R.id.stv_reservation)
                && timeAgain.findViewById(R.id.rtv_today).isSelected() && timeAgain.findViewById(R.id.rtv_tomorrow).isSelected());
        // The day after tomorrow was never chosen, so it stays unselected.
        assertFalse(timeAgain.findViewById(R.id.rtv_dayAfterTomorrow).isSelected());
    }
}
