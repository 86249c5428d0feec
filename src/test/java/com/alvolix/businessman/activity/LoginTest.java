/*
 * Drives the login screen against a stub backend that holds one seeded merchant. submit types a
 * phone and password and clicks the login button. Each test then checks where the screen went and
 * what was stored in SPUtils. The right password starts the home screen and stores the login flag
 * and phone. A wrong one shows the server's message with no login flag, and an empty password is
 * refused before a token is stored.
 */
package com.alvolix.businessman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.utils.until.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Log in with account and password against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private Backend backend;
    private Activity login;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.merchant("13800000001", "abc123", "东湖小厨");
        // Built in setUp so that every test submits on the same freshly created screen.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void submit(String phone, String password) {
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        login.findViewById(R.id.btn_login_commit).performClick();
    }

    private Intent started() {
        // The started intent may be recorded on the login activity or on the application,
        // depending on which context started the next screen, so both are checked.
        Intent i = shadowOf(login).peekNextStartedActivity();
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    @Test
    public void rightPasswordOpensHome() throws Exception {
        submit("13800000001", "abc123");
        Backend.await(() -> started() != null);
        // Compares class names, because the intent names its component as a string.
        assertEquals(HomeMainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(SPUtils.getInstance().contains("isLogin"));
        assertEquals("13800000001", SPUtils.getInstance().getString("loginPhoneNumber", ""));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        submit("13800000001", "wrong99");
        Backend.await(() -> Screens.shows(login, "账号或密码错误"));
        assertFalse(SPUtils.getInstance().contains("isLogin"));
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() throws Exception {
        submit("13800000001", "");
        Backend.await(() -> Screens.shows(login, "请输入密码"));
        // 300 ms of real time and a drained looper give any request that was sent time to answer
        // and store a token before the check.
        SystemClock.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("no token was asked for", SPUtils.getInstance().contains("token"));
    }
}
