package com.alvolix.businessman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.ShadowBugly;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** J25: the shop's printers, from 我的 → 店铺设置, kept by the server, which sends them the print jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class}, qualifiers = "h1200dp")
public class PrinterTest {

    private static final String PHONE = "13800000031";
    private static final String PASS = "abc123";

    private Backend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        token = backend.merchant(PHONE, PASS, "北苑饺子馆");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        backend.stop();
    }

    /** 我的 → 店铺设置, as the merchant reaches it after logging in. */
    private ShopSettingActivity shopSettings() throws Exception {
        HomeMainActivity home = Screens.logIn(PHONE, PASS);
        Screens.tap(home, "我的");
        Backend.await(() -> Screens.shows(home, "店铺设置"));
        Screens.tap(home, "店铺设置");
        return Screens.open(Screens.nextStarted(home));
    }

    private PrinterManagedActivity printerList() throws Exception {
        ShopSettingActivity settings = shopSettings();
        Screens.tap(settings.findViewById(R.id.stv_printerManage));
        return Screens.open(Screens.nextStarted(settings));
    }

    /** The screen closes itself after its notice (2 s); its result goes back to the one that opened it. */
    private static void closesTo(Activity screen, Activity opener) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());
        Intent opened = screen.getIntent();
        shadowOf(opener).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The shop's printers as the server keeps them (asked with the app's own session). */
    private JsonArray printers() throws Exception {
        return JsonParser.parseString(backend.call("printer/list", SPUtils.getInstance().getString("token"))).getAsJsonObject().getAsJsonArray("list");
    }

    private static ViewGroup list(Activity a) {
        return a.findViewById(R.id.rv_contentFastLib);
    }

    /** J25: a printer added on 打印机管理 shows in the list and its details, and is deleted there. */
    @Test
    public void aPrinterIsAddedShownAndDeleted() throws Exception {
        PrinterManagedActivity managed = printerList();
        Backend.await(() -> Screens.shows(managed, "未添加打印机,快去添加吧!"));

        Screens.tap(managed, "添加");
        Screens.tapInWindows("易联云打印机");
        Screens.tapInWindows("确认");
        AddPrinterActivity add = Screens.open(Screens.nextStarted(managed));
        ((EditText) add.findViewById(R.id.et_printerNumber)).setText("4004512345");
        ((EditText) add.findViewById(R.id.et_printerSecretCode)).setText("k8s2x9");
        Screens.tap(add.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(add, "添加成功"));
        closesTo(add, managed);
        Backend.await(() -> Screens.row(list(managed), "4004512345") != null);
        assertTrue(Screens.shows(managed, "易联云打印机"));
        assertEquals(1, printers().size());
        assertEquals(1, printers().get(0).getAsJsonObject().get("printType").getAsInt());

        Screens.tap(Screens.row(list(managed), "4004512345"));
        PrinterDetailActivity detail = Screens.open(Screens.nextStarted(managed));
        assertTrue(Screens.shows(detail, "易联云打印机"));
        assertTrue(Screens.shows(detail, "4004512345"));
        assertTrue(Screens.shows(detail, "k8s2x9"));
        Screens.tap(detail.findViewById(R.id.sbt_delete));
        Screens.tapInWindows("确定");
        Backend.await(() -> Screens.shows(detail, "删除成功"));
        closesTo(detail, managed);
        Backend.await(() -> Screens.shows(managed, "未添加打印机,快去添加吧!"));
        assertEquals(0, printers().size());
    }

    /** J25: 测试打印 on 店铺设置 sends a ticket to each of the shop's printers. */
    @Test
    public void testPrintReachesEachPrinter() throws Exception {
        backend.call("printer/addPrinter", token, "printType", "1", "printDeviceId", "KM101", "deviceSecret", "s1");
        backend.call("printer/addPrinter", token, "printType", "4", "printDeviceId", "GP202", "deviceSecret", "");
        ShopSettingActivity settings = shopSettings();
        Screens.tap(settings.findViewById(R.id.stv_testPrint));
        Backend.await(() -> Screens.shows(settings, "测试打印请求发送成功,请查看打印室是否打印出小票!"));
        String jobs = backend.server.printJobs();
        assertTrue(jobs, jobs.contains("KM101") && jobs.contains("GP202") && jobs.contains("北苑饺子馆"));
    }
}
