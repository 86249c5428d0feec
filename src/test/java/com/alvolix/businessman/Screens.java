package com.alvolix.businessman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolix.businessman.activity.HomeMainActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Walking the app's own screens in a test: logging in, finding views by their text, fragments. */
public final class Screens {

    private Screens() {
    }

    /** The activities a test started, closed by {@link #closeAll()}. */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /** Starts the activity as the system does; it is closed by {@link #closeAll()}. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        STARTED.add(c);
        return c.setup().get();
    }

    /**
     * Ends a test as the process ends: the activities it started are destroyed, so their screens
     * leave the app-wide EventBus (a later test's events would reach them), and no sticky event
     * is left for the next start.
     */
    public static void closeAll() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            if (!STARTED.get(i).get().isDestroyed()) STARTED.get(i).pause().stop().destroy();
        }
        STARTED.clear();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Logs in on LoginActivity and starts the home screen it opens. */
    public static HomeMainActivity logIn(String phone, String password) throws Exception {
        Intent home = Backend.logIn(phone, password);
        assertEquals(HomeMainActivity.class.getName(), home.getComponent().getClassName());
        return start(HomeMainActivity.class, home);
    }

    /** A tap by a user: a second after the last one (past the app's double-tap guards). */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
    }

    /** Taps the text the window shows (through its nearest clickable view: a tab, a row). */
    public static void tap(Activity a, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View v = find(a.getWindow().getDecorView(),
                t -> t instanceof TextView && t.isShown() && text.contentEquals(((TextView) t).getText()));
        if (v == null) throw new AssertionError("not shown: " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** The window of the app, newest first (activities, dialogs, popups) that shows the text. */
    @SuppressWarnings("unchecked")
    public static View window(String text) {
        List<View> roots;
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            roots = new ArrayList<>((List<View>) views.get(global));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (text(roots.get(i), text) != null) return roots.get(i);
        }
        return null;
    }

    /** The newest window that shows the text and is no activity's (a dialog, a popup), or null. */
    public static View popup(String text) {
        View w = window(text);
        return w != null && ((WindowManager.LayoutParams) w.getLayoutParams()).type
                == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? null : w;
    }

    /** Taps the text in the newest window that shows it (a popup's item, a dialog's button). */
    public static void tapInWindows(String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View w = window(text);
        if (w == null) throw new AssertionError("no window shows: " + text);
        View v = text(w, text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** The next activity the app asked to start (from the activity or the application), taken. */
    public static Intent nextStarted(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** The first view under root (depth first) that matches, or null. */
    public static View find(View root, Predicate<View> match) {
        if (root == null) return null;
        if (match.test(root)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), match);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The text view whose text is exactly text (shown or folded away), or null. */
    public static View text(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Whether the activity's window shows the text. */
    public static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(),
                v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) != null;
    }

    /** The child of the list (a row) that shows the text, or null. */
    public static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Whether the list's adapter holds an item with this text in a field (shown or scrolled off):
     * its data (getData(), or the public list of the app's own select adapters).
     */
    public static boolean holds(RecyclerView list, String text) {
        Object adapter = list.getAdapter();
        Object data;
        try {
            data = adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData()
                    : adapter.getClass().getField("list").get(adapter);
        } catch (ReflectiveOperationException | NullPointerException e) {
            return false;
        }
        return data != null && new Gson().toJson(data).contains("\"" + text + "\"");
    }

    /** A fragment of the activity (at any depth) of the class whose argument key is value. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls, String key, String value) {
        return (T) fragment(a.getSupportFragmentManager(), cls, key, value);
    }

    private static Fragment fragment(FragmentManager fm, Class<?> cls, String key, String value) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && (key == null
                    || (f.getArguments() != null && value.equals(f.getArguments().getString(key))))) {
                return f;
            }
            if (f.isAdded()) {
                Fragment inner = fragment(f.getChildFragmentManager(), cls, key, value);
                if (inner != null) return inner;
            }
        }
        return null;
    }
}
