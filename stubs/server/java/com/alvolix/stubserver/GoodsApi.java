/*
 * Stand-in backend for the merchant app: goods and their classifications, both the "goods/..."
 * paths (camelCase entities: MerchandiseListBean, MerchandiseInfoBean,
 * MerchandiseClassificationListBean) and the "dine/goods/..." paths (snake_case entities:
 * CommodityItemBean, CommodityClassifyListBean). One goods record serves both shapes.
 * Goods record: goodsId, storeId, goodsTitle, goodsText, goodsMainPic, goodsShowPic, goodsType
 * (classification id), goodsShelvesState (1 on sale, 0 off), goodsSortLeve (higher first),
 * goodsPackageType (0 single spec, 1 several), goodsAttribute (JSON text), goodsTotalSale, and
 * packages [{packageId, packageName, packageCostPrice, packagePackageFee, packageNumber (-1 =
 * unlimited)}]; prices in fen.
 */
package com.alvolix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static com.alvolix.stubserver.StubServer.Req;
import static com.alvolix.stubserver.StubServer.fail;
import static com.alvolix.stubserver.StubServer.gi;
import static com.alvolix.stubserver.StubServer.gl;
import static com.alvolix.stubserver.StubServer.gs;
import static com.alvolix.stubserver.StubServer.obj;
import static com.alvolix.stubserver.StubServer.pageOf;
import static com.alvolix.stubserver.StubServer.put;

final class GoodsApi {

    /** The fixed attribute catalogue offered when adding goods properties. */
    private static final String[][] PROPERTIES = {
            {"辣度", "不辣", "微辣", "中辣", "特辣"},
            {"温度", "常温", "热", "加冰", "去冰"},
            {"甜度", "无糖", "少糖", "半糖", "全糖"},
            {"份量", "小份", "中份", "大份"},
    };

    private final StubServer srv;
    private final Store st;

    GoodsApi(StubServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    void register() {
        srv.on("goods/get/mylist", this::merchandiseList);
        srv.on("goods/modify/sellState", r -> setSellState(r, r.s("goodsid", ""), r.i("sellState", 0)));
        srv.on("goods/get/typeList", this::merchandiseTypes);
        srv.on("goods/add/type", r -> saveType(r, 0, r.s("name", "")));
        srv.on("goods/update/type", r -> saveType(r, r.i("typeid", 0), r.s("name", "")));
        srv.on("goods/delete/type", r -> deleteType(r, pathInt(r)));
        srv.on("goods/stick/type", this::stickType);
        srv.on("goods/get/goods", r -> merchandiseInfo(st.goodsOfStore(st.storeId(r), goodsIdOf(r))));
        srv.on("goods/add/goods", r -> saveGoods(r, false));
        srv.on("goods/modify/goods", r -> saveGoods(r, true));
        srv.on("goods/get/fixedProperty", this::fixedProperties);
        srv.on("goods/get/classifyList", this::classifyJava);

        srv.on("dine/goods/list", this::commodityList);
        srv.on("dine/goods/typeList", this::commodityTypes);
        srv.on("dine/goods/delete", this::deleteGoods);
        srv.on("dine/goods/shelves", r -> setSellState(r, r.s("goodsid", ""), r.i("shelves", 0)));
        srv.on("dine/goods/top", this::sortGoods);
        srv.on("dine/goods/saveType", this::saveCommodityType);
        srv.on("dine/goods/deleteType", r -> deleteType(r, pathInt(r)));
    }

    private static int pathInt(Req r) {
        if (!r.rest.matches("\\d+")) throw fail("缺少编号");
        return Integer.parseInt(r.rest);
    }

    /**
     * The goods id of the path: plain, or the six letters the commodity list sends to the edit
     * screen (CommodityListItemFragment.enCode), decoded as the app's own decode does.
     */
    private static int goodsIdOf(Req r) {
        if (r.rest.length() != 6) return pathInt(r);
        byte[] xrc = "SECRET".getBytes();
        int code = 0;
        for (int j = 0; j < 6; j++) {
            code |= (("0123abce4567vwx89fgjklmnopqrstuz".indexOf(r.rest.charAt(j)) ^ xrc[j]) & 31) << j * 5;
        }
        return 150000000 - code;
    }

    // ------------------------------------------------------------------ classifications

    private List<JsonObject> typesOf(int storeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.types.values()) if (gi(t, "storeId") == storeId) out.add(t);
        out.sort((a, b) -> {
            if (gi(a, "typeTop") != gi(b, "typeTop")) return gi(b, "typeTop") - gi(a, "typeTop");
            if (gl(a, "typeSortValue") != gl(b, "typeSortValue")) return Long.compare(gl(a, "typeSortValue"), gl(b, "typeSortValue"));
            return gi(a, "typeId") - gi(b, "typeId");
        });
        return out;
    }

    private int countIn(int storeId, int typeId) {
        int n = 0;
        for (JsonObject g : st.goods.values()) if (gi(g, "storeId") == storeId && gi(g, "goodsType") == typeId) n++;
        return n;
    }

    private JsonObject saveType(Req r, int typeId, String name) {
        int storeId = st.storeId(r);
        name = name == null ? "" : name.trim();
        if (name.isEmpty()) throw fail("请输入分类名称");
        for (JsonObject t : typesOf(storeId)) {
            if (gs(t, "typeName").equals(name) && gi(t, "typeId") != typeId) throw fail("分类名称已存在");
        }
        long now = System.currentTimeMillis();
        JsonObject t;
        if (typeId > 0) {
            t = st.types.get(typeId);
            if (t == null || gi(t, "storeId") != storeId) throw fail("分类不存在");
        } else {
            int id = st.id();
            long maxSort = 0;
            for (JsonObject o : typesOf(storeId)) maxSort = Math.max(maxSort, gl(o, "typeSortValue"));
            t = obj("typeId", id, "storeId", storeId, "typeParent", 0, "typeLeve", 1, "typeSortValue", maxSort + 1,
                    "typeTop", 0, "isRequired", 0, "typeGct", now);
            st.types.put(id, t);
        }
        put(t, "typeName", name);
        put(t, "typeGmt", now);
        return t;
    }

    private Object deleteType(Req r, int typeId) {
        int storeId = st.storeId(r);
        JsonObject t = st.types.get(typeId);
        if (t == null || gi(t, "storeId") != storeId) throw fail("分类不存在");
        if (countIn(storeId, typeId) > 0) throw fail("该分类下还有商品,不能删除");
        st.types.remove(typeId);
        return "";
    }

    private Object stickType(Req r) {
        int storeId = st.storeId(r);
        JsonObject t = st.types.get(pathInt(r));
        if (t == null || gi(t, "storeId") != storeId) throw fail("分类不存在");
        long min = 0;
        for (JsonObject o : typesOf(storeId)) min = Math.min(min, gl(o, "typeSortValue"));
        t.addProperty("typeSortValue", min - 1);
        return "";
    }

    private Object merchandiseTypes(Req r) {
        int storeId = st.storeId(r);
        JsonArray list = new JsonArray();
        for (JsonObject t : typesOf(storeId)) {
            list.add(obj("typeId", gi(t, "typeId"), "storeId", storeId, "typeName", gs(t, "typeName"),
                    "typeParent", gi(t, "typeParent"), "typeLeve", gi(t, "typeLeve"),
                    "typeSortValue", gl(t, "typeSortValue"), "typeTop", gi(t, "typeTop"), "typeVisible", 0,
                    "typeGct", gl(t, "typeGct"), "typeGmt", gl(t, "typeGmt"), "count", countIn(storeId, gi(t, "typeId"))));
        }
        return obj("list", list);
    }

    /** dine/goods/typeList: data is the array itself (LauEntityListRequest). */
    private Object commodityTypes(Req r) {
        int storeId = st.storeId(r);
        JsonArray list = new JsonArray();
        for (JsonObject t : typesOf(storeId)) {
            list.add(obj("type_id", gi(t, "typeId"), "type_name", gs(t, "typeName"),
                    "type_gct", String.valueOf(gl(t, "typeGct")), "type_gmt", String.valueOf(gl(t, "typeGmt")),
                    "store_id", storeId, "type_parent", gi(t, "typeParent"),
                    "type_sort_value", String.valueOf(gl(t, "typeSortValue")), "type_top", gi(t, "typeTop"),
                    "type_leve", gi(t, "typeLeve"), "Cnt", countIn(storeId, gi(t, "typeId")),
                    "is_required", gi(t, "isRequired")));
        }
        return list;
    }

    /**
     * goods/get/classifyList: the app parses the whole body into CommodityClassifyJavaBean with
     * fastjson, which needs "data" to be the array itself, not text.
     */
    private Object classifyJava(Req r) {
        int storeId = st.storeId(r);
        JsonArray list = new JsonArray();
        for (JsonObject t : typesOf(storeId)) {
            list.add(obj("typeId", gi(t, "typeId"), "typeName", gs(t, "typeName"), "isRequired", gi(t, "isRequired")));
        }
        return StubServer.Reply.raw(list);
    }

    /**
     * dine/goods/saveType: adds (no typeId) or edits a classification. A shop has one required
     * classification (必选): making another one required answers status 2001, unless flExists is 1,
     * which moves the mark to it.
     */
    private Object saveCommodityType(Req r) {
        int typeId = r.i("typeId", 0);
        List<JsonObject> required = new ArrayList<>();
        if (r.i("isRequired", 0) == 1) {
            for (JsonObject o : typesOf(st.storeId(r))) {
                if (gi(o, "isRequired") == 1 && gi(o, "typeId") != typeId) required.add(o);
            }
            if (!required.isEmpty() && r.i("flExists", 0) != 1) throw new StubServer.Fail(2001, "已存在必选分类");
        }
        JsonObject t = saveType(r, typeId, r.s("typeName", ""));
        for (JsonObject o : required) o.addProperty("isRequired", 0);
        if (r.has("typeTop")) t.addProperty("typeTop", r.i("typeTop", 0));
        if (r.has("typeSortValue")) t.addProperty("typeSortValue", r.l("typeSortValue", 0));
        if (r.has("isRequired")) t.addProperty("isRequired", r.i("isRequired", 0));
        return "";
    }

    // ------------------------------------------------------------------ goods

    private List<JsonObject> goodsOf(int storeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.goods.values()) if (gi(g, "storeId") == storeId) out.add(g);
        out.sort((a, b) -> gi(a, "goodsSortLeve") != gi(b, "goodsSortLeve")
                ? gi(b, "goodsSortLeve") - gi(a, "goodsSortLeve") : gi(a, "goodsId") - gi(b, "goodsId"));
        return out;
    }

    static int firstPrice(JsonObject g) {
        JsonArray p = g.getAsJsonArray("packages");
        return p.size() == 0 ? 0 : gi(p.get(0).getAsJsonObject(), "packageCostPrice");
    }

    /** The goods' specification of this id, or null. */
    static JsonObject packageOf(JsonObject g, int packageId) {
        for (JsonElement e : g.getAsJsonArray("packages")) {
            if (gi(e.getAsJsonObject(), "packageId") == packageId) return e.getAsJsonObject();
        }
        return null;
    }

    static int firstFee(JsonObject g) {
        JsonArray p = g.getAsJsonArray("packages");
        return p.size() == 0 ? 0 : gi(p.get(0).getAsJsonObject(), "packagePackageFee");
    }

    /** Total stock, -1 when any spec is unlimited. */
    static int stock(JsonObject g) {
        int n = 0;
        for (JsonElement e : g.getAsJsonArray("packages")) {
            int s = gi(e.getAsJsonObject(), "packageNumber");
            if (s < 0) return -1;
            n += s;
        }
        return n;
    }

    private JsonObject typeOf(JsonObject g) {
        return st.types.get(gi(g, "goodsType"));
    }

    private JsonObject goodsInfo(JsonObject g) {
        JsonObject t = typeOf(g);
        return obj("goodsId", gi(g, "goodsId"), "storeId", gi(g, "storeId"), "goodsMainPic", gs(g, "goodsMainPic"),
                "goodsShowPic", gs(g, "goodsShowPic"), "goodsText", gs(g, "goodsText"), "goodsTitle", gs(g, "goodsTitle"),
                "goodsName", gs(g, "goodsTitle"), "goodsTypeName", t == null ? "" : gs(t, "typeName"),
                "goodsAttribute", gs(g, "goodsAttribute"), "goodsCostPrice", firstPrice(g),
                "goodsPackageFee", firstFee(g), "goodsGct", gl(g, "goodsGct"), "goodsGmt", gl(g, "goodsGmt"),
                "goodsShelvesState", gi(g, "goodsShelvesState"), "goodsSortTop", 0, "goodsSortLeve", gi(g, "goodsSortLeve"),
                "goodsType", gi(g, "goodsType"), "goodsPromotionType", 0,
                "goodsPackageType", gi(g, "goodsPackageType"), "goodsNumber", stock(g),
                "goodsTotalScore", 0, "goodsTotalComment", 0, "goodsTotalSale", gi(g, "goodsTotalSale"),
                "discountId", 0);
    }

    private JsonArray packagesOut(JsonObject g) {
        JsonArray out = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("goodsId", gi(g, "goodsId"));
            p.addProperty("packageGct", gl(g, "goodsGct"));
            p.addProperty("packageGmt", gl(g, "goodsGmt"));
            out.add(p);
        }
        return out;
    }

    private JsonObject merchandiseInfo(JsonObject g) {
        return obj("goodsId", gi(g, "goodsId"), "goodsIdStr", String.valueOf(gi(g, "goodsId")),
                "mfoyouGoodsInfo", goodsInfo(g), "phoneNum", "", "packages", packagesOut(g));
    }

    /** The snake_case CommodityItemBean of the dine/goods lists (with its specs, goods_package). */
    static JsonObject commodityItem(JsonObject g) {
        JsonArray pk = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject();
            pk.add(obj("goods_id", gi(g, "goodsId"), "package_id", gi(p, "packageId"), "package_name", gs(p, "packageName"),
                    "package_cost_price", gi(p, "packageCostPrice"), "package_package_fee", gi(p, "packagePackageFee"),
                    "package_number", gi(p, "packageNumber")));
        }
        return obj("goods_package", pk, "goods_id", gi(g, "goodsId"), "store_id", gi(g, "storeId"), "goods_title", gs(g, "goodsTitle"),
                "goods_text", gs(g, "goodsText"), "goods_main_pic", gs(g, "goodsMainPic"),
                "goods_show_pic", gs(g, "goodsShowPic"), "goods_cost_price", firstPrice(g),
                "goods_package_fee", firstFee(g), "goods_number", stock(g),
                "goods_package_type", gi(g, "goodsPackageType"), "goods_promotion_type", 0,
                "goods_shelves_state", gi(g, "goodsShelvesState"), "goods_sort_leve", gi(g, "goodsSortLeve"),
                "goods_sort_top", 0, "goods_total_comment", 0, "goods_total_sale", gi(g, "goodsTotalSale"),
                "goods_total_score", 0, "goods_type", gi(g, "goodsType"),
                "goods_gct", new SimpleDateFormat("yyyy-MM-dd").format(new Date(gl(g, "goodsGct"))), "goods_gmt", String.valueOf(gl(g, "goodsGmt")));
    }

    /** The CommodityItemJavaBean of the discount goods picker. */
    static JsonObject javaItem(JsonObject g, boolean inDiscount) {
        JsonArray pk = new JsonArray(); // single-spec goods come without packages (the app tells them apart so)
        for (JsonElement e : gi(g, "goodsPackageType") == 1 ? g.getAsJsonArray("packages") : new JsonArray()) {
            JsonObject p = e.getAsJsonObject();
            pk.add(obj("packageId", gi(p, "packageId"), "packageName", gs(p, "packageName"),
                    "packageCostPrice", gi(p, "packageCostPrice"), "packageNumber", gi(p, "packageNumber"),
                    "discountType", 20, "isUnlimited", gi(p, "packageNumber") < 0 ? 1 : 0,
                    "inventoryQuantity", String.valueOf(gi(p, "packageNumber"))));
        }
        return obj("storeId", gi(g, "storeId"), "goodsId", gi(g, "goodsId"), "goodsIdStr", String.valueOf(gi(g, "goodsId")),
                "goodsCostPrice", firstPrice(g), "goodsDiscountPrice", null, "goodsMainPic", gs(g, "goodsMainPic"),
                "goodsNumber", stock(g), "goodsShelvesState", gi(g, "goodsShelvesState"),
                "goodsTotalSale", gi(g, "goodsTotalSale"), "goodsText", gs(g, "goodsText"),
                "goodsTitle", gs(g, "goodsTitle"), "packages", pk, "isSelectedToDiscount", inDiscount ? 1 : -1);
    }

    private Object merchandiseList(Req r) {
        int storeId = st.storeId(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goodsOf(storeId)) {
            if (r.has("isSeel") && gi(g, "goodsShelvesState") != r.i("isSeel", 1)) continue;
            if (r.has("typeid") && gi(g, "goodsType") != r.i("typeid", 0)) continue;
            JsonObject item = merchandiseInfo(g);
            item.remove("phoneNum");
            out.add(item);
        }
        return pageOf(out, r.page("pageId"), r.i("pageSize", 10));
    }

    private Object commodityList(Req r) {
        int storeId = st.storeId(r);
        int typeId = r.i("goodstypeid", 0);
        int state = r.i("goodsstate", -1);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject g : goodsOf(storeId)) {
            if (typeId > 0 && gi(g, "goodsType") != typeId) continue;
            if ((state == 0 || state == 1) && gi(g, "goodsShelvesState") != state) continue;
            all.add(commodityItem(g));
        }
        List<JsonObject> part = StubServer.page(all, r.page("pageIndex"), r.i("pageSize", 20));
        return obj("data", StubServer.arr(part), "total", all.size());
    }

    private List<Integer> ids(String csv) {
        List<Integer> out = new ArrayList<>();
        for (String s : csv.split(",")) if (s.trim().matches("\\d+")) out.add(Integer.parseInt(s.trim()));
        if (out.isEmpty()) throw fail("请选择商品");
        return out;
    }

    private Object setSellState(Req r, String goodsIds, int state) {
        int storeId = st.storeId(r);
        if (state != 0 && state != 1) throw fail("销售状态只能是0或1");
        List<JsonObject> list = new ArrayList<>();
        for (int id : ids(goodsIds)) list.add(st.goodsOfStore(storeId, id));
        for (JsonObject g : list) {
            g.addProperty("goodsShelvesState", state);
            g.addProperty("goodsGmt", System.currentTimeMillis());
        }
        return "";
    }

    private Object deleteGoods(Req r) {
        int storeId = st.storeId(r);
        List<Integer> ids = ids(r.s("goodsid", r.rest));
        for (int id : ids) st.goodsOfStore(storeId, id);
        for (int id : ids) st.goods.remove(id);
        return "";
    }

    private Object sortGoods(Req r) {
        int storeId = st.storeId(r);
        JsonElement list = r.json("ListParms");
        if (!list.isJsonArray()) throw fail("缺少排序数据");
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject it = e.getAsJsonObject();
            JsonObject g = st.goodsOfStore(storeId, gi(it, "goods_id"));
            g.addProperty("goodsSortLeve", gi(it, "type_sort_value"));
        }
        return "";
    }

    /** Picture path as the app sends it: relative to the server, or a full URL. */
    private static String firstPic(String pics) {
        if (pics == null) return "";
        return pics.split(",")[0].trim();
    }

    private Object saveGoods(Req r, boolean edit) {
        int storeId = st.storeId(r);
        String title = r.s("goodsTitle", "").trim();
        if (title.isEmpty()) throw fail("请输入商品名称");
        int typeId = r.i("type", 0);
        JsonObject t = st.types.get(typeId);
        if (t == null || gi(t, "storeId") != storeId) throw fail("请选择商品分类");
        long now = System.currentTimeMillis();
        JsonObject g;
        if (edit) {
            g = st.goodsOfStore(storeId, r.i("goodsid", 0));
        } else {
            int id = st.id();
            int top = 0;
            for (JsonObject o : goodsOf(storeId)) top = Math.max(top, gi(o, "goodsSortLeve"));
            g = obj("goodsId", id, "storeId", storeId, "goodsGct", now, "goodsShelvesState", 1,
                    "goodsSortLeve", top + 1, "goodsTotalSale", 0, "packages", new JsonArray());
        }
        JsonArray old = g.getAsJsonArray("packages");
        JsonArray pk = new JsonArray();
        int packType = r.i("packType", 0);
        if (packType == 1) {
            JsonElement in = r.json("packages");
            if (!in.isJsonArray() || in.getAsJsonArray().size() == 0) throw fail("请添加商品规格");
            for (JsonElement e : in.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                int pid = gi(p, "packageId");
                boolean known = false;
                for (JsonElement o : old) known |= gi(o.getAsJsonObject(), "packageId") == pid;
                pk.add(spec(known && pid > 0 ? pid : st.id(), gs(p, "packageName"), gi(p, "packageCostPrice"),
                        gi(p, "packagePackageFee"), gs(p, "packageNumber")));
            }
        } else {
            int pid = old.size() == 1 ? gi(old.get(0).getAsJsonObject(), "packageId") : st.id();
            pk.add(spec(pid, "", r.i("packageCostPrice", 0), r.i("goodsPackageFee", 0), r.s("packageNumber", "-1")));
        }
        for (JsonElement e : pk) {
            if (gi(e.getAsJsonObject(), "packageCostPrice") <= 0) throw fail("请输入正确的商品价格");
        }
        put(g, "goodsTitle", title);
        put(g, "goodsText", r.s("goodsText", ""));
        put(g, "goodsMainPic", firstPic(r.s("mainPic", "")));
        put(g, "goodsShowPic", r.has("showPic") ? r.s("showPic").replace(" ", "") : gs(g, "goodsMainPic"));
        put(g, "goodsType", typeId);
        put(g, "goodsPackageType", packType);
        put(g, "goodsAttribute", r.s("goodsAttribute", ""));
        put(g, "goodsGmt", now);
        g.add("packages", pk);
        if (edit && r.has("sellState")) g.addProperty("goodsShelvesState", r.i("sellState", 1));
        st.goods.put(gi(g, "goodsId"), g);
        return merchandiseInfo(g);
    }

    private static JsonObject spec(int id, String name, int price, int fee, String number) {
        int n;
        try {
            n = number == null || number.trim().isEmpty() ? -1 : (int) Double.parseDouble(number.trim());
        } catch (NumberFormatException e) {
            n = -1;
        }
        return obj("packageId", id, "packageName", name == null ? "" : name, "packageCostPrice", price,
                "packagePackageFee", fee, "packageNumber", n < 0 ? -1 : n);
    }

    private Object fixedProperties(Req r) {
        st.account(r);
        JsonArray list = new JsonArray();
        for (String[] row : PROPERTIES) {
            list.add(obj("attributeName", row[0], "propertys",
                    StubServer.strings(Arrays.asList(row).subList(1, row.length))));
        }
        return obj("list", list);
    }
}
