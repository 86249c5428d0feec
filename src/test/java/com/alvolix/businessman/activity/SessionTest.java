/*
 * Drives the login session end to end in Robolectric against a Backend that each test starts, with
 * one merchant account registered in setUp. One test builds home from a logged-in intent, opens
 * settings from the third tab's title row, logs out, and checks that login is started and that the
 * stored login keys are gone. The other runs the splash twice: the first run shows a dialog whose
 * positive button leads to login, and after Backend.logIn the second run goes to home, whose three
 * tabs are checked by tag, class and visibility. The main looper is idled after each step so the
 * screens' posted work has run before anything is read.
 */
package com.alvolix.businessman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.R;
import com.alvolix.businessman.fragment.AboutMyFragment;
import com.alvolix.businessman.fragment.ManageOrderV4Fragment;
import com.alvolix.businessman.fragment.OperateOrdersFragment;
import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.businessman.view.materialdialogs.DialogAction;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Settings and log out; a start with a stored login opens home and its three tabs. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * Each test gets its own Backend, created in setUp and stopped in tearDown.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // Registers the one account that both tests log in with.
        backend.merchant("13800000003", "abc123", "西区烧烤");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static Intent nextStarted() {
        // Robolectric keeps started intents in a queue and each call takes the oldest, so calls
        // must follow the order in which the screens were started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void logoutFromSettingsReturnsToLogin() throws Exception {
        // Backend.logIn returns the intent the login screen starts, so home is built from it
        // without going through the login screen.
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class,
                Backend.logIn("13800000003", "abc123")).setup().get();
        // Lets home add its tab fragments before the fragment manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        // Tabs are tagged "fast_tab_" plus their index, so "fast_tab_2" is the third tab, the one
        // the other test shows to be AboutMyFragment.
        Fragment mine = home.getSupportFragmentManager().findFragmentByTag("fast_tab_2");
        SuperTextView title = mine.getView().findViewById(R.id.stv_title);
        ((View) title.getRightTextView().getParent()).performClick();

        Intent settings = nextStarted();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        setting.findViewById(R.id.stb_loginout).performClick();
        // Runs the work posted by the logout click before the started screen and the stored keys
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(setting.isFinishing());
        // The keys are read from the app's own SPUtils in utils.until, not from the blankj one.
        assertFalse(SPUtils.getInstance().contains("isLogin"));
        assertFalse(SPUtils.getInstance().contains("token"));
    }

    @Test
    public void startWithStoredLoginOpensHomeWithThreeTabs() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Three seconds of clock is enough for the splash to show its dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Besides checking the target, this call logs in, and the second splash below depends on
        // that stored login.
        assertEquals(HomeMainActivity.class.getName(),
                Backend.logIn("13800000003", "abc123").getComponent().getClassName());

        // The app starts again: the splash goes straight to home.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent start = nextStarted();
        assertEquals(HomeMainActivity.class.getName(), start.getComponent().getClassName());

        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Index i of tabs and titles matches the tag "fast_tab_" + i.
        Class<?>[] tabs = {OperateOrdersFragment.class, ManageOrderV4Fragment.class, AboutMyFragment.class};
        String[] titles = {"接单处理", "历史订单", "我的"};
        for (int i = 0; i < 3; i++) {
            // Tab 0 is shown when home opens, so only tabs 1 and 2 are clicked. The result of
            // clickText is ignored, so a title that is never found shows up only as a failed
            // assertion below.
            if (i > 0) clickText(home.getWindow().getDecorView(), titles[i]);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = home.getSupportFragmentManager().findFragmentByTag("fast_tab_" + i);
            assertEquals(tabs[i], shown.getClass());
            // The title is used as the failure message so a failure names the tab.
            assertTrue(titles[i], shown.isVisible());
        }
    }

    /** Clicks the tab whose title is {@code text} (the title sits in the tab's content row). */
    private static boolean clickText(View v, String text) {
        // Depth-first search over the view tree. A match is a TextView with exactly this text
        // whose grandparent is a FrameLayout, and that grandparent is clicked instead of the text
        // itself.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())
                && v.getParent().getParent() instanceof android.widget.FrameLayout) {
            // Returns performClick's result; when it is false, the caller's loop goes on to the
            // next child.
            return ((View) v.getParent().getParent()).performClick();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        // Reached for a leaf that does not match and for a group in which no child click
        // succeeded.
        return false;
    }
}
