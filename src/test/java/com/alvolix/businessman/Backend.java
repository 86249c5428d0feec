package com.alvolix.businessman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alvolix.businessman.activity.LoginActivity;

import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The stub backend for a test: started on a free loopback port, the app pointed at it through its
 * own serviceAddress setting, and merchants set up through the server's own endpoints.
 */
public final class Backend {

    /**
     * The tests reach nothing but 127.0.0.1: HTTP to any other host (Bugly's reports, pictures on
     * outside hosts) goes to a proxy address where nothing listens, so the host is not even looked up.
     */
    private static final ProxySelector LOOPBACK_ONLY = new ProxySelector() {
        @Override
        public List<Proxy> select(URI uri) {
            return Collections.singletonList("127.0.0.1".equals(uri.getHost()) ? Proxy.NO_PROXY
                    : new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    };

    public final StubServer server;

    private Backend(StubServer server) {
        this.server = server;
    }

    public static Backend start() throws Exception {
        freshStart();
        Backend b = new Backend(StubServer.start(0));
        SPUtils.getInstance().put("serviceAddress", b.baseUrl());
        return b;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.port() + "/";
    }

    public void stop() {
        server.stop();
    }

    /**
     * Each test is a new start of the app, but Robolectric keeps the plain static fields of a
     * class between the tests of a run: the settings store (utilcode keeps its SharedPreferences
     * in a static map) and the double-tap guards are cleared as a new process has them.
     */
    public static void freshStart() throws Exception {
        ProxySelector.setDefault(LOOPBACK_ONLY);
        com.blankj.utilcode.util.SPUtils.getInstance().clear(true);
        java.lang.reflect.Field last = Class.forName("com.alvolix.businessman.utils.commonutils.ClickUtils")
                .getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Registers an account and completes its shop, as a new merchant does; returns the token. */
    public String merchant(String phone, String password, String shopName) throws Exception {
        String token = call("token", null);
        call("sms/regist/code", token, "phonenumber", phone);
        call("user/regist", token, "phone", phone, "pass", password, "code", server.lastSmsCode(phone));
        call("store/apply/info", token, "name", shopName, "school_id", "1", "canteen_id", "11");
        return token;
    }

    /**
     * Logs in on LoginActivity's password tab as the merchant does; returns the screen the app
     * starts next (HomeMainActivity on success).
     */
    public static Intent logIn(String phone, String password) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        login.findViewById(R.id.btn_login_commit).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The shop as the server keeps it, asked with the app's own session. */
    public JsonObject shop() throws Exception {
        return JsonParser.parseString(call("store/myinfo", com.blankj.utilcode.util.SPUtils.getInstance().getString("token")))
                .getAsJsonObject();
    }

    /** Posts a form to the server; returns the envelope's data, failing on an error status. */
    public String call(String path, String token, String... params) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("token", token);
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            if (form.length() > 0) form.append('&');
            form.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        }
        JsonObject reply = JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
        if (reply.get("status").getAsInt() != 0) {
            throw new AssertionError(path + ": " + reply.get("message").getAsString());
        }
        return reply.get("data").isJsonNull() ? null : reply.get("data").getAsString();
    }

    /**
     * Runs the main looper one task at a time until {@code done} holds, so that a short-lived view
     * (a notice bar) is seen; the app's requests answer on other threads.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }
}
