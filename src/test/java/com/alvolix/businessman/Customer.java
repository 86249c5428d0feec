package com.alvolix.businessman;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The other side of a shop's orders, through the stub server's HTTP: the merchant's goods are put
 * on sale with the server's own goods endpoints, and a customer places orders (and asks for
 * refunds) with the stub's customer endpoints.
 */
public final class Customer {

    private final Backend backend;
    private final String shopPhone;

    public Customer(Backend backend, String shopPhone) {
        this.backend = backend;
        this.shopPhone = shopPhone;
    }

    /**
     * Puts one goods on sale in a new classification, with the merchant's token (before the app
     * logs in, which drops that token); answers its id.
     */
    public static int goods(Backend backend, String token, String title, int priceFen) throws Exception {
        JsonObject type = JsonParser.parseString(backend.call("goods/add/type", token, "name", "热菜")).getAsJsonObject();
        String added = backend.call("goods/add/goods", token, "goodsTitle", title,
                "type", type.get("typeId").getAsString(), "packType", "0", "packageCostPrice", String.valueOf(priceFen));
        return JsonParser.parseString(added).getAsJsonObject().get("goodsId").getAsInt();
    }

    /** Orders count of the goods; deliveryType 0 self pickup, 1 merchant delivery, 2 rider. */
    public JsonObject order(int goodsId, int count, int deliveryType) throws Exception {
        JsonObject line = new JsonObject();
        line.addProperty("goodsId", goodsId);
        line.addProperty("count", count);
        JsonArray goods = new JsonArray();
        goods.add(line);
        JsonObject body = new JsonObject();
        body.addProperty("shopPhone", shopPhone);
        body.add("goods", goods);
        body.addProperty("deliveryType", deliveryType);
        body.addProperty("address", deliveryType == 0 ? "到店自取" : "3号楼201");
        body.addProperty("userName", "张三");
        body.addProperty("userPhone", "13900000001");
        return post("stub/customer/order", body);
    }

    /** The customer cancels the order and asks for the money back. */
    public JsonObject refund(int orderId) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("orderId", orderId);
        return post("stub/customer/refund", body);
    }

    /** The order's state as the server keeps it. */
    public int state(int orderId) {
        return JsonParser.parseString(backend.server.order(orderId)).getAsJsonObject().get("orderState").getAsInt();
    }

    private JsonObject post(String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) reply.write(buf, 0, n);
        }
        JsonObject envelope = JsonParser.parseString(reply.toString("UTF-8")).getAsJsonObject();
        if (envelope.get("status").getAsInt() != 0) {
            throw new AssertionError(path + ": " + envelope.get("message").getAsString());
        }
        return JsonParser.parseString(envelope.get("data").getAsString()).getAsJsonObject();
    }
}
