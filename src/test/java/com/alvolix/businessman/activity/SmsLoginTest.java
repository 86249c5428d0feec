/*
 * Drives the login screen's SMS page under Robolectric against a backend each test starts itself.
 * Each test registers one merchant number, builds LoginActivity and moves its pager to page 1. It
 * then types into the fields, advances the main looper and waits with Backend.await on the
 * server's recorded SMS codes or on a started activity. Each test assigns the shared backend field
 * first, because tearDown calls stop on it.
 */
package com.alvolix.businessman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.utils.until.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Log in with an SMS code on the login screen's SMS tab. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    private Backend backend;

    @After
    public void tearDown() {
        // JUnit runs this after a failed test too, so a server started by a failing test is still
        // stopped.
        backend.stop();
    }

    /** A code asked for a number not registered fails; the countdown stops, so the right number gets one at once. */
    @Test
    public void aCodeRefusedForAnUnknownNumberCanBeAskedAgainAtOnce() throws Exception {
        backend = Backend.start();
        // Only ...0002 is registered, so the first request below, made with ...0003, is one the
        // server can refuse.
        backend.merchant("13800000002", "abc123", "南苑面馆");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ViewPager) login.findViewById(R.id.viewpaer)).setCurrentItem(1);
        // Drains the main looper so the pending page change has run before the SMS fields are
        // touched.
        shadowOf(Looper.getMainLooper()).idle();

        EditText phone = login.findViewById(R.id.et_phoneNumber);
        phone.setText("13800000003");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        login.findViewById(R.id.cv_countdown).performClick();
        Backend.await(() -> Screens.shows(login, "该手机号尚未注册"));
        // The countdown button is enabled again after the refusal, which is what lets the second
        // click below be sent without waiting out a countdown.
        assertTrue(login.findViewById(R.id.cv_countdown).isEnabled());

        phone.setText("13800000002");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Taken before the click so the wait below can tell a newly sent code from one already
        // held. The wait calls equals on this value, so it relies on the server holding a code for
        // the number already.
        String registrationCode = backend.server.lastSmsCode("13800000002");
        login.findViewById(R.id.cv_countdown).performClick();
        // Passes once the server's last code for the registered number differs from the one
        // captured, meaning a new code was issued.
        Backend.await(() -> !registrationCode.equals(backend.server.lastSmsCode("13800000002")));
    }

    @Test
    public void smsCodeLogsInAndOpensHome() throws Exception {
        backend = Backend.start();
        backend.merchant("13800000002", "abc123", "南苑面馆");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ViewPager) login.findViewById(R.id.viewpaer)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) login.findViewById(R.id.et_phoneNumber)).setText("13800000002");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        // Same capture as in the first test: the old code, to compare the new one against.
        String registrationCode = backend.server.lastSmsCode("13800000002");
        login.findViewById(R.id.cv_countdown).performClick();
        Backend.await(() -> !registrationCode.equals(backend.server.lastSmsCode("13800000002")));

        ((EditText) login.findViewById(R.id.et_phoneVerifyCode)).setText(backend.server.lastSmsCode("13800000002"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(R.id.btn_commit).performClick();
        // peek leaves the started intent queued, so getNextStartedActivity below still returns it.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeMainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The logged-in number is stored under loginPhoneNumber through SPUtils; the empty default
        // makes a missing value fail the comparison.
        assertEquals("13800000002", SPUtils.getInstance().getString("loginPhoneNumber", ""));
    }
}
