/*
 * Checks the rules the shop setting screens enforce on their inputs, and the warning text each
 * rule shows. setUp logs in through Screens against a fresh Backend with one merchant. Each test
 * then drives a screen with Screens taps and BusinessHoursTest's cell and setTime helpers, waits
 * for the warning through warns, and finally reads the server with call or backend.shop to confirm
 * that the refused input was not stored. Business hours, delivery periods within a business
 * period, delivery minutes and days, the delivery-fee markup and the shop address are covered in
 * turn.
 */
package com.alvolix.businessman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.ShadowBugly;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the shop setting screens check before anything is sent, and their messages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class}, qualifiers = "h1200dp") // a tall phone: all rows on screen
public class SettingRulesTest {

    // The account created in setUp and used for the login.
    private static final String PHONE = "13800000035";
    private static final String PASS = "abc123";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.merchant(PHONE, PASS, "北苑烤肉");
        // The login leaves the session token in the blankj SPUtils, which call and the direct
        // backend calls read back.
        Screens.logIn(PHONE, PASS);
    }

    @After
    public void tearDown() {
        // Screens are closed before the backend stops.
        Screens.closeAll();
        backend.stop();
    }

    private String call(String path) throws Exception {
        // Queries the backend with the stored token; the tests use it to show that a list is still
        // empty after a refused submit.
        return backend.call(path, SPUtils.getInstance().getString("token"));
    }

    private static void warns(Activity a, String message) throws Exception {
        // Waits, through Backend.await, until the activity shows the message text.
        Backend.await(() -> Screens.shows(a, message));
    }

    private static String shown(Activity a, int row, int id) {
        // Reads a time cell's center text. "--:--" there means the picked time was refused and the
        // cell was reset.
        return ((SuperTextView) BusinessHoursTest.cell(a, row, id)).getCenterString();
    }

    /**
     * Business hours: no end before its start (a period past midnight included), no period that
     * starts before the one above ends, no start at 23:59, rows completed one by one, at most four.
     */
    @Test
    public void businessHoursRefuseOverlapsAndEndsBeforeStarts() throws Exception {
        Activity hours = Screens.start(BusinessHoursTimeSettingActivity.class, null);
        // The empty list shows the retry text; waiting for it ensures loading has finished before
        // a row is added.
        Backend.await(() -> Screens.shows(hours, "暂无数据,点击重试"));
        Screens.tap(hours.findViewById(R.id.stv_add));
        // The new row's cells appear only after the add, so they are waited for before being
        // tapped.
        Backend.await(() -> BusinessHoursTest.cell(hours, 0, R.id.stv_endTime) != null);
        Screens.tap(BusinessHoursTest.cell(hours, 0, R.id.stv_endTime));
        // Tapping end before any start is picked is refused.
        warns(hours, "请先选择开始时间");
        Screens.tap(hours.findViewById(R.id.stv_add));
        // A second row cannot be added while row 0 is incomplete.
        warns(hours, "请先完善前一条营业时间!");
        Screens.tap(hours.findViewById(R.id.sbt_submit));
        // Submitting with empty cells is refused before anything is sent.
        warns(hours, "时间未填写完成");

        BusinessHoursTest.setTime(hours, 0, R.id.stv_startTime, 23, 59);
        // 23:59 is refused as a start and the cell goes back to "--:--".
        warns(hours, "请选择合适的开始时间!");
        assertEquals("--:--", shown(hours, 0, R.id.stv_startTime));
        BusinessHoursTest.setTime(hours, 0, R.id.stv_startTime, 22, 0);
        BusinessHoursTest.setTime(hours, 0, R.id.stv_endTime, 2, 0); // past midnight
        // Times are compared as times of day, so an end of 02:00 is below a start of 22:00 and is
        // refused.
        warns(hours, "结束时间必须大于开始时间!");
        assertEquals("--:--", shown(hours, 0, R.id.stv_endTime));

        BusinessHoursTest.setTime(hours, 0, R.id.stv_startTime, 9, 0);
        BusinessHoursTest.setTime(hours, 0, R.id.stv_endTime, 12, 0);
        Screens.tap(hours.findViewById(R.id.stv_add));
        BusinessHoursTest.setTime(hours, 1, R.id.stv_startTime, 11, 0); // inside 09:00 - 12:00
        // 11:00 is before 12:00, the end of row 0, so the start is refused and reset.
        warns(hours, "开始时间必须大于上一条营业时间的结束时间!");
        assertEquals("--:--", shown(hours, 1, R.id.stv_startTime));
        // A start equal to the end above, 12:00 after 12:00, is accepted, as the assertion after
        // the next step shows.
        BusinessHoursTest.setTime(hours, 1, R.id.stv_startTime, 12, 0);
        BusinessHoursTest.setTime(hours, 1, R.id.stv_endTime, 14, 0);
        assertEquals("12:00", shown(hours, 1, R.id.stv_startTime));

        // A start moved past its own end is caught on submit; nothing is sent.
        BusinessHoursTest.setTime(hours, 0, R.id.stv_startTime, 13, 0);
        Screens.tap(hours.findViewById(R.id.sbt_submit));
        // Row 0 now runs 13:00 to 12:00. The picker allowed the new start, and only submit catches
        // the reversed pair.
        warns(hours, "结束时间不能小于开始时间");
        // The server's list is still empty, so the refused submit sent nothing.
        assertEquals("{\"list\":[]}", call("store/v2/businessHours/list"));

        // Row 0 is put back to 09:00 - 12:00 so every row is valid before a third is added.
        BusinessHoursTest.setTime(hours, 0, R.id.stv_startTime, 9, 0);
        Screens.tap(hours.findViewById(R.id.stv_add));
        BusinessHoursTest.setTime(hours, 2, R.id.stv_startTime, 15, 0);
        BusinessHoursTest.setTime(hours, 2, R.id.stv_endTime, 16, 0);
        assertEquals(View.VISIBLE, hours.findViewById(R.id.stv_add).getVisibility());
        // With three rows this tap adds the fourth, and the add button is then hidden.
        Screens.tap(hours.findViewById(R.id.stv_add));
        assertEquals("four periods at most", View.GONE, hours.findViewById(R.id.stv_add).getVisibility());
    }

    /** A period whose end is moved into the one below it is caught on submit; nothing is sent. */
    @Test
    public void businessHoursRefuseAnEndMovedIntoTheNextPeriod() throws Exception {
        Activity hours = Screens.start(BusinessHoursTimeSettingActivity.class, null);
        Backend.await(() -> Screens.shows(hours, "暂无数据,点击重试"));
        Screens.tap(hours.findViewById(R.id.stv_add));
        Backend.await(() -> BusinessHoursTest.cell(hours, 0, R.id.stv_startTime) != null);
        BusinessHoursTest.setTime(hours, 0, R.id.stv_startTime, 9, 0);
        BusinessHoursTest.setTime(hours, 0, R.id.stv_endTime, 12, 0);
        Screens.tap(hours.findViewById(R.id.stv_add));
        BusinessHoursTest.setTime(hours, 1, R.id.stv_startTime, 12, 0);
        BusinessHoursTest.setTime(hours, 1, R.id.stv_endTime, 14, 0);
        // The picker accepts this end even though it now overlaps row 1, as the shown "13:00"
        // proves.
        BusinessHoursTest.setTime(hours, 0, R.id.stv_endTime, 13, 0); // into 12:00 - 14:00
        assertEquals("13:00", shown(hours, 0, R.id.stv_endTime));

        Screens.tap(hours.findViewById(R.id.sbt_submit));
        // The overlap is caught on submit with the same message used for a start placed inside the
        // period above.
        warns(hours, "开始时间必须大于上一条营业时间的结束时间!");
        assertEquals("{\"list\":[]}", call("store/v2/businessHours/list"));
    }

    /** Delivery periods within a business period: no end before its start, none inside the one above. */
    @Test
    public void deliveryPeriodsRefuseOverlapsAndEndsBeforeStarts() throws Exception {
        // Stores a business period directly through the backend so the delivery screen has one to
        // nest its periods in.
        backend.call("store/v2/businessHours/add", SPUtils.getInstance().getString("token"), "storeTime",
                "[{\"openStartTime\":\"10:00:00\",\"openEndTime\":\"20:59:59\",\"openId\":0}]");
        // Reads back the openId the server assigned, which the screen and the list query need.
        int openId = JsonParser.parseString(call("store/v2/businessHours/list")).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject().get("openId").getAsInt();
        // The intent carries the period's id as "data", the delivery type and the period's bounds,
        // which the screen shows in its header.
        Activity item = Screens.start(DeliveryItemTimeSettingV2Activity.class, new Intent().putExtra("data", openId)
                .putExtra("type", "2").putExtra("getOpenStartTime", "10:00:00").putExtra("getOpenEndTime", "20:59:59"));
        // The stored end of 20:59:59 is shown as 21:00. Waiting also for the loading text to go
        // ensures the screen's list has loaded.
        Backend.await(() -> Screens.shows(item, "10:00 - 21:00") && !Screens.shows(item, "加载中..."));
        Screens.tap(item.findViewById(R.id.stv_add));
        BusinessHoursTest.setTime(item, 0, R.id.stv_startTime, 11, 0);
        // 10:30 is before the 11:00 start and is refused.
        BusinessHoursTest.setTime(item, 0, R.id.stv_endTime, 10, 30);
        warns(item, "结束时间必须大于开始时间!");
        BusinessHoursTest.setTime(item, 0, R.id.stv_endTime, 13, 0);
        Screens.tap(item.findViewById(R.id.stv_add));
        BusinessHoursTest.setTime(item, 1, R.id.stv_startTime, 12, 0); // inside 11:00 - 13:00
        warns(item, "开始时间必须大于上一条营业时间的结束时间!");
        Screens.tap(item.findViewById(R.id.sbt_submit));
        // Row 1's start was reset, so the row is incomplete and submit is refused.
        warns(item, "时间未填写完成");
        // The delivery list for this period and type stays empty.
        assertEquals("{\"list\":[]}", backend.call("store/v2/deliveryTime/list", SPUtils.getInstance().getString("token"),
                "openId", String.valueOf(openId), "openType", "2"));
    }

    /**
     * Delivery: the minutes and, by appointment, a day are needed; an add-money rule needs all its
     * amounts; an address needs the map's place and the detail. Nothing is sent until they are there.
     */
    @Test
    public void deliveryAndAddressInputsMustBeComplete() throws Exception {
        Activity time = Screens.start(DeliveryTimeSettingV2Activity.class,
                new Intent().putExtra("type", "2").putExtra("deliveryType", 0));
        EditText minutes = time.findViewById(R.id.et_inputTime);
        // The minutes field is filled from the server with 30; that value is waited for so the
        // setText below is not overwritten by the load.
        Backend.await(() -> "30".equals(minutes.getText().toString()));
        minutes.setText("");
        Screens.tap(time.findViewById(R.id.sbt_submit));
        // An empty minutes field is refused on submit.
        warns(time, "请输入配送时间");
        minutes.setText("45");
        Screens.tap(time.findViewById(R.id.stv_reservation));
        Screens.tap(time.findViewById(R.id.rtv_today)); // today was the only day
        Screens.tap(time.findViewById(R.id.sbt_submit));
        // With appointment delivery chosen and no day left selected, submit is refused.
        warns(time, "请选择可预约送达日期");
        JsonObject shop = backend.shop();
        // The shop keeps its earlier 30 minutes and delivery type 0, so neither refused submit
        // changed it.
        assertEquals(30, shop.get("selfDeliveryTime").getAsInt());
        assertEquals(0, shop.get("deliveryType").getAsInt());

        Activity fee = Screens.start(DeliveryFeeSettingActivity.class, new Intent().putExtra("freightPremiumType", 0));
        Screens.tap(fee.findViewById(R.id.stv_type));
        // The markup type is chosen in a popup window, found by its text, and then confirmed.
        Screens.tapInWindows("按打包费加价");
        Screens.tapInWindows("确认");
        ((EditText) fee.findViewById(R.id.et_cardinalNumber)).setText("3");
        ((EditText) fee.findViewById(R.id.et_increaseMoney)).setText("1");
        Screens.tap(fee.findViewById(R.id.sbt_submit));
        // Only two of the rule's amounts are filled, and the rule is refused.
        warns(fee, "请完善配送费加价设置项");
        // No markup rule was stored; the field is still JSON null.
        assertTrue(backend.shop().get("huawuStoreFreightPremium").isJsonNull());

        Activity address = Screens.start(ShopAddressEditActivity.class, null);
        ((EditText) address.findViewById(R.id.et_detailAddress)).setText("一楼");
        Screens.tap(address.findViewById(R.id.sbt_submit));
        // A detail without a place picked on the map is refused.
        warns(address, "请选择店铺位置");
        // The screen stays open after the refusal.
        assertTrue(!address.isFinishing());
    }
}
