/*
 * Stand-in for the backend of the merchant app (com.alvolix.businessman), which cannot be had
 * here. A small working replacement: it serves the paths of network/ConstantValues (and
 * retrofithttp/ApiService) the way network/ApiClient calls them, keeps all state in memory and
 * answers every call with the envelope network/request/HttpEntity parses:
 * {"status": 0 on success, "message": "...", "data": "<JSON as a string>"}.
 * Pushes (a new order) are published with Paho to the MQTT broker on 127.0.0.1 named by
 * setBrokerPort (main: the second argument), which the device registration hands to the app.
 * Only the JDK HTTP server and Gson are used. Binds 127.0.0.1 only.
 */
package com.alvolix.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A handler answers with a Reply, or with data (JsonElement, String or null) meaning success. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private final HttpServer http;
    final Store store = new Store();
    /** Port of the MQTT broker on 127.0.0.1 that pushes go through; 0 while there is none. */
    private int brokerPort;
    private final Map<String, Handler> routes = new HashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        new AccountShopApi(this).register();
        new OrderApi(this).register();
        new GoodsApi(this).register();
        new MarketingApi(this).register();
        new FinanceApi(this).register();
        on("stub/customer/order", r -> new OrderApi(this).customerOrder(r));
        on("stub/customer/refund", r -> new OrderApi(this).customerRefund(r));
        on("stub/sms", r -> lastSmsCode(r.s("phone")));
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** Starts a server on the port (0 picks a free one). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        log("listening on http://127.0.0.1:" + s.port() + "/");
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Names the MQTT broker (on 127.0.0.1) in device registrations and publishes pushes there. */
    public void setBrokerPort(int brokerPort) {
        this.brokerPort = brokerPort;
    }

    int brokerPort() {
        return brokerPort;
    }

    /** Publishes the JSON (GBK text, as the app reads it) to the topic; skipped without a broker. */
    void publish(String topic, JsonObject message) {
        if (brokerPort == 0) return;
        try {
            MqttClient c = new MqttClient("tcp://127.0.0.1:" + brokerPort, "stub-" + store.token(), new MemoryPersistence());
            c.connect();
            c.publish(topic, message.toString().getBytes(Charset.forName("GBK")), 1, false);
            c.disconnect();
            c.close();
            log("MQTT " + topic + " <- " + message);
        } catch (MqttException e) {
            log("MQTT " + topic + " failed: " + e);
        }
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
        log("stopped");
    }

    // ------------------------------------------------------------------ accessors for tests

    /** The last SMS code sent to the phone (any purpose), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSms.get(phone);
        }
    }

    /** Print jobs sent so far, as JSON text (printer, order, copies, time). */
    public String printJobs() {
        synchronized (store) {
            return store.printJobs.toString();
        }
    }

    /** The stored order with this id as JSON text, or null. */
    public String order(int orderId) {
        synchronized (store) {
            JsonObject o = store.orders.get(orderId);
            return o == null ? null : o.toString();
        }
    }

    /** Feedback entries received, as JSON text. */
    public String feedback() {
        synchronized (store) {
            return store.feedback.toString();
        }
    }

    /**
     * Days pass: the times of every stored order (placed, paid, last change) move that many days
     * back, so what was done today was done days ago (bills settle the day after completion).
     */
    public void passDays(int days) {
        synchronized (store) {
            for (JsonObject o : store.orders.values()) {
                for (String k : new String[]{"orderGct", "orderGmt", "orderPayTime"}) {
                    o.addProperty(k, gl(o, k) - days * 24 * 3600 * 1000L);
                }
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port).setBrokerPort(args.length > 1 ? Integer.parseInt(args[1]) : 0);
    }

    static void log(String line) {
        System.out.println(new SimpleDateFormat("HH:mm:ss").format(new Date()) + " [stub] " + line);
        System.out.flush();
    }

    // ------------------------------------------------------------------ routing

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            while (path.startsWith("/")) path = path.substring(1);
            String[] seg = path.isEmpty() ? new String[0] : path.split("/");
            // An uploaded file is served back as it was stored.
            for (int i = 0; i < seg.length - 1; i++) {
                if (seg[i].equals("upload")) {
                    serveUpload(ex, seg[seg.length - 1]);
                    return;
                }
            }
            // The base URL may carry a prefix ("api/..."), and an id may follow the path
            // (request.path(id)): find the registered path inside the segments.
            Handler h = null;
            String rest = "";
            outer:
            for (int start = 0; start < seg.length; start++) {
                for (int end = seg.length; end > start; end--) {
                    String key = join(seg, start, end);
                    if (routes.containsKey(key)) {
                        h = routes.get(key);
                        rest = join(seg, end, seg.length);
                        break outer;
                    }
                }
            }
            if (h == null) {
                log(ex.getRequestMethod() + " /" + path + " -> 404");
                send(ex, 404, "text/plain", ("no such path: /" + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = Req.read(ex, rest);
            Reply reply;
            try {
                Object out;
                synchronized (store) {
                    out = h.handle(r);
                }
                reply = out instanceof Reply ? (Reply) out : Reply.ok(out);
            } catch (Fail f) {
                reply = Reply.fail(f.status, f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
                reply = Reply.fail(-1, "服务器处理失败: " + e);
            }
            log(r.method + " /" + path + " " + r.summary() + " -> " + reply.status
                    + (reply.status == 0 ? "" : " " + reply.message));
            JsonObject env = new JsonObject();
            env.addProperty("status", reply.status);
            env.addProperty("message", reply.message);
            if (reply.body != null) env = reply.body; // a caller that reads its own format
            else if (reply.raw != null) env.add("data", reply.raw);
            else env.addProperty("data", reply.data);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace(System.out);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveUpload(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        String type;
        synchronized (store) {
            bytes = store.uploads.get(name);
            type = store.uploadTypes.get(name);
        }
        log(ex.getRequestMethod() + " /upload/" + name + " -> " + (bytes == null ? 404 : 200));
        if (bytes == null) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    private static String join(String[] seg, int from, int to) {
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < to; i++) {
            if (i > from) sb.append('/');
            sb.append(seg[i]);
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ request / reply

    /** A non-success answer: thrown by handlers, turned into the envelope by the router. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static Fail fail(String message) {
        return new Fail(-1, message);
    }

    static final class Reply {
        final int status;
        final String message;
        final String data;
        /** Set when "data" must be the JSON value itself (a caller parses the whole body). */
        JsonElement raw;
        /** Set when the whole body is this object, without the envelope. */
        JsonObject body;

        Reply(int status, String message, String data) {
            this.status = status;
            this.message = message;
            this.data = data;
        }

        static Reply raw(JsonElement data) {
            Reply r = new Reply(0, "成功", data.toString());
            r.raw = data;
            return r;
        }

        static Reply body(JsonObject body) {
            Reply r = new Reply(0, "成功", "");
            r.body = body;
            return r;
        }

        static Reply ok(Object data) {
            return withMessage("成功", data);
        }

        static Reply withMessage(String message, Object data) {
            String d;
            if (data == null || data instanceof JsonNull) d = "";
            else if (data instanceof String) d = (String) data;
            else if (data instanceof JsonElement) d = data.toString();
            else d = GSON.toJson(data);
            return new Reply(0, message, d);
        }

        static Reply fail(int status, String message) {
            return new Reply(status, message, "");
        }
    }

    /** An uploaded file part. */
    static final class Upload {
        String name;
        String contentType;
        byte[] bytes;
    }

    /**
     * One request: query string, url-encoded form, JSON body (top-level keys) and multipart text
     * parts all end up in {@link #p}; multipart files in {@link #files}.
     */
    static final class Req {
        String method;
        String rest;
        String token;
        String host;
        final JsonObject p = new JsonObject();
        final Map<String, Upload> files = new HashMap<>();

        static Req read(HttpExchange ex, String rest) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.rest = rest;
            r.token = ex.getRequestHeaders().getFirst("token");
            r.host = ex.getRequestHeaders().getFirst("Host");
            if (r.host == null) r.host = "127.0.0.1:" + ex.getLocalAddress().getPort();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) form(r.p, q);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0) {
                String lower = type == null ? "" : type.toLowerCase();
                if (lower.startsWith("multipart/")) {
                    multipart(r, body, type);
                } else if (lower.contains("urlencoded")) {
                    form(r.p, new String(body, StandardCharsets.UTF_8));
                } else {
                    String text = new String(body, StandardCharsets.UTF_8).trim();
                    try {
                        JsonElement e = JsonParser.parseString(text);
                        if (e.isJsonObject()) {
                            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                                r.p.add(en.getKey().trim(), en.getValue());
                            }
                        } else {
                            r.p.add("_body", e);
                        }
                    } catch (RuntimeException notJson) {
                        form(r.p, text);
                    }
                }
            }
            return r;
        }

        private static void form(JsonObject into, String text) {
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    into.addProperty(URLDecoder.decode(k, "UTF-8").trim(), URLDecoder.decode(v, "UTF-8"));
                } catch (IOException e) {
                    into.addProperty(k, v);
                }
            }
        }

        private static void multipart(Req r, byte[] body, String type) {
            int bi = type.indexOf("boundary=");
            if (bi < 0) return;
            String boundary = type.substring(bi + 9).replace("\"", "");
            int semi = boundary.indexOf(';');
            if (semi >= 0) boundary = boundary.substring(0, semi);
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int next = indexOf(body, delim, headEnd + 4);
                if (next < 0) break;
                int end = next - 2; // CRLF before the delimiter
                byte[] content = new byte[Math.max(0, end - (headEnd + 4))];
                System.arraycopy(body, headEnd + 4, content, 0, content.length);
                String name = headerParam(head, "name");
                String fileName = headerParam(head, "filename");
                if (name != null) {
                    if (fileName != null) {
                        Upload u = new Upload();
                        try {
                            u.name = URLDecoder.decode(fileName, "UTF-8");
                        } catch (Exception e) {
                            u.name = fileName;
                        }
                        u.bytes = content;
                        for (String line : head.split("\r\n")) {
                            if (line.toLowerCase().startsWith("content-type:")) {
                                u.contentType = line.substring(13).trim();
                            }
                        }
                        r.files.put(name, u);
                    } else {
                        r.p.addProperty(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static String headerParam(String head, String key) {
            int i = head.indexOf(" " + key + "=\"");
            if (i < 0) i = head.indexOf(";" + key + "=\"");
            if (i < 0) return null;
            int from = i + key.length() + 3;
            int to = head.indexOf('"', from);
            return to < 0 ? null : head.substring(from, to);
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) continue outer;
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        }

        boolean has(String k) {
            JsonElement e = p.get(k);
            return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
        }

        /** The parameter as text: strings as they are, objects and arrays as JSON. */
        String s(String k) {
            JsonElement e = p.get(k);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String s(String k, String def) {
            String v = s(k);
            return v == null ? def : v;
        }

        int i(String k, int def) {
            String v = s(k);
            if (v == null || v.trim().isEmpty()) return def;
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        long l(String k, long def) {
            String v = s(k);
            if (v == null || v.trim().isEmpty()) return def;
            try {
                return (long) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k, double def) {
            String v = s(k);
            if (v == null || v.trim().isEmpty()) return def;
            try {
                return Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A parameter holding JSON, either as a JSON value or as JSON text. */
        JsonElement json(String k) {
            JsonElement e = p.get(k);
            if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
                String t = e.getAsString().trim();
                if (t.isEmpty()) return JsonNull.INSTANCE;
                try {
                    return JsonParser.parseString(t);
                } catch (RuntimeException notJson) {
                    return e;
                }
            }
            return e;
        }

        /** Paging: the 1-based page from the first of the given keys that is present. */
        int page(String... keys) {
            for (String k : keys) if (has(k)) return Math.max(1, i(k, 1));
            return 1;
        }

        String summary() {
            JsonObject shown = p.deepCopy();
            for (String k : new String[]{"pass", "password", "newPass"}) {
                if (shown.has(k)) shown.addProperty(k, "***");
            }
            String t = shown.toString();
            if (!files.isEmpty()) t += " files=" + files.keySet();
            if (!rest.isEmpty()) t = "[" + rest + "] " + t;
            return t.length() > 300 ? t.substring(0, 300) + "..." : t;
        }
    }

    // ------------------------------------------------------------------ JSON helpers

    /** Builds an object from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) o.add(k, JsonNull.INSTANCE);
        else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else o.addProperty(k, v.toString());
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonArray strings(Iterable<String> items) {
        JsonArray a = new JsonArray();
        for (String s : items) a.add(new JsonPrimitive(s));
        return a;
    }

    static int gi(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return (int) e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static long gl(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return (long) e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static String gs(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** One page of the list (page 1-based), as a new list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) size = 10;
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * size);
        int to = Math.min(all.size(), from + size);
        return new ArrayList<>(all.subList(from, to));
    }

    /** The usual paged list wrapper {totalCount, pageSize, pageId, currentPage, curSize, list}. */
    static JsonObject pageOf(List<JsonObject> all, int page, int size) {
        List<JsonObject> part = page(all, page, size);
        return obj("totalCount", all.size(), "pageSize", size, "pageId", page, "currentPage", page,
                "curSize", part.size(), "list", arr(part));
    }

    /** Fen to a yuan string with two decimals. */
    static String yuan(long fen) {
        return String.format("%.2f", fen / 100.0);
    }
}
