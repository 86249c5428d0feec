/*
 * Runs a real mosquitto broker beside the stub backend so that an order a customer places reaches
 * the logged-in app by MQTT. setUp starts the broker on a free loopback port, points the stub
 * server at it, and creates a merchant with one goods. Each test logs in, starts the keep-alive
 * service the app requested, and waits for the broker to log the subscription. Only then does the
 * customer order, and the test checks the notification, the list refresh, the order row and
 * whether the voice broadcast played.
 */
package com.alvolix.businessman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alvolix.businessman.activity.HomeMainActivity;
import com.alvolix.businessman.activity.SettingActivity;
import com.alvolix.businessman.entity.eventbus.ToRefreshWrap;
import com.alvolix.businessman.fragment.OperateOrderListFragment;
import com.alvolix.businessman.push.mqtt.LauMqttService;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An order placed by a customer reaches the logged-in merchant by MQTT, through Debian's
 * mosquitto broker on 127.0.0.1 that the server's device registration names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBugly.class, ShadowBugly.Crash.class})
public class PushTest {

    private static final String PHONE = "13800000001";
    private static final String PASS = "abc123";

    // Appended by the reader thread and read by await on the test thread, hence the synchronized
    // StringBuffer.
    private Process broker;
    private final StringBuffer brokerLog = new StringBuffer();
    private Backend backend;
    private int goodsId;

    /** The list refreshes the app asks for on the EventBus. */
    public static class Refreshes {
        /**
         * Synchronized because EventBus delivers to a default-mode subscriber on whichever thread
         * posts, which need not be the test thread.
         */
        final List<Integer> flags = Collections.synchronizedList(new ArrayList<>());

        @Subscribe
        public void on(ToRefreshWrap wrap) {
            flags.add(wrap.getFlag());
        }
    }

    @Before
    public void setUp() throws Exception {
        int port;
        // Binding to port 0 makes the system pick a free port; the socket is closed so that
        // mosquitto can bind that port.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = free.getLocalPort();
        }
        // Without a config file mosquitto 2 listens on loopback only and lets anonymous clients in.
        broker = new ProcessBuilder("/usr/sbin/mosquitto", "-v", "-p", String.valueOf(port))
                .redirectErrorStream(true).start();
        // Draining the broker's merged output keeps it from blocking on a full pipe, and the
        // collected log is how a subscription is detected.
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(broker.getInputStream()))) {
                for (String line; (line = in.readLine()) != null; ) brokerLog.append(line).append('\n');
            } catch (Exception ended) {
                // the broker was stopped
            }
        });
        // A daemon thread, so a broker that outlives the test does not hold the JVM open.
        reader.setDaemon(true);
        reader.start();
        backend = Backend.start();
        // The server learns the broker port after it starts, and before login, when the app
        // registers its device.
        backend.server.setBrokerPort(port);
        String token = backend.merchant(PHONE, PASS, "东湖小厨");
        goodsId = Customer.goods(backend, token, "鱼香肉丝", 1500);
    }

    @After
    public void tearDown() throws Exception {
        // Activities are closed first so that they leave the app-wide EventBus before the server
        // and broker they talk to go away.
        Screens.closeAll();
        backend.stop();
        broker.destroy();
        // Waiting for the broker to exit frees its port and ends the reader thread.
        broker.waitFor();
    }

    /** The media players the app creates (the voice broadcast). */
    private static List<ShadowMediaPlayer> players() {
        List<ShadowMediaPlayer> players = Collections.synchronizedList(new ArrayList<>());
        // These are static hooks, so each call replaces the listener and provider set by an
        // earlier test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Every data source gets a 1000 ms duration with no preparation delay, so the app's player
        // can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        return players;
    }

    /** Logs in; the system starts the keep-alive service the app asked for, which subscribes. */
    private HomeMainActivity logInAndSubscribe() throws Exception {
        // Permissions granted before: the home screen starts push at once, without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeMainActivity home = Screens.logIn(PHONE, PASS);
        // One-element array so the lambda can keep the intent it takes; getNextStartedService
        // consumes each intent, so other services' intents are skipped.
        Intent[] service = new Intent[1];
        Backend.await(() -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && LauMqttService.class.getName().equals(service[0].getComponent().getClassName()));
        Robolectric.buildService(LauMqttService.class, service[0]).create().startCommand(0, 1);
        // Ordering before the broker has seen SUBSCRIBE could publish a message that no client
        // receives.
        Backend.await(() -> brokerLog.indexOf("Received SUBSCRIBE") >= 0);
        return home;
    }

    /** Waits for the new-order notification. */
    private static void awaitNotification() throws Exception {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Backend.await(() -> {
            for (Notification n : shadowOf(nm).getAllNotifications()) {
                // String.valueOf turns a missing text into "null", which never matches.
                if ("您有新的订单,请及时处理".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void aNewOrderIsAnnouncedByPush() throws Exception {
        List<ShadowMediaPlayer> players = players();
        Refreshes refreshes = new Refreshes();
        EventBus.getDefault().register(refreshes);
        try {
            HomeMainActivity home = logInAndSubscribe();

            // Delivery type 1 is merchant delivery, for one unit of the goods.
            String number = new Customer(backend, PHONE).order(goodsId, 1, 1).get("orderNumber").getAsString();

            awaitNotification();
            assertTrue(refreshes.flags.contains(1));
            Backend.await(() -> {
                // The list tab whose argument orderStatus is "50" must show a row with the new
                // order number.
                OperateOrderListFragment f = Screens.fragment(home, OperateOrderListFragment.class, "orderStatus", "50");
                return f != null && f.getView() != null
                        && Screens.row((ViewGroup) f.getView().findViewById(R.id.rv_contentFastLib), number) != null;
            });
            Backend.await(() -> !players.isEmpty() && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
            // Exactly one player, so the push announced the order once.
            assertEquals(1, players.size());
        } finally {
            // In finally, so a failed assertion does not leave this subscriber on the shared bus
            // for later tests.
            EventBus.getDefault().unregister(refreshes);
        }
    }

    /** With 语音播报 turned off on 设置 (the 我的 tab's title), a new order is shown but not spoken. */
    @Test
    public void voiceBroadcastOffKeepsTheOrderSilent() throws Exception {
        List<ShadowMediaPlayer> players = players();
        HomeMainActivity home = logInAndSubscribe();
        Screens.tap(home, "我的");
        SuperTextView title = home.getSupportFragmentManager().findFragmentByTag("fast_tab_2").getView()
                .findViewById(R.id.stv_title);
        // The settings entry is tapped through the parent of the title's right text.
        Screens.tap((View) title.getRightTextView().getParent());
        SettingActivity settings = Screens.open(Screens.nextStarted(home));
        SuperTextView voice = settings.findViewById(R.id.stv_voiceBroadcast);
        assertTrue(voice.getSwitchIsChecked());
        Screens.tap(voice);
        assertFalse(voice.getSwitchIsChecked());

        new Customer(backend, PHONE).order(goodsId, 1, 1);
        awaitNotification();
        // Two seconds of looper time give any delayed broadcast a chance to create a player before
        // the test asserts that none exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(players.isEmpty());
    }
}
