/*
 * Tests the ways a merchant tells a customer that a pickup order is ready. setUp gives each test a
 * fresh backend with a merchant, one goods item and a customer, and accepted places and accepts an
 * order through the backend. Each test logs in, goes through the notice menu with fromNoticeMenu,
 * feeds an order id or order number into a scan, typed or batch path, and waits until the server
 * has the order at state 80 and the app shows 通知取餐成功!.
 */
package com.alvolix.businessman.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.Customer;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.ShadowBugly;
import com.alvolix.businessman.view.materialdialogs.DialogAction;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.huawei.hms.hmsscankit.RemoteView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

/** Telling customers their pickup order is ready, by scan, by order number and in a batch. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class})
public class PickupNoticeTest {

    private static final String PHONE = "13800000001";
    private static final String PASS = "abc123";

    private Backend backend;
    private Customer customer;
    private String token;
    // The id of the single goods item created in setUp. Every order in these tests is for it.
    private int goodsId;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        token = backend.merchant(PHONE, PASS, "东湖小厨");
        goodsId = Customer.goods(backend, token, "鱼香肉丝", 1500);
        customer = new Customer(backend, PHONE);
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        backend.stop();
    }

    /** A self pickup order the shop has accepted (being prepared, not yet noticed). */
    private JsonObject accepted() throws Exception {
        // The customer places the order with quantity 1 and a third argument of 0. The merchant's
        // receipt call, made with its own token, then moves the order into the state the notice
        // screens act on.
        JsonObject order = customer.order(goodsId, 1, 0);
        backend.call("order/goods/receipt/" + order.get("orderId").getAsInt(), token);
        // The customer's order JSON. Tests read orderId from it for the scan and state checks, and
        // orderNumber for typed and list input.
        return order;
    }

    /** The home title's 通知取餐 menu, then one of its entries; the screen it opens. */
    private static <T extends Activity> T fromNoticeMenu(HomeMainActivity home, String entry) throws Exception {
        Screens.tap(home, "通知取餐");
        Screens.tapInWindows(entry);
        return Screens.open(Screens.nextStarted(home));
    }

    @Test
    public void scanningTheTicketsCodeNoticesThePickup() throws Exception {
        int id = accepted().get("orderId").getAsInt();
        HomeMainActivity home = Screens.logIn(PHONE, PASS);
        CaptureActivity capture = fromNoticeMenu(home, "扫码通知取餐");

        ZBarView camera = capture.findViewById(R.id.zbarview_capture);
        // The ticket code is the order id written as decimal text. The fake camera returns whether
        // it accepted the result.
        assertTrue(camera.deliver(String.valueOf(id)));
        Screens.open(Screens.nextStarted(capture));
        // Waits on the server's record of the order rather than on the screen, so the notice is
        // known to have reached the backend.
        Backend.await(() -> customer.state(id) == 80);
        Backend.await(() -> Screens.text(Screens.window("通知取餐成功!"), "通知取餐成功!") != null);
    }

    @Test
    public void withTheHuaweiScannerChosenItsScanNoticesThePickup() throws Exception {
        int id = accepted().get("orderId").getAsInt();
        HomeMainActivity home = Screens.logIn(PHONE, PASS);
        // The scan engine is chosen before the capture screen opens. The capture screen then
        // starts ScanCodeToNotificeTakeMealActivity, which is opened from it below.
        ChoiceScanCodeEngineActivity engines = Screens.start(ChoiceScanCodeEngineActivity.class, null);
        Screens.tap(engines.findViewById(R.id.stv_huawei));
        Screens.tap(engines.findViewById(R.id.sbt_submit));
        CaptureActivity capture = fromNoticeMenu(home, "扫码通知取餐");
        ScanCodeToNotificeTakeMealActivity scanner = Screens.open(Screens.nextStarted(capture));

        // A static hand-off to the scanner view: the decoded text is the order id, as in the
        // camera path.
        RemoteView.deliver(String.valueOf(id));
        Screens.open(Screens.nextStarted(scanner));
        Backend.await(() -> customer.state(id) == 80);
        Backend.await(() -> Screens.window("通知取餐成功!") != null);
    }

    @Test
    public void typingTheOrderNumberNoticesThePickup() throws Exception {
        JsonObject order = accepted();
        int id = order.get("orderId").getAsInt();
        HomeMainActivity home = Screens.logIn(PHONE, PASS);
        CaptureActivity capture = fromNoticeMenu(home, "扫码通知取餐");
        // Hand entry opens a further screen, whose input dialog is the latest one shown.
        Screens.tap(capture, "手动输入");
        Activity input = Screens.open(Screens.nextStarted(capture));

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // This path takes the order number, not the order id the scan paths use.
        dialog.getInputEditText().setText(order.get("orderNumber").getAsString());
        Screens.tap(dialog.getActionButton(DialogAction.POSITIVE));
        Screens.open(Screens.nextStarted(input));
        Backend.await(() -> customer.state(id) == 80);
        Backend.await(() -> Screens.window("通知取餐成功!") != null);
    }

    @Test
    public void aBatchOfOrdersIsNoticedAtOnce() throws Exception {
        JsonObject first = accepted();
        JsonObject second = accepted();
        HomeMainActivity home = Screens.logIn(PHONE, PASS);
        BatchToNoticeToPickUpV2Activity batch = fromNoticeMenu(home, "批量通知取餐");
        RecyclerView list = batch.findViewById(R.id.rv_contentFastLib);
        // The list loads asynchronously, so both order numbers must be present before 全选 is
        // tapped. Otherwise select-all could pick up only part of the batch.
        Backend.await(() -> Screens.holds(list, first.get("orderNumber").getAsString())
                && Screens.holds(list, second.get("orderNumber").getAsString()));

        Screens.tap(batch.findViewById(R.id.cb_selectAll));
        Screens.tap(batch.findViewById(R.id.sbt_confirm));
        Backend.await(() -> Screens.shows(batch, "通知取餐成功!"));
        // Checked once, with no wait: the success text is only shown after the batch has been
        // processed, so both states should already be final.
        assertTrue(customer.state(first.get("orderId").getAsInt()) == 80
                && customer.state(second.get("orderId").getAsInt()) == 80);
    }
}
