/*
 * The home feed part of the local stand-in server (template server, feed/v1/getPage): the pages
 * of the home template feed, computed from the materials and template categories held here and
 * the request (currentPage, pageSize, batchId, dataType), and the cover pictures of the materials,
 * made from each material's colour.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

public final class FeedEndpoints {
    public static final String PATH_PAGE = "/feed/v1/getPage";
    public static final String FILES = "/feed/files/";
    /** A material's editor template: its zip and the effect picture it names. */
    public static final String TEMPLATES = "/feed/template/";

    /** Feed item kinds ("dt"): a material and a template category. */
    public static final int DT_MATERIAL = 1;
    public static final int DT_CLASSIFY = 3;

    private static final Object LOCK = new Object();
    private static final AtomicLong LOG_ID = new AtomicLong(70000);
    private static final AtomicLong BATCH = new AtomicLong(100);
    private static final List<Material> MATERIALS = new ArrayList<>();
    private static final List<Category> CATEGORIES = new ArrayList<>();
    /** Every page request as the app sent it (for tests). */
    private static final List<JsonObject> REQUESTS = new CopyOnWriteArrayList<>();

    static {
        resetData();
    }

    private FeedEndpoints() {
    }

    /** One material of the feed: its title, cover colour and ratio, price, topic and category. */
    public static final class Material {
        public final long id;
        public final String title;
        public final int color;
        public final double ratio;
        public final int price;
        public final String topic;
        public final long categoryId;
        public final long likes;

        public Material(long id, String title, int color, double ratio, int price, String topic, long categoryId, long likes) {
            this.id = id;
            this.title = title;
            this.color = color;
            this.ratio = ratio;
            this.price = price;
            this.topic = topic;
            this.categoryId = categoryId;
            this.likes = likes;
        }
    }

    /** One template category; it comes in the feed after the materials of its own. */
    public static final class Category {
        public final int id;
        public final String name;

        public Category(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static void register(StandInServer server) {
        server.handle(PATH_PAGE, FeedEndpoints::page);
        server.handle(FILES, FeedEndpoints::file);
        server.handle(TEMPLATES, FeedEndpoints::template);
    }

    // ---- what tests call ----

    /** Puts back the default materials and categories and forgets the requests. */
    public static void reset() {
        synchronized (LOCK) {
            REQUESTS.clear();
            resetData();
        }
    }

    /** Replaces the materials and categories held. */
    public static void setContent(List<Material> materials, List<Category> categories) {
        synchronized (LOCK) {
            MATERIALS.clear();
            MATERIALS.addAll(materials);
            CATEGORIES.clear();
            CATEGORIES.addAll(categories);
        }
    }

    public static List<Material> materials() {
        synchronized (LOCK) {
            return Collections.unmodifiableList(new ArrayList<>(MATERIALS));
        }
    }

    public static List<JsonObject> requests() {
        return Collections.unmodifiableList(new ArrayList<>(REQUESTS));
    }

    private static void resetData() {
        MATERIALS.clear();
        CATEGORIES.clear();
        CATEGORIES.add(new Category(301, "Portrait"));
        CATEGORIES.add(new Category(302, "Festival"));
        CATEGORIES.add(new Category(303, "Travel"));
        String[] topics = {"retro", "summer", "cute", "neon", "film"};
        for (int i = 0; i < 45; i++) {
            long id = 20001 + i;
            float hue = (i * 0.137f) % 1f;
            int color = Color.HSBtoRGB(hue, 0.55f, 0.9f) & 0xFFFFFF;
            double ratio = i % 3 == 0 ? 0.75 : i % 3 == 1 ? 1.0 : 1.33;
            int price = i % 7 == 3 ? 10 : 0;
            MATERIALS.add(new Material(id, "Template " + (i + 1), color, ratio, price, topics[i % topics.length],
                    CATEGORIES.get(i % CATEGORIES.size()).id, (i * 37L) % 500));
        }
    }

    // ---- the feed ----

    private static void page(HttpExchange exchange) throws IOException {
        byte[] raw = StandInServer.readBody(exchange);
        JsonObject reply = new JsonObject();
        reply.addProperty("logId", LOG_ID.incrementAndGet());
        try {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            JsonObject request = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            REQUESTS.add(request);
            reply.addProperty("code", 1);
            reply.addProperty("message", "");
            reply.add("data", pageOf(request, base(exchange)));
        } catch (RuntimeException e) {
            reply.addProperty("code", -2);
            reply.addProperty("message", "unreadable request: " + e.getMessage());
        }
        StandInServer.replyJson(exchange, reply.toString());
    }

    /**
     * The page {@code currentPage} (from 0) of {@code pageSize} materials. Category rows come
     * only when dataType asks for kind 3: each category after the page's first material of it.
     * Page 0 starts a new batch; later pages keep the batch they name.
     */
    static JsonObject pageOf(JsonObject request, String base) {
        long page = Math.max(0L, longOf(request, "currentPage", 0L));
        int size = (int) longOf(request, "pageSize", 20L);
        if (size <= 0) {
            size = 20;
        }
        boolean withCategories = false;
        JsonElement types = request.get("dataType");
        if (types != null && types.isJsonArray()) {
            for (JsonElement type : types.getAsJsonArray()) {
                if (type.isJsonPrimitive() && type.getAsInt() == DT_CLASSIFY) {
                    withCategories = true;
                }
            }
        }
        long batchId = page == 0 ? BATCH.incrementAndGet() : longOf(request, "batchId", 0L);

        List<Material> all;
        List<Category> categories;
        synchronized (LOCK) {
            all = new ArrayList<>(MATERIALS);
            categories = new ArrayList<>(CATEGORIES);
        }
        long from = page * size;
        long to = Math.min(all.size(), from + size);
        JsonArray items = new JsonArray();
        List<Long> shownCategories = new ArrayList<>();
        for (long i = from; i < to; i++) {
            Material material = all.get((int) i);
            items.add(materialJson(material, base));
            if (withCategories && !shownCategories.contains(material.categoryId)) {
                for (Category category : categories) {
                    if (category.id == material.categoryId) {
                        JsonObject classify = new JsonObject();
                        classify.addProperty("id", category.id);
                        classify.addProperty("name", category.name);
                        JsonObject item = new JsonObject();
                        item.addProperty("dt", DT_CLASSIFY);
                        item.add("classify", classify);
                        items.add(item);
                        shownCategories.add(material.categoryId);
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("currentPage", page);
        data.addProperty("ie", to >= all.size() ? 1 : 0);
        data.addProperty("batchId", batchId);
        data.add("items", items);
        return data;
    }

    private static JsonObject materialJson(Material material, String base) {
        JsonObject item = new JsonObject();
        item.addProperty("dt", DT_MATERIAL);
        item.addProperty("id", material.id);
        item.addProperty("ti", material.title);
        item.addProperty("de", "A " + material.topic + " template");
        item.addProperty("ra", material.ratio);
        String picture = base + FILES.substring(1) + material.id + ".png";
        item.addProperty("ba", picture);
        item.addProperty("pv", picture);
        item.addProperty("or", picture);
        item.addProperty("c1", 1);
        item.addProperty("c2", material.categoryId);
        item.addProperty("c2nm", "");
        item.addProperty("tp", material.topic.hashCode() & 0xFFFF);
        item.addProperty("tpnm", material.topic);
        item.addProperty("st", 0);
        item.addProperty("pr", material.price);
        item.addProperty("ln", material.likes);
        return item;
    }

    // ---- pictures ----

    private static void file(HttpExchange exchange) throws IOException {
        StandInServer.readBody(exchange);
        String name = exchange.getRequestURI().getPath().substring(FILES.length());
        Material found = null;
        if (name.endsWith(".png")) {
            String id = name.substring(0, name.length() - 4);
            synchronized (LOCK) {
                for (Material material : MATERIALS) {
                    if (String.valueOf(material.id).equals(id)) {
                        found = material;
                    }
                }
            }
        }
        if (found == null) {
            StandInServer.reply(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StandInServer.reply(exchange, 200, "image/png", cover(found));
    }

    /** The cover: the material's colour at its ratio (240 wide), with a lighter band below. */
    static byte[] cover(Material material) throws IOException {
        int width = 240;
        int height = (int) Math.max(1, Math.round(width / (material.ratio > 0 ? material.ratio : 1.0)));
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(material.color));
        g.fillRect(0, 0, width, height);
        g.setColor(new Color(material.color).brighter());
        g.fillRect(0, height * 3 / 4, width, height - height * 3 / 4);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- editor templates ----

    /**
     * The material {@code id} as the template store lists it (id, name, templateUrl, staticUrl,
     * fileMd5, width, height): fileMd5 is the md5 of the zip served at templateUrl; null for an
     * unknown material.
     */
    public static JsonObject templateJson(String base, long id) throws IOException {
        Material material = find(id);
        if (material == null) {
            return null;
        }
        int[] size = templateSize(material);
        JsonObject item = new JsonObject();
        item.addProperty("id", String.valueOf(material.id));
        item.addProperty("name", material.title);
        item.addProperty("templateUrl", base + TEMPLATES.substring(1) + material.id + ".zip");
        item.addProperty("staticUrl", base + FILES.substring(1) + material.id + ".png");
        item.addProperty("fileMd5", FunEndpoints.md5(templateZip(material, base)));
        item.addProperty("width", size[0]);
        item.addProperty("height", size[1]);
        return item;
    }

    /** The effect picture a material's template names: a swatch of the material's colour, darker. */
    public static byte[] effectPicture(long id) throws IOException {
        Material material = find(id);
        if (material == null) {
            return null;
        }
        return FunEndpoints.encode(FunEndpoints.swatch(120, 120, 0xFF000000 | new Color(material.color).darker().getRGB()), "png");
    }

    private static Material find(long id) {
        synchronized (LOCK) {
            for (Material material : MATERIALS) {
                if (material.id == id) {
                    return material;
                }
            }
        }
        return null;
    }

    /** 540 wide, at the material's ratio. */
    private static int[] templateSize(Material material) {
        int width = 540;
        return new int[]{width, (int) Math.max(1, Math.round(width / (material.ratio > 0 ? material.ratio : 1.0)))};
    }

    /**
     * The material's template in the editor's config format: config.json (mode 1, version 6)
     * with a bundled background picture, a bundled sticker (type 4) and an effect layer (type 6)
     * whose picture is fetched from this server; and the two bundled pictures.
     */
    static byte[] templateZip(Material material, String base) throws IOException {
        int[] size = templateSize(material);
        JsonObject background = new JsonObject();
        background.addProperty("type", "0");
        background.addProperty("name", "background.png");
        background.addProperty("width", size[0]);
        background.addProperty("height", size[1]);
        JsonArray foreground = new JsonArray();
        JsonObject sticker = new JsonObject();
        sticker.addProperty("sticker_type", 4);
        sticker.addProperty("name", "sticker_0.png");
        sticker.addProperty("width", size[0] / 2);
        sticker.addProperty("height", size[1] / 2);
        sticker.add("matrix", JsonParser.parseString("[1,0," + size[0] / 4 + ",0,1," + size[1] / 4 + ",0,0,1]"));
        foreground.add(sticker);
        JsonObject effect = new JsonObject();
        effect.addProperty("id", "effect_" + material.id);
        effect.addProperty("sticker_type", 6);
        effect.addProperty("url", base + TEMPLATES.substring(1) + "effect_" + material.id + ".png");
        effect.addProperty("width", size[0]);
        effect.addProperty("height", size[1]);
        effect.add("matrix", JsonParser.parseString("[1,0,0,0,1,0,0,0,1]"));
        foreground.add(effect);
        JsonObject data = new JsonObject();
        data.addProperty("flag", 0);
        data.add("background", background);
        data.add("foreground", foreground);
        JsonObject config = new JsonObject();
        config.addProperty("mode", 1);
        config.addProperty("version", 6);
        config.add("data", data);
        java.util.Map<String, byte[]> entries = new java.util.LinkedHashMap<>();
        entries.put("config.json", config.toString().getBytes(StandardCharsets.UTF_8));
        entries.put("background.png", cover(material));
        entries.put("sticker_0.png", FunEndpoints.encode(FunEndpoints.swatch(size[0] / 2, size[1] / 2, 0xFF000000 | material.color), "png"));
        return FunEndpoints.zip(entries);
    }

    private static void template(HttpExchange exchange) throws IOException {
        StandInServer.readBody(exchange);
        String name = exchange.getRequestURI().getPath().substring(TEMPLATES.length());
        byte[] body = null;
        try {
            if (name.startsWith("effect_") && name.endsWith(".png")) {
                body = effectPicture(Long.parseLong(name.substring(7, name.length() - 4)));
            } else if (name.endsWith(".zip")) {
                Material material = find(Long.parseLong(name.substring(0, name.length() - 4)));
                body = material == null ? null : templateZip(material, base(exchange));
            }
        } catch (NumberFormatException e) {
            body = null;
        }
        if (body == null) {
            StandInServer.reply(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StandInServer.reply(exchange, 200, name.endsWith(".zip") ? "application/zip" : "image/png", body);
    }

    private static long longOf(JsonObject json, String key, long fallback) {
        JsonElement value = json.get(key);
        if (value == null || !value.isJsonPrimitive()) {
            return fallback;
        }
        try {
            return value.getAsLong();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String base(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        return "http://" + host + "/";
    }
}
