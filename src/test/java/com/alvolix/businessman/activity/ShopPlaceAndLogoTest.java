/*
 * Sets the shop's city, address and logo from the shop info screen and checks that the server
 * keeps each one and that a fresh screen shows them. The city comes from a chain of list pickers
 * chosen by text. The address runs through two nested for-result screens, the address editor and
 * the map screen, whose results are handed back by hand, innermost first. The logo is a picture
 * file written to the cache and returned as the picker's result, after which the uploaded URL must
 * serve bytes. A reopened shop info screen then checks all three.
 */
package com.alvolix.businessman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.ShadowBugly;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;

/** The shop's city, address (picked on the map screen) and logo, kept by the server and shown again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class})
public class ShopPlaceAndLogoTest {

    // The account registered in setUp.
    private static final String PHONE = "13800000034";
    private static final String PASS = "abc123";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.merchant(PHONE, PASS, "南苑粥铺");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        backend.stop();
    }

    private String logo() {
        try {
            // Wraps any exception as an AssertionError so that logo() can be called inside the
            // Backend.await condition.
            return backend.shop().get("storeLogo").getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Chooses the row of the list (in the newest window that shows it) with the text. */
    static void choose(String text) throws Exception {
        // Waits for a window showing the text, then takes the first ListView found in it.
        Backend.await(() -> Screens.window(text) != null);
        ListView list = (ListView) Screens.find(Screens.window(text), v -> v instanceof ListView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row view is built from the adapter with no recycled view, so rows the list has
            // not laid out can still be searched.
            View row = list.getAdapter().getView(i, null, list);
            if (Screens.text(row, text) != null) {
                // Clicks the row with both position and id set to i, then stops at the first
                // match.
                list.performItemClick(row, i, i);
                return;
            }
        }
        // Reached when no row of that list contains the text.
        throw new AssertionError("no row " + text);
    }

    private static String right(Activity a, int id) {
        // Reads the right-hand text of a SuperTextView row.
        return ((SuperTextView) a.findViewById(id)).getRightString();
    }

    @Test
    public void cityAddressAndLogoAreKept() throws Exception {
        HomeMainActivity home = Screens.logIn(PHONE, PASS);
        Screens.tap(home.getSupportFragmentManager().findFragmentByTag("fast_tab_2").getView()
                .findViewById(R.id.stv_shopName));
        Activity info = Screens.open(Screens.nextStarted(home));
        Backend.await(() -> Screens.shows(info, "南苑粥铺"));

        // 所在城市: its row opens the area picker; province, city, county.
        Screens.tap(info.findViewById(R.id.stv_whereaboutsCity));
        // Province, city and county are picked in that order, each choose waiting for the next
        // list's window.
        choose("湖北省");
        choose("武汉市");
        choose("洪山区");
        // Just after picking, the row joins the three names with "/"; after a fresh load below
        // they are joined with "-".
        Backend.await(() -> "湖北省/武汉市/洪山区".equals(right(info, R.id.stv_whereaboutsCity)));
        JsonObject shop = backend.shop();
        assertEquals("湖北省", shop.get("storeProvince").getAsString());
        assertEquals("武汉市", shop.get("storeCity").getAsString());
        assertEquals("洪山区", shop.get("storeCounty").getAsString());

        // 店铺地址: the place typed on the map screen, and the detail.
        Screens.tap(info.findViewById(R.id.stv_shopAddress));
        // shop info starts the address editor for a result, and the editor starts the map screen
        // for a result.
        ShadowActivity.IntentForResult toEdit = shadowOf(info).getNextStartedActivityForResult();
        Activity edit = Screens.open(toEdit.intent);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Screens.tap(edit.findViewById(R.id.tv_choiceFromMap));
        ShadowActivity.IntentForResult toMap = shadowOf(edit).getNextStartedActivityForResult();
        Activity map = Screens.open(toMap.intent);
        assertEquals(ChoiceAddressFromMapAreaActivity.class, map.getClass());
        ((TextView) map.findViewById(R.id.tv_keyWord)).setText("南苑食堂");
        // After the keyword is typed, the matching result row is picked, and the map screen
        // finishes with it as its result.
        choose("南苑食堂");
        assertTrue(map.isFinishing());
        // The map's result goes to the editor first; only then can the editor submit and pass its
        // own result to shop info.
        shadowOf(edit).receiveResult(toMap.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        ((EditText) edit.findViewById(R.id.et_detailAddress)).setText("一楼3号窗口");
        Screens.tap(edit.findViewById(R.id.sbt_submit));
        assertTrue(edit.isFinishing());
        shadowOf(info).receiveResult(toEdit.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // The shown address is the picked place followed directly by the detail, "南苑食堂" +
        // "一楼3号窗口".
        Backend.await(() -> Screens.shows(info, "南苑食堂一楼3号窗口"));
        assertEquals("南苑食堂一楼3号窗口", backend.shop().get("storeAddress").getAsString());

        // 店铺logo: the photo picker hands back a picture, which is uploaded and kept as the logo.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.tap(info.findViewById(R.id.stv_shopLogo));
        ShadowActivity.IntentForResult picker = shadowOf(info).getNextStartedActivityForResult();
        // Simulates the photo picker returning RESULT_OK with a "select_result" list that holds
        // only this file's path.
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "select_result", new ArrayList<>(Collections.singletonList(png.getPath()))));
        // storeLogo is empty until the upload finishes, so a non-empty value shows it was stored.
        Backend.await(() -> !logo().isEmpty());
        // Reading one byte from the stored URL checks that the server serves the upload.
        try (InputStream in = new URL(logo()).openStream()) {
            assertTrue("the uploaded picture is served", in.read() != -1);
        }

        Screens.closeAll();
        // A fresh screen loads the city, address and logo from the server.
        Activity again = Screens.start(ShopInfoActivity.class, null);
        Backend.await(() -> Screens.shows(again, "南苑食堂一楼3号窗口")
                && "湖北省-武汉市-洪山区".equals(right(again, R.id.stv_whereaboutsCity)));
        // The shop logo's icon has no background after a fresh load, which the message takes to
        // mean that the logo is shown instead of the default head picture.
        assertNull("the logo, not the default head picture", ((SuperTextView) again.findViewById(R.id.stv_shopLogo))
                .getRightIconIV().getBackground());
    }
}
