/*
 * Tests the finance overview screen against a stub backend. setUp seeds a merchant with one goods
 * item and a customer who places orders. Each test logs in, opens the screen through overview, and
 * compares its figures with amounts built from the server's own records of those orders. Expected
 * totals come from each order's stored paid amount in fen, formatted as yuan with two decimals.
 * passDays moves the server clock so orders can fall on different days.
 */
package com.alvolix.businessman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.Customer;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.ShadowBugly;
import com.alvolix.businessman.view.materialdialogs.DialogAction;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Date;

/** 财务管理 shows the turnover the server computes from the shop's orders (nothing in the app opens it). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class})
public class FinanceTest {

    private static final String PHONE = "13800000032";
    private static final String PASS = "abc123";

    private Backend backend;
    private Customer customer;
    private int goodsId;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        String token = backend.merchant(PHONE, PASS, "东苑粥铺");
        // Adds one goods item, giving 800 as its price argument, and keeps its id; every order
        // buys that item.
        goodsId = Customer.goods(backend, token, "皮蛋瘦肉粥", 800);
        customer = new Customer(backend, PHONE);
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        backend.stop();
    }

    /** The order's paid amount in fen, as the server keeps it. */
    private int paid(int orderId) {
        // Parses the server's JSON record of the order and reads orderPayAmount.
        return JsonParser.parseString(backend.server.order(orderId)).getAsJsonObject().get("orderPayAmount").getAsInt();
    }

    private int order(int count, int deliveryType) throws Exception {
        // The customer orders count items of the one goods with the given delivery type, and the
        // new order's id is answered.
        return customer.order(goodsId, count, deliveryType).get("orderId").getAsInt();
    }

    private static String yuan(int fen) {
        // Formats fen as yuan: 1650 → 1650 / 100.0 = 16.5 → "16.50".
        return String.format("%.2f", fen / 100.0);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens 财务管理 and waits for its figures (they count up for a moment). */
    private static FinancialManageActivity overview(String count) throws Exception {
        FinancialManageActivity fm = Screens.start(FinancialManageActivity.class, null);
        // The screen's views may not exist yet, so the wait checks that tv_number is there before
        // reading its text.
        Backend.await(() -> fm.findViewById(R.id.tv_number) != null && !text(fm, R.id.tv_number).isEmpty());
        // Three seconds of looper time let the counting figures settle on their final values
        // before count is compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(count, text(fm, R.id.tv_number));
        return fm;
    }

    /** Today's total, the WeChat share and the day's delivery and pickup figures follow the orders. */
    @Test
    public void theOverviewFollowsTheOrders() throws Exception {
        // Three orders: a with 2 items and delivery type 1, b with 1 item and type 0, c with 3
        // items and type 2; the day row below counts a and c as delivery and b as pickup.
        int a = order(2, 1), b = order(1, 0), c = order(3, 2);
        Screens.logIn(PHONE, PASS);

        FinancialManageActivity fm = overview("3");
        String total = yuan(paid(a) + paid(b) + paid(c));
        // All three orders are expected under WeChat and none under Alipay.
        assertEquals(total, text(fm, R.id.tv_amount));
        assertEquals(total, text(fm, R.id.tv_weChatAmount));
        assertEquals("3", text(fm, R.id.tv_weChatNumber));
        assertEquals("0.00", text(fm, R.id.tv_aliAmount));
        assertEquals("0", text(fm, R.id.tv_aliNumber));
        // Today's row is found by its date text in yyyy-MM-dd, formatted in the default time zone.
        View today = Screens.row((ViewGroup) fm.findViewById(R.id.recyclerview),
                new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        assertNotNull(today);
        assertEquals(yuan(paid(a) + paid(c)), text(today, R.id.tv_deliveryAmount));
        assertEquals("2", text(today, R.id.tv_deliveryNumber));
        assertEquals(yuan(paid(b)), text(today, R.id.tv_takeBySelftAmount));
        assertEquals("1", text(today, R.id.tv_takeBySelftNumber));
        // Half a second of real time, then a drained looper: the list must still hold one day row,
        // so no second page-1 answer was appended.
        Thread.sleep(500); // A second answer for page 1 would be appended by now
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((RecyclerView) fm.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        // After c is refunded, a fresh screen counts two orders and a total of a and b only.
        customer.refund(c);
        FinancialManageActivity again = overview("2");
        assertEquals(yuan(paid(a) + paid(b)), text(again, R.id.tv_amount));
    }

    /** The dates picked in the title's date dialog (start above end) reach the figures. */
    @Test
    public void thePickedDatesReachTheFigures() throws Exception {
        order(1, 1);
        // Moves the server's clock on two days, so the second order is today's and the first falls
        // two days back.
        backend.server.passDays(2);
        order(1, 0);
        Screens.logIn(PHONE, PASS);
        // Only the second order counts on opening, since the default range is today.
        FinancialManageActivity fm = overview("1");

        // The third child of the title bar is the calendar icon, which opens the date-range
        // dialog.
        Screens.tap(((ViewGroup) fm.findViewById(R.id.titlebar)).getChildAt(2)); // the calendar icon
        MaterialDialog range = (MaterialDialog) ShadowDialog.getLatestDialog();
        Screens.tap(range.findViewById(R.id.tv_startDate));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate start = LocalDate.now().minusDays(2);
        // DatePicker months are zero-based, so the month value is lowered by one.
        picker.updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        Screens.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Drains the looper so the picker's choice reaches the range dialog's start field.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(start.toString(), ((TextView) range.findViewById(R.id.tv_startDate)).getText().toString());
        Screens.tap(range.getActionButton(DialogAction.POSITIVE));
        // With the range starting two days back, both orders count.
        Backend.await(() -> "2".equals(text(fm, R.id.tv_number)));
    }

    /** A day without orders shows zero figures and the empty notice instead of a day row. */
    @Test
    public void aDayWithoutOrdersShowsTheEmptyNotice() throws Exception {
        Screens.logIn(PHONE, PASS);
        FinancialManageActivity fm = overview("0");
        assertEquals("0.00", text(fm, R.id.tv_amount));
        assertTrue(Screens.shows(fm, "暂无账单信息"));
        // The day list is hidden, with the empty notice shown in its place.
        assertFalse(fm.findViewById(R.id.recyclerview).isShown());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
