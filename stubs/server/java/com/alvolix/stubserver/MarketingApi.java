/*
 * Stand-in backend for the merchant app: marketing activities - limited-time goods discounts,
 * full reduction ("满减") activities and no-threshold coupons. Status is computed from the stored
 * begin/end times and the revoked flag: 0 not started, 1 running, 2 ended (coupons show
 * "10"/"20"/"30"). List flag "0" = not ended, "1" = ended. Discount "discount" is in tenths of a
 * percent-of-ten (850 = 8.5折), amounts in fen. Orders placed through the stub use the running
 * discounts and the running full reduction. Deleting a discount that has not ended ends it (it
 * moves to the ended ones); deleting an ended one removes it. A shop with no full reduction gets
 * empty data from its detail (the screen then creates one).
 */
package com.alvolix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import static com.alvolix.stubserver.StubServer.Req;
import static com.alvolix.stubserver.StubServer.fail;
import static com.alvolix.stubserver.StubServer.gi;
import static com.alvolix.stubserver.StubServer.gl;
import static com.alvolix.stubserver.StubServer.gs;
import static com.alvolix.stubserver.StubServer.obj;
import static com.alvolix.stubserver.StubServer.pageOf;
import static com.alvolix.stubserver.StubServer.yuan;

final class MarketingApi {

    private final StubServer srv;
    private final Store st;

    MarketingApi(StubServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    void register() {
        srv.on("activity/discount/goodsList", this::goodsForDiscount);
        srv.on("activity/discount/list", this::discountList);
        srv.on("activity/discount/activityList", this::discountList);
        srv.on("activity/discount/detail", this::discountDetail);
        srv.on("activity/discount/single/add", r -> saveSingleDiscount(r, false));
        srv.on("activity/discount/single/update", r -> saveSingleDiscount(r, true));
        srv.on("activity/discount/multiple/add", r -> saveMultipleDiscount(r, false));
        srv.on("activity/discount/multiple/update", r -> saveMultipleDiscount(r, true));
        srv.on("activity/discount/delete", this::deleteDiscount);
        srv.on("activity/discount/multiple/delete", this::deleteDiscount);

        srv.on("activity/fullReduction/add", r -> saveFullReduction(r, false));
        srv.on("activity/fullReduction/update", r -> saveFullReduction(r, true));
        srv.on("activity/fullReduction/detail", this::fullReductionDetail);
        srv.on("activity/fullReduction/list", r -> obj("list", pageOf(fullReductionRows(r), r.page("pageId"), r.i("pageSize", 10)).get("list")));
        srv.on("activity/list", this::activityList);
        srv.on("activity/delete", this::deleteActivity);
        srv.on("activity/revoke", this::revokeActivity);

        srv.on("activity/coupon/list", this::couponList);
        srv.on("activity/coupon/detail", this::couponDetail);
        srv.on("activity/coupon/save", this::saveCoupon);
        srv.on("activity/coupon/delete", this::deleteCoupon);
        srv.on("activity/coupon/revoke", r -> {
            JsonObject c = coupon(r);
            c.addProperty("revoked", true);
            return "";
        });
    }

    // ------------------------------------------------------------------ time and status

    /** Parses "yyyy-MM-dd[ HH:mm[:ss]]" or millis; a bare end date means the end of that day. */
    static long time(String s, boolean end) {
        if (s == null || s.trim().isEmpty()) throw fail("请选择活动时间");
        s = s.trim();
        if (s.matches("\\d{10,}")) return Long.parseLong(s);
        String[] formats = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy.MM.dd", "yyyy/MM/dd"};
        for (String f : formats) {
            try {
                SimpleDateFormat fmt = new SimpleDateFormat(f);
                fmt.setLenient(false);
                long t = fmt.parse(s).getTime();
                return end && f.length() <= 10 ? t + 24 * 3600 * 1000L - 1 : t;
            } catch (ParseException ignored) {
                // next format
            }
        }
        throw fail("时间格式错误: " + s);
    }

    static int status(JsonObject a, String begin, String end, long now) {
        if (a.has("revoked") && a.get("revoked").getAsBoolean()) return 2;
        if (now < gl(a, begin)) return 0;
        return now <= gl(a, end) ? 1 : 2;
    }

    private static boolean matchesFlag(Req r, int status) {
        String flag = r.s("flag", "");
        if ("0".equals(flag)) return status != 2;
        if ("1".equals(flag)) return status == 2;
        return true;
    }

    // ------------------------------------------------------------------ discounts

    /** The running discount of the goods, or null. */
    static JsonObject runningDiscount(Store st, int storeId, int goodsId, long now) {
        for (JsonObject d : st.discounts.values()) {
            if (gi(d, "storeId") == storeId && gi(d, "goodsId") == goodsId
                    && status(d, "discountBegin", "discountEnd", now) == 1) return d;
        }
        return null;
    }

    /** The price after the discount (per spec when the discount has spec rules). */
    static int discounted(JsonObject d, int packageId, int price) {
        int type = gi(d, "discountType");
        int discount = gi(d, "discount");
        int amount = gi(d, "discountAmount");
        JsonArray pk = d.getAsJsonArray("mfoyouGoodsPackageDiscountList");
        if (pk != null && pk.size() > 0) {
            JsonObject rule = null;
            for (JsonElement e : pk) if (gi(e.getAsJsonObject(), "packageId") == packageId) rule = e.getAsJsonObject();
            if (rule == null) return price;
            discount = gi(rule, "discount");
            amount = gi(rule, "discountAmount");
        }
        if (type == 10) return amount > 0 ? Math.min(price, amount) : price;
        return discount > 0 ? (int) Math.round(price * discount / 1000.0) : price;
    }

    private JsonObject discountOfStore(int storeId, int discountId) {
        JsonObject d = st.discounts.get(discountId);
        if (d == null || gi(d, "storeId") != storeId) throw fail("折扣活动不存在");
        return d;
    }

    private JsonObject discountRow(JsonObject d, long now) {
        JsonObject g = st.goods.get(gi(d, "goodsId"));
        int price = g == null ? 0 : GoodsApi.firstPrice(g);
        // Discounted by specification: the lowest of the specifications' discounts (…折起), and
        // that specification's price at its rule.
        int discount = gi(d, "discount");
        int packageId = -1;
        JsonArray rules = d.getAsJsonArray("mfoyouGoodsPackageDiscountList");
        if (rules != null && rules.size() > 0) {
            discount = Integer.MAX_VALUE;
            for (JsonElement e : rules) {
                JsonObject rule = e.getAsJsonObject();
                if (gi(rule, "discount") < discount) {
                    discount = gi(rule, "discount");
                    packageId = gi(rule, "packageId");
                }
            }
            JsonObject p = g == null ? null : GoodsApi.packageOf(g, packageId);
            if (p != null) price = gi(p, "packageCostPrice");
        }
        JsonObject row = obj("discountId", gi(d, "discountId"), "goodsId", gi(d, "goodsId"),
                "goodsName", g == null ? "" : gs(g, "goodsTitle"), "goodsMainPic", g == null ? "" : gs(g, "goodsMainPic"),
                "activeInventory", gi(d, "activeInventory"), "limitationInventory", gi(d, "limitationInventory"),
                "discountStatus", status(d, "discountBegin", "discountEnd", now), "discount", discount,
                "discountAmount", discounted(d, packageId, price), "goodsCostPrice", price,
                "goodsTotalSale", g == null ? 0 : gi(g, "goodsTotalSale"), "isShowCheckbox", 0,
                "discountType", gi(d, "discountType"), "discountBegin", gl(d, "discountBegin"),
                "discountEnd", gl(d, "discountEnd"));
        return row;
    }

    private Object discountList(Req r) {
        int storeId = st.storeId(r);
        long now = System.currentTimeMillis();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : st.discounts.values()) {
            if (gi(d, "storeId") != storeId) continue;
            if (!matchesFlag(r, status(d, "discountBegin", "discountEnd", now))) continue;
            rows.add(discountRow(d, now));
        }
        rows.sort((a, b) -> gi(b, "discountId") - gi(a, "discountId"));
        return pageOf(rows, r.page("pageId"), r.i("pageSize", 10));
    }

    private Object discountDetail(Req r) {
        int storeId = st.storeId(r);
        JsonObject d = discountOfStore(storeId, r.i("discountId", 0));
        JsonObject out = discountRow(d, System.currentTimeMillis());
        out.addProperty("storeId", storeId);
        out.addProperty("discountGct", gl(d, "discountGct"));
        out.addProperty("discountGcu", storeId);
        JsonObject g = st.goods.get(gi(d, "goodsId"));
        JsonArray pk = new JsonArray();
        JsonArray rules = d.getAsJsonArray("mfoyouGoodsPackageDiscountList");
        for (JsonElement e : rules) {
            JsonObject rule = e.getAsJsonObject().deepCopy();
            JsonObject p = g == null ? null : GoodsApi.packageOf(g, gi(rule, "packageId"));
            if (p != null) {
                rule.addProperty("packageName", gs(p, "packageName"));
                rule.addProperty("packageCostPrice", gi(p, "packageCostPrice"));
            }
            pk.add(rule);
        }
        out.add("mfoyouGoodsPackageDiscountList", pk);
        return out;
    }

    /** Fills a discount record from the app's goodsDiscount JSON. */
    private void fill(JsonObject d, JsonObject in, int storeId) {
        long begin = time(gs(in, "discountBegin"), false);
        long end = time(gs(in, "discountEnd"), true);
        if (end <= begin) throw fail("结束时间必须晚于开始时间");
        int type = gi(in, "discountType") == 10 ? 10 : 20;
        d.addProperty("discountBegin", begin);
        d.addProperty("discountEnd", end);
        d.addProperty("discountType", type);
        d.addProperty("discount", gi(in, "discount"));
        d.addProperty("discountAmount", gi(in, "discountAmount"));
        d.addProperty("limitationInventory", in.has("limitationInventory") ? gi(in, "limitationInventory") : -1);
        d.addProperty("activeInventory", in.has("activeInventory") ? gi(in, "activeInventory") : -1);
        d.addProperty("storeId", storeId);
        d.remove("revoked");
    }

    private JsonObject newDiscount(int storeId, int goodsId) {
        st.goodsOfStore(storeId, goodsId);
        long now = System.currentTimeMillis();
        for (JsonObject d : st.discounts.values()) {
            if (gi(d, "storeId") == storeId && gi(d, "goodsId") == goodsId
                    && status(d, "discountBegin", "discountEnd", now) != 2) {
                throw fail("该商品已有折扣活动");
            }
        }
        int id = st.id();
        JsonObject d = obj("discountId", id, "goodsId", goodsId, "discountGct", now,
                "mfoyouGoodsPackageDiscountList", new JsonArray());
        return d;
    }

    private JsonObject jsonObject(Req r, String key) {
        JsonElement e = r.json(key);
        if (!e.isJsonObject()) throw fail("缺少折扣数据");
        return e.getAsJsonObject();
    }

    private Object saveSingleDiscount(Req r, boolean update) {
        int storeId = st.storeId(r);
        JsonObject in = jsonObject(r, "goodsDiscount");
        JsonObject d = update ? discountOfStore(storeId, gi(in, "discountId")) : newDiscount(storeId, gi(in, "goodsId"));
        int type = gi(in, "discountType") == 10 ? 10 : 20;
        JsonArray rules = new JsonArray();
        JsonElement pk = r.json("goodsPackageDiscount");
        if (pk.isJsonArray()) {
            for (JsonElement e : pk.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                rules.add(obj("packageDiscountId", gi(p, "packageDiscountId") > 0 ? gi(p, "packageDiscountId") : st.id(),
                        "packageId", gi(p, "packageId"), "discount", gi(p, "discount"),
                        "discountAmount", gi(p, "discountAmount"), "discountType", type,
                        "activeInventory", gs(p, "activeInventory") == null ? "-1" : gs(p, "activeInventory"),
                        "discountId", gi(d, "discountId")));
            }
        }
        if (rules.size() == 0 && gi(in, "discount") <= 0 && gi(in, "discountAmount") <= 0) throw fail("请输入折扣或折后金额");
        fill(d, in, storeId);
        d.add("mfoyouGoodsPackageDiscountList", rules);
        st.discounts.put(gi(d, "discountId"), d);
        return "";
    }

    private Object saveMultipleDiscount(Req r, boolean update) {
        int storeId = st.storeId(r);
        JsonObject in = jsonObject(r, "goodsDiscount");
        JsonElement list = r.json("goodsInfoList");
        if (!list.isJsonArray() || list.getAsJsonArray().size() == 0) throw fail("请选择商品");
        if (gi(in, "discount") <= 0 && gi(in, "discountAmount") <= 0) throw fail("请输入折扣或折后金额");
        List<JsonObject> targets = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject g = e.getAsJsonObject();
            targets.add(update && gi(g, "discountId") > 0 ? discountOfStore(storeId, gi(g, "discountId"))
                    : newDiscount(storeId, gi(g, "goodsId")));
        }
        for (JsonObject d : targets) {
            fill(d, in, storeId);
            st.discounts.put(gi(d, "discountId"), d);
        }
        return "";
    }

    private Object deleteDiscount(Req r) {
        int storeId = st.storeId(r);
        JsonElement ids = r.json("discountId");
        List<Integer> list = new ArrayList<>();
        if (ids.isJsonArray()) for (JsonElement e : ids.getAsJsonArray()) list.add(e.getAsInt());
        else list.add(r.i("discountId", 0));
        for (int id : list) discountOfStore(storeId, id);
        long now = System.currentTimeMillis();
        for (int id : list) {
            JsonObject d = st.discounts.get(id);
            // a discount not ended yet ends now (it moves to the ended ones); an ended one goes
            if (status(d, "discountBegin", "discountEnd", now) != 2) d.addProperty("revoked", true);
            else st.discounts.remove(id);
        }
        return "";
    }

    private Object goodsForDiscount(Req r) {
        int storeId = st.storeId(r);
        int typeId = r.i("typeId", 0);
        long now = System.currentTimeMillis();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : st.goods.values()) {
            if (gi(g, "storeId") != storeId) continue;
            if (typeId > 0 && gi(g, "goodsType") != typeId) continue;
            rows.add(GoodsApi.javaItem(g, runningDiscount(st, storeId, gi(g, "goodsId"), now) != null));
        }
        return obj("list", pageOf(rows, r.page("pageId"), r.i("pageSize", 10)).get("list"));
    }

    // ------------------------------------------------------------------ full reduction

    /** The reduction the running activity gives on the goods amount (best reached tier). */
    static int fullReduction(Store st, int storeId, int goodsAmount, long now) {
        int best = 0;
        for (JsonObject a : st.fullReductions.values()) {
            if (gi(a, "storeId") != storeId || status(a, "activeBegin", "activeEnd", now) != 1) continue;
            for (JsonElement e : a.getAsJsonArray("fullcutActiveInfos")) {
                JsonObject t = e.getAsJsonObject();
                if (goodsAmount >= gi(t, "amount")) best = Math.max(best, gi(t, "reduction"));
            }
        }
        return best;
    }

    private static JsonArray describe(JsonObject a) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("fullcutActiveInfos")) {
            JsonObject t = e.getAsJsonObject();
            out.add("满" + trim(yuan(gi(t, "amount"))) + "减" + trim(yuan(gi(t, "reduction"))));
        }
        return out;
    }

    private static String trim(String yuan) {
        return yuan.endsWith(".00") ? yuan.substring(0, yuan.length() - 3) : yuan;
    }

    private JsonObject fullReductionRow(JsonObject a, long now) {
        return obj("activeId", gi(a, "activeId"), "storeId", gi(a, "storeId"), "activeName", gs(a, "activeName"),
                "activeBegin", gl(a, "activeBegin"), "activeEnd", gl(a, "activeEnd"), "activeGct", gl(a, "activeGct"),
                "activeGmt", gl(a, "activeGmt"), "activeStatus", status(a, "activeBegin", "activeEnd", now),
                "isPostpone", gs(a, "isPostpone"), "fullcutAmountDescribeDs", describe(a),
                "fullcutActiveInfos", a.get("fullcutActiveInfos"));
    }

    private List<JsonObject> fullReductionRows(Req r) {
        int storeId = st.storeId(r);
        long now = System.currentTimeMillis();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : st.fullReductions.values()) {
            if (gi(a, "storeId") != storeId) continue;
            JsonObject row = fullReductionRow(a, now);
            if (matchesFlag(r, gi(row, "activeStatus"))) rows.add(row);
        }
        rows.sort((x, y) -> gi(y, "activeId") - gi(x, "activeId"));
        return rows;
    }

    private JsonObject activeOfStore(int storeId, int id) {
        JsonObject a = st.fullReductions.get(id);
        if (a == null || gi(a, "storeId") != storeId) throw fail("活动不存在");
        return a;
    }

    private Object saveFullReduction(Req r, boolean update) {
        int storeId = st.storeId(r);
        long now = System.currentTimeMillis();
        long begin = time(r.s("activeBegin"), false);
        long end = time(r.s("activeEnd"), true);
        if (end <= begin) throw fail("结束时间必须晚于开始时间");
        JsonElement tiersIn = r.json("fullcutAmountDescribe");
        if (!tiersIn.isJsonArray() || tiersIn.getAsJsonArray().size() == 0) throw fail("请设置满减金额");
        JsonArray tiers = new JsonArray();
        for (JsonElement e : tiersIn.getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject();
            int amount = gi(t, "amount"), reduction = gi(t, "reduction");
            if (amount <= 0 || reduction <= 0 || reduction >= amount) throw fail("满减金额设置不正确");
            tiers.add(obj("amount", amount, "reduction", reduction));
        }
        JsonObject a;
        if (update) {
            a = activeOfStore(storeId, r.i("activeId", 0));
        } else {
            for (JsonObject o : st.fullReductions.values()) {
                if (gi(o, "storeId") == storeId && status(o, "activeBegin", "activeEnd", now) != 2) {
                    throw fail("已有未结束的满减活动,请修改或撤销后再创建");
                }
            }
            int id = st.id();
            a = obj("activeId", id, "storeId", storeId, "activeName", "店铺满减", "activeGct", now);
            st.fullReductions.put(id, a);
        }
        a.addProperty("activeBegin", begin);
        a.addProperty("activeEnd", end);
        a.addProperty("activeGmt", now);
        a.addProperty("isPostpone", r.s("isPostpone", "0"));
        a.add("fullcutActiveInfos", tiers);
        a.remove("revoked");
        return fullReductionRow(a, now);
    }

    private Object fullReductionDetail(Req r) {
        int storeId = st.storeId(r);
        long now = System.currentTimeMillis();
        int id = r.i("activeId", -1);
        if (id > 0) return fullReductionRow(activeOfStore(storeId, id), now);
        for (JsonObject a : st.fullReductions.values()) {
            if (gi(a, "storeId") == storeId && status(a, "activeBegin", "activeEnd", now) != 2) return fullReductionRow(a, now);
        }
        return null; // none yet: the screen opens empty, to create one
    }

    /** activity/list: the full reduction activities, plus a summary of the goods discounts. */
    private Object activityList(Req r) {
        int storeId = st.storeId(r);
        long now = System.currentTimeMillis();
        List<JsonObject> rows = fullReductionRows(r);
        long begin = Long.MAX_VALUE, end = 0;
        int n = 0, running = 0, waiting = 0;
        for (JsonObject d : st.discounts.values()) {
            if (gi(d, "storeId") != storeId) continue;
            int s = status(d, "discountBegin", "discountEnd", now);
            if (!matchesFlag(r, s)) continue;
            n++;
            if (s == 1) running++;
            if (s == 0) waiting++;
            begin = Math.min(begin, gl(d, "discountBegin"));
            end = Math.max(end, gl(d, "discountEnd"));
        }
        int status = running > 0 ? 1 : waiting > 0 ? 0 : 2;
        JsonObject discount = n == 0 ? null : obj("activeName", "限时折扣", "activeBegin", begin, "activeEnd", end,
                "activeStatus", status, "fullcutAmountDescribeDs", StubServer.strings(java.util.Collections.singletonList(n + "件商品折扣")));
        return obj("active", obj("list", pageOf(rows, r.page("pageId"), r.i("pageSize", 10)).get("list")),
                "discount", discount);
    }

    private Object deleteActivity(Req r) {
        int storeId = st.storeId(r);
        JsonObject a = activeOfStore(storeId, r.i("activeId", 0));
        if (status(a, "activeBegin", "activeEnd", System.currentTimeMillis()) != 2) throw fail("活动未结束,请先撤销");
        st.fullReductions.remove(gi(a, "activeId"));
        return "";
    }

    private Object revokeActivity(Req r) {
        JsonObject a = activeOfStore(st.storeId(r), r.i("activeId", 0));
        a.addProperty("revoked", true);
        a.addProperty("activeGmt", System.currentTimeMillis());
        return "";
    }

    // ------------------------------------------------------------------ coupons

    private JsonObject coupon(Req r) {
        int storeId = st.storeId(r);
        JsonObject c = st.coupons.get(r.s("storeCouponActiveId", ""));
        if (c == null || gi(c, "storeId") != storeId) throw fail("优惠券活动不存在");
        return c;
    }

    private static String couponStatus(JsonObject c, long now) {
        int s = status(c, "couponBeginTime", "couponEndTime", now);
        return s == 0 ? "10" : s == 1 ? "20" : "30";
    }

    private Object couponList(Req r) {
        int storeId = st.storeId(r);
        long now = System.currentTimeMillis();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : st.coupons.values()) {
            if (gi(c, "storeId") != storeId) continue;
            int s = status(c, "couponBeginTime", "couponEndTime", now);
            if (!matchesFlag(r, s)) continue;
            List<String> text = new ArrayList<>();
            for (JsonElement e : c.getAsJsonArray("couponList")) {
                JsonObject it = e.getAsJsonObject();
                int cond = gi(it, "couponConditionAmount");
                String amount = trim(yuan(gi(it, "couponAmount")));
                text.add(cond > 0 ? "满" + trim(yuan(cond)) + "减" + amount + "元券" : "无门槛" + amount + "元券");
            }
            rows.add(obj("storeCouponActiveId", gs(c, "storeCouponActiveId"), "couponActiveName", gs(c, "couponActiveName"),
                    "couponBeginTime", gl(c, "couponBeginTime"), "couponEndTime", gl(c, "couponEndTime"),
                    "storeCouponActiveGct", gl(c, "storeCouponActiveGct"), "couponActiveViewContext", StubServer.strings(text),
                    "couponActiveViewStatus", couponStatus(c, now)));
        }
        rows.sort((a, b) -> Long.compare(gl(b, "storeCouponActiveGct"), gl(a, "storeCouponActiveGct")));
        return obj("list", pageOf(rows, r.page("pageId"), r.i("pageSize", 10)).get("list"));
    }

    private Object couponDetail(Req r) {
        JsonObject c = coupon(r);
        return obj("storeCouponActiveId", gs(c, "storeCouponActiveId"), "couponBeginTime", gl(c, "couponBeginTime"),
                "couponEndTime", gl(c, "couponEndTime"), "couponList", c.get("couponList"),
                "couponActiveType", gs(c, "couponActiveType"), "couponActiveName", gs(c, "couponActiveName"));
    }

    private Object saveCoupon(Req r) {
        int storeId = st.storeId(r);
        long begin = time(r.s("couponBeginTime"), false);
        long end = time(r.s("couponEndTime"), true);
        if (end <= begin) throw fail("结束时间必须晚于开始时间");
        JsonElement list = r.json("couponList");
        if (!list.isJsonArray() || list.getAsJsonArray().size() == 0) throw fail("请设置优惠券");
        JsonArray coupons = new JsonArray();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject it = e.getAsJsonObject().deepCopy();
            if (gi(it, "couponAmount") <= 0) throw fail("请输入代金券金额");
            if (gs(it, "storeCouponId") == null || gs(it, "storeCouponId").isEmpty()) {
                it.addProperty("storeCouponId", String.valueOf(st.id()));
            }
            coupons.add(it);
        }
        String id = r.s("storeCouponActiveId", "");
        JsonObject c = st.coupons.get(id);
        if (c == null || gi(c, "storeId") != storeId) {
            id = String.valueOf(st.id());
            c = obj("storeCouponActiveId", id, "storeId", storeId, "storeCouponActiveGct", System.currentTimeMillis());
            st.coupons.put(id, c);
        }
        c.addProperty("couponBeginTime", begin);
        c.addProperty("couponEndTime", end);
        c.addProperty("couponActiveType", r.s("couponActiveType", ""));
        c.addProperty("couponActiveName", r.s("couponActiveName", "无门槛"));
        c.add("couponList", coupons);
        c.remove("revoked");
        return obj("storeCouponActiveId", id);
    }

    private Object deleteCoupon(Req r) {
        JsonObject c = coupon(r);
        st.coupons.remove(gs(c, "storeCouponActiveId"));
        return "";
    }
}
