/*
 * Registers a merchant account through the screens, completes its shop, and then checks that the
 * account logs in with the saved shop details. The test uses its own small helpers instead of the
 * shared screen ones: nextStarted takes each started intent in order, open builds the expected
 * activity from it, and tap waits out the click guard before clicking. Pickers the test does not
 * run, such as the photo and map screens, are answered with receiveResult. The school and canteen
 * lists are run by pickFirst, which hands the chosen row back to the shop form.
 */
package com.alvolix.businessman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.R;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;

/** Register a shop account and complete its shop with school and canteen; then it logs in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterShopTest {

    private static final String PHONE = "13800000005";
    private Backend backend;

    @After
    public void tearDown() {
        // Only the backend is stopped; activities here are built directly with Robolectric.
        backend.stop();
    }

    private static Intent nextStarted() {
        // Consumes the intent, so each call returns the next activity started after the previous
        // call.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Activity open(Intent started, Class<? extends Activity> expected) {
        // Fails at once if the app started a different screen than the one the test expects next.
        assertEquals(expected.getName(), started.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(expected, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        return a;
    }

    /** Taps a view as the user does, once the previous tap's guard has passed. */
    private static void tap(Activity a, int id) {
        // Each click waits 1 s first, so a click that comes soon after the previous one is not
        // dropped by the guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
    }

    /** Opens the list screen {@code started}, picks its first row and hands its result back. */
    private static void pickFirst(Activity caller, Intent started, Class<? extends Activity> list) throws Exception {
        Activity picker = open(started, list);
        RecyclerView rows = picker.findViewById(R.id.recyclerview);
        Backend.await(() -> {
            // The list is measured and laid out at a fixed 1080×1920 px on each try, so rows
            // appear once its data has loaded.
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 1920);
            return rows.getChildCount() > 0;
        });
        rows.getChildAt(0).performClick();
        // Choosing a row finishes the picker. Its result is then handed back under the same
        // started intent, so the caller treats it as the answer to its request.
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void registeredShopWithSchoolAndCanteenLogsIn() throws Exception {
        backend = Backend.start();
        // Granting these permissions up front means the screens do not stop on a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.et_registerPhone)).setText(PHONE);
        tap(register, R.id.cv_registerCountdown);
        // Waits for the server to record a code for the phone, which comes from the countdown tap
        // above. The same code is then typed into the form.
        Backend.await(() -> backend.server.lastSmsCode(PHONE) != null);
        ((EditText) register.findViewById(R.id.et_registerCode)).setText(backend.server.lastSmsCode(PHONE));
        ((EditText) register.findViewById(R.id.et_registerPassword1)).setText("abc123");
        ((EditText) register.findViewById(R.id.et_registerPassword2)).setText("abc123");
        ((CheckBox) register.findViewById(R.id.cb_checkbox)).setChecked(true);
        tap(register, R.id.btn_registerCommit);
        // Registering starts the shop-details screen, which is taken from the queue once it is
        // there.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity perfect = open(nextStarted(), PerfectShopInfoActivity.class);

        // The logo: the photo picker answers with a picture file, which the screen uploads.
        tap(perfect, R.id.ly_headImg);
        // The photo picker is not run; its intent is only used to match the result delivered
        // below.
        Intent picker = nextStarted();
        File logo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        Files.write(logo.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"));
        ArrayList<String> photos = new ArrayList<>();
        photos.add(logo.getPath());
        // Counts the dialogs already shown, so the wait below can tell when a new dialog has been
        // shown and then closed.
        int dialogs = ShadowDialog.getShownDialogs().size();
        shadowOf(perfect).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", photos));
        Backend.await(() -> ShadowDialog.getShownDialogs().size() > dialogs && !ShadowDialog.getLatestDialog().isShowing());

        // The address: the map picker answers with a place, then the detail is typed.
        tap(perfect, R.id.stv_shopPlace);
        Intent addressIntent = nextStarted();
        Activity address = open(addressIntent, ShopAddressEditActivity.class);
        tap(address, R.id.tv_choiceFromMap);
        // The map screen is only checked by class, then answered with a place through the extras
        // it would return.
        Intent map = nextStarted();
        assertEquals(ChoiceAddressFromMapAreaActivity.class.getName(), map.getComponent().getClassName());
        shadowOf(address).receiveResult(map, Activity.RESULT_OK, new Intent()
                .putExtra("map_area_title", "东湖大学").putExtra("map_area_info", "东湖路1号")
                .putExtra("map_area_longitude", 114.36).putExtra("map_area_latitude", 30.54)
                .putExtra("map_area_province", "湖北省").putExtra("map_area_city", "武汉市")
                .putExtra("map_area_ad", "洪山区"));
        ((EditText) address.findViewById(R.id.et_detailAddress)).setText("二食堂3号窗口");
        tap(address, R.id.sbt_submit);
        // Submitting sets the address screen's result, which is handed back to the shop form under
        // the intent that opened it.
        shadowOf(perfect).receiveResult(addressIntent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());

        // The school is picked before the canteen, and both are picked from the first row of their
        // lists.
        tap(perfect, R.id.stv_belongSchoolName);
        pickFirst(perfect, nextStarted(), ChoiceBelongSchoolActivity.class);
        tap(perfect, R.id.stv_belongCanteen);
        pickFirst(perfect, nextStarted(), ChoiceBelongCanteenActivity.class);

        ((EditText) perfect.findViewById(R.id.et_shopName)).setText("湖畔小炒");
        ((EditText) perfect.findViewById(R.id.et_shopCode)).setText("A-17");
        tap(perfect, R.id.sbt_submit);
        // Waits for a MaterialDialog to be showing, which this test takes as the form's answer to
        // submitting.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());

        // Logging in with the new account must lead to the home screen. The shop record on the
        // server must carry the typed name and the picked school and canteen.
        assertEquals(HomeMainActivity.class.getName(), Backend.logIn(PHONE, "abc123").getComponent().getClassName());
        JsonObject shop = backend.shop();
        assertEquals("湖畔小炒", shop.get("storeName").getAsString());
        assertEquals(1, shop.get("school_id").getAsInt()); // the first rows of the two lists
        assertEquals(11, shop.get("canteen_id").getAsInt());
    }
}
