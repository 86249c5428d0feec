/*
 * Stand-in backend for the merchant app: accounts (token, SMS codes, login, registration,
 * password change), the registration lists (schools, canteens, regions), the shop's own info and
 * settings, business hours, file upload.
 */
package com.alvolix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static com.alvolix.stubserver.StubServer.Req;
import static com.alvolix.stubserver.StubServer.fail;
import static com.alvolix.stubserver.StubServer.gi;
import static com.alvolix.stubserver.StubServer.gs;
import static com.alvolix.stubserver.StubServer.log;
import static com.alvolix.stubserver.StubServer.obj;
import static com.alvolix.stubserver.StubServer.pageOf;
import static com.alvolix.stubserver.StubServer.put;

final class AccountShopApi {

    private final StubServer srv;
    private final Store st;

    AccountShopApi(StubServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    void register() {
        srv.on("token", this::token);
        srv.on("sms/login/code", r -> sendSms(r, "login"));
        srv.on("sms/regist/code", r -> sendSms(r, "regist"));
        srv.on("sms/findPassword/code", r -> sendSms(r, "findPassword"));
        srv.on("user/login/pass", this::loginByPassword);
        srv.on("user/login/code", this::loginByCode);
        srv.on("user/regist", this::registAccount);
        srv.on("user/find/password", this::findPassword);

        srv.on("school/nearbyList", this::schools);
        srv.on("school/canteenList", this::canteens);
        srv.on("common/provinceList", r -> regions(""));
        srv.on("common/cityList", r -> regions(r.s("provinceId", "")));
        srv.on("common/countyList", r -> regions(r.s("cityId", "")));

        srv.on("store/apply/info", this::perfectShopInfo);
        srv.on("store/myinfo", r -> st.shop(r));
        srv.on("store/modify/myinfo/name", r -> set(r, "name", "storeName"));
        srv.on("store/modify/myinfo/phone", r -> set(r, "phone", "storePhone"));
        srv.on("store/modify/myinfo/logo", r -> set(r, "logo", "storeLogo"));
        srv.on("store/modify/myinfo/notice", r -> set(r, "notice", "storeNotice"));
        srv.on("store/modify/myinfo/openstate", r -> setInt(r, "openstate", "storeCurrentOpenState"));
        srv.on("store/modify/acceptOrderMode", r -> setInt(r, "autoReceipt", "storeAutoReceipt"));
        srv.on("store/modify/deliveryType", r -> setInt(r, "isMfoyouSend", "storeAutoDispatch"));
        srv.on("store/modify/noDistributionFee", r -> set(r, "noDistributionFee", "noDistributionFee"));
        srv.on("store/modify/myinfo/city", this::updateCity);
        srv.on("store/modify/myinfo/address", this::updateAddress);
        srv.on("store/modify/info", this::modifyInfo);
        srv.on("store/modify/deliveryFeeAddMoney", this::deliveryFeeAddMoney);
        srv.on("store/delay/close", this::delayClose);
        srv.on("store/get/deliveryRange", this::deliveryRange);
        srv.on("store/collectionCode", r -> {
            st.shop(r);
            throw fail("店铺暂未开通收款码");
        });
        srv.on("app/hotfix/code", r -> obj("appType", r.s("appType"), "applyType", r.s("applyType"),
                "createTime", 0L, "versionNumber", r.s("versionNumber", "0.0"), "patchNumber", "0"));

        srv.on("store/v2/businessHours/list", this::businessHoursList);
        srv.on("store/v2/businessHours/add", this::businessHoursAdd);
        srv.on("store/v2/deliveryTime/list", this::childTimeList);
        srv.on("store/v2/businessHours/all", this::allBusinessHours);
        srv.on("store/v2/businessHours/addChildTime", this::addChildTime);
        srv.on("store/v2/businessHours/deleteCollision", this::deleteCollision);

        srv.on("push/register", this::pushRegister);
        srv.on("push/updateOnline", this::pushOnline);
        srv.on("Android/Register", this::mqttRegister);
        srv.on("file/upload", this::upload);
        srv.on("feedback/submit", this::feedback);
    }

    // ------------------------------------------------------------------ token, SMS, login

    private Object token(Req r) {
        String t = st.token();
        st.sessions.put(t, "");
        return t;
    }

    private Object sendSms(Req r, String purpose) {
        String phone = r.s("phonenumber", r.s("phone", ""));
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号码");
        if (purpose.equals("regist") && isComplete(st.accounts.get(phone))) throw fail("该手机号已注册,请直接登录");
        if (!purpose.equals("regist") && !st.accounts.containsKey(phone)) throw fail("该手机号尚未注册");
        String code = st.smsCode();
        st.sms.put(purpose + ":" + phone, code);
        st.lastSms.put(phone, code);
        log("SMS code for " + phone + ": " + code);
        return "";
    }

    private void checkSms(String purpose, String phone, String code) {
        String want = st.sms.get(purpose + ":" + phone);
        if (want == null || !want.equals(code)) throw fail("验证码错误或已失效");
        st.sms.remove(purpose + ":" + phone);
    }

    private boolean isComplete(JsonObject account) {
        return account != null && st.shops.containsKey(gi(account, "storeId"));
    }

    /** Binds the request's token to the account and answers LoginInfoModle. */
    private Object login(Req r, JsonObject account) {
        String token = r.token;
        if (token == null || token.isEmpty() || !st.sessions.containsKey(token)) {
            throw new StubServer.Fail(401, "请先获取token");
        }
        // One device at a time: other tokens of this account are dropped.
        Iterator<Map.Entry<String, String>> it = st.sessions.entrySet().iterator();
        String phone = gs(account, "phone");
        while (it.hasNext()) {
            Map.Entry<String, String> e = it.next();
            if (phone.equals(e.getValue()) && !e.getKey().equals(token)) {
                st.kicked.put(e.getKey(), phone);
                it.remove();
            }
        }
        st.sessions.put(token, phone);
        account.addProperty("deviceId", "dev" + st.token().substring(0, 16));
        // LoginInfoModle reads deviceId; the older login screen (LoginAuActivity) reads the shop
        // fields (ShopBase) from the same reply.
        JsonObject shop = st.shops.get(gi(account, "storeId"));
        JsonObject out = shop == null ? new JsonObject() : shop.deepCopy();
        out.addProperty("deviceId", gs(account, "deviceId"));
        return out;
    }

    private Object loginByPassword(Req r) {
        String phone = r.s("phone", "");
        JsonObject a = st.accounts.get(phone);
        if (a == null) throw fail("账号不存在,请先注册");
        if (!gs(a, "pass").equals(r.s("pass", ""))) throw fail("账号或密码错误");
        return login(r, a);
    }

    private Object loginByCode(Req r) {
        String phone = r.s("phone", "");
        JsonObject a = st.accounts.get(phone);
        if (a == null) throw fail("账号不存在,请先注册");
        checkSms("login", phone, r.s("code", ""));
        return login(r, a);
    }

    private Object registAccount(Req r) {
        String phone = r.s("phone", "");
        String pass = r.s("pass", "");
        JsonObject a = st.accounts.get(phone);
        if (isComplete(a)) throw fail("该手机号已注册,请直接登录");
        checkSms("regist", phone, r.s("code", ""));
        if (pass.length() < 6) throw fail("密码至少6位");
        if (a == null) {
            a = obj("phone", phone, "pass", pass, "storeId", 0, "deviceId", "");
            st.accounts.put(phone, a);
        } else {
            a.addProperty("pass", pass);
        }
        if (r.token != null && st.sessions.containsKey(r.token)) st.sessions.put(r.token, phone);
        return "";
    }

    private Object findPassword(Req r) {
        String phone = r.s("phone", "");
        JsonObject a = st.accounts.get(phone);
        if (a == null) throw fail("该手机号尚未注册");
        checkSms("findPassword", phone, r.s("code", ""));
        String pass = r.s("newPass", "");
        if (pass.length() < 6) throw fail("密码至少6位");
        a.addProperty("pass", pass);
        return "";
    }

    // ------------------------------------------------------------------ registration lists

    private Object schools(Req r) {
        String name = r.s("school_name", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : st.schools) if (gs(s, "school_name").contains(name)) out.add(s);
        return pageOf(out, r.page("currentPage"), r.i("pageSize", 10));
    }

    private Object canteens(Req r) {
        int schoolId = r.i("school_id", -1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.canteens) if (gi(c, "school_id") == schoolId) out.add(c);
        return pageOf(out, r.page("currentPage"), r.i("pageSize", 10));
    }

    private Object regions(String parent) {
        List<JsonObject> list = st.regions.get(parent);
        return obj("list", StubServer.arr(list == null ? new ArrayList<JsonObject>() : list));
    }

    // ------------------------------------------------------------------ shop

    private Object perfectShopInfo(Req r) {
        JsonObject a = st.account(r);
        String name = r.s("name", "").trim();
        if (name.isEmpty()) throw fail("请输入店铺名称");
        int schoolId = r.i("school_id", 0);
        int canteenId = r.i("canteen_id", 0);
        JsonObject school = null;
        for (JsonObject s : st.schools) if (gi(s, "school_id") == schoolId) school = s;
        JsonObject canteen = null;
        for (JsonObject c : st.canteens) if (gi(c, "canteen_id") == canteenId) canteen = c;
        if (school == null) throw fail("请选择所属学校");
        if (canteen == null || gi(canteen, "school_id") != schoolId) throw fail("请选择所属食堂");
        JsonObject shop = st.shops.get(gi(a, "storeId"));
        if (shop == null) {
            int id = st.id();
            shop = obj("storeId", id, "storeLoginNumber", gs(a, "phone"), "storeType",
                    obj("parentName", "美食", "childName", "快餐简餐").toString(),
                    "storeNotice", "", "storeOpenState", 1, "storeCurrentOpenState", 1,
                    "storeAutoReceipt", 0, "storeAutoDispatch", 0, "storePrintTimes", 1,
                    "storeMinGoodsAmount", 0, "storeFreeFreightAmount", 0, "freightType", 0,
                    "storeBasicFreight", 200, "huawuStoreFreightPremium", null,
                    "deliveryType", 0, "selfAccessType", 0,
                    "acrossDays", obj("delivery", "0", "selfAccess", "0").toString(),
                    "mealPreparationTime", 15, "selfDeliveryTime", 30, "riderDeliveryTime", 30,
                    "storeAuditState", 1, "noDistributionFee", "1", "storeGct", System.currentTimeMillis());
            st.shops.put(id, shop);
            a.addProperty("storeId", id);
        }
        put(shop, "storeName", name);
        put(shop, "storeLogo", r.s("logo", ""));
        put(shop, "storePhone", r.s("phone", gs(a, "phone")));
        put(shop, "storeAddress", r.s("address", ""));
        put(shop, "storeProvince", r.s("province", ""));
        put(shop, "storeCity", r.s("city", ""));
        put(shop, "storeCounty", r.s("country", ""));
        put(shop, "storeLocalLat", r.d("lat", 0));
        put(shop, "storeLocalLon", r.d("lon", 0));
        put(shop, "school_id", schoolId);
        put(shop, "school_name", gs(school, "school_name"));
        put(shop, "canteen_id", canteenId);
        put(shop, "canteen_name", gs(canteen, "canteen_name"));
        put(shop, "store_code", r.s("store_code", ""));
        return shop;
    }

    private Object set(Req r, String param, String field) {
        JsonObject shop = st.shop(r);
        if (!r.p.has(param)) throw fail("缺少参数 " + param);
        String v = r.s(param, "");
        if (field.equals("storeName") && v.trim().isEmpty()) throw fail("店铺名称不能为空");
        shop.addProperty(field, v);
        return shop;
    }

    private Object setInt(Req r, String param, String field) {
        JsonObject shop = st.shop(r);
        if (!r.has(param)) throw fail("缺少参数 " + param);
        shop.addProperty(field, r.i(param, 0));
        return shop;
    }

    /** store/modify/myinfo/city: the region ids of the area lists, kept as the regions' names. */
    private Object updateCity(Req r) {
        JsonObject shop = st.shop(r);
        shop.addProperty("storeProvince", regionName(r.s("province", "")));
        shop.addProperty("storeCity", regionName(r.s("city", "")));
        shop.addProperty("storeCounty", regionName(r.s("country", "")));
        return shop;
    }

    /** The name of the region with the id, or the text itself when no region has it. */
    private String regionName(String id) {
        for (List<JsonObject> list : st.regions.values()) {
            for (JsonObject g : list) if (gs(g, "id").equals(id)) return gs(g, "name");
        }
        return id;
    }

    private Object updateAddress(Req r) {
        JsonObject shop = st.shop(r);
        if (!r.has("address")) throw fail("请输入店铺地址");
        shop.addProperty("storeAddress", r.s("address"));
        shop.addProperty("storeLocalLat", r.d("lat", 0));
        shop.addProperty("storeLocalLon", r.d("lon", 0));
        return shop;
    }

    /**
     * store/modify/info: each key sent is a shop field (business hours related times,
     * deliveryType/selfAccessType, acrossDays, freightType, storeFreeFreightAmount...); minGoodsAmount
     * is the shop's storeMinGoodsAmount.
     */
    private Object modifyInfo(Req r) {
        JsonObject shop = st.shop(r);
        for (Map.Entry<String, JsonElement> e : r.p.entrySet()) {
            String k = e.getKey();
            if (k.equals("storeId")) continue;
            String v = r.s(k);
            if (k.equals("minGoodsAmount")) k = "storeMinGoodsAmount"; // the starting price, in fen
            JsonElement old = shop.get(k);
            if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber()) {
                shop.addProperty(k, r.i(e.getKey(), 0));
            } else if (v != null && v.matches("-?\\d+") && !k.equals("acrossDays")) {
                shop.addProperty(k, Long.parseLong(v));
            } else {
                shop.addProperty(k, v);
            }
        }
        return shop;
    }

    /** The amounts come in yuan as typed and are kept in fen (type 2's beyond and increase are counts). */
    private Object deliveryFeeAddMoney(Req r) {
        JsonObject shop = st.shop(r);
        int type = r.i("freightPremiumType", 0);
        int scale = type == 1 ? 100 : 1;
        shop.add("huawuStoreFreightPremium", obj("freightPremiumType", type,
                "beyond", Math.round(r.d("beyond", 0) * scale), "increase", Math.round(r.d("increase", 0) * scale),
                "freightPremiumAmount", Math.round(r.d("freightPremiumAmount", 0) * 100)));
        return shop;
    }

    private Object delayClose(Req r) {
        JsonObject shop = st.shop(r);
        shop.addProperty("storeCurrentOpenState", 1);
        shop.addProperty("delayCloseUntil", System.currentTimeMillis() + 30 * 60 * 1000L);
        return shop;
    }

    private Object deliveryRange(Req r) {
        JsonObject shop = st.shop(r);
        JsonObject area = obj("data", StubServer.arr(java.util.Collections.singletonList(obj(
                "startPrice", gi(shop, "storeMinGoodsAmount"), "dispatchPrice", gi(shop, "storeBasicFreight"),
                "distance", 3000, "regionType", 0))));
        return obj("currentType", 0, "storeAutoDispatch", gi(shop, "storeAutoDispatch"),
                "storeFreeFreightAmount", gi(shop, "storeFreeFreightAmount"),
                "areaFrightInfo", area.toString(),
                "distanceFrightInfo", obj("baseDistance", 3000, "basePrice", gi(shop, "storeBasicFreight"),
                        "addDistance", 1000, "addPrice", 100).toString());
    }

    // ------------------------------------------------------------------ business hours

    private List<JsonObject> periods(int storeId, int type, int parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.openinfos.values()) {
            if (gi(o, "storeId") == storeId && gi(o, "open_type") == type
                    && (parent < 0 || gi(o, "open_pid") == parent)) out.add(o);
        }
        out.sort((a, b) -> gs(a, "openStartTime").compareTo(gs(b, "openStartTime")));
        return out;
    }

    private Object businessHoursList(Req r) {
        JsonObject shop = st.shop(r);
        JsonArray list = new JsonArray();
        for (JsonObject o : periods(gi(shop, "storeId"), 1, -1)) {
            JsonObject c = o.deepCopy();
            put(c, "deliveryType", gi(shop, "deliveryType"));
            put(c, "acrossDays", 0);
            put(c, "acrossDaySet", 0);
            put(c, "acrossTimeSet", 0);
            put(c, "isAdvanceOrder", 0);
            put(c, "timeInterval", 30);
            list.add(c);
        }
        return obj("list", list);
    }

    /** "yyyy-MM-dd HH:mm" or "HH:mm" to "HH:mm". */
    private static String timeOfDay(String t) {
        if (t == null) return "";
        t = t.trim();
        int sp = t.lastIndexOf(' ');
        return sp >= 0 ? t.substring(sp + 1) : t;
    }

    /**
     * Applies a list of {openStartTime, openEndTime, openId} (openId 0 adds) and
     * {openId, isdelete: "1"} entries to the periods of the type.
     */
    private void applyPeriods(int storeId, int type, int parent, JsonElement items) {
        if (items == null || !items.isJsonArray()) throw fail("时间格式错误");
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject it = e.getAsJsonObject();
            int openId = gi(it, "openId");
            if ("1".equals(gs(it, "isdelete"))) {
                JsonObject old = st.openinfos.get(openId);
                if (old != null && gi(old, "storeId") == storeId) {
                    st.openinfos.remove(openId);
                    st.openinfos.values().removeIf(c -> gi(c, "open_pid") == openId);
                }
                continue;
            }
            String from = timeOfDay(gs(it, "openStartTime"));
            String to = timeOfDay(gs(it, "openEndTime"));
            if (from.compareTo(to) >= 0) throw fail("结束时间不能小于开始时间");
            JsonObject o = openId == 0 ? null : st.openinfos.get(openId);
            long now = System.currentTimeMillis();
            if (o == null || gi(o, "storeId") != storeId) {
                int id = st.id();
                o = obj("openId", id, "storeId", storeId, "open_type", type, "open_pid", parent,
                        "openEffect", 1, "openGct", now);
                st.openinfos.put(id, o);
            }
            put(o, "openStartTime", from);
            put(o, "openEndTime", to);
            put(o, "openGmt", now);
        }
    }

    private Object businessHoursAdd(Req r) {
        int storeId = st.storeId(r);
        applyPeriods(storeId, 1, 0, r.json("storeTime"));
        return businessHoursList(r);
    }

    private Object childTimeList(Req r) {
        int storeId = st.storeId(r);
        return obj("list", StubServer.arr(periods(storeId, r.i("openType", 2), r.i("openId", 0))));
    }

    private Object allBusinessHours(Req r) {
        int storeId = st.storeId(r);
        int type = r.i("openType", 2);
        JsonArray list = new JsonArray();
        for (JsonObject o : periods(storeId, 1, -1)) {
            JsonObject c = o.deepCopy();
            c.add("itemlist", StubServer.arr(periods(storeId, type, gi(o, "openId"))));
            list.add(c);
        }
        return obj("list", list);
    }

    private Object addChildTime(Req r) {
        int storeId = st.storeId(r);
        int parent = r.i("openId", 0);
        JsonObject p = st.openinfos.get(parent);
        if (p == null || gi(p, "storeId") != storeId) throw fail("营业时间不存在");
        applyPeriods(storeId, r.i("openType", 2), parent, r.json("deliveryTime"));
        return obj("list", StubServer.arr(periods(storeId, r.i("openType", 2), parent)));
    }

    /** Deletes the periods whose ids the body lists (an array of ids or of {openId}). */
    private Object deleteCollision(Req r) {
        int storeId = st.storeId(r);
        JsonElement body = r.p.has("_body") ? r.p.get("_body") : r.json("data");
        if (body != null && body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray()) {
                int id = e.isJsonObject() ? gi(e.getAsJsonObject(), "openId") : e.getAsInt();
                JsonObject o = st.openinfos.get(id);
                if (o != null && gi(o, "storeId") == storeId) st.openinfos.remove(id);
            }
        }
        return "";
    }

    // ------------------------------------------------------------------ push registration

    /** push/register (form): remembers the phone's push device for the account; answers {Code, Msg}. */
    private Object pushRegister(Req r) {
        JsonObject a = st.accounts.get(r.s("PhoneNum", ""));
        if (a == null) return StubServer.Reply.body(obj("Code", "100001", "Msg", "账号不存在"));
        a.add("push", obj("phoneType", r.i("PhoneType", 0), "deviceId", r.s("DeviceId", ""), "online", true,
                "androidVersion", r.s("AndroidVersion", "")));
        return StubServer.Reply.body(obj("Code", "100000", "Msg", "成功"));
    }

    /**
     * Android/Register (form, sn = the phone): the account's MQTT device. The reply (no envelope)
     * names the broker, on 127.0.0.1, and the topic the shop's pushes are published to.
     */
    private Object mqttRegister(Req r) {
        String phone = r.s("sn", "");
        JsonObject a = st.accounts.get(phone);
        if (a == null) return StubServer.Reply.body(obj("Code", "100001", "Msg", "账号不存在"));
        String topic = "shop/" + phone + "/orders";
        a.addProperty("mqttTopic", topic);
        return StubServer.Reply.body(obj("Code", "000000", "Msg", "成功", "Host", "127.0.0.1",
                "Port", String.valueOf(srv.brokerPort()), "Topic", topic, "ClientId", "merchant" + phone,
                "ProductKey", "stub", "DeviceName", phone, "DeviceSecret", st.token()));
    }

    private Object pushOnline(Req r) {
        JsonObject a = st.accounts.get(r.s("PhoneNum", ""));
        if (a == null || !a.has("push")) throw fail("设备未注册");
        a.getAsJsonObject("push").addProperty("online", "true".equalsIgnoreCase(r.s("OnLine", "")));
        return "";
    }

    // ------------------------------------------------------------------ files, feedback

    private Object upload(Req r) {
        st.account(r);
        if (r.files.isEmpty()) throw fail("没有收到文件");
        JsonArray list = new JsonArray();
        for (StubServer.Upload u : r.files.values()) {
            String ext = u.name != null && u.name.lastIndexOf('.') >= 0 ? u.name.substring(u.name.lastIndexOf('.')) : "";
            String name = "f" + st.id() + ext.replaceAll("[^A-Za-z0-9.]", "");
            st.uploads.put(name, u.bytes);
            st.uploadTypes.put(name, u.contentType);
            list.add(obj("filePath", "http://" + r.host + "/upload/" + name, "fileName", u.name,
                    "fileSize", u.bytes.length));
        }
        return obj("list", list);
    }

    private Object feedback(Req r) {
        JsonObject shop = st.shop(r);
        String text = r.s("dviceDesc", "").trim();
        if (text.isEmpty()) throw fail("请输入反馈内容");
        st.feedback.add(obj("id", st.id(), "storeId", gi(shop, "storeId"), "storeName", r.s("storeName"),
                "desc", text, "picUrl", r.s("advicePicUrl", ""), "type", r.i("feedbackType", 0),
                "version", r.s("feedbackVersion", ""), "time", System.currentTimeMillis()));
        return "";
    }
}
