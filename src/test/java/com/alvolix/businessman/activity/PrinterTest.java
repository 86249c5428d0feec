/*
 * Tests the shop's printers, as the screens add, show, bind, check and delete them and as the
 * server keeps them. setUp gives each test a fresh backend with one merchant. shopSettings and
 * printerList reach the screens through login, and addPrinter starts the add form directly for a
 * given type. The app does not hand results back between activities here, so closesTo, or a direct
 * receiveResult, returns each closed screen's result to its opener before the opener is checked
 * again. printers reads the server through the session the app saved at login, so it works only
 * after a login.
 */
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
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.huawei.hms.ml.scan.HmsScan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The shop's printers, from 我的 → 店铺设置, kept by the server, which sends them the print jobs. */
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
        // The activity that home started when 店铺设置 was tapped.
        return Screens.open(Screens.nextStarted(home));
    }

    private PrinterManagedActivity printerList() throws Exception {
        ShopSettingActivity settings = shopSettings();
        Screens.tap(settings.findViewById(R.id.stv_printerManage));
        return Screens.open(Screens.nextStarted(settings));
    }

    /** The screen closes itself after its notice (2 s); its result goes back to the one that opened it. */
    private static void closesTo(Activity screen, Activity opener) {
        // Moves the main-looper clock 2 s ahead so the screen's delayed finish runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());
        Intent opened = screen.getIntent();
        // Hands the result back by hand. The screen's own start intent identifies the request, and
        // the opener's onActivityResult receives the result code and data it set.
        shadowOf(opener).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The shop's printers as the server keeps them (asked with the app's own session). */
    private JsonArray printers() throws Exception {
        // Uses the token the app stored on login, not the merchant token from setUp. It returns
        // the list array of the printer/list response.
        return JsonParser.parseString(backend.call("printer/list", SPUtils.getInstance().getString("token"))).getAsJsonObject().getAsJsonArray("list");
    }

    private static ViewGroup list(Activity a) {
        // The printer list screen keeps its rows under this id.
        return a.findViewById(R.id.rv_contentFastLib);
    }

    /** A printer added on 打印机管理 shows in the list and its details, and is deleted there. */
    @Test
    public void aPrinterIsAddedShownAndDeleted() throws Exception {
        // Automatic accepting is turned on first, so the end of the test can show that deleting
        // the last printer turns it off.
        backend.call("store/modify/acceptOrderMode", token, "autoReceipt", "1");
        PrinterManagedActivity managed = printerList();
        Backend.await(() -> Screens.shows(managed, "未添加打印机,快去添加吧!"));

        Screens.tap(managed, "添加");
        // The chosen type is confirmed in the popup, and the add form opens for it. The server
        // later records it as printType 1.
        Screens.tapInWindows("易联云打印机");
        Screens.tapInWindows("确认");
        AddPrinterActivity add = Screens.open(Screens.nextStarted(managed));
        ((EditText) add.findViewById(R.id.et_printerNumber)).setText("4004512345");
        ((EditText) add.findViewById(R.id.et_printerSecretCode)).setText("k8s2x9");
        Screens.tap(add.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(add, "添加成功"));
        // After closesTo, the list screen has the new result and reloads, which is why the row is
        // awaited next.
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
        // Because this is the only printer, the confirmation warns that accepting will switch to
        // manual.
        assertNotNull(Screens.window("删除所有打印机后，系统将自动转手动接单，是否继续删除？"));
        Screens.tapInWindows("确定");
        Backend.await(() -> Screens.shows(detail, "删除成功"));
        closesTo(detail, managed);
        Backend.await(() -> Screens.shows(managed, "未添加打印机,快去添加吧!"));
        assertEquals(0, printers().size());
        // The server has turned automatic accepting off now that no printer is left.
        assertEquals(0, backend.shop().get("storeAutoReceipt").getAsInt());
    }

    /** The GPRS printer screen binds a printer, sets its pay ring and unbinds it (nothing in the app opens it). */
    @Test
    public void gprsPrinterIsBoundAndUnbound() throws Exception {
        // Logs in only to create the app session; this screen is started directly.
        Screens.logIn(PHONE, PASS);
        GprsPrinterSettingActivity gprs = Screens.start(GprsPrinterSettingActivity.class, null);
        Backend.await(() -> Screens.shows(gprs, "未连接"));

        Screens.tap(gprs.findViewById(R.id.stv_printerLinkStatus));
        AddYiLianYunPrinterActivity add = Screens.open(Screens.nextStarted(gprs));
        ((EditText) add.findViewById(R.id.et_printerNumber)).setText("918273");
        ((EditText) add.findViewById(R.id.et_printerSecretCode)).setText("pw77");
        Screens.tap(add.findViewById(R.id.sbt_submit));
        // This bind screen finishes on success, so the test waits for that rather than for a
        // message.
        Backend.await(add::isFinishing);
        shadowOf(gprs).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        Backend.await(() -> Screens.shows(gprs, "918273"));
        // Printers bound through this screen are stored with printType 0.
        assertEquals(0, printers().get(0).getAsJsonObject().get("printType").getAsInt());
        SuperTextView ring = gprs.findViewById(R.id.stv_printRing);
        // The ring switch starts checked. Tapping it turns the ring off, and the server then
        // reports isCloseVoice as 1.
        assertTrue(ring.getSwitchIsChecked());

        Screens.tap(ring);
        Backend.await(() -> Screens.shows(gprs, "设置成功"));
        assertEquals(1, JsonParser.parseString(backend.call("printer/printerinfo", SPUtils.getInstance().getString("token")))
                .getAsJsonObject().get("isCloseVoice").getAsInt());

        Screens.tap(gprs.findViewById(R.id.stv_printerLinkStatus));
        // With a printer bound, the same link-status row opens the delete screen instead of the
        // bind screen.
        DeleteGprsPrinterActivity delete = Screens.open(Screens.nextStarted(gprs));
        assertTrue(Screens.shows(delete, "918273"));
        Screens.tap(delete.findViewById(R.id.sbt_submit));
        Screens.tapInWindows("确定");
        Backend.await(delete::isFinishing);
        shadowOf(gprs).receiveResult(delete.getIntent(), shadowOf(delete).getResultCode(), shadowOf(delete).getResultIntent());
        Backend.await(() -> Screens.shows(gprs, "未连接"));
        assertEquals(0, printers().size());
    }

    /** A 芯联付 printer bound by its number (nothing in the app opens this screen) lists with that number. */
    @Test
    public void xinLianfuPrinterIsBound() throws Exception {
        Screens.logIn(PHONE, PASS);
        AddXinLianfuPrinterActivity add = Screens.start(AddXinLianfuPrinterActivity.class, null);
        ((EditText) add.findViewById(R.id.et_printerNumber)).setText("XLF5566");
        Screens.tap(add.findViewById(R.id.sbt_submit));
        Backend.await(add::isFinishing);
        // Printers bound through this screen are stored with printType 2.
        assertEquals(2, printers().get(0).getAsJsonObject().get("printType").getAsInt());

        // Started directly, the list screen loads the printer that is already bound.
        PrinterManagedActivity managed = Screens.start(PrinterManagedActivity.class, null);
        Backend.await(() -> Screens.row(list(managed), "XLF5566") != null);
        assertTrue(Screens.shows(managed, "芯联付打印机"));
    }

    private AddPrinterActivity addPrinter(int type) {
        // The type extra decides how the form behaves; these tests use 1, 3, 4 and 5.
        Intent intent = new Intent().putExtra("type", type);
        return Screens.start(AddPrinterActivity.class, intent);
    }

    /**
     * AddPrinterActivity, as 打印机管理's choices open it: the number is needed, the secret only for
     * 芯联付 (3) and hidden for GPRS (4); a number bound already is refused by the server. The
     * GPRS and 芯联付 bind screens need their number (and the GPRS one its secret).
     */
    @Test
    public void addingAPrinterChecksItsFields() throws Exception {
        Screens.logIn(PHONE, PASS);
        AddPrinterActivity gprs = addPrinter(4);
        assertFalse(gprs.findViewById(R.id.et_printerSecretCode).isShown());
        // The empty number is refused on the screen itself: the message is checked at once, with
        // no wait for the server.
        Screens.tap(gprs.findViewById(R.id.sbt_submit));
        assertTrue(Screens.shows(gprs, "请输入终端号"));

        AddPrinterActivity xlf = addPrinter(3);
        ((EditText) xlf.findViewById(R.id.et_printerNumber)).setText("3300");
        Screens.tap(xlf.findViewById(R.id.sbt_submit));
        // Type 3 with a number but no secret is stopped locally and asks for the secret.
        assertTrue(Screens.shows(xlf, "请输入密钥"));

        // Type 1 succeeds with a number and no secret, so its secret is optional here.
        AddPrinterActivity yly = addPrinter(1);
        ((EditText) yly.findViewById(R.id.et_printerNumber)).setText("3300");
        Screens.tap(yly.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(yly, "添加成功"));
        ((EditText) gprs.findViewById(R.id.et_printerNumber)).setText("3300");
        Screens.tap(gprs.findViewById(R.id.sbt_submit));
        Backend.await(() -> Screens.shows(gprs, "该打印机已被绑定"));
        assertFalse(gprs.isFinishing());
        assertEquals(1, printers().size());

        // The bind screen checks its fields in order. An empty form asks for the number first, and
        // only once a number is given does it ask for the secret.
        AddYiLianYunPrinterActivity bind = Screens.start(AddYiLianYunPrinterActivity.class, null);
        Screens.tap(bind.findViewById(R.id.sbt_submit));
        assertTrue(Screens.shows(bind, "请输入打印机编号"));
        ((EditText) bind.findViewById(R.id.et_printerNumber)).setText("4400");
        Screens.tap(bind.findViewById(R.id.sbt_submit));
        assertTrue(Screens.shows(bind, "请输入打印机密钥"));
        AddXinLianfuPrinterActivity number = Screens.start(AddXinLianfuPrinterActivity.class, null);
        Screens.tap(number.findViewById(R.id.sbt_submit));
        assertTrue(Screens.shows(number, "请输入打印机编号"));
        // None of the refused or incomplete forms added a printer.
        assertEquals(1, printers().size());
    }

    /** The scanned code, as the scan screen hands it back. */
    private static AddPrinterActivity scanned(AddPrinterActivity add, String code) {
        // The tap starts the scan screen, which is not opened. The test answers for it by
        // delivering the scan result with request code 10000 directly to onActivityResult.
        Screens.tap(add, "扫码添加");
        shadowOf(add).callOnActivityResult(10000, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan(code)));
        return add;
    }

    private static String field(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    /** Each printer type reads its own form of scanned code into the number and secret. */
    @Test
    public void aScannedCodeFillsTheFieldsByType() throws Exception {
        Screens.logIn(PHONE, PASS);
        // Type 1 reads a JSON code: machineCode becomes the number and msign the secret.
        AddPrinterActivity yly = scanned(addPrinter(1), "{\"machineCode\":\"4004\",\"msign\":\"m9\"}");
        assertEquals("4004", field(yly, R.id.et_printerNumber));
        assertEquals("m9", field(yly, R.id.et_printerSecretCode));
        // Type 3 reads a link: the text after sn becomes the number and the text after pw the
        // secret, here 3300 and k7.
        AddPrinterActivity xlf = scanned(addPrinter(3), "http://print.example/bind?sn3300&pwk7");
        assertEquals("3300", field(xlf, R.id.et_printerNumber));
        assertEquals("k7", field(xlf, R.id.et_printerSecretCode));
        // Type 4 takes the whole code as the number.
        AddPrinterActivity gprs = scanned(addPrinter(4), "889900");
        assertEquals("889900", field(gprs, R.id.et_printerNumber));
        // Type 5 splits on the colon: "5501:s5" gives number 5501 and secret s5.
        AddPrinterActivity other = scanned(addPrinter(5), "5501:s5");
        assertEquals("5501", field(other, R.id.et_printerNumber));
        assertEquals("s5", field(other, R.id.et_printerSecretCode));

        // A type 4 code that is not all digits fills nothing and asks for hand entry.
        AddPrinterActivity notNumeric = scanned(addPrinter(4), "GP-88");
        assertEquals("", field(notNumeric, R.id.et_printerNumber));
        assertTrue(Screens.shows(notNumeric, "扫码添加打印机失败。请手动输入！"));
        // A type 5 code with an empty secret after the colon is refused as a whole, so the number
        // stays empty too.
        AddPrinterActivity noSecret = scanned(addPrinter(5), "5501:");
        assertEquals("", field(noSecret, R.id.et_printerNumber));
        assertTrue(Screens.shows(noSecret, "扫码添加打印机失败。请手动输入！"));
    }

    /** A code that is none of the form's kind asks for hand entry and keeps what was typed. */
    @Test
    public void aFailedScanKeepsTheTypedFields() throws Exception {
        Screens.logIn(PHONE, PASS);
        AddPrinterActivity yly = addPrinter(1);
        ((EditText) yly.findViewById(R.id.et_printerNumber)).setText("4004");
        ((EditText) yly.findViewById(R.id.et_printerSecretCode)).setText("m9");
        // A plain number is not a type 1 code, so the scan fails and leaves both typed fields as
        // they were.
        scanned(yly, "889900");
        assertTrue(Screens.shows(yly, "扫码添加打印机失败。请手动输入！"));
        assertEquals("4004", field(yly, R.id.et_printerNumber));
        assertEquals("m9", field(yly, R.id.et_printerSecretCode));
    }

    /** Deleting one of two printers asks plainly, leaves the other and the shop's automatic accepting. */
    @Test
    public void deletingOneOfTwoPrintersKeepsAutomaticAccepting() throws Exception {
        // Two printers of types 1 and 5, with automatic accepting on, so the delete leaves one
        // printer behind.
        backend.call("printer/addPrinter", token, "printType", "1", "printDeviceId", "KM101", "deviceSecret", "s1");
        backend.call("printer/addPrinter", token, "printType", "5", "printDeviceId", "OT303", "deviceSecret", "s3");
        backend.call("store/modify/acceptOrderMode", token, "autoReceipt", "1");
        PrinterManagedActivity managed = printerList();
        Backend.await(() -> Screens.row(list(managed), "OT303") != null);

        Screens.tap(Screens.row(list(managed), "OT303"));
        PrinterDetailActivity detail = Screens.open(Screens.nextStarted(managed));
        Screens.tap(detail.findViewById(R.id.sbt_delete));
        // With another printer left, the confirmation shows this question instead of the
        // manual-accepting warning. Its text is tapped before 确定.
        Screens.tapInWindows("是否删除其他云打印机打印机？");
        Screens.tapInWindows("确定");
        Backend.await(() -> Screens.shows(detail, "删除成功"));
        closesTo(detail, managed);
        Backend.await(() -> Screens.row(list(managed), "OT303") == null);
        assertTrue(Screens.shows(managed, "KM101"));
        assertEquals(1, printers().size());
        // Automatic accepting stays on because a printer remains.
        assertEquals(1, backend.shop().get("storeAutoReceipt").getAsInt());
    }

    /** 测试打印 on 店铺设置 sends a ticket to each of the shop's printers. */
    @Test
    public void testPrintReachesEachPrinter() throws Exception {
        backend.call("printer/addPrinter", token, "printType", "1", "printDeviceId", "KM101", "deviceSecret", "s1");
        // The type 4 printer is added with an empty secret.
        backend.call("printer/addPrinter", token, "printType", "4", "printDeviceId", "GP202", "deviceSecret", "");
        ShopSettingActivity settings = shopSettings();
        Screens.tap(settings.findViewById(R.id.stv_testPrint));
        Backend.await(() -> Screens.shows(settings, "测试打印请求发送成功,请查看打印室是否打印出小票!"));
        // The backend's record of the print jobs it was sent. It must name each device and the
        // shop.
        String jobs = backend.server.printJobs();
        assertTrue(jobs, jobs.contains("KM101") && jobs.contains("GP202") && jobs.contains("北苑饺子馆"));
    }
}
