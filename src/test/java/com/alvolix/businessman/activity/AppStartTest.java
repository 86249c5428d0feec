/*
 * Robolectric tests of a first start. Backend.freshStart resets the state before SplashActivity is
 * built, and the main looper is idled for three seconds so the privacy agreement dialog appears.
 * One test presses back on the dialog. The other agrees and follows the intent the splash starts
 * to LoginActivity.
 */
package com.alvolix.businessman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alvolix.businessman.App;
import com.alvolix.businessman.Backend;
import com.alvolix.businessman.SophixStubApplication;
import com.alvolix.businessman.view.materialdialogs.DialogAction;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The app starts as Android starts it and reaches the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Back while the first start's agreement shows leaves it open on the splash, to agree or decline. */
    @Test
    public void backKeepsTheAgreementOpen() throws Exception {
        Backend.freshStart();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the paused main looper's clock on by three seconds, which runs the delayed posts
        // that show the agreement.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MaterialDialog agreement = (MaterialDialog) ShadowDialog.getLatestDialog();
        agreement.onBackPressed();
        // Runs whatever the back press posted before the dialog and the splash are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(agreement.isShowing());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void splashShowsTheAgreementThenOpensLogin() throws Exception {
        Backend.freshStart();
        // The manifest's application is the Sophix stub, which starts the real App.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SophixStubApplication);
        assertNotNull(App.getInstance());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MaterialDialog agreement = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull("the privacy agreement shows on first start", agreement);
        agreement.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Takes the intent the positive click made the splash start; it must name LoginActivity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The login screen must build and come up from that very intent.
        Robolectric.buildActivity(LoginActivity.class, next).setup();
    }
}
