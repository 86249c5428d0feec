/*
 * Opens the small standalone screens one by one: the privacy statement page, the statement opened
 * from settings, the title-less web app screen, the one-time guide, the crash screen and the
 * permission screen. Robolectric's WebView loads nothing, so the tests read the loaded URL from
 * its shadow and fire the page-finished and title callbacks by hand. The crash test installs the
 * crash library's provider, sends an uncaught exception to the default handler, and follows the
 * crash screen's buttons, with the process kill replaced by a flag. Every test starts from
 * Backend.freshStart and closes its screens afterwards.
 */
package com.alvolix.businessman.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.utils.until.SPUtils;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.provider.CaocInitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The small screens, each opened as the running app opens it, or started alone where no
 * screen opens it (SecrecyStatementActivity, WebAppActivity, GuideActivity, PermissionActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {

    @Before
    public void setUp() throws Exception {
        // Only freshStart is used here and no Backend is kept, so tearDown has nothing to stop.
        Backend.freshStart();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void privacyStatementLoadsThePageUnderItsTitle() {
        SecrecyStatementActivity a = Screens.start(SecrecyStatementActivity.class, null);
        assertTrue(Screens.shows(a, "隐私声明"));
        WebView page = a.findViewById(R.id.wv_browser_view);
        assertEquals(ConstantValues.secrecyStatementUrl, shadowOf(page).getLastLoadedUrl());
        // Until the page finishes, the loading text shows and the WebView stays hidden.
        assertTrue("loading until the page is in", Screens.shows(a, "加载中...") && !page.isShown());
        // Fires the page-finished callback the screen's client waits on, since no page really
        // loads.
        shadowOf(page).getWebViewClient().onPageFinished(page, ConstantValues.secrecyStatementUrl);
        assertTrue(page.isShown());
        // Once the page is in, the WebView is shown and the progress bar is gone.
        assertEquals(View.GONE, a.findViewById(R.id.pb_browser_progress).getVisibility());
    }

    @Test
    public void settingsOpensThePrivacyStatementInWebView() throws Exception {
        SettingActivity settings = Screens.start(SettingActivity.class, null);
        // The settings row is found and tapped by its text.
        Screens.tap(settings, "隐私声明");
        WebViewActivity web = Screens.open(Screens.nextStarted(settings));
        WebView page = web.findViewById(R.id.wv_webView);
        assertEquals(ConstantValues.secrecyStatementUrl, shadowOf(page).getLastLoadedUrl());
        // The page's title reaches the screen through the chrome client and becomes its header.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "隐私声明");
        assertTrue("the page's title heads the screen", Screens.shows(web, "隐私声明"));
    }

    @Test
    public void webAppShowsThePageWithoutATitleBar() throws Exception {
        // WebAppActivity starts itself from the application context; the started intent is taken
        // from the application's queue.
        WebAppActivity.start(RuntimeEnvironment.getApplication(), "http://127.0.0.1/page/app.html");
        WebAppActivity web = Screens.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        WebView page = web.findViewById(R.id.wv_webView);
        assertEquals("http://127.0.0.1/page/app.html", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "校园点餐");
        // The title is passed the same way as above but appears nowhere, because this screen has
        // no title row.
        assertFalse("the page fills the screen, no title row", Screens.shows(web, "校园点餐"));
    }

    @Test
    public void guideShowsOnceThenOpensSplash() throws Exception {
        GuideActivity guide = Screens.start(GuideActivity.class, null);
        assertFalse(guide.isFinishing());
        assertTrue(Screens.shows(guide, "跳过"));
        Screens.tap(guide, "跳过");
        assertEquals(SplashActivity.class.getName(), Screens.nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // Skipping stores "isFirstRun" in the app's own SPUtils.
        assertTrue(SPUtils.getInstance().contains("isFirstRun"));

        GuideActivity again = Screens.start(GuideActivity.class, null);
        // With the flag stored, a second guide goes straight to the splash and finishes at once.
        assertEquals(SplashActivity.class.getName(), Screens.nextStarted(again).getComponent().getClassName());
        assertTrue("the guide shows only once", again.isFinishing());
    }

    /** CAOC ends the process after it starts its screen; here the test goes on and sees that it did. */
    @Implements(CustomActivityOnCrash.class)
    public static class ShadowCaoc {
        /**
         * Set in place of ending the process, so the test can go on and check that the kill was
         * requested.
         */
        static boolean processEnded;

        @Implementation
        protected static void killCurrentProcess() {
            // Records the kill instead of ending the process, which would also end the test JVM.
            processEnded = true;
        }
    }

    @Test
    @Config(shadows = ShadowCaoc.class)
    public void anUncaughtExceptionOpensCrashActivity() throws Exception {
        // Android creates the manifest's providers as the app starts; Robolectric leaves that to a test.
        Robolectric.setupContentProvider(CaocInitProvider.class, "com.alvolix.businessman.customactivityoncrashinitprovider");
        // A running screen gives the crash handler an activity to finish.
        Activity login = Screens.start(LoginActivity.class, null);
        try {
            // The default handler, installed by the provider above, is called directly on this
            // thread with the exception.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                    new IllegalStateException("订单列表出错"));
        } finally {
            // Clearing the handler stops later tests from routing their uncaught exceptions into
            // the crash library.
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
        // The crash handler both requested the process kill and finished the running screen.
        assertTrue(ShadowCaoc.processEnded && login.isFinishing());
        Intent started = Screens.nextStarted(login);
        assertEquals(CrashActivity.class.getName(), started.getComponent().getClassName());

        CrashActivity crash = Screens.open(started);
        assertFalse(crash.isFinishing());
        assertTrue(Screens.shows(crash, "程序出错了") && Screens.shows(crash, "退出程序"));
        Screens.tap(crash, "查看错误日志");
        TextView log = crash.findViewById(R.id.tv_log);
        // The error log view shows the exception's message.
        assertTrue(log.isShown() && log.getText().toString().contains("订单列表出错"));
        Screens.tap(crash, "重新启动");
        // Restarting goes back to the splash.
        assertEquals("the app starts again", SplashActivity.class.getName(),
                Screens.nextStarted(crash).getComponent().getClassName());
    }

    @Test
    public void permissionActivityAsksForThePermissionsItIsGivenAndCloses() {
        // Two permissions are passed in the "permissions" extra and must be requested exactly as
        // given.
        String[] wanted = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionActivity.class)
                .putExtra("permissions", wanted);
        PermissionActivity a = Screens.start(PermissionActivity.class, intent);
        assertArrayEquals(wanted, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        assertFalse(a.isFinishing());
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode, wanted,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(a.isFinishing());
    }
}
