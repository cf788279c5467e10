/*
 * The VIP server's part of the local stand-in server (v1/vip/*): the goods on sale, orders, the
 * user's rights, the renewal date, purchase records and refund requests. Every answer is computed
 * from the request and from what this part holds. It never grants rights or marks an order paid by
 * itself: only a test's own call (payOrder, grantRights) does.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class VipEndpoints {
    public static final String PATH_GOODS = "/v1/vip/goods";
    public static final String PATH_ORDER = "/v1/vip/order/create";
    public static final String PATH_RIGHTS = "/v1/vip/rights";
    public static final String PATH_CYCLE_PAY = "/v1/vip/cycle_pay_date";
    public static final String PATH_ORDERS = "/v1/vip/orders";
    public static final String PATH_REFUND = "/v1/vip/refund";

    /** Order states as the app reads them (VipOrder.orderStatus). */
    public static final int STATUS_UNPAID = 0;
    public static final int STATUS_PAID = 1;
    public static final int STATUS_REFUND_REQUESTED = 2;

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /** One article on sale. {@code cycle}: paid again automatically every {@code days}. */
    public static final class Goods {
        public final String equityId;
        public final String equityName;
        public final String goodsId;
        public final String goodsName;
        public final String price;
        public final String oriPrice;
        public final int days;
        public final boolean cycle;

        public Goods(String equityId, String equityName, String goodsId, String goodsName, String price,
                     String oriPrice, int days, boolean cycle) {
            this.equityId = equityId;
            this.equityName = equityName;
            this.goodsId = goodsId;
            this.goodsName = goodsName;
            this.price = price;
            this.oriPrice = oriPrice;
            this.days = days;
            this.cycle = cycle;
        }
    }

    /** One order as created through order/create. */
    public static final class Order {
        public final String orderId;
        public final Goods goods;
        public final String payType;
        public final boolean trial;
        public final String remark;
        public final long createTime;
        public int status = STATUS_UNPAID;
        public long payTime;
        public long startTime;
        public long endTime;
        public JsonObject refundRequest;

        Order(String orderId, Goods goods, String payType, boolean trial, String remark, long createTime) {
            this.orderId = orderId;
            this.goods = goods;
            this.payType = payType;
            this.trial = trial;
            this.remark = remark;
            this.createTime = createTime;
        }
    }

    private static final Object LOCK = new Object();
    private static final Map<String, Goods> GOODS = new LinkedHashMap<>();
    private static final List<Order> ORDERS = new ArrayList<>();
    private static final AtomicLong LOG_ID = new AtomicLong(1000);
    private static long orderSeq = 0;
    private static int rightsLevel = 0;
    private static long rightsEndTime = 0;
    private static final String USER_ID = "standin-user";

    static {
        resetGoods();
    }

    private VipEndpoints() {
    }

    /** Registers the v1/vip/* paths on {@code server}. */
    public static void register(StandInServer server) {
        server.handle(PATH_GOODS, exchange -> answer(exchange, PATH_GOODS, VipEndpoints::goods));
        server.handle(PATH_ORDER, exchange -> answer(exchange, PATH_ORDER, VipEndpoints::createOrder));
        server.handle(PATH_RIGHTS, exchange -> answer(exchange, PATH_RIGHTS, body -> rights()));
        server.handle(PATH_CYCLE_PAY, exchange -> answer(exchange, PATH_CYCLE_PAY, body -> cyclePayDate()));
        server.handle(PATH_ORDERS, exchange -> answer(exchange, PATH_ORDERS, VipEndpoints::orders));
        server.handle(PATH_REFUND, exchange -> answer(exchange, PATH_REFUND, VipEndpoints::refund));
    }

    // ---- what tests call ----

    /** Empties the orders and rights and puts back the default goods. */
    public static void reset() {
        synchronized (LOCK) {
            ORDERS.clear();
            orderSeq = 0;
            rightsLevel = 0;
            rightsEndTime = 0;
            resetGoods();
        }
    }

    /** Adds (or replaces) an article on sale. */
    public static void putGoods(Goods goods) {
        synchronized (LOCK) {
            GOODS.put(goods.goodsId, goods);
        }
    }

    /** Grants the user VIP rights of {@code level} until {@code endTime} (ms); level 0 takes them away. */
    public static void grantRights(int level, long endTime) {
        synchronized (LOCK) {
            rightsLevel = level;
            rightsEndTime = level == 0 ? 0 : endTime;
        }
    }

    /**
     * Marks the order paid at {@code now} (ms), as the payment provider's notice would: the order
     * runs from the end of the current rights (or now) for the goods' days, and the rights reach
     * its end. Returns false for an unknown or already paid order.
     */
    public static boolean payOrder(String orderId, long now) {
        synchronized (LOCK) {
            Order order = find(orderId);
            if (order == null || order.status != STATUS_UNPAID) {
                return false;
            }
            order.status = STATUS_PAID;
            order.payTime = now;
            order.startTime = rightsLevel > 0 && rightsEndTime > now ? rightsEndTime : now;
            order.endTime = order.startTime + order.goods.days * DAY_MS;
            rightsLevel = Math.max(rightsLevel, 1);
            rightsEndTime = order.endTime;
            return true;
        }
    }

    /** The orders created so far, oldest first. */
    public static List<Order> orders() {
        synchronized (LOCK) {
            return new ArrayList<>(ORDERS);
        }
    }

    /** The last order created; null when there is none. */
    public static Order lastOrder() {
        synchronized (LOCK) {
            return ORDERS.isEmpty() ? null : ORDERS.get(ORDERS.size() - 1);
        }
    }

    // ---- the endpoints ----

    interface Endpoint {
        JsonObject answer(JsonObject body) throws EndpointException;
    }

    static final class EndpointException extends Exception {
        final int code;

        EndpointException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static void answer(HttpExchange exchange, String path, Endpoint endpoint) throws IOException {
        if (!path.equals(exchange.getRequestURI().getPath())) {
            StandInServer.reply(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] raw = StandInServer.readBody(exchange);
        JsonObject reply = new JsonObject();
        reply.addProperty("logId", LOG_ID.incrementAndGet());
        try {
            JsonObject body = parse(raw);
            JsonObject data;
            synchronized (LOCK) {
                data = endpoint.answer(body);
            }
            reply.addProperty("code", 1);
            reply.addProperty("message", "");
            reply.add("data", data);
        } catch (EndpointException e) {
            reply.addProperty("code", e.code);
            reply.addProperty("message", e.getMessage());
        }
        StandInServer.replyJson(exchange, reply.toString());
    }

    private static JsonObject parse(byte[] raw) throws EndpointException {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            if (!element.isJsonObject()) {
                throw new EndpointException(-2, "request is not a JSON object");
            }
            return element.getAsJsonObject();
        } catch (RuntimeException e) {
            throw new EndpointException(-2, "unreadable request: " + e.getMessage());
        }
    }

    static JsonObject goods(JsonObject body) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (Goods goods : GOODS.values()) {
            JsonObject group = groups.get(goods.equityId);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("equityId", goods.equityId);
                group.addProperty("equityName", goods.equityName);
                group.add("goods", new JsonArray());
                groups.put(goods.equityId, group);
            }
            group.getAsJsonArray("goods").add(goodsJson(goods));
        }
        JsonArray array = new JsonArray();
        for (JsonObject group : groups.values()) {
            array.add(group);
        }
        JsonObject data = new JsonObject();
        data.add("groups", array);
        return data;
    }

    static JsonObject createOrder(JsonObject body) throws EndpointException {
        String goodsId = string(body, "goodsId");
        Goods goods = GOODS.get(goodsId);
        if (goods == null) {
            throw new EndpointException(-3, "no such goods: " + goodsId);
        }
        String payType = string(body, "payType");
        if (payType.isEmpty()) {
            throw new EndpointException(-4, "no pay type");
        }
        boolean trial = body.has("trial") && !body.get("trial").isJsonNull() && body.get("trial").getAsInt() == 1;
        if (trial && !goods.cycle) {
            throw new EndpointException(-5, "goods has no trial: " + goodsId);
        }
        long now = System.currentTimeMillis();
        Order order = new Order("VO" + now + "-" + (++orderSeq), goods, payType, trial, string(body, "remark"), now);
        ORDERS.add(order);
        JsonObject payInfo = new JsonObject();
        payInfo.addProperty("orderId", order.orderId);
        payInfo.addProperty("goodsId", goods.goodsId);
        payInfo.addProperty("payType", payType);
        payInfo.addProperty("amount", trial ? "0.00" : goods.price);
        payInfo.addProperty("prepayId", "wx" + md5(order.orderId + ":" + payType).substring(0, 24));
        payInfo.addProperty("cycle", goods.cycle);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", order.orderId);
        data.addProperty("payInfo", payInfo.toString());
        return data;
    }

    static JsonObject rights() {
        long now = System.currentTimeMillis();
        boolean valid = rightsLevel > 0 && rightsEndTime > now;
        JsonObject data = new JsonObject();
        data.addProperty("has", valid ? rightsLevel : 0);
        data.addProperty("endTime", valid ? rightsEndTime : 0L);
        return data;
    }

    /** The next automatic charge: the end of the newest paid order of a renewing article. */
    static JsonObject cyclePayDate() {
        long now = System.currentTimeMillis();
        long payTime = 0;
        for (Order order : ORDERS) {
            if (order.status == STATUS_PAID && order.goods.cycle && order.endTime > now && order.endTime > payTime) {
                payTime = order.endTime;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("days", payTime == 0 ? 0L : (payTime - now + DAY_MS - 1) / DAY_MS);
        data.addProperty("payTime", payTime);
        return data;
    }

    /** One page (1-based) of the paid orders, newest first. */
    static JsonObject orders(JsonObject body) throws EndpointException {
        int page = integer(body, "page", 1);
        int size = integer(body, "size", 10);
        if (page < 1 || size < 1) {
            throw new EndpointException(-6, "bad page " + page + " size " + size);
        }
        List<Order> paid = new ArrayList<>();
        for (int i = ORDERS.size() - 1; i >= 0; i--) {
            if (ORDERS.get(i).status != STATUS_UNPAID) {
                paid.add(ORDERS.get(i));
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(paid.size(), page * size); i++) {
            Order order = paid.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("userId", USER_ID);
            item.addProperty("orderId", order.orderId);
            item.addProperty("orderStatus", order.status);
            item.addProperty("payTime", order.payTime);
            item.addProperty("startTime", order.startTime);
            item.addProperty("endTime", order.endTime);
            item.addProperty("goodsName", order.goods.goodsName);
            item.addProperty("channelId", order.payType);
            item.addProperty("price", order.trial ? "0.00" : order.goods.price);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("message", page * size >= paid.size() ? "no more records" : "");
        return data;
    }

    /** Takes a refund request for a paid order of the user's; a second request for it is refused. */
    static JsonObject refund(JsonObject body) throws EndpointException {
        String orderId = string(body, "orderId");
        Order order = find(orderId);
        if (order == null) {
            throw new EndpointException(-7, "no such order: " + orderId);
        }
        boolean accepted = order.status == STATUS_PAID
                && !string(body, "userName").isEmpty() && !string(body, "phone").isEmpty();
        if (accepted) {
            order.status = STATUS_REFUND_REQUESTED;
            order.refundRequest = body.deepCopy();
        }
        long timestamp = System.currentTimeMillis();
        JsonObject data = new JsonObject();
        data.addProperty("orderId", orderId);
        data.addProperty("refundResult", accepted);
        data.addProperty("timestamp", timestamp);
        data.addProperty("signature", md5(orderId + ":" + accepted + ":" + timestamp));
        return data;
    }

    // ---- helpers ----

    private static void resetGoods() {
        GOODS.clear();
        putGoods(new Goods("vip", "VIP", "vip_month", "VIP 1 month", "18.00", "25.00", 30, false));
        putGoods(new Goods("vip", "VIP", "vip_year", "VIP 12 months", "88.00", "300.00", 365, false));
        putGoods(new Goods("vip", "VIP", "vip_week_cycle", "VIP weekly, renews automatically", "6.00", "8.00", 7, true));
    }

    private static JsonObject goodsJson(Goods goods) {
        JsonObject json = new JsonObject();
        json.addProperty("goodsId", goods.goodsId);
        json.addProperty("goodsName", goods.goodsName);
        json.addProperty("price", goods.price);
        json.addProperty("oriPrice", goods.oriPrice);
        json.addProperty("disPrice", discount(goods));
        json.addProperty("days", goods.days);
        json.add("flags", new JsonArray());
        json.add("images", new JsonArray());
        JsonObject extra = new JsonObject();
        extra.addProperty("position", "0");
        extra.addProperty("payMode", goods.cycle ? "cycle" : "once");
        extra.addProperty("unitPrice", String.format(java.util.Locale.US, "%.2f",
                Double.parseDouble(goods.price) / Math.max(1, goods.days)));
        json.add("extra", extra);
        return json;
    }

    private static String discount(Goods goods) {
        try {
            return String.format(java.util.Locale.US, "%.2f", Double.parseDouble(goods.oriPrice) - Double.parseDouble(goods.price));
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    private static Order find(String orderId) {
        for (Order order : ORDERS) {
            if (order.orderId.equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    private static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int integer(JsonObject body, String key, int defValue) throws EndpointException {
        JsonElement value = body.get(key);
        if (value == null || value.isJsonNull()) {
            return defValue;
        }
        try {
            return value.getAsInt();
        } catch (RuntimeException e) {
            throw new EndpointException(-2, "bad " + key + ": " + value);
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (byte b : digest) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
