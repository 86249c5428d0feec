/*
 * Exercises the order lists of the home screen's first tab against a backend started for each
 * test. setUp registers a merchant with one goods and a Customer on the same phone. Each test
 * places orders and, where needed, moves them on the server, then logs in. It acts on rows found
 * by order number in the OperateOrderListFragment whose orderStatus argument matches.
 * Confirmations go through the latest MaterialDialog. Results are checked in the UI, by waiting
 * for rows to appear or vanish, and on the server through customer.state codes: 50 new, 60
 * accepted, 80 after 通知取餐, 600 done, 800 refused or cancelled.
 */
package com.alvolix.businessman.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.Customer;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.ShadowBugly;
import com.alvolix.businessman.activity.HomeMainActivity;
import com.alvolix.businessman.view.materialdialogs.DialogAction;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.distributor.fast.widget.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The order lists of the first home tab, and what the merchant does with an order there. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class})
public class OperateOrdersTest {

    private static final String PHONE = "13800000001";
    private static final String PASS = "abc123";

    private Backend backend;
    private Customer customer;
    private String token;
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

    /** The row of the order in the list of these states ("50" new, "60,70" preparing, "75,80" to finish). */
    private static View row(HomeMainActivity home, String states, String orderNumber) {
        OperateOrderListFragment f = Screens.fragment(home, OperateOrderListFragment.class, "orderStatus", states);
        // Null until the list for those states exists and has a view, so callers can poll before
        // that tab is built.
        if (f == null || f.getView() == null) return null;
        return Screens.row((ViewGroup) f.getView().findViewById(R.id.rv_contentFastLib), orderNumber);
    }

    /**
     * Whether the list of these states has answered its loads: its loading view is gone, and it is
     * not refreshing (under an empty list's view the refresh header is hidden).
     */
    private static boolean loaded(HomeMainActivity home, String states) {
        OperateOrderListFragment f = Screens.fragment(home, OperateOrderListFragment.class, "orderStatus", states);
        // A shown ProgressBar is searched for from the view's parent, not the view itself, and a
        // refreshing layout inside the view. The list counts as loaded only when neither is found.
        return f != null && f.getView() != null
                && Screens.find((View) f.getView().getParent(), v -> v instanceof ProgressBar && v.isShown()) == null
                && Screens.find(f.getView(), v -> v instanceof SmartRefreshLayout && ((SmartRefreshLayout) v).isRefreshing()) == null;
    }

    private static void tap(View row, int button) {
        // Taps the child with that id inside the row; the row must already be found.
        Screens.tap(row.findViewById(button));
    }

    @Test
    public void acceptMovesANewOrderToPreparing() throws Exception {
        JsonObject order = customer.order(goodsId, 2, 1);
        // Orders placed through Customer start at state 50, so they first appear in the "50" list.
        String number = order.get("orderNumber").getAsString();
        HomeMainActivity home = Screens.logIn(PHONE, PASS);
        // Login lands on the new-orders list; waits until its load includes this order.
        Backend.await(() -> row(home, "50", number) != null);

        tap(row(home, "50", number), R.id.sbt_confirm); // 立即接单

        // Both parts are awaited together: the order appears in 60,70 and is gone from 50.
        Backend.await(() -> row(home, "60,70", number) != null && row(home, "50", number) == null);
        assertEquals(60, customer.state(order.get("orderId").getAsInt()));
    }

    @Test
    public void refusingAnOrderTakesTheLoginPassword() throws Exception {
        JsonObject order = customer.order(goodsId, 1, 1);
        int id = order.get("orderId").getAsInt();
        String number = order.get("orderNumber").getAsString();
        HomeMainActivity home = Screens.logIn(PHONE, PASS);
        Backend.await(() -> row(home, "50", number) != null);

        tap(row(home, "50", number), R.id.sbt_cancel);
        // The cancel button opens a password dialog; the latest dialog is the one just shown.
        MaterialDialog password = (MaterialDialog) ShadowDialog.getLatestDialog();
        password.getInputEditText().setText("wrong99");
        Screens.tap(password.getActionButton(DialogAction.POSITIVE));
        Backend.await(() -> Screens.shows(home, "登录密码错误"));
        // A wrong password shows 登录密码错误 and leaves the order at 50 on the server.
        assertEquals(50, customer.state(id));

        // The same dialog object is used for the second try with the right password.
        password.getInputEditText().setText(PASS);
        Screens.tap(password.getActionButton(DialogAction.POSITIVE));
        Backend.await(() -> row(home, "50", number) == null);
        // Refusing a new order ends in 800, the same state as cancelling an accepted one below.
        assertEquals(800, customer.state(id));
    }

    @Test
    public void cancellingAnAcceptedOrderTakesThePasswordToo() throws Exception {
        int id = customer.order(goodsId, 1, 1).get("orderId").getAsInt();
        backend.call("order/goods/receipt/" + id, token);
        // Accepted on the server before login, so the number is read from the server's copy of the
        // order.
        String number = JsonParser.parseString(backend.server.order(id)).getAsJsonObject().get("orderNumber").getAsString();
        HomeMainActivity home = Screens.logIn(PHONE, PASS);
        // An accepted order is on 待出餐, so that tab is opened before its row is looked for.
        Screens.tap(home, "待出餐");
        Backend.await(() -> row(home, "60,70", number) != null);

        tap(row(home, "60,70", number), R.id.sbt_cancel);
        MaterialDialog password = (MaterialDialog) ShadowDialog.getLatestDialog();
        password.getInputEditText().setText(PASS);
        Screens.tap(password.getActionButton(DialogAction.POSITIVE));
        Backend.await(() -> Screens.shows(home, "取消订单成功!"));
        assertEquals(800, customer.state(id));
        Backend.await(() -> row(home, "60,70", number) == null);
    }

    @Test
    public void selfPickupIsNoticedThenCompleted() throws Exception {
        // Delivery type 0, the pickup case.
        JsonObject order = customer.order(goodsId, 1, 0);
        int id = order.get("orderId").getAsInt();
        String number = order.get("orderNumber").getAsString();
        HomeMainActivity home = Screens.logIn(PHONE, PASS);
        Backend.await(() -> row(home, "50", number) != null);
        tap(row(home, "50", number), R.id.sbt_confirm); // 立即接单
        Backend.await(() -> row(home, "60,70", number) != null);

        Screens.tap(home, "待出餐");
        // 待完成 is loaded, and 立即接单 reloads it: an answer that came after 通知取餐's would empty it,
        // and 通知取餐's refresh is dropped while that reload still runs.
        Backend.await(() -> loaded(home, "75,80"));
        tap(row(home, "60,70", number), R.id.sbt_confirm); // 通知取餐
        Backend.await(() -> row(home, "75,80", number) != null);
        // After 通知取餐 the order is at 80 and listed under 75,80.
        assertEquals(80, customer.state(id));

        Screens.tap(home, "待完成");
        tap(row(home, "75,80", number), R.id.sbt_confirm); // 确认完成
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // 确认完成 asks in a dialog; its positive button moves the order to 600 and off the to-finish
        // list.
        Screens.tap(confirm.getActionButton(DialogAction.POSITIVE));
        Backend.await(() -> row(home, "75,80", number) == null);
        assertEquals(600, customer.state(id));
    }

    @Test
    public void trackingShowsTheOrdersSteps() throws Exception {
        JsonObject order = customer.order(goodsId, 1, 1);
        String number = order.get("orderNumber").getAsString();
        HomeMainActivity home = Screens.logIn(PHONE, PASS);
        Backend.await(() -> row(home, "50", number) != null);

        // The delivery-time text on a row opens the tracking dialog rather than acting on the
        // order.
        tap(row(home, "50", number), R.id.stv_orderDeliveryTimeInfo);
        MaterialDialog tracking = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Searches the dialog's own window, whose views are not under the activity's.
        Backend.await(() -> Screens.text(tracking.getWindow().getDecorView(), "顾客已下单") != null);
    }

    /** Each tab's badge (新订单, 待出餐, 待完成) counts the orders on that tab. */
    @Test
    public void tabBadgesCountTheirOwnTabsOrders() throws Exception {
        customer.order(goodsId, 1, 1);
        customer.order(goodsId, 1, 1);
        // Two new orders and one accepted: badge 0 should read 2, badge 1 read 1, and badge 2 be
        // hidden with nothing awaiting completion.
        backend.call("order/goods/receipt/" + customer.order(goodsId, 1, 1).get("orderId").getAsInt(), token);
        HomeMainActivity home = Screens.logIn(PHONE, PASS);
        CommonTabLayout tabs = home.findViewById(R.id.slidingtablayout);
        // Waits on the first badge only; the other two are checked once it has updated.
        Backend.await(() -> "2".contentEquals(tabs.getMsgView(0).getText()) && tabs.getMsgView(0).isShown());
        assertEquals("1", tabs.getMsgView(1).getText().toString());
        // An empty tab's badge is GONE rather than showing 0.
        assertEquals(View.GONE, tabs.getMsgView(2).getVisibility());
    }

    /** The printer icon of an order sends it to the shop's printer, through the server. */
    @Test
    public void printingAnOrderQueuesItOnTheShopsPrinter() throws Exception {
        // Registers a printer for the shop with the merchant token before the order is placed.
        backend.call("printer/addPrinter", token, "printType", "1", "printDeviceId", "KM001", "deviceSecret", "s1");
        JsonObject order = customer.order(goodsId, 1, 1);
        int id = order.get("orderId").getAsInt();
        String number = order.get("orderNumber").getAsString();
        HomeMainActivity home = Screens.logIn(PHONE, PASS);
        Backend.await(() -> row(home, "50", number) != null);

        tap(row(home, "50", number), R.id.iv_printer);
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        Screens.tap(ask.getActionButton(DialogAction.POSITIVE)); // 打印
        Backend.await(() -> Screens.shows(home, "连接成功,等待打印..."));
        // printJobs is the server's record as text; the trailing comma keeps an id such as 1 from
        // matching a job for order 12.
        assertTrue(backend.server.printJobs().contains("\"orderId\":" + id + ","));
        assertTrue(backend.server.printJobs().contains("KM001"));
    }
}
