/*
 * Stand-in backend for the merchant app: orders. Order states as the app reads them
 * (NavUtils.getanalyzeOrderStatusStr): 50 waiting for acceptance, 60/70 preparing (70 = pickup
 * notified), 75/80 delivering or waiting for pickup, 90/500/600/610 completed, 700/800/900
 * cancelled, 901/902 cancelled with a refund pending. orderTransportType: 0 self pickup,
 * 1 merchant delivery, 2 rider delivery. Amounts in fen.
 * Orders come from the stub's own customer endpoint, POST /stub/customer/order.
 */
package com.alvolix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.alvolix.stubserver.StubServer.Req;
import static com.alvolix.stubserver.StubServer.fail;
import static com.alvolix.stubserver.StubServer.gi;
import static com.alvolix.stubserver.StubServer.gl;
import static com.alvolix.stubserver.StubServer.gs;
import static com.alvolix.stubserver.StubServer.log;
import static com.alvolix.stubserver.StubServer.obj;
import static com.alvolix.stubserver.StubServer.pageOf;
import static com.alvolix.stubserver.StubServer.put;

final class OrderApi {

    static final Set<Integer> PREPARING = new HashSet<>(Arrays.asList(60, 70));
    static final Set<Integer> DELIVERING = new HashSet<>(Arrays.asList(75, 80));
    static final Set<Integer> COMPLETED = new HashSet<>(Arrays.asList(90, 500, 600, 610));
    static final Set<Integer> CANCELLED = new HashSet<>(Arrays.asList(700, 800, 900, 901, 902));

    /** How long a password check done for a refusal stays valid. */
    private static final long VERIFY_WINDOW_MS = 5 * 60 * 1000L;

    private final StubServer srv;
    private final Store st;

    OrderApi(StubServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    void register() {
        srv.on("order/goods/getwithPacket/list", this::list);
        srv.on("order/goods/exception/list", this::exceptionList);
        srv.on("order/goods/getwithPacket/Count", this::amounts);
        srv.on("order/goods/tracking", this::tracking);
        srv.on("order/goods/searchByNumber", this::search);
        srv.on("order/goods/receipt", this::accept);
        srv.on("order/goods/verifyPassword", this::verifyPassword);
        srv.on("order/goods/refuse", this::refuse);
        srv.on("order/goods/store/sureorder", this::confirmFinish);
        srv.on("order/goods/selfdis", this::deliverBySelf);
        srv.on("order/goods/takeBySelf/finish", this::pickup);
        srv.on("order/goods/agree/drawback", this::agreeRefund);
        srv.on("order/goods/waitNoticeList", this::waitNoticeList);
        srv.on("order/goods/batchNotice", this::batchNotice);
        srv.on("printer/printagain", this::print);
    }

    // ------------------------------------------------------------------ lists

    private static Set<Integer> states(String csv) {
        Set<Integer> out = new HashSet<>();
        if (csv == null) return out;
        for (String s : csv.split(",")) {
            s = s.trim();
            if (s.matches("-?\\d+")) out.add(Integer.parseInt(s));
        }
        return out;
    }

    /** Newest first. */
    private List<JsonObject> newestFirst(List<JsonObject> in) {
        in.sort((a, b) -> Long.compare(gl(b, "orderGct"), gl(a, "orderGct")));
        return in;
    }

    /** An end date at local midnight means the whole of that day. */
    static long endOfDay(long end) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(end);
        if (c.get(Calendar.HOUR_OF_DAY) == 0 && c.get(Calendar.MINUTE) == 0 && c.get(Calendar.SECOND) == 0) {
            return end + 24 * 3600 * 1000L - 1;
        }
        return end;
    }

    private Object list(Req r) {
        int storeId = st.storeId(r);
        Set<Integer> want = states(r.s("state"));
        long start = r.l("startDate", 0);
        long end = r.l("endDate", 0);
        int transport = r.i("checkOrderType", -1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.ordersOf(storeId)) {
            if (!want.isEmpty() && !want.contains(gi(o, "orderState"))) continue;
            if (start > 0 && gl(o, "orderGct") < start) continue;
            if (end > 0 && gl(o, "orderGct") > endOfDay(end)) continue;
            if (transport >= 0 && gi(o, "orderTransportType") != transport) continue;
            out.add(o);
        }
        return pageOf(newestFirst(out), r.page("pageId"), r.i("pageSize", 10));
    }

    private Object exceptionList(Req r) {
        int storeId = st.storeId(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.ordersOf(storeId)) if (gi(o, "orderExceptionState") != 0) out.add(o);
        return pageOf(newestFirst(out), r.page("pageId"), r.i("pageSize", 10));
    }

    static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** OrderAmountBean, as 接单处理's tabs read it: first = new (50), second = preparing, third = delivering. */
    private Object amounts(Req r) {
        int storeId = st.storeId(r);
        int first = 0, second = 0, third = 0;
        for (JsonObject o : st.ordersOf(storeId)) {
            int s = gi(o, "orderState");
            if (s == 50) first++;
            else if (PREPARING.contains(s)) second++;
            else if (DELIVERING.contains(s)) third++;
        }
        return obj("first", String.valueOf(first), "second", String.valueOf(second), "third", String.valueOf(third));
    }

    private int pathId(Req r) {
        String id = r.rest.isEmpty() ? r.s("orderId", "") : r.rest;
        if (!id.matches("\\d+")) throw fail("缺少订单编号");
        return Integer.parseInt(id);
    }

    private Object tracking(Req r) {
        JsonObject o = st.orderOfStore(st.storeId(r), pathId(r));
        List<JsonObject> logs = st.orderLogs.get(gi(o, "orderId"));
        return obj("list", StubServer.arr(logs == null ? new ArrayList<JsonObject>() : logs));
    }

    /** By order number, pickup code or customer phone; a partial order number matches too. */
    private Object search(Req r) {
        int storeId = st.storeId(r);
        String q = r.s("orderNumber", "").trim();
        if (q.isEmpty()) throw fail("请输入订单号");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.ordersOf(storeId)) {
            if (gs(o, "orderNumber").contains(q) || q.equals(gs(o, "meal_code"))
                    || q.equals(gs(o, "orderUserPhone"))) out.add(o);
        }
        return pageOf(newestFirst(out), 1, Math.max(10, out.size()));
    }

    private Object waitNoticeList(Req r) {
        int storeId = st.storeId(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.ordersOf(storeId)) {
            if (gi(o, "orderTransportType") == 0 && gi(o, "orderState") == 60) out.add(o);
        }
        return pageOf(newestFirst(out), r.page("pageId"), r.i("pageSize", 10));
    }

    // ------------------------------------------------------------------ state changes

    private void setState(JsonObject o, int state, String remark) {
        o.addProperty("orderState", state);
        o.addProperty("orderGmt", System.currentTimeMillis());
        st.logOrder(o, state, remark);
    }

    private Object accept(Req r) {
        JsonObject shop = st.shop(r);
        JsonObject o = st.orderOfStore(gi(shop, "storeId"), pathId(r));
        if (gi(o, "orderState") != 50) throw fail("订单状态已变化,无法接单");
        setState(o, 60, "商家已接单");
        autoPrint(shop, o);
        return o;
    }

    private Object verifyPassword(Req r) {
        JsonObject a = st.account(r);
        if (!gs(a, "pass").equals(r.s("password", ""))) throw fail("登录密码错误");
        a.addProperty("verifiedAt", System.currentTimeMillis());
        return "";
    }

    private Object refuse(Req r) {
        JsonObject a = st.account(r);
        JsonObject o = st.orderOfStore(st.storeId(r), pathId(r));
        if (System.currentTimeMillis() - gl(a, "verifiedAt") > VERIFY_WINDOW_MS) throw fail("请先验证登录密码");
        int s = gi(o, "orderState");
        if (s != 50 && !PREPARING.contains(s)) throw fail("订单当前状态不能取消");
        a.addProperty("verifiedAt", 0);
        o.addProperty("orderRefundState", 1);
        o.addProperty("refundNumber", "R" + gs(o, "orderNumber"));
        setState(o, 800, s == 50 ? "商家拒单,已退款" : "商家取消订单,已退款");
        return o;
    }

    private Object confirmFinish(Req r) {
        JsonObject o = st.orderOfStore(st.storeId(r), pathId(r));
        int s = gi(o, "orderState");
        if (!DELIVERING.contains(s) && !PREPARING.contains(s)) throw fail("订单当前状态不能完成");
        o.addProperty("orderFinshTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        setState(o, 600, gi(o, "orderTransportType") == 0 ? "顾客已取餐,订单完成" : "订单已送达");
        return o;
    }

    private Object deliverBySelf(Req r) {
        JsonObject o = st.orderOfStore(st.storeId(r), pathId(r));
        int s = gi(o, "orderState");
        if (!PREPARING.contains(s) && s != 75) throw fail("订单当前状态不能配送");
        o.addProperty("orderTransportState", 1);
        setState(o, 80, gi(o, "orderTransportType") == 0 ? "等待顾客取餐" : "商家配送中");
        return o;
    }

    private void notice(JsonObject o) {
        int s = gi(o, "orderState");
        if (s == 50) throw fail("订单尚未接单");
        if (!PREPARING.contains(s)) throw fail("订单当前状态不能通知取餐");
        // Notified: waiting for the customer to pick up (the app's "待完成" list, 75/80).
        o.addProperty("advertise_state", 1);
        setState(o, 80, "已通知顾客取餐");
    }

    /**
     * takeBySelf/finish, by orderId or goodsOrderNumber: a preparing order is announced for
     * pickup; an order already waiting for pickup is completed (scan of the pickup code).
     */
    private Object pickup(Req r) {
        int storeId = st.storeId(r);
        JsonObject o = null;
        if (r.has("orderId")) {
            o = st.orderOfStore(storeId, r.i("orderId", 0));
        } else {
            String no = r.s("goodsOrderNumber", "").trim();
            // A pickup code repeats day by day: the open order with it wins.
            for (JsonObject x : st.ordersOf(storeId)) {
                boolean open = !COMPLETED.contains(gi(x, "orderState")) && !CANCELLED.contains(gi(x, "orderState"));
                if ((no.equals(gs(x, "orderNumber")) || no.equals(gs(x, "meal_code"))) && (o == null || open)) o = x;
            }
            if (o == null) throw fail("未找到该订单");
        }
        if (DELIVERING.contains(gi(o, "orderState"))) {
            o.addProperty("orderFinshTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            setState(o, 600, "顾客已取餐,订单完成");
        } else {
            notice(o);
        }
        return o;
    }

    private Object batchNotice(Req r) {
        int storeId = st.storeId(r);
        int n = 0;
        for (String id : r.s("orderIds", "").split(",")) {
            if (!id.trim().matches("\\d+")) continue;
            notice(st.orderOfStore(storeId, Integer.parseInt(id.trim())));
            n++;
        }
        if (n == 0) throw fail("请选择订单");
        return "";
    }

    private Object agreeRefund(Req r) {
        JsonObject o = st.orderOfStore(st.storeId(r), r.i("orderId", 0));
        int s = gi(o, "orderState");
        if (s != 901 && s != 902) throw fail("该订单没有待处理的退款");
        o.addProperty("orderRefundState", 1);
        o.addProperty("refundNumber", "R" + gs(o, "orderNumber"));
        setState(o, s == 901 ? 700 : 900, "商家同意退款,已退款");
        return o;
    }

    // ------------------------------------------------------------------ printing

    private Object print(Req r) {
        JsonObject shop = st.shop(r);
        JsonObject o = st.orderOfStore(gi(shop, "storeId"), pathId(r));
        if (printTo(shop, o) == 0) throw fail("请先绑定打印机");
        return "";
    }

    private void autoPrint(JsonObject shop, JsonObject o) {
        if (!"0".equals(gs(shop, "autoPrint"))) printTo(shop, o);
    }

    /** Queues the order's ticket on each printer of the shop; answers how many printers. */
    int printTo(JsonObject shop, JsonObject o) {
        int n = 0;
        for (JsonObject p : st.printers.values()) {
            if (gi(p, "storeId") != gi(shop, "storeId")) continue;
            StringBuilder text = new StringBuilder();
            text.append(gs(shop, "storeName")).append("\n#").append(gs(o, "meal_code"))
                    .append(" 订单号:").append(gs(o, "orderNumber")).append('\n');
            for (JsonElement e : o.getAsJsonArray("goodsOrderItmes")) {
                JsonObject it = e.getAsJsonObject();
                text.append(gs(it, "goodsName")).append(' ').append(gs(it, "packageName"))
                        .append(" x").append(gi(it, "itemNumber")).append(' ')
                        .append(StubServer.yuan(gi(it, "itemTotalAmount"))).append('\n');
            }
            text.append("实付:").append(StubServer.yuan(gi(o, "orderPayAmount")));
            st.printJobs.add(obj("jobId", st.id(), "printerId", gi(p, "id"), "printSn", gs(p, "printSn"),
                    "orderId", gi(o, "orderId"), "copies", Math.max(1, gi(shop, "storePrintTimes")),
                    "content", text.toString(), "time", System.currentTimeMillis()));
            n++;
        }
        if (n > 0) log("print order " + gi(o, "orderId") + " on " + n + " printer(s)");
        return n;
    }

    // ------------------------------------------------------------------ customer side (stub only)

    /**
     * POST /stub/customer/order {storeId, goods: [{goodsId, packageId?, count}], deliveryType
     * (0 pickup, 1 merchant, 2 rider), address, userName, userPhone, note, expectTime?}: prices
     * from the stored goods, discounts and full reduction from the running activities, stock is
     * taken.
     */
    Object customerOrder(Req r) {
        JsonObject shop = st.shops.get(r.i("storeId", 0));
        if (shop == null && r.has("shopPhone")) {
            JsonObject a = st.accounts.get(r.s("shopPhone"));
            if (a != null) shop = st.shops.get(gi(a, "storeId"));
        }
        if (shop == null) throw fail("店铺不存在");
        int storeId = gi(shop, "storeId");
        if (gi(shop, "storeOpenState") == -1 || gi(shop, "storeCurrentOpenState") != 1) throw fail("店铺休息中");
        JsonElement goodsIn = r.json("goods");
        if (!goodsIn.isJsonArray() || goodsIn.getAsJsonArray().size() == 0) throw fail("请选择商品");
        int transport = r.i("deliveryType", 0);
        if (transport < 0 || transport > 2) throw fail("deliveryType 只能是 0、1、2");
        long now = System.currentTimeMillis();
        int orderId = st.id();
        JsonArray items = new JsonArray();
        int goodsAmount = 0, original = 0, packageFee = 0, count = 0, cost = 0;
        List<Runnable> takeStock = new ArrayList<>();
        StringBuilder title = new StringBuilder();
        for (JsonElement e : goodsIn.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject g = st.goodsOfStore(storeId, gi(in, "goodsId"));
            if (gi(g, "goodsShelvesState") != 1) throw fail(gs(g, "goodsTitle") + " 已下架");
            int n = Math.max(1, gi(in, "count"));
            JsonObject pkg = null;
            JsonArray pkgs = g.getAsJsonArray("packages");
            for (JsonElement pe : pkgs) {
                JsonObject p = pe.getAsJsonObject();
                if (!in.has("packageId") || gi(p, "packageId") == gi(in, "packageId")) {
                    pkg = p;
                    break;
                }
            }
            if (pkg == null) throw fail(gs(g, "goodsTitle") + " 没有该规格");
            final JsonObject fpkg = pkg;
            int stock = gi(pkg, "packageNumber");
            if (stock >= 0 && stock < n) throw fail(gs(g, "goodsTitle") + " 库存不足");
            takeStock.add(() -> {
                if (gi(fpkg, "packageNumber") >= 0) fpkg.addProperty("packageNumber", gi(fpkg, "packageNumber") - n);
                g.addProperty("goodsTotalSale", gi(g, "goodsTotalSale") + n);
            });
            int price = gi(pkg, "packageCostPrice");
            JsonObject discount = MarketingApi.runningDiscount(st, storeId, gi(g, "goodsId"), now);
            int deal = discount == null ? price : MarketingApi.discounted(discount, gi(pkg, "packageId"), price);
            int fee = gi(pkg, "packagePackageFee");
            goodsAmount += deal * n;
            original += price * n;
            packageFee += fee * n;
            count += n;
            if (title.length() > 0) title.append(',');
            title.append(gs(g, "goodsTitle"));
            items.add(obj("orderItmeId", st.id(), "orderId", orderId, "goodsId", gi(g, "goodsId"),
                    "goodsName", gs(g, "goodsTitle"), "goodsPic", gs(g, "goodsMainPic"),
                    "packageId", gi(pkg, "packageId"), "packageName", gs(pkg, "packageName"),
                    "itemNumber", n, "goodsOriginalPrice", price, "goodsDealPrice", String.valueOf(deal),
                    "itemTotalAmount", deal * n, "itemUserNote", "", "itemGct", now, "itemGmt", now,
                    "packageFee", String.valueOf(fee * n), "packageDiscountId", 0,
                    "discountId", discount == null ? 0 : gi(discount, "discountId"), "realityTotalAmount", deal * n));
        }
        if (goodsAmount < gi(shop, "storeMinGoodsAmount") && transport != 0) throw fail("未达到起送价");
        int freight = 0;
        if (transport != 0) {
            // noDistributionFee "2" waives the fee; freightType 2 waives it from storeFreeFreightAmount on.
            boolean noFee = "2".equals(gs(shop, "noDistributionFee"))
                    || (gi(shop, "freightType") == 2 && goodsAmount >= gi(shop, "storeFreeFreightAmount"));
            freight = noFee ? 0 : gi(shop, "storeBasicFreight");
        }
        int reduction = MarketingApi.fullReduction(st, storeId, goodsAmount, now);
        int total = goodsAmount + packageFee + freight;
        int pay = Math.max(0, total - reduction);
        // The rider's freight goes to the platform; everything else is the shop's.
        int storeAmount = pay - (transport == 2 ? freight : 0);
        for (Runnable t : takeStock) t.run();

        int mealNo = 1;
        for (JsonObject o : st.ordersOf(storeId)) if (gl(o, "orderGct") >= startOfToday()) mealNo++;
        String number = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + orderId;
        JsonObject storeInfo = shop.deepCopy();
        storeInfo.remove("huawuStoreFreightPremium");
        long expect = r.l("expectTime", now + 30 * 60 * 1000L);
        JsonObject o = obj("orderId", orderId, "storeId", storeId, "storeName", gs(shop, "storeName"),
                "userId", Math.abs(r.s("userPhone", "0").hashCode() % 100000), "areaAgentId", 0,
                "orderState", 50, "orderNumber", number, "orderTitle", title.toString(),
                "orderNote", r.s("note", ""), "orderGoodsCount", count,
                "orderTotalAmount", total, "orderSumAmount", total, "orderPayAmount", pay,
                "orderGoodsAmount", goodsAmount, "orderFreightAmount", freight, "orderAttachAmount", 0,
                "orderGoodsCostAmount", original, "orderActiveAmount", reduction + (original - goodsAmount),
                "orderActiveContent", reduction > 0 ? "满减优惠" + StubServer.yuan(reduction) + "元" : "",
                "orderPayDiscostAmount", reduction, "orderTransportType", transport, "orderTransportId", 0,
                "orderTransportRunerName", transport == 2 ? "骑手" : "", "orderTransportRunerPhone", "",
                "orderTransportState", 0, "orderUserAddress", r.s("address", transport == 0 ? "到店自取" : ""),
                "orderUserName", r.s("userName", "顾客"), "orderUserPhone", r.s("userPhone", ""),
                "orderUserSex", 1, "orderUserLat", r.d("lat", 0), "orderUserLon", r.d("lon", 0),
                "orderUserUrge", 0, "orderUserExpectTime", expect,
                "orderUserExpectDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(expect)),
                "orderGct", now, "orderGmt", now, "orderFinshTime", "", "orderExceptionState", 0,
                "orderDistance", 0, "orderWeight", 0, "orderRefundState", 0, "orderPayRemark", "微信支付",
                "orderPayTime", now, "orderTranspoetAmount", transport == 2 ? freight : 0,
                "orderStoreAmount", storeAmount, "orderEstimateAmount", storeAmount, "store_amount", storeAmount,
                "orderAgentAdmount", 0, "orderAdminAmount", 0, "orderStationAmount", 0, "stationId", 0,
                "orderMark", r.s("note", ""), "orderBespeak", r.has("expectTime") ? 1 : 0, "orderIsNative", transport == 0 ? 1 : 0,
                "packageFee", packageFee, "advertise_state", 0, "couponReduceMoney", 0,
                "meal_code", String.valueOf(mealNo), "serialNumber", String.valueOf(mealNo),
                "payNumber", "P" + number, "merchantNumber", "M" + number, "refundNumber", "",
                "payServiceFee", 0, "storeInfo", storeInfo, "goodsOrderItmes", items);
        st.orders.put(orderId, o);
        st.logOrder(o, 50, "顾客已下单");
        log("new order " + orderId + " for store " + storeId + ": " + StubServer.yuan(pay) + " yuan");
        if (gi(shop, "storeAutoReceipt") != 0) {
            setState(o, 60, "商家已自动接单");
            autoPrint(shop, o);
        }
        pushNewOrder(storeId, o);
        return o;
    }

    /** Tells the shop's logged-in MQTT device of the new order (mqtt101, as App.PushHandler reads it). */
    private void pushNewOrder(int storeId, JsonObject o) {
        for (Map.Entry<String, String> session : st.sessions.entrySet()) {
            JsonObject a = st.accounts.get(session.getValue());
            if (a != null && gi(a, "storeId") == storeId && a.has("mqttTopic")) {
                srv.publish(gs(a, "mqttTopic"), obj("type", "mqtt101", "token", session.getKey(),
                        "orderState", gi(o, "orderState"), "orderId", gi(o, "orderId"), "remark", "您有新的订单,请及时处理"));
            }
        }
    }

    /** POST /stub/customer/refund {orderId}: the customer cancels and asks for the money back. */
    Object customerRefund(Req r) {
        JsonObject o = st.orders.get(r.i("orderId", 0));
        if (o == null) throw fail("订单不存在");
        int s = gi(o, "orderState");
        if (COMPLETED.contains(s) || CANCELLED.contains(s)) throw fail("订单当前状态不能申请退款");
        o.addProperty("orderRefundState", 2);
        setState(o, s == 50 ? 902 : 901, "顾客申请退款");
        return o;
    }
}
