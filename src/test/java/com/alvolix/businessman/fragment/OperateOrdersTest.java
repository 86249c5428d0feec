package com.alvolix.businessman.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.Customer;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.ShadowBugly;
import com.alvolix.businessman.activity.HomeMainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J9: the order lists of the first home tab, and what the merchant does with an order there. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class})
public class OperateOrdersTest {

    private static final String PHONE = "13800000001";
    private static final String PASS = "abc123";

    private Backend backend;
    private Customer customer;
    private int goodsId;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        String token = backend.merchant(PHONE, PASS, "东湖小厨");
        goodsId = Customer.goods(backend, token, "鱼香肉丝", 1500);
        customer = new Customer(backend, PHONE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private ViewGroup list(HomeMainActivity home, String states) {
        OperateOrderListFragment f = Screens.fragment(home, OperateOrderListFragment.class, "orderStatus", states);
        return f == null || f.getView() == null ? null : (ViewGroup) f.getView().findViewById(R.id.rv_contentFastLib);
    }

    private boolean listed(HomeMainActivity home, String states, String orderNumber) {
        ViewGroup list = list(home, states);
        return list != null && Screens.row(list, orderNumber) != null;
    }

    @Test
    public void acceptMovesANewOrderToPreparing() throws Exception {
        JsonObject order = customer.order(goodsId, 2, 1);
        String number = order.get("orderNumber").getAsString();
        HomeMainActivity home = Screens.logIn(PHONE, PASS);
        Backend.await(() -> listed(home, "50", number));

        Screens.tap(Screens.row(list(home, "50"), number).findViewById(R.id.sbt_confirm));

        Backend.await(() -> listed(home, "60,70", number));
        assertEquals(60, customer.state(order.get("orderId").getAsInt()));
        assertNull(Screens.row(list(home, "50"), number));
    }
}
