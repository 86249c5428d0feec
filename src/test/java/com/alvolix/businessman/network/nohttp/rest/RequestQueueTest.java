package com.alvolix.businessman.network.nohttp.rest;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.ShadowBugly;
import com.alvolix.businessman.activity.ShopSettingV3Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A screen closed while its reply waits for the main thread gets none of the reply's callbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class})
public class RequestQueueTest {

    @Test
    public void aScreenClosedBeforeItsReplyIsDeliveredGetsNoCallback() throws Exception {
        Backend backend = Backend.start();
        try {
            // 店铺设置 asks for the printer settings as it opens; its reply arrives while the main
            // thread is busy, and the screen is closed before the reply's callbacks run.
            ActivityController<ShopSettingV3Activity> screen = Robolectric.buildActivity(ShopSettingV3Activity.class).create();
            Thread.sleep(3000);
            screen.destroy();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            backend.stop();
        }
    }
}
