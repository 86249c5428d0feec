/*
 * Checks the home screen's order history tab against a backend started for each test. setUp
 * registers a merchant and adds one goods priced 1500. It also creates a Customer for the same
 * phone, which places the orders. Tests move orders on the server with backend.call and the
 * merchant token, then log in through the UI. Helpers find the history list in
 * ManageOrderV4Fragment and look rows up by order number. A refund helper taps a row's 更新 button
 * and checks the state the server settles the order to.
 */
package com.alvolix.businessman.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.Customer;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.ShadowBugly;
import com.alvolix.businessman.activity.HomeMainActivity;
import com.alvolix.businessman.activity.SearchOrderV2Activity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The order history tab, its filters, the search by number, and the refunds settled there. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class})
public class ManageOrdersTest {

    private static final String PHONE = "13800000001";
    private static final String PASS = "abc123";

    private Backend backend;
    private Customer customer;
    private String token;
    private int goodsId;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // The merchant session token, used for every direct backend call that moves an order.
        token = backend.merchant(PHONE, PASS, "东湖小厨");
        // The one item every order in this class buys.
        goodsId = Customer.goods(backend, token, "鱼香肉丝", 1500);
        customer = new Customer(backend, PHONE);
    }

    @After
    public void tearDown() {
        // Closes the screens the test opened before the server they talk to is stopped.
        Screens.closeAll();
        backend.stop();
    }

    private static ViewGroup history(HomeMainActivity home) {
        ManageOrderV4Fragment f = Screens.fragment(home, ManageOrderV4Fragment.class, null, null);
        return (ViewGroup) f.getView().findViewById(R.id.rv_contentFastLib);
    }

    private static View row(HomeMainActivity home, String number) {
        // Null while the order has no row, which is why callers poll it inside Backend.await.
        return Screens.row(history(home), number);
    }

    /** Whether the history list holds the order (rows are tall: some are scrolled off). */
    private static boolean listed(HomeMainActivity home, String number) {
        return Screens.holds((RecyclerView) history(home), number);
    }

    /** An order the shop finished today (accepted, delivered itself, delivered); its number. */
    private String finished(int deliveryType) throws Exception {
        // Delivery type 1 is a delivery order and 0 a pickup order, as the tests below use them.
        int id = customer.order(goodsId, 1, deliveryType).get("orderId").getAsInt();
        backend.call("order/goods/receipt/" + id, token);
        backend.call("order/goods/selfdis/" + id, token);
        backend.call("order/goods/store/sureorder/" + id, token);
        // The number is read back from the server, since only the id is kept from the order reply.
        return number(id);
    }

    private String number(int orderId) {
        // Parses the server's JSON for the order and takes orderNumber, the text rows are matched
        // by.
        return JsonParser.parseString(backend.server.order(orderId)).getAsJsonObject().get("orderNumber").getAsString();
    }

    /** The customer asks for a refund; the row's 更新 on 历史订单 settles it to this state. */
    private HomeMainActivity settleRefund(int id, int settledState) throws Exception {
        // The refund is asked for on the server before login, so the history shows it on its first
        // load.
        customer.refund(id);
        String number = number(id);
        HomeMainActivity home = Screens.logIn(PHONE, PASS);
        Screens.tap(home, "历史订单");
        Backend.await(() -> row(home, number) != null);
        TextView update = row(home, number).findViewById(R.id.sbt_confirm);
        // The row must offer 更新 before it is tapped; this is the button that settles the refund.
        assertEquals("更新", update.getText().toString());

        Screens.tap(update);
        Backend.await(() -> Screens.shows(home, "退款成功!"));
        // customer.state reads the server's state code, so this checks the server and not only the
        // toast.
        assertEquals(settledState, customer.state(id));
        return home;
    }

    @Test
    public void aRefundAskedForIsSettledFromTheHistory() throws Exception {
        int id = customer.order(goodsId, 1, 1).get("orderId").getAsInt();
        // The order was never accepted, so its refund settles to 900.
        HomeMainActivity home = settleRefund(id, 900);
        String number = number(id);
        // After settling, the row itself must switch to 已取消.
        Backend.await(() -> row(home, number) != null && Screens.text(row(home, number), "已取消") != null);
    }

    /** A 901 row (已撤销-退款中, asked for after acceptance) shows its own 更新, which settles it. */
    @Test
    public void aRefundAskedForAfterAcceptanceIsSettledToo() throws Exception {
        int id = customer.order(goodsId, 1, 1).get("orderId").getAsInt();
        // Accepting first changes the outcome: the refund then settles to 700 instead of 900.
        backend.call("order/goods/receipt/" + id, token);
        settleRefund(id, 700);
    }

    /** A pickup order's refund (已取消-退款中) is settled by its row's 更新 like a delivery order's. */
    @Test
    public void aRefundAskedForOnAPickupOrderIsSettledToo() throws Exception {
        int id = customer.order(goodsId, 1, 0).get("orderId").getAsInt();
        // Type 0 and never accepted, so the expected state is 900, as for the unaccepted delivery
        // order.
        settleRefund(id, 900);
    }

    @Test
    public void filtersByStatusAndType() throws Exception {
        String delivered = finished(1);
        String pickedUp = finished(0);
        int refusedId = customer.order(goodsId, 1, 1).get("orderId").getAsInt();
        // verifyPassword is sent with the login password before refuse, on the same token.
        backend.call("order/goods/verifyPassword", token, "password", PASS);
        backend.call("order/goods/refuse/" + refusedId, token);
        String refused = number(refusedId);
        HomeMainActivity home = Screens.logIn(PHONE, PASS);
        Screens.tap(home, "历史订单");
        // All three orders start listed, so each filter's effect shows up as orders disappearing.
        Backend.await(() -> listed(home, delivered) && listed(home, pickedUp) && listed(home, refused));

        Screens.tap(home, "订单状态");
        Screens.tapInWindows("已完成");
        // 已完成 drops the refused order but keeps both finished ones, pickup and delivery alike.
        Backend.await(() -> !listed(home, refused) && listed(home, delivered) && listed(home, pickedUp));

        Screens.tap(home, "订单类型");
        Screens.tapInWindows("到店自取");
        // Applied while 已完成 is still chosen, 到店自取 leaves only the pickup order.
        Backend.await(() -> !listed(home, delivered) && listed(home, pickedUp));
    }

    @Test
    public void searchFindsAnOrderByItsNumber() throws Exception {
        String wanted = finished(1);
        // Two finished orders, so the search must leave one out rather than show the only order.
        String other = finished(1);
        HomeMainActivity home = Screens.logIn(PHONE, PASS);
        Screens.tap(home, "历史订单");
        Screens.tap(home, "搜索");
        // The 搜索 tap starts a separate activity; Screens.open launches the intent it queued.
        SearchOrderV2Activity search = Screens.open(Screens.nextStarted(home));
        ((EditText) search.findViewById(R.id.et_search)).setText(wanted);
        Screens.tap(search, "搜索");
        ViewGroup list = search.findViewById(R.id.rv_contentFastLib);
        Backend.await(() -> Screens.row(list, wanted) != null);
        // Checked only after the wanted row appears, so the results have loaded when other is
        // found missing.
        assertEquals(null, Screens.row(list, other));
    }
}
