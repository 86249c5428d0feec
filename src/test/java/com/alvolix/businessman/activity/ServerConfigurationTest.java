package com.alvolix.businessman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.R;
import com.alvolix.businessman.network.ConstantValues;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The server address typed on the configuration screen is the one the app then uses. */
@RunWith(RobolectricTestRunner.class)
public class ServerConfigurationTest {

    @Test
    public void typedAddressIsStoredAndUsed() throws Exception {
        Backend.freshStart();
        Activity config = Robolectric.buildActivity(ServerConfigurationActivity.class).setup().get();
        ((EditText) config.findViewById(R.id.et_address)).setText("  http://127.0.0.1:9/api  ");
        config.findViewById(R.id.sbt_submit).performClick();

        assertEquals("http://127.0.0.1:9/api", SPUtils.getInstance().getString("serviceAddress"));
        assertEquals("http://127.0.0.1:9/api/", ConstantValues.getBaseUrl());

        // The app then exits after 2 s through AppUtils.exitApp(), which ends the process with
        // System.exit(0): here that would end the test JVM, so the clock is only run up to it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(config.isFinishing());
        assertEquals(Duration.ofMillis(100), shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime()
                .minus(Duration.ofMillis(android.os.SystemClock.uptimeMillis())));
    }
}
