/*
 * Stand-in backend for the merchant app: printers, bills, turnover and the analysis figures.
 * Every figure is computed from the stored orders: an order counts once paid and not cancelled;
 * it is settled when it was completed before today (T+1), unsettled otherwise. The shop's share
 * is orderEstimateAmount. Amounts: ints in fen, strings/doubles in yuan (as the app reads them).
 */
package com.alvolix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.alvolix.stubserver.StubServer.Req;
import static com.alvolix.stubserver.StubServer.fail;
import static com.alvolix.stubserver.StubServer.gi;
import static com.alvolix.stubserver.StubServer.gl;
import static com.alvolix.stubserver.StubServer.gs;
import static com.alvolix.stubserver.StubServer.obj;
import static com.alvolix.stubserver.StubServer.pageOf;
import static com.alvolix.stubserver.StubServer.yuan;

final class FinanceApi {

    private static final long DAY = 24 * 3600 * 1000L;

    private final StubServer srv;
    private final Store st;

    FinanceApi(StubServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    void register() {
        srv.on("printer/addPrinter", this::addPrinter);
        srv.on("printer/addXinlianfuPrinter", r -> addPrinter(r, 2, r.s("printSn", ""), r.s("printSn", ""), ""));
        srv.on("printer/deleteOtherPrinter", this::deletePrinter);
        srv.on("printer/deleteprinter", this::deleteGprsPrinter);
        srv.on("printer/list", this::printers);
        srv.on("printer/testPrint", this::testPrint);
        srv.on("printer/setCopies", this::setCopies);
        srv.on("printer/printerinfo", this::printerInfo);
        srv.on("printer/setVoice", r -> {
            JsonObject shop = st.shop(r);
            shop.addProperty("printerCloseVoice", Integer.parseInt(r.rest.matches("\\d+") ? r.rest : "0"));
            return "";
        });
        srv.on("printer/autoPrint/info", r -> obj("xinlianfu", autoPrint(st.shop(r))));
        srv.on("printer/autoPrint/modify", r -> {
            JsonObject shop = st.shop(r);
            shop.addProperty("autoPrint", "1".equals(r.s("xinlianfu")) ? "1" : "0");
            return obj("xinlianfu", autoPrint(shop));
        });

        srv.on("bill/settled/list", this::settledList);
        srv.on("bill/unsettled/list", this::unsettledList);
        srv.on("bill/settled/detail", this::settledDetail);
        srv.on("bill/unsettled/detail", this::unsettledDetail);
        srv.on("bill/pool/list", this::billPool);
        srv.on("bill/cash/settled/list", r -> cashList(r, true));
        srv.on("bill/cash/unsettled/list", r -> cashList(r, false));
        srv.on("bill/data", this::billData);
        srv.on("store/turnover/list", this::turnover);

        srv.on("analysis/trade/today", this::tradeToday);
        srv.on("analysis/trade/period", this::tradePeriod);
        srv.on("analysis/trade/orderList", this::tradeOrders);
        srv.on("analysis/passengerFlow/head", this::passengerHead);
        srv.on("analysis/passengerFlow/lineChart", this::passengerChart);
        srv.on("dine/goods/salesTrendWeekly", this::salesTrend);
        srv.on("dine/goods/storeList", this::goodsNames);
        srv.on("dine/goods/sellData", this::sellData);
    }

    // ------------------------------------------------------------------ printers

    private static String autoPrint(JsonObject shop) {
        return "0".equals(gs(shop, "autoPrint")) ? "0" : "1";
    }

    private Object addPrinter(Req r) {
        if (r.has("machineCode")) return addPrinter(r, 0, r.s("machineCode"), r.s("machineCode"), r.s("pass", ""));
        return addPrinter(r, r.i("printType", 1), r.s("printDeviceId", ""), r.s("printDeviceId", ""), r.s("deviceSecret", ""));
    }

    private Object addPrinter(Req r, int type, String sn, String deviceId, String secret) {
        JsonObject shop = st.shop(r);
        if (sn == null || sn.trim().isEmpty()) throw fail("请输入打印机编号");
        for (JsonObject p : st.printers.values()) {
            if (gs(p, "printSn").equals(sn.trim())) throw fail("该打印机已被绑定");
        }
        int id = st.id();
        // Types 1, 3, 4, 5: the app's printerType choices; 0 the GPRS (易联云) binding, 2 the 芯联付 one.
        String[] names = {"GPRS打印机", "易联云打印机", "芯联付打印机", "芯联付打印机", "GPRS打印机", "其他云打印机"};
        JsonObject p = obj("id", id, "storeId", gi(shop, "storeId"), "printType", type,
                "printName", type >= 0 && type < names.length ? names[type] : "打印机", "printSn", sn.trim(),
                "deviceId", deviceId.trim(), "devicesecret", secret);
        st.printers.put(id, p);
        return p;
    }

    private Object deletePrinter(Req r) {
        int storeId = st.storeId(r);
        JsonObject p = st.printers.get(r.i("id", 0));
        if (p == null || gi(p, "storeId") != storeId) throw fail("打印机不存在");
        st.printers.remove(gi(p, "id"));
        // As the app warns: with the last printer gone, the shop takes orders by hand.
        if (printersOf(storeId).isEmpty()) st.shop(r).addProperty("storeAutoReceipt", 0);
        return "";
    }

    private Object deleteGprsPrinter(Req r) {
        int storeId = st.storeId(r);
        boolean removed = st.printers.values().removeIf(p -> gi(p, "storeId") == storeId && gi(p, "printType") == 0);
        if (!removed) throw fail("没有绑定GPRS打印机");
        return "";
    }

    private List<JsonObject> printersOf(int storeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.printers.values()) if (gi(p, "storeId") == storeId) out.add(p);
        return out;
    }

    private Object printers(Req r) {
        return obj("list", StubServer.arr(printersOf(st.storeId(r))));
    }

    private Object testPrint(Req r) {
        JsonObject shop = st.shop(r);
        List<JsonObject> list = printersOf(gi(shop, "storeId"));
        if (list.isEmpty()) throw fail("请先绑定打印机");
        for (JsonObject p : list) {
            st.printJobs.add(obj("jobId", st.id(), "printerId", gi(p, "id"), "printSn", gs(p, "printSn"),
                    "orderId", 0, "copies", 1, "content", gs(shop, "storeName") + "\n打印测试",
                    "time", System.currentTimeMillis()));
        }
        return "";
    }

    private Object setCopies(Req r) {
        JsonObject shop = st.shop(r);
        int n = r.i("printTimes", 0);
        if (n < 1 || n > 5) throw fail("打印联数为1-5");
        shop.addProperty("storePrintTimes", n);
        return shop;
    }

    private Object printerInfo(Req r) {
        JsonObject shop = st.shop(r);
        for (JsonObject p : printersOf(gi(shop, "storeId"))) {
            if (gi(p, "printType") == 0) {
                return obj("number", gs(p, "printSn"), "autoprint", Integer.parseInt(autoPrint(shop)),
                        "isCloseVoice", gi(shop, "printerCloseVoice"));
            }
        }
        throw fail("没有绑定GPRS打印机");
    }

    // ------------------------------------------------------------------ order figures

    private static final SimpleDateFormat DATE = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The shop of a bill or analysis call: the token's, or for the calls that send no token, the
     * shop named by the store id (StoreID, storeid, StoreIDs or storeId, as each call spells it).
     */
    private int storeId(Req r) {
        if (r.token != null && !r.token.isEmpty()) return st.storeId(r);
        for (String k : new String[]{"StoreID", "storeid", "StoreIDs", "storeId"}) {
            if (st.shops.containsKey(r.i(k, 0))) return r.i(k, 0);
        }
        throw new StubServer.Fail(401, "登录已失效,请重新登录");
    }

    private static String day(long t) {
        return DATE.format(new Date(t));
    }

    /** Paid orders (not cancelled) of the store created in [from, to]; 0 bounds are open. */
    private List<JsonObject> paid(int storeId, long from, long to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.ordersOf(storeId)) {
            if (OrderApi.CANCELLED.contains(gi(o, "orderState"))) continue;
            long t = gl(o, "orderGct");
            if (from > 0 && t < from) continue;
            if (to > 0 && t > to) continue;
            out.add(o);
        }
        out.sort((a, b) -> Long.compare(gl(b, "orderGct"), gl(a, "orderGct")));
        return out;
    }

    private List<JsonObject> refunded(int storeId, long from, long to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.ordersOf(storeId)) {
            if (gi(o, "orderRefundState") != 1) continue;
            long t = gl(o, "orderGmt");
            if ((from <= 0 || t >= from) && (to <= 0 || t <= to)) out.add(o);
        }
        return out;
    }

    private static boolean settled(JsonObject o) {
        return OrderApi.COMPLETED.contains(gi(o, "orderState")) && gl(o, "orderGmt") < OrderApi.startOfToday();
    }

    private static long from(Req r, String key) {
        String v = r.s(key);
        if (v == null || v.trim().isEmpty()) return 0;
        return MarketingApi.time(v, false);
    }

    private static long to(Req r, String key) {
        String v = r.s(key);
        if (v == null || v.trim().isEmpty()) return 0;
        return OrderApi.endOfDay(MarketingApi.time(v, true));
    }

    private static int sum(List<JsonObject> orders, String key) {
        int s = 0;
        for (JsonObject o : orders) s += gi(o, key);
        return s;
    }

    /** Orders grouped by creation day, newest day first. */
    private static Map<String, List<JsonObject>> byDay(List<JsonObject> orders) {
        Map<String, List<JsonObject>> m = new TreeMap<>((a, b) -> b.compareTo(a));
        for (JsonObject o : orders) {
            String d = day(gl(o, "orderGct"));
            if (!m.containsKey(d)) m.put(d, new ArrayList<>());
            m.get(d).add(o);
        }
        return m;
    }

    private List<JsonObject> filter(List<JsonObject> in, boolean settled) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : in) if (settled(o) == settled) out.add(o);
        return out;
    }

    private static String transportName(int t) {
        return t == 0 ? "到店自取" : t == 1 ? "商家配送" : "骑手专送";
    }

    // ------------------------------------------------------------------ bills

    private Object settledList(Req r) {
        List<JsonObject> orders = filter(paid(storeId(r), from(r, "startTime"), to(r, "endTime")), true);
        JsonArray days = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byDay(orders).entrySet()) {
            days.add(obj("date", e.getKey(), "settlementOrderCount", e.getValue().size(),
                    "settlementamountCount", sum(e.getValue(), "orderEstimateAmount") / 100.0));
        }
        return obj("Data", obj("settlementAmountCount", sum(orders, "orderEstimateAmount") / 100.0,
                "settlementOrderCount", orders.size(), "storeBillSummaries", days));
    }

    private Object unsettledList(Req r) {
        List<JsonObject> orders = filter(paid(storeId(r), from(r, "startTime"), to(r, "endTime")), false);
        JsonArray days = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byDay(orders).entrySet()) {
            days.add(obj("date", e.getKey(), "unsettlementOrderCount", e.getValue().size(),
                    "unsettlementAmountCount", sum(e.getValue(), "orderEstimateAmount") / 100.0));
        }
        return obj("Data", obj("unsettlementAmountCount", sum(orders, "orderEstimateAmount") / 100.0,
                "unsettlementOrderCount", orders.size(), "summaryListViewModels", days));
    }

    /** The orders of the day named by startTime, optionally of one transport type. */
    private List<JsonObject> dayOrders(Req r, boolean settled) {
        long from = from(r, "startTime");
        List<JsonObject> orders = filter(paid(storeId(r), from, from > 0 ? from + DAY - 1 : 0), settled);
        int type = r.i("type", -1);
        if (type < 0) return orders;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) if (gi(o, "orderTransportType") == type) out.add(o);
        return out;
    }

    private JsonObject shopOf(JsonObject o) {
        return st.shops.get(gi(o, "storeId"));
    }

    private Object settledDetail(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : StubServer.page(dayOrders(r, true), r.page("pageIndex"), r.i("pageSize", 10))) {
            JsonObject shop = shopOf(o);
            String finished = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(gl(o, "orderGmt")));
            rows.add(obj("id", gi(o, "orderId"), "order_id", gi(o, "orderId"), "order_number", gs(o, "orderNumber"),
                    "store_id", gi(o, "storeId"), "store_name", gs(o, "storeName"), "pay_number", gs(o, "payNumber"),
                    "pay_typename", "微信支付", "pay_type", 1, "order_amount", gi(o, "orderPayAmount"),
                    "delivery_amount", gi(o, "orderFreightAmount"), "settlement_amount", gi(o, "orderEstimateAmount"),
                    "service_amount", 0, "create_time", day(gl(o, "orderGct")), "transaction_time", finished,
                    "order_type", gi(o, "orderTransportType"), "order_typename", transportName(gi(o, "orderTransportType")),
                    "canteen_name", gs(shop, "canteen_name"), "school_name", gs(shop, "school_name"),
                    "closing_time", finished));
        }
        return obj("Data", rows);
    }

    private Object unsettledDetail(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : StubServer.page(dayOrders(r, false), r.page("pageIndex"), r.i("pageSize", 10))) {
            JsonObject shop = shopOf(o);
            String paid = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(gl(o, "orderPayTime")));
            rows.add(obj("order_estimate_amount", gi(o, "orderEstimateAmount") / 100.0,
                    "order_freight_amount", gi(o, "orderFreightAmount") / 100.0,
                    "order_goods_amount", gi(o, "orderGoodsAmount") / 100.0,
                    "order_pay_amount", gi(o, "orderPayAmount") / 100.0, "agent_amount", 0,
                    "order_attach_amount", gi(o, "orderAttachAmount") / 100.0, "package_fee", gi(o, "packageFee") / 100.0,
                    "order_id", gi(o, "orderId"), "order_number", gs(o, "orderNumber"), "store_id", gi(o, "storeId"),
                    "store_name", gs(o, "storeName"), "order_pay_time", paid, "pay_order_type", 1,
                    "order_state", gi(o, "orderState"), "order_transport_type", gi(o, "orderTransportType"),
                    "canteen_name", gs(shop, "canteen_name"), "school_name", gs(shop, "school_name"),
                    "pay_type", 1, "pay_create_time", paid));
        }
        return obj("Data", rows);
    }

    /** bill/pool/list: per-day totals of the period; searchType 1 unsettled, 2 settled, else all. */
    private Object billPool(Req r) {
        List<JsonObject> all = paid(storeId(r), from(r, "startTime"), to(r, "endTime"));
        int type = r.i("searchType", -1);
        List<JsonObject> orders = type == 1 ? filter(all, false) : type == 2 ? filter(all, true) : all;
        List<JsonObject> unsettled = filter(all, false), settledList = filter(all, true);
        List<JsonObject> rider = new ArrayList<>(), merchant = new ArrayList<>(), notAccepted = new ArrayList<>();
        for (JsonObject o : orders) {
            if (gi(o, "orderTransportType") == 2) rider.add(o);
            if (gi(o, "orderTransportType") == 1) merchant.add(o);
            if (gi(o, "orderState") == 50) notAccepted.add(o);
        }
        JsonObject summary = obj("unOrderCount", unsettled.size(),
                "unOrderEstimateAmountSum", yuan(sum(unsettled, "orderEstimateAmount")),
                "OrderCount", settledList.size(), "OrderSettlementAmountSum", yuan(sum(settledList, "orderEstimateAmount")),
                "waimaiOrderCount", rider.size(), "waimaiFreightAmountSum", yuan(sum(rider, "orderFreightAmount")),
                "merOrderCount", merchant.size(), "merFreightAmountSum", yuan(sum(merchant, "orderFreightAmount")),
                "validOrderCount", orders.size(), "turnoverAmountSum", yuan(sum(orders, "orderEstimateAmount")),
                "orderAmountSum", yuan(sum(orders, "orderPayAmount")), "notAcceptedCount", notAccepted.size(),
                "notAcceptedAmountSum", yuan(sum(notAccepted, "orderPayAmount")));
        List<JsonObject> days = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byDay(orders).entrySet()) {
            List<JsonObject> d = e.getValue();
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject o : d) if (gi(o, "orderTransportType") == 1) own.add(o);
            JsonObject shop = shopOf(d.get(0));
            days.add(obj("date", e.getKey(), "store_name", gs(shop, "storeName"), "store_id", gi(shop, "storeId"),
                    "canteen_name", gs(shop, "canteen_name"), "school_name", gs(shop, "school_name"),
                    "orderTotalAmount", yuan(sum(d, "orderPayAmount")), "orderCount", d.size(),
                    "orderFreightAmount", yuan(sum(d, "orderFreightAmount")),
                    "orderEstimateAmount", yuan(sum(d, "orderEstimateAmount")), "serviceAmount", "0.00",
                    "payServiceCharge", "0.00", "turnoverAmount", yuan(sum(d, "orderEstimateAmount")),
                    "storeDeliviceAmount", yuan(sum(own, "orderFreightAmount"))));
        }
        return obj("SummaryData", summary, "Data", StubServer.arr(StubServer.page(days, r.page("pageIndex"), r.i("pageSize", 10))));
    }

    /**
     * bill/cash/(un)settled/list: order rows of the period with a summary; isNative filters the
     * delivery: 0 all, 1 delivered (merchant or rider), 2 self pickup, 3 rider, 4 merchant.
     */
    private Object cashList(Req r, boolean settled) {
        int isNative = r.i("isNative", 0);
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject o : filter(paid(storeId(r), from(r, "startTime"), to(r, "endTime")), settled)) {
            int t = gi(o, "orderTransportType");
            if (isNative == 0 || (isNative == 1 && t != 0) || (isNative == 2 && t == 0)
                    || (isNative == 3 && t == 2) || (isNative == 4 && t == 1)) orders.add(o);
        }
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject o : orders) if (gi(o, "orderTransportType") == 1) own.add(o);
        JsonObject summary = obj("date", null, "settlementamountCount", yuan(sum(orders, "orderEstimateAmount")),
                "settlementOrderCount", orders.size(), "turnoverAmount", yuan(sum(orders, "orderPayAmount")),
                "orderCount", orders.size(), "delivery_amountAll", yuan(sum(orders, "orderFreightAmount")),
                "storedelivery_amountAll", yuan(sum(own, "orderFreightAmount")), "service_amountAll", "0.00",
                "pay_service_chargeAll", "0.00");
        JsonArray rows = new JsonArray();
        SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (JsonObject o : StubServer.page(orders, r.page("pageIndex"), r.i("pageSize", 10))) {
            int t = gi(o, "orderTransportType");
            rows.add(obj("id", gi(o, "orderId"), "order_id", gi(o, "orderId"), "order_number", gs(o, "orderNumber"),
                    "store_id", gi(o, "storeId"), "store_name", gs(o, "storeName"), "pay_type", 1,
                    "pay_typename", "微信支付", "order_amount", yuan(gi(o, "orderPayAmount")),
                    "delivery_amount", yuan(gi(o, "orderFreightAmount")),
                    "store_delivice_amount", yuan(t == 1 ? gi(o, "orderFreightAmount") : 0), "service_amount", "0.00",
                    "settlement_amount", yuan(gi(o, "orderEstimateAmount")), "order_type", t,
                    "order_typename", transportName(t), "orderTransportType", transportName(t), "order_transport_type", t,
                    "transaction_time", full.format(new Date(gl(o, "orderGmt"))),
                    "closing_time", full.format(new Date(gl(o, "orderGmt"))),
                    "create_time", full.format(new Date(gl(o, "orderGct"))),
                    "pay_time", full.format(new Date(gl(o, "orderPayTime"))), "pay_service_charge", "0.00",
                    "pay_number", gs(o, "payNumber"), "order_pay_amount", yuan(gi(o, "orderPayAmount")),
                    "order_isNative", 1, "order_estimate_amount", yuan(gi(o, "orderEstimateAmount"))));
        }
        return obj("SummaryData", summary, "Data", rows);
    }

    /** bill/data: totals in fen and a per-day list of the period. */
    private Object billData(Req r) {
        int storeId = storeId(r);
        List<JsonObject> all = paid(storeId, 0, 0);
        List<JsonObject> settledAll = filter(all, true), unsettled = filter(all, false);
        long today = OrderApi.startOfToday();
        int todaySettled = 0, estimate = 0;
        for (JsonObject o : settledAll) if (gl(o, "orderGmt") >= today - DAY) todaySettled += gi(o, "orderEstimateAmount");
        for (JsonObject o : unsettled) if (OrderApi.COMPLETED.contains(gi(o, "orderState"))) estimate += gi(o, "orderEstimateAmount");
        List<JsonObject> period = paid(storeId, from(r, "startTime"), to(r, "endTime"));
        List<JsonObject> days = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byDay(period).entrySet()) {
            List<JsonObject> s = filter(e.getValue(), true);
            days.add(obj("date", e.getKey(), "settlementCount", s.size(), "settlementAmount", sum(s, "orderEstimateAmount"),
                    "refundCount", 0, "refundAmount", 0));
        }
        return obj("alreadySettlement", sum(settledAll, "orderEstimateAmount"), "estimateSettlement", estimate,
                "noSettlement", sum(unsettled, "orderEstimateAmount"), "toDaySettlement", todaySettled,
                "noSettlementAndNoSeparate", sum(unsettled, "orderEstimateAmount"),
                "noSettlementAndNoSeparateCount", sum(unsettled, "orderEstimateAmount"),
                "current7days", StubServer.arr(StubServer.page(days, r.page("pageId"), r.i("pageSize", 10))));
    }

    /** store/turnover/list: FinancialManageInfoBean, per day delivery (ps) and pickup (zt) totals. */
    private Object turnover(Req r) {
        JsonObject shop = st.shop(r);
        int storeId = gi(shop, "storeId");
        long from = from(r, "sdate"), to = to(r, "edate");
        List<JsonObject> orders = paid(storeId, from, to);
        List<JsonObject> refunds = refunded(storeId, from, to);
        List<JsonObject> days = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byDay(orders).entrySet()) {
            List<JsonObject> ps = new ArrayList<>(), zt = new ArrayList<>();
            for (JsonObject o : e.getValue()) (gi(o, "orderTransportType") == 0 ? zt : ps).add(o);
            days.add(obj("date", e.getKey(), "psMoney", yuan(sum(ps, "orderPayAmount")), "psSum", ps.size(),
                    "ztMoney", yuan(sum(zt, "orderPayAmount")), "ztSum", zt.size()));
        }
        int pay = sum(orders, "orderPayAmount");
        return obj("storeSummary", obj("storeName", gs(shop, "storeName"), "payType", null, "paySum", orders.size(),
                "payMoney", yuan(pay), "refundSum", refunds.size(), "refundMoney", yuan(sum(refunds, "orderPayAmount")),
                "moneySum", yuan(pay - sum(refunds, "orderPayAmount")), "zfbMoney", "0.00", "zfbSum", 0,
                "wxMoney", yuan(pay), "wxSum", orders.size()),
                "list", StubServer.arr(StubServer.page(days, r.page("pageId"), r.i("pageSize", 20))));
    }

    // ------------------------------------------------------------------ analysis

    /**
     * The trade figures of [from, to]; the compare* figures are the change against [bFrom, bTo]
     * (signed, as the app shows them: "-12.50" is a fall).
     */
    private JsonObject trade(int storeId, long from, long to, long bFrom, long bTo) {
        List<JsonObject> now = paid(storeId, from, to), before = paid(storeId, bFrom, bTo);
        List<JsonObject> ref = refunded(storeId, from, to), refBefore = refunded(storeId, bFrom, bTo);
        java.util.Set<String> users = new java.util.HashSet<>();
        for (JsonObject o : now) users.add(gs(o, "orderUserPhone"));
        int pay = sum(now, "orderPayAmount");
        int refund = sum(ref, "orderPayAmount"), refundBefore = sum(refBefore, "orderPayAmount");
        return obj("dayTurnoverAmount", yuan(sum(now, "orderTotalAmount")),
                "comparedayTurnoverAmount", yuan(sum(now, "orderTotalAmount") - sum(before, "orderTotalAmount")),
                "dayOrderEstimateAmount", yuan(sum(now, "orderEstimateAmount")),
                "comparedayOrderEstimateAmount", yuan(sum(now, "orderEstimateAmount") - sum(before, "orderEstimateAmount")),
                "dayPayCount", String.valueOf(now.size()), "comparedayPayCount", String.valueOf(now.size() - before.size()),
                "dayPayAmount", yuan(pay), "comparedayAoumtCount", yuan(pay - sum(before, "orderPayAmount")),
                "userCount", String.valueOf(users.size()),
                "dayRefundAmount", yuan(refund), "dayRefundCount", String.valueOf(ref.size()),
                "comparedayRefundAmount", yuan(refund - refundBefore),
                "comparedayRefundCount", String.valueOf(ref.size() - refBefore.size()),
                "comparedayRefundAmoun", yuan(refund - refundBefore), "serviceFee", "0.00",
                "SingleAveragePrice", yuan(now.isEmpty() ? 0 : pay / now.size()));
    }

    /** Today so far, against yesterday until the same time of day. */
    private Object tradeToday(Req r) {
        long today = OrderApi.startOfToday(), now = System.currentTimeMillis();
        return obj("Data", trade(storeId(r), today, now, today - DAY, now - DAY));
    }

    /** The period, against the same number of days before it. */
    private Object tradePeriod(Req r) {
        long from = from(r, "startTime"), to = to(r, "endTime");
        if (from <= 0 || to <= 0) throw fail("请选择时间");
        return obj("Data", trade(storeId(r), from, to, from - (to - from + 1), from - 1));
    }

    /** analysis/trade/orderList: incomeType 1 income, 2 refunds; orderType = transport type. */
    private Object tradeOrders(Req r) {
        int storeId = storeId(r);
        long from = from(r, "startTime"), to = to(r, "endTime");
        int income = r.i("incomeType", -1), type = r.i("orderType", -1);
        List<JsonObject> orders = new ArrayList<>();
        if (income != 2) orders.addAll(paid(storeId, from, to));
        if (income != 1) orders.addAll(refunded(storeId, from, to));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) if (type < 0 || gi(o, "orderTransportType") == type) out.add(o);
        int amount = 0;
        for (JsonObject o : out) amount += gi(o, "orderRefundState") == 1 ? -gi(o, "orderPayAmount") : gi(o, "orderPayAmount");
        JsonObject page = pageOf(out, r.page("pageId"), r.i("pageSize", 10));
        return obj("orderCount", out.size(), "sumFreight", yuan(sum(out, "orderFreightAmount")),
                "dayAmount", yuan(amount), "list", page.get("list"));
    }

    /** Customers = distinct phones that ordered today; every order here is paid, by the one who placed it. */
    private Object passengerHead(Req r) {
        long today = OrderApi.startOfToday();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject o : st.ordersOf(storeId(r))) if (gl(o, "orderGct") >= today) all.add(o);
        java.util.Set<String> users = new java.util.HashSet<>();
        for (JsonObject o : all) users.add(gs(o, "orderUserPhone"));
        // Orders placed through the stub are paid when placed.
        return obj("Data", obj("CustomerNum", users.size(), "PlaceAnOrderNum", users.size(), "PaymentNum", users.size(),
                "OrderConversionRate", users.isEmpty() ? 0 : 100.0, "PaymentConversionRate", users.isEmpty() ? 0 : 100.0));
    }

    /**
     * analysis/passengerFlow/lineChart: the last 7 days; type 1 guests, 2 orders, 3 payers,
     * 4/5 the order and payment conversion rates in percent.
     */
    private Object passengerChart(Req r) {
        int storeId = storeId(r);
        int type = r.i("type", 1);
        JsonArray data = new JsonArray();
        long today = OrderApi.startOfToday();
        for (int i = 6; i >= 0; i--) {
            long from = today - i * DAY;
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject o : st.ordersOf(storeId)) {
                if (gl(o, "orderGct") >= from && gl(o, "orderGct") < from + DAY) all.add(o);
            }
            java.util.Set<String> users = new java.util.HashSet<>();
            for (JsonObject o : all) users.add(gs(o, "orderUserPhone"));
            int count = type == 1 ? users.size() : type == 2 || type == 3 ? all.size()
                    : all.isEmpty() ? 0 : 100;
            // yyyy-MM-dd: the app sorts by the parsed date and labels the axis with its MM-dd.
            data.add(obj("time", day(from), "count", count));
        }
        return obj("data", data);
    }

    /** Sold quantity and amount per goods over orders of [from, to]. */
    private Map<Integer, int[]> sales(int storeId, long from, long to) {
        Map<Integer, int[]> m = new LinkedHashMap<>();
        for (JsonObject o : paid(storeId, from, to)) {
            for (JsonElement e : o.getAsJsonArray("goodsOrderItmes")) {
                JsonObject it = e.getAsJsonObject();
                int[] v = m.get(gi(it, "goodsId"));
                if (v == null) m.put(gi(it, "goodsId"), v = new int[2]);
                v[0] += gi(it, "itemNumber");
                v[1] += gi(it, "itemTotalAmount");
            }
        }
        return m;
    }

    private Object salesTrend(Req r) {
        int storeId = storeId(r);
        int goodsId = r.i("goods_id", 0);
        JsonArray data = new JsonArray();
        long today = OrderApi.startOfToday();
        for (int i = 6; i >= 0; i--) {
            long from = today - i * DAY;
            int[] v = sales(storeId, from, from + DAY - 1).get(goodsId);
            // yyyy-MM-dd: the app sorts by the parsed date and labels the axis with its MM-dd.
            data.add(obj("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(from)),
                    "goodsPrice", v == null ? 0 : v[1] / 100.0, "salesVolume", v == null ? 0 : v[0]));
        }
        return obj("data", data);
    }

    private Object goodsNames(Req r) {
        int storeId = storeId(r);
        JsonArray data = new JsonArray();
        for (JsonObject g : st.goods.values()) {
            if (gi(g, "storeId") == storeId) data.add(obj("goodsTitle", gs(g, "goodsTitle"), "goodsid", gi(g, "goodsId")));
        }
        return obj("Data", data);
    }

    /** dine/goods/sellData: goods ranked by sales amount (sort 1, -1 ascending) or volume (2, -2). */
    private Object sellData(Req r) {
        int storeId = storeId(r);
        Map<Integer, int[]> m = sales(storeId, from(r, "startTime"), to(r, "endTime"));
        int totalN = 0, totalA = 0;
        for (int[] v : m.values()) {
            totalN += v[0];
            totalA += v[1];
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Integer, int[]> e : m.entrySet()) {
            JsonObject g = st.goods.get(e.getKey());
            int[] v = e.getValue();
            rows.add(obj("goods_id", e.getKey(), "goods_title", g == null ? "已删除商品" : gs(g, "goodsTitle"),
                    "goodsCostPrice", g == null ? 0 : GoodsApi.firstPrice(g), "SalesVolume", v[0],
                    "goodsPrice", v[1] / 100.0, "SalesVolumeProportion", totalN == 0 ? 0 : Math.round(10000.0 * v[0] / totalN) / 100.0,
                    "goodsPriceProportion", totalA == 0 ? 0 : Math.round(10000.0 * v[1] / totalA) / 100.0));
        }
        int sort = r.i("sort", 1);
        rows.sort((a, b) -> (sort < 0 ? -1 : 1) * (Math.abs(sort) == 2 ? gi(b, "SalesVolume") - gi(a, "SalesVolume")
                : Double.compare(b.get("goodsPrice").getAsDouble(), a.get("goodsPrice").getAsDouble())));
        return obj("total", rows.size(), "Data", StubServer.arr(StubServer.page(rows, r.page("pageIndex"), r.i("pageSize", 10))));
    }
}
