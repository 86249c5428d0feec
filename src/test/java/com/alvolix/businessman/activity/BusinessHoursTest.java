/*
 * Robolectric test of the 营业时间 screen opened from 店铺设置. Periods are added and edited through the
 * row time pickers, deleted through the row number, submitted, and then compared with what the
 * server returns. setTime finds a row cell with cell, taps it and hands over to pick, which turns
 * the picker wheels. periods reads the server's list with the token the app stored at login, so it
 * only works after Screens.logIn.
 */
package com.alvolix.businessman.activity;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.ShadowBugly;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The shop's business hours, set on 营业时间 (店铺设置), kept by the server and shown again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class}, qualifiers = "h1200dp") // a tall phone: all rows on screen
public class BusinessHoursTest {

    private static final String PHONE = "13800000031";
    private static final String PASS = "abc123";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // Only the phone and password are kept; periods reads the token back from the app's
        // storage.
        backend.merchant(PHONE, PASS, "北苑饺子馆");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        backend.stop();
    }

    /** The periods the server keeps, "start-end" each, in order. */
    private String periods() throws Exception {
        JsonArray list = JsonParser.parseString(backend.call("store/v2/businessHours/list",
                SPUtils.getInstance().getString("token"))).getAsJsonObject().getAsJsonArray("list");
        // Periods are joined by single spaces, for example "09:00:00-13:59:59 17:00:00-20:59:59"
        // for two.
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            JsonObject o = list.get(i).getAsJsonObject();
            out.append(i > 0 ? " " : "").append(o.get("openStartTime").getAsString()).append('-')
                    .append(o.get("openEndTime").getAsString());
        }
        return out.toString();
    }

    /** The view of the row's child on the hours screen. */
    static View cell(Activity a, int row, int id) {
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // A row that is not laid out yet has no view holder, so cell answers null and setTime
        // waits for it.
        RecyclerView.ViewHolder h = list.findViewHolderForLayoutPosition(row);
        return h == null ? null : h.itemView.findViewById(id);
    }

    /** Turns the wheels of the time picker titled so to the time, and confirms it. */
    static void pick(String title, int hour, int minute) throws Exception {
        Backend.await(() -> Screens.window(title) != null);
        View w = Screens.window(title);
        // The first NumberPicker found counts as the hour wheel, and the next different one as the
        // minute wheel.
        NumberPicker h = (NumberPicker) Screens.find(w, v -> v instanceof NumberPicker);
        NumberPicker m = (NumberPicker) Screens.find(w, v -> v instanceof NumberPicker && v != h);
        h.setValue(hour);
        m.setValue(minute);
        Screens.tapInWindows("确定");
    }

    /** Taps the row's start or end time and picks the time. */
    static void setTime(Activity a, int row, int id, int hour, int minute) throws Exception {
        // Lets the list lay out a row that was just added before its cells are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list's next frame
        Backend.await(() -> cell(a, row, id) != null);
        Screens.tap(cell(a, row, id));
        // The picker's title depends on whether the start or the end cell was tapped.
        pick(id == R.id.stv_startTime ? "请选择开始时间" : "请选择结束时间", hour, minute);
    }

    @Test
    public void periodsAreAddedEditedAndDeleted() throws Exception {
        Screens.logIn(PHONE, PASS);
        ShopSettingActivity settings = Screens.start(ShopSettingActivity.class, null);
        Screens.tap(settings.findViewById(R.id.stv_businessHours));
        Activity hours = Screens.open(Screens.nextStarted(settings));
        assertEquals(BusinessHoursTimeSettingActivity.class, hours.getClass());
        Backend.await(() -> Screens.shows(hours, "暂无数据,点击重试")); // no periods yet

        Screens.tap(hours.findViewById(R.id.stv_add));
        setTime(hours, 0, R.id.stv_startTime, 9, 0);
        setTime(hours, 0, R.id.stv_endTime, 14, 0);
        Screens.tap(hours.findViewById(R.id.stv_add));
        setTime(hours, 1, R.id.stv_startTime, 17, 0);
        setTime(hours, 1, R.id.stv_endTime, 21, 0);
        Screens.tap(hours.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.window("知道啦!") != null);
        // End times come back one second before the picked minute: 14:00 is kept as 13:59:59 and
        // 21:00 as 20:59:59, while start times stay as picked.
        assertEquals("09:00:00-13:59:59 17:00:00-20:59:59", periods());
        Screens.tapInWindows("知道啦!");
        Backend.await(hours::isFinishing);

        Screens.tap(settings.findViewById(R.id.stv_businessHours));
        Activity again = Screens.open(Screens.nextStarted(settings));
        Backend.await(() -> Screens.shows(again, "09:00") && Screens.shows(again, "14:00")
                && Screens.shows(again, "17:00") && Screens.shows(again, "21:00"));
        setTime(again, 1, R.id.stv_endTime, 22, 30);
        Screens.tap(cell(again, 0, R.id.stv_serialNumber)); // deletes the first period
        // Confirms the deletion dialog; the edit of row 1 made just before is submitted together
        // with it.
        Screens.tapInWindows("确定");
        Screens.tap(again.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.window("知道啦!") != null);
        // Only the second period is left, with its end of 22:30 kept as 22:29:59.
        assertEquals("17:00:00-22:29:59", periods());
        Screens.tapInWindows("知道啦!");
        Backend.await(again::isFinishing);

        Screens.closeAll();
        // Started directly, with nothing else open, the screen must load the one stored period
        // from the server.
        Activity third = Screens.start(BusinessHoursTimeSettingActivity.class, null);
        Backend.await(() -> Screens.shows(third, "17:00") && Screens.shows(third, "22:30"));
        assertEquals(1, ((RecyclerView) third.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
