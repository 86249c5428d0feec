/*
 * Stand-in backend for the merchant app: the in-memory state of the stub server (accounts,
 * sessions, shops, goods, orders, activities, printers, bills' sources, feedback, uploads) and the
 * small fixed tables the app cannot create itself (schools, canteens, regions).
 * Access it only while holding its monitor (the router does).
 */
package com.alvolix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.alvolix.stubserver.StubServer.gi;
import static com.alvolix.stubserver.StubServer.gs;
import static com.alvolix.stubserver.StubServer.obj;

final class Store {

    final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    /** phone -> {phone, pass, storeId, deviceId} */
    final Map<String, JsonObject> accounts = new HashMap<>();
    /** token -> phone of the logged-in account, "" while anonymous */
    final Map<String, String> sessions = new HashMap<>();
    /** tokens dropped because the account logged in on another device */
    final Map<String, String> kicked = new HashMap<>();
    /** purpose + ":" + phone -> code */
    final Map<String, String> sms = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();

    final Map<Integer, JsonObject> shops = new LinkedHashMap<>();
    final Map<Integer, JsonObject> goods = new LinkedHashMap<>();
    final Map<Integer, JsonObject> types = new LinkedHashMap<>();
    final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
    final Map<Integer, List<JsonObject>> orderLogs = new HashMap<>();
    /** business hours (open_type 1) and their delivery / pickup child periods (2, 3) */
    final Map<Integer, JsonObject> openinfos = new LinkedHashMap<>();
    final Map<Integer, JsonObject> fullReductions = new LinkedHashMap<>();
    final Map<Integer, JsonObject> discounts = new LinkedHashMap<>();
    final Map<String, JsonObject> coupons = new LinkedHashMap<>();
    final Map<Integer, JsonObject> printers = new LinkedHashMap<>();
    final JsonArray printJobs = new JsonArray();
    final JsonArray feedback = new JsonArray();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> uploadTypes = new HashMap<>();

    final List<JsonObject> schools = new ArrayList<>();
    final List<JsonObject> canteens = new ArrayList<>();
    /** region id -> {id, name}; children by parent id ("" for provinces) */
    final Map<String, List<JsonObject>> regions = new HashMap<>();

    Store() {
        seed();
    }

    int id() {
        return ++nextId;
    }

    String token() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) sb.append(Integer.toHexString(random.nextInt(16)));
        return sb.toString();
    }

    String smsCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    // ------------------------------------------------------------------ sessions

    /** The account of the request's token; fails with 401 when the token is not logged in. */
    JsonObject account(StubServer.Req r) {
        String phone = r.token == null ? null : sessions.get(r.token);
        JsonObject a = phone == null ? null : accounts.get(phone);
        if (a == null && r.token != null && kicked.containsKey(r.token)) {
            throw new StubServer.Fail(-18, "账号已在其他设备登录");
        }
        if (a == null) throw new StubServer.Fail(401, "登录已失效,请重新登录");
        return a;
    }

    /** The shop of the logged-in account; fails while the shop info is not completed. */
    JsonObject shop(StubServer.Req r) {
        JsonObject a = account(r);
        JsonObject s = shops.get(gi(a, "storeId"));
        if (s == null) throw new StubServer.Fail(-1, "店铺信息未完善,请先完善店铺信息");
        return s;
    }

    int storeId(StubServer.Req r) {
        return gi(shop(r), "storeId");
    }

    // ------------------------------------------------------------------ orders

    List<JsonObject> ordersOf(int storeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders.values()) if (gi(o, "storeId") == storeId) out.add(o);
        return out;
    }

    void logOrder(JsonObject order, int type, String remark) {
        int orderId = gi(order, "orderId");
        List<JsonObject> logs = orderLogs.get(orderId);
        if (logs == null) orderLogs.put(orderId, logs = new ArrayList<>());
        logs.add(obj("id", id(), "orderId", orderId, "orderLogRemark", remark,
                "orderLogTime", System.currentTimeMillis(), "orderLogType", type,
                "orderLogUserId", gi(order, "storeId"), "orderNewRunnerUserId", 0,
                "orderOldRunnerUserId", 0, "orderState", gi(order, "orderState")));
    }

    JsonObject orderOfStore(int storeId, int orderId) {
        JsonObject o = orders.get(orderId);
        if (o == null || gi(o, "storeId") != storeId) throw StubServer.fail("订单不存在");
        return o;
    }

    JsonObject goodsOfStore(int storeId, int goodsId) {
        JsonObject g = goods.get(goodsId);
        if (g == null || gi(g, "storeId") != storeId) throw StubServer.fail("商品不存在");
        return g;
    }

    // ------------------------------------------------------------------ seed tables

    private void seed() {
        String[][] schoolTable = {
                {"1", "东湖大学", "湖北省", "武汉市", "洪山区", "珞喻路1号", "30.5300", "114.3600"},
                {"2", "江城理工学院", "湖北省", "武汉市", "武昌区", "中北路88号", "30.5600", "114.3400"},
                {"3", "西湖师范大学", "浙江省", "杭州市", "西湖区", "文三路100号", "30.2800", "120.1300"},
        };
        for (String[] s : schoolTable) {
            schools.add(obj("school_id", Integer.parseInt(s[0]), "agent_id", 1, "school_name", s[1],
                    "school_leve", "1", "school_summary", s[1], "school_logo", "", "school_province", s[2],
                    "school_city", s[3], "school_county", s[4], "school_address", s[5],
                    "school_contacts", "", "school_phone", "", "school_local_lat", s[6], "school_local_lon", s[7],
                    "school_login_number", "", "school_notice", "", "school_banner", "",
                    "school_coordinate_area", "", "school_audit_state", "1", "school_total_order_count", "0",
                    "school_overdue_time", "", "school_open_time", "", "school_gct", 0L, "school_gmt", 0L));
        }
        String[][] canteenTable = {
                {"11", "1", "第一食堂"}, {"12", "1", "第二食堂"}, {"13", "1", "清真食堂"},
                {"21", "2", "学生餐厅"}, {"22", "2", "教工餐厅"},
                {"31", "3", "桂园食堂"}, {"32", "3", "荷园食堂"},
        };
        for (String[] c : canteenTable) {
            JsonObject school = null;
            for (JsonObject s : schools) if (gi(s, "school_id") == Integer.parseInt(c[1])) school = s;
            canteens.add(obj("canteen_id", Integer.parseInt(c[0]), "school_id", Integer.parseInt(c[1]),
                    "canteen_name", c[2], "canteen_summary", c[2], "canteen_logo", "", "canteen_contacts", "",
                    "canteen_phone", "", "canteen_local_lon", gs(school, "school_local_lon"),
                    "canteen_local_lat", gs(school, "school_local_lat"), "school_name", gs(school, "school_name"),
                    "canteen_audit_state", "1", "canteen_notice", "", "canteen_banner", "",
                    "canteen_overdue_time", "", "canteen_open_time", "", "canteen_gct", 0L, "canteen_gmt", 0L));
        }
        // parent id, id, name
        String[][] regionTable = {
                {"", "420000", "湖北省"}, {"", "330000", "浙江省"}, {"", "110000", "北京市"},
                {"420000", "420100", "武汉市"}, {"420000", "420500", "宜昌市"},
                {"330000", "330100", "杭州市"}, {"330000", "330200", "宁波市"},
                {"110000", "110100", "北京市"},
                {"420100", "420106", "武昌区"}, {"420100", "420111", "洪山区"}, {"420100", "420102", "江岸区"},
                {"420500", "420502", "西陵区"}, {"420500", "420503", "伍家岗区"},
                {"330100", "330106", "西湖区"}, {"330100", "330102", "上城区"},
                {"330200", "330203", "海曙区"}, {"330200", "330212", "鄞州区"},
                {"110100", "110101", "东城区"}, {"110100", "110108", "海淀区"},
        };
        for (String[] g : regionTable) {
            List<JsonObject> list = regions.get(g[0]);
            if (list == null) regions.put(g[0], list = new ArrayList<>());
            list.add(obj("id", g[1], "name", g[2]));
        }
    }
}
