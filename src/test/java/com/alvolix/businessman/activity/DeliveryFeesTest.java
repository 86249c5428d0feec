/*
 * Drives the shop's delivery-fee screens end to end against a stub backend that each test starts
 * fresh. A merchant is logged in and saves the free-delivery amount, the starting price and the
 * fee premium through their screens. After each save the test reads the backend's stored shop
 * record to check the value kept in fen. The steps share one test and must run in this order,
 * because the range screen and the reopened settings read back what the earlier saves stored.
 */
package com.alvolix.businessman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.ShadowBugly;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The relieved delivery fee, the starting price, the delivery fee's add-money rule and the range. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class})
public class DeliveryFeesTest {

    // Used twice: setUp seeds the merchant with these, and the test logs in with them, so the two
    // must agree.
    private static final String PHONE = "13800000033";
    private static final String PASS = "abc123";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // A new backend per test; after each save, backend.shop() reads back what the screens
        // stored.
        backend = Backend.start();
        backend.merchant(PHONE, PASS, "西苑麻辣烫");
    }

    @After
    public void tearDown() {
        // Screens are closed first, while the backend is still running, and only then is the
        // backend stopped.
        Screens.closeAll();
        backend.stop();
    }

    /** Types the amount into the input dialog the screen opened, and confirms it. */
    static void typeIn(String amount) {
        // Takes the newest dialog, so this must follow right after the tap that opened the input
        // dialog; the cast throws if a dialog of another kind was shown last.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(amount);
        Screens.tapInWindows("确定");
    }

    /** The screen closes a second after its success notice. */
    private static void closesAfterNotice(Activity a, String notice) throws Exception {
        Backend.await(() -> Screens.shows(a, notice));
        // One second of main-looper time lets the finish that the screen posts after its notice
        // run; before that, isFinishing would still be false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void feesStartingPriceAndRangeAreKept() throws Exception {
        Screens.logIn(PHONE, PASS);
        ShopSettingActivity settings = Screens.start(ShopSettingActivity.class, null);
        // Before any save the starting price reads 0.00元; waiting for it means the shop's settings
        // have loaded before any row is tapped.
        Backend.await(() -> Screens.shows(settings, "0.00元"));

        // 免配送费设置: orders from 20 yuan deliver free.
        Screens.tap(settings.findViewById(R.id.stv_relieveDeliveryFee));
        // The tapped row starts a screen; nextStarted answers its intent, and open turns that
        // intent into a live activity.
        Activity relieve = Screens.open(Screens.nextStarted(settings));
        // The free-delivery switch is turned on before the amount is typed into the dialog that
        // the input field opens.
        Screens.tap(relieve.findViewById(R.id.stv_relieveDeliveryFee));
        Screens.tap(relieve.findViewById(R.id.et_input));
        typeIn("20");
        Screens.tap(relieve.findViewById(R.id.sbt_submit));
        closesAfterNotice(relieve, "保存成功!");
        // freightType 2 is the value asserted once the switch is on and an amount is saved.
        assertEquals(2, backend.shop().get("freightType").getAsInt());
        // Amounts are kept in fen: the 20 yuan typed becomes 20 × 100 = 2000.
        assertEquals(2000, backend.shop().get("storeFreeFreightAmount").getAsInt());

        // 起送价设置: 15.5 yuan, shown on 店铺设置 once it is saved.
        Screens.tap(settings.findViewById(R.id.stv_startingDeliveryPrice));
        Activity price = Screens.open(Screens.nextStarted(settings));
        // The field shows the saved starting price with two decimals, which is 0.00 before any
        // save.
        assertEquals("0.00", ((TextView) price.findViewById(R.id.et_input)).getText().toString());
        Screens.tap(price.findViewById(R.id.et_input));
        typeIn("15.5");
        Screens.tap(price.findViewById(R.id.sbt_submit));
        closesAfterNotice(price, "保存成功!");
        // 15.5 yuan × 100 = 1550 fen.
        assertEquals(1550, backend.shop().get("storeMinGoodsAmount").getAsInt());
        // The settings screen, still open under the closed price screen, reloads and formats the
        // new price as 15.50元.
        Backend.await(() -> Screens.shows(settings, "15.50元"));

        // 配送费加价设置 (nothing opens it: 店铺设置's fee row leaves it to the delivery team's captain,
        // whose warning it shows): 1.5 yuan more for each 10 yuan of goods beyond 30 yuan, kept in fen.
        Screens.tap(settings.findViewById(R.id.stv_deliveryFeeSetting));
        // The fee row shows only this no-permission notice and opens nothing, so the next line
        // starts the premium screen directly with a premium type of 0 in its intent.
        Backend.await(() -> Screens.shows(settings, "无权限，请联系配送队长修改。"));
        Activity fee = Screens.start(DeliveryFeeSettingActivity.class, new Intent().putExtra("freightPremiumType", 0));
        Screens.tap(fee.findViewById(R.id.stv_type));
        // Picks the by-goods-total option in the chooser window, then confirms it; the row's right
        // text must then name the choice.
        Screens.tapInWindows("按商品总金额加价");
        Screens.tapInWindows("确认");
        assertEquals("按商品总金额加价", ((SuperTextView) fee.findViewById(R.id.stv_type)).getRightString());
        ((EditText) fee.findViewById(R.id.et_cardinalNumber)).setText("30");
        ((EditText) fee.findViewById(R.id.et_increaseTheNumberOf)).setText("10");
        ((EditText) fee.findViewById(R.id.et_increaseMoney)).setText("1.5");
        Screens.tap(fee.findViewById(R.id.sbt_submit));
        closesAfterNotice(fee, "设置成功!");
        JsonObject premium = backend.shop().getAsJsonObject("huawuStoreFreightPremium");
        assertEquals(1, premium.get("freightPremiumType").getAsInt());
        // Each typed yuan amount is kept in fen: 30 → 3000 beyond, 10 → 1000 increase, 1.5 → 150
        // premium, with freightPremiumType 1 for the by-goods-total choice.
        assertEquals(3000, premium.get("beyond").getAsInt());
        assertEquals(1000, premium.get("increase").getAsInt());
        assertEquals(150, premium.get("freightPremiumAmount").getAsInt());
        // The settings screen below reloads and shows the new premium type.
        Backend.await(() -> Screens.shows(settings, "按商品总金额加价"));

        // 配送范围 (from the v3 店铺设置 screen that opens it): the starting price and the free amount.
        Activity v3 = Screens.start(ShopSettingV3Activity.class, null);
        Screens.tap(v3.findViewById(R.id.stv_deliveryRange));
        Activity range = Screens.open(Screens.nextStarted(v3));
        assertEquals(DeliveryRangeActivity.class, range.getClass());
        // Waits for the first range's name, then checks its line, which carries the 15.50元
        // starting price saved above together with a 2.00元 figure.
        Backend.await(() -> Screens.shows(range, "配送范围1"));
        assertTrue(Screens.shows(range, "起送价15.50元   2.00元 "));
        // The free amount of 2000 fen reads back as 20.00 on the range screen.
        assertEquals("20.00", ((SuperTextView) range.findViewById(R.id.stv_DeliveryPrice)).getRightString());
        assertEquals("商家配送", ((SuperTextView) range.findViewById(R.id.stv_deliveryTeamName)).getRightString());

        // Every screen is closed and a fresh settings screen is started, so the values it shows
        // must come from the server and not from earlier screens.
        Screens.closeAll();
        ShopSettingActivity again = Screens.start(ShopSettingActivity.class, null);
        Backend.await(() -> Screens.shows(again, "15.50元") && Screens.shows(again, "按商品总金额加价"));
        Screens.tap(again.findViewById(R.id.stv_relieveDeliveryFee));
        Activity relieveAgain = Screens.open(Screens.nextStarted(again));
        // The reopened free-delivery screen restores both the switch and the amount from the
        // stored shop.
        assertTrue(((SuperTextView) relieveAgain.findViewById(R.id.stv_relieveDeliveryFee)).getSwitchIsChecked());
        assertEquals("20.00", ((TextView) relieveAgain.findViewById(R.id.et_input)).getText().toString());
    }
}
