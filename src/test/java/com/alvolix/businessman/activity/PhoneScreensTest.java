/*
 * Walks a freshly set-up merchant through the app by touch on a 360×740dp phone and checks every
 * window it reaches. The test seeds the backend with a merchant, one goods item and one order,
 * then goes through the splash, the privacy popup and login to the home screen and its tabs, and
 * opens each screen from a fixed list of entries. opened waits for a screen to show a given text
 * before checking it. assertUsable does the check: it walks every shown control, records each
 * fault it finds, and fails with all of them together. scrolled, isInside and touched support that
 * check.
 */
package com.alvolix.businessman.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.Customer;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;
import com.alvolix.businessman.ShadowBugly;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The way in from the start, by touch, on a 360×740dp phone: on each window every control has a
 * size, lies on the screen (or in a list or scroll view that brings it there) and takes a touch
 * at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class}, qualifiers = "w360dp-h740dp")
public class PhoneScreensTest {

    // One phone number serves both sides: the merchant is registered with it, the ordering
    // customer is built with it, and it is typed into the login form.
    private static final String PHONE = "13800000035";

    // Set inside the test rather than in a setup method; tearDown stops it after the screens are
    // closed.
    private Backend backend;

    @After
    public void tearDown() {
        Screens.closeAll();
        backend.stop();
    }

    @Test
    public void everyControlFromTheStartIsOnTheScreenAndTakesATouch() throws Exception {
        // The order gives the home screen an order to list before login. The goods price is 1500
        // and the order arguments are 1, 1.
        backend = Backend.start();
        String token = backend.merchant(PHONE, "abc123", "东湖小厨");
        new Customer(backend, PHONE).order(Customer.goods(backend, token, "鱼香肉丝", 1500), 1, 1);

        SplashActivity splash = Screens.start(SplashActivity.class, null);
        // Moves the paused main-looper clock 3 s ahead, so the splash's delayed work runs before
        // the popup is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertUsable("隐私协议", Screens.popup("同意"));
        Screens.tapInWindows("同意");
        // The screen the splash started once 同意 was tapped, built and brought up as the login
        // window.
        Activity login = Screens.open(Screens.nextStarted(splash));
        assertUsable("登录", login.getWindow().getDecorView());
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_login_password)).setText("abc123");
        Screens.tap(login.findViewById(R.id.btn_login_commit));
        // Peeking leaves the intent in place, so getNextStartedActivity on the next line takes
        // that same intent.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        HomeMainActivity home = Screens.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Waits for the order-handling tab to finish loading before it is checked.
        Backend.await(() -> Screens.shows(home, "联系顾客"));
        assertUsable("接单处理", home.getWindow().getDecorView());
        // 通知取餐 opens a popup menu, which is checked as its own window before its 批量通知取餐 entry is
        // tapped.
        Screens.tap(home, "通知取餐");
        Backend.await(() -> Screens.popup("批量通知取餐") != null);
        assertUsable("通知取餐", Screens.popup("批量通知取餐"));
        Screens.tapInWindows("批量通知取餐");
        opened(home, "批量通知取餐", "通知取餐");

        Screens.tap(home, "历史订单");
        Backend.await(() -> Screens.shows(home, "订单状态"));
        assertUsable("历史订单", home.getWindow().getDecorView());
        Screens.tap(home, "我的");
        Backend.await(() -> Screens.shows(home, "营业中"));
        assertUsable("我的", home.getWindow().getDecorView());
        // Each pair is an entry tapped on 我的 and a text the opened screen must show before it is
        // checked. For example, 商品管理 must list 鱼香肉丝, the goods created above, so that the check
        // runs after the list has loaded.
        String[][] ways = {{"设置", "意见反馈"}, {"店铺名称", "店铺信息"}, {"商品管理", "鱼香肉丝"},
                {"店铺设置", "打印联数"}, {"店铺公告", "提交"}, {"营销活动", "店铺满减"}, {"经营分析", "今日"},
                {"对账单", "未结算"}};
        // Each entry is tapped on home and the screen it starts is opened from home's next started
        // activity.
        for (String[] way : ways) {
            Screens.tap(home, way[0]);
            opened(home, way[0], way[1]);
        }
    }

    /** Checks the screen the last tap on the activity opened, once it shows the text. */
    private static void opened(Activity from, String name, String text) throws Exception {
        // Opens the activity that from started last, waits until it shows text, then checks its
        // whole window under name.
        Activity screen = Screens.open(Screens.nextStarted(from));
        Backend.await(() -> Screens.shows(screen, text));
        assertUsable(name, screen.getWindow().getDecorView());
    }

    /** Every shown control of the window has a size, is on the screen and takes a touch at its centre. */
    private static void assertUsable(String name, View window) {
        // Runs pending main-looper work, such as posted layout passes, so that sizes and positions
        // are final before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> faults = new ArrayList<>();
        // The screen bounds in pixels, taken from the display metrics of the configured 360×740dp
        // device.
        Rect screen = new Rect(0, 0, window.getResources().getDisplayMetrics().widthPixels,
                window.getResources().getDisplayMetrics().heightPixels);
        int[] origin = new int[2];
        // The window's own offset on the screen. It is subtracted below so that screen coordinates
        // become the window-local coordinates touched expects.
        window.getLocationOnScreen(origin);
        // The predicate is used only for its side effect of collecting faults, and it returns
        // false for every view. Hidden views, views that are neither clickable nor an EditText,
        // and RecyclerViews themselves produce no fault.
        Screens.find(window, v -> {
            if (!v.isShown() || !(v.isClickable() || v instanceof EditText) || v instanceof RecyclerView) return false;
            // The first non-empty TextView found from v is used only to name the control in a
            // fault message.
            View word = Screens.find(v, t -> t instanceof TextView && ((TextView) t).length() > 0);
            // A label such as the class name, then " #" and the resource entry name when the view
            // has an id, then the quoted text, for example TextView #stv_x "…".
            String what = v.getClass().getSimpleName() + (v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId()))
                    + (word == null ? "" : " \"" + ((TextView) word).getText() + "\"");
            Rect shown = new Rect();
            // The size is checked first: a view of zero width or height has no visible rect and
            // would otherwise be reported as off the screen.
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                faults.add("0 px: " + what);
            } else if (!v.getGlobalVisibleRect(shown) || !screen.contains(shown)) {
                if (!scrolled(v)) faults.add("off the screen: " + what);
            } else {
                // Aims at the centre of the visible part, not of the whole view, so a partly
                // clipped control is touched where it can be seen.
                View reached = touched(window, shown.centerX() - origin[0], shown.centerY() - origin[1]);
                // The touch passes if it lands on v or on a clickable view nested inside v.
                // Anything else answering the touch, such as an overlay drawn on top, is a fault.
                if (reached == null || (reached != v && !isInside(reached, v))) faults.add("not reached by a touch: " + what);
            }
            return false;
        });
        // The message lists every fault found in the window, not only the first.
        assertTrue(name + ": " + faults, faults.isEmpty());
    }

    /** Whether a list or scroll view holds the view, to bring it on the screen. */
    private static boolean scrolled(View v) {
        // Walks the ancestors until the parent is no longer a View, which is where the view
        // hierarchy ends.
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof RecyclerView || p instanceof AbsListView || p instanceof ViewPager) return true;
        }
        return false;
    }

    // True only when group is a strict ancestor of v; v itself does not count.
    private static boolean isInside(View v, View group) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) if (p == group) return true;
        return false;
    }

    /** The view a touch at (x, y) of the group goes to: the topmost clickable one, children first. */
    private static View touched(View v, int x, int y) {
        // A view that is not VISIBLE takes no touch, and neither do its children.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are tried last to first, because later children are drawn on top and get
            // the touch first.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                // Maps the point into the child's coordinates by adding the parent's scroll and
                // subtracting the child's position and translation. For example, x 100 with scroll
                // 0, left 40 and translation 10 gives cx 50.
                int cx = x + g.getScrollX() - c.getLeft() - (int) c.getTranslationX();
                int cy = y + g.getScrollY() - c.getTop() - (int) c.getTranslationY();
                // The right and bottom edges are exclusive: with a width of 50, cx 50 misses the
                // child.
                if (cx < 0 || cy < 0 || cx >= c.getWidth() || cy >= c.getHeight()) continue;
                View t = touched(c, cx, cy);
                if (t != null) return t;
            }
        }
        // When no child takes the touch, the view keeps it only if it is clickable or
        // long-clickable. A null return lets the parent go on to the next sibling.
        return v.isClickable() || v.isLongClickable() ? v : null;
    }
}
