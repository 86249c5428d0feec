/*
 * Drives the password change end to end against a local backend: it registers a merchant, logs in,
 * walks from the 我的 tab through shop info to the password screen, requests an SMS code and commits
 * a new password. The app must then return to login, and direct backend calls confirm the old
 * password is refused and the new one accepted. The test assigns the backend field before anything
 * else and tearDown stops it after each test.
 */
package com.alvolix.businessman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Change the password with its SMS code, from the shop info screen of the 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordTest {

    private static final String PHONE = "13800000004";
    private Backend backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Pops the next recorded launch, so each call consumes one intent and calls must follow launch
     * order.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Fails early if the app launched a different screen, then builds that activity from the real
     * launch intent.
     */
    private static Activity open(Intent started, Class<? extends Activity> expected) {
        assertEquals(expected.getName(), started.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(expected, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        return a;
    }

    @Test
    public void newPasswordReplacesTheOld() throws Exception {
        backend = Backend.start();
        backend.merchant(PHONE, "abc123", "北门快餐");
        HomeMainActivity home = (HomeMainActivity) open(Backend.logIn(PHONE, "abc123"), HomeMainActivity.class);
        home.getSupportFragmentManager().findFragmentByTag("fast_tab_2").getView()
                .findViewById(R.id.stv_shopName).performClick();
        Activity shopInfo = open(nextStarted(), ShopInfoActivity.class);
        shopInfo.findViewById(R.id.stv_updatePassword).performClick();
        Activity modify = open(nextStarted(), ModifyPassWordActivity.class);

        // Snapshot taken before the click, so the wait below can spot the freshly sent code.
        String registrationCode = backend.server.lastSmsCode(PHONE);
        modify.findViewById(R.id.cv_phoneCerifyCountdown).performClick();
        // Waits until the server's latest code changes, proving the countdown click's request
        // arrived.
        Backend.await(() -> !registrationCode.equals(backend.server.lastSmsCode(PHONE)));
        ((EditText) modify.findViewById(R.id.et_newPassword)).setText("xyz789");
        ((EditText) modify.findViewById(R.id.et_phoneVerifyCode)).setText(backend.server.lastSmsCode(PHONE));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        modify.findViewById(R.id.btn_commit).performClick();
        // Peeks instead of popping, leaving the intent for nextStarted below.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A fresh token per attempt; refusal surfaces as an AssertionError carrying the server's
        // message.
        AssertionError refused = assertThrows(AssertionError.class, () -> backend.call("user/login/pass",
                backend.call("token", null), "phone", PHONE, "pass", "abc123"));
        assertEquals("user/login/pass: 账号或密码错误", refused.getMessage());
        // Passes only if this call returns without throwing.
        backend.call("user/login/pass", backend.call("token", null), "phone", PHONE, "pass", "xyz789");
    }
}
