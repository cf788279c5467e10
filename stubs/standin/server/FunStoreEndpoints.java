/*
 * The template feed, wallpaper and resource store part of the local stand-in server (registered
 * by FunEndpoints): the "more templates" list, a template's detail and its zip (and the same
 * template in the editor's config format, as the cutout edit page loads it), the wallpaper
 * categories and pages with their pictures, and the frame store list with its archives. Lists
 * are computed from the items held here and the request (paging, sort, category); pictures and
 * zips are built from the items, and each md5 given is the md5 of the bytes served.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FunStoreEndpoints {
    public static final String TEMPLATE_LIST = "/cut/v3/template/list";
    public static final String TEMPLATE_DETAIL = "/cut/v3/template/detail";
    public static final String TEMPLATE_TAGS = "/cut/v3/template/tags";
    public static final String WALLPAPER_CATEGORIES = "/wallpaper/v1/category/list";
    public static final String WALLPAPER_LIST = "/wallpaper/v1/list";

    /** Wallpaper category ids 1 and 2 are the hot and the newest lists, not real categories. */
    public static final int CATEGORY_HOT = 1;
    public static final int CATEGORY_NEW = 2;

    private static final Object LOCK = new Object();
    private static final Map<Integer, Template> TEMPLATES = new LinkedHashMap<>();
    private static final Map<Integer, String> WALLPAPER_CATEGORY_NAMES = new LinkedHashMap<>();
    private static final Map<Integer, Wallpaper> WALLPAPERS = new LinkedHashMap<>();
    /** Built files by name, so each is made once and served with a stable md5. */
    private static final Map<String, byte[]> BUILT = new ConcurrentHashMap<>();

    static {
        resetData();
    }

    private FunStoreEndpoints() {
    }

    /** One template: its picture size and colour, its unlock position (0 free) and its category. */
    public static final class Template {
        public final int id;
        public final String title;
        public final int width;
        public final int height;
        public final int color;
        public final int position;
        public final int categoryId;
        public final String categoryName;

        public Template(int id, String title, int width, int height, int color, int position, int categoryId, String categoryName) {
            this.id = id;
            this.title = title;
            this.width = width;
            this.height = height;
            this.color = color;
            this.position = position;
            this.categoryId = categoryId;
            this.categoryName = categoryName;
        }
    }

    /** One wallpaper: a picture (mode 0) of a colour, in a category, with a hotness for the hot list. */
    public static final class Wallpaper {
        public final int id;
        public final String title;
        public final int categoryId;
        public final int mode;
        public final int color;
        public final int hot;

        public Wallpaper(int id, String title, int categoryId, int mode, int color, int hot) {
            this.id = id;
            this.title = title;
            this.categoryId = categoryId;
            this.mode = mode;
            this.color = color;
            this.hot = hot;
        }
    }

    static void register(StandInServer server) {
        server.handle(TEMPLATE_LIST, exchange -> FunEndpoints.answer(exchange, body -> templateList(exchange, body)));
        server.handle(TEMPLATE_DETAIL, exchange -> FunEndpoints.answer(exchange, body -> templateDetail(exchange, body)));
        server.handle(TEMPLATE_TAGS, exchange -> FunEndpoints.answer(exchange, body -> templateTags()));
        server.handle(WALLPAPER_CATEGORIES, exchange -> FunEndpoints.answer(exchange, FunStoreEndpoints::wallpaperCategories));
        server.handle(WALLPAPER_LIST, exchange -> FunEndpoints.answer(exchange, body -> wallpaperList(exchange, body)));
    }

    // ---- what tests call ----

    static void reset() {
        synchronized (LOCK) {
            BUILT.clear();
            resetData();
        }
    }

    public static void putTemplate(Template template) {
        synchronized (LOCK) {
            TEMPLATES.put(template.id, template);
            BUILT.remove("template_" + template.id + ".zip");
            BUILT.remove("cutout_template_" + template.id + ".zip");
        }
    }

    public static void putWallpaper(Wallpaper wallpaper) {
        synchronized (LOCK) {
            WALLPAPERS.put(wallpaper.id, wallpaper);
        }
    }

    /** The zip the server serves for the template (as the app downloads it). */
    public static byte[] templateZip(int id) {
        Template t;
        synchronized (LOCK) {
            t = TEMPLATES.get(id);
        }
        return t == null ? null : built("template_" + id + ".zip", () -> buildTemplateZip(t));
    }

    private static void resetData() {
        TEMPLATES.clear();
        String[] names = {"Birthday", "Travel", "Summer", "Retro", "Love", "Graduation", "Pets", "Food",
                "Night city", "Forest", "Beach", "Snow", "Neon", "Polaroid", "Film", "Comic",
                "Sketch", "Magazine", "Poster", "Calendar", "Postcard", "Ticket", "Stamp", "Frame"};
        int[] colors = {0xFFE57373, 0xFF64B5F6, 0xFFFFD54F, 0xFFA1887F, 0xFFF06292, 0xFF9575CD};
        for (int i = 0; i < names.length; i++) {
            int id = 3001 + i;
            int category = 1 + i % 3;
            TEMPLATES.put(id, new Template(id, names[i], 540, 720 + (i % 3) * 120, colors[i % colors.length],
                    i % 4 == 3 ? 1 : 0, category, category == 1 ? "Popular" : category == 2 ? "Festival" : "Daily"));
        }
        WALLPAPER_CATEGORY_NAMES.clear();
        WALLPAPER_CATEGORY_NAMES.put(CATEGORY_HOT, "Hot");
        WALLPAPER_CATEGORY_NAMES.put(CATEGORY_NEW, "New");
        WALLPAPER_CATEGORY_NAMES.put(101, "Nature");
        WALLPAPER_CATEGORY_NAMES.put(102, "Abstract");
        WALLPAPER_CATEGORY_NAMES.put(103, "City");
        WALLPAPERS.clear();
        int[] wallColors = {0xFF2E7D32, 0xFF1565C0, 0xFF6A1B9A, 0xFFEF6C00, 0xFF00838F, 0xFFC62828, 0xFF37474F};
        for (int i = 0; i < 30; i++) {
            int id = 5001 + i;
            int category = 101 + i % 3;
            WALLPAPERS.put(id, new Wallpaper(id, WALLPAPER_CATEGORY_NAMES.get(category) + " " + (i / 3 + 1), category, 0,
                    wallColors[i % wallColors.length], (i * 37) % 100));
        }
    }

    interface Builder {
        byte[] build();
    }

    private static byte[] built(String name, Builder builder) {
        return BUILT.computeIfAbsent(name, n -> builder.build());
    }

    /** The bytes of a file this part serves, by its name under /fun/files/; null for an unknown one. */
    static byte[] file(String name) {
        byte[] bytes = BUILT.get(name);
        if (bytes != null) {
            return bytes;
        }
        try {
            if (name.startsWith("cutout_template_") && name.endsWith(".zip")) {
                return cutoutTemplateZip(Integer.parseInt(name.substring(16, name.length() - 4)));
            }
            if (name.startsWith("template_") && name.endsWith(".zip")) {
                return templateZip(Integer.parseInt(name.substring(9, name.length() - 4)));
            }
            if (name.startsWith("template_") && name.endsWith("_cover.png")) {
                Template t = TEMPLATES.get(Integer.parseInt(name.substring(9, name.indexOf("_cover"))));
                return t == null ? null : built(name, () -> FunEndpoints.encode(templatePicture(t, 270), "png"));
            }
            if (name.startsWith("wallpaper_")) {
                boolean thumb = name.endsWith("_thumb.jpg");
                int id = Integer.parseInt(name.substring(10, name.indexOf(thumb ? "_thumb" : ".jpg")));
                Wallpaper w = WALLPAPERS.get(id);
                return w == null ? null : built(name, () -> FunEndpoints.encode(wallpaperPicture(w, thumb ? 180 : 540, thumb ? 320 : 960)));
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }

    /** The template in the editor's config format, as the cutout edit page downloads it. */
    public static byte[] cutoutTemplateZip(int id) {
        Template t;
        synchronized (LOCK) {
            t = TEMPLATES.get(id);
        }
        return t == null ? null : built("cutout_template_" + id + ".zip", () -> buildCutoutTemplateZip(t));
    }

    // ---- templates ----

    private static JsonElement templateList(HttpExchange exchange, JsonObject body) {
        int page = Math.max(1, FunEndpoints.integer(body, "page", 1));
        int size = Math.max(1, FunEndpoints.integer(body, "size", 20));
        int category = FunEndpoints.integer(body, "categoryId", 0);
        List<Template> all = new ArrayList<>();
        synchronized (LOCK) {
            for (Template t : TEMPLATES.values()) {
                if (category == 0 || t.categoryId == category) {
                    all.add(t);
                }
            }
        }
        // A "timestamp" is the list's cursor from an earlier answer (0 for its start); else a page.
        int cursor = FunEndpoints.integer(body, "timestamp", -1);
        int from = Math.min(all.size(), cursor >= 0 ? cursor : (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        JsonArray list = new JsonArray();
        for (Template t : all.subList(from, to)) {
            list.add(templateJson(exchange, t));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("hasMore", to < all.size());
        data.addProperty("page", page);
        data.addProperty("timestamp", to);
        return data;
    }

    private static JsonElement templateDetail(HttpExchange exchange, JsonObject body) throws FunEndpoints.EndpointException {
        int id = FunEndpoints.integer(body, "id", -1);
        Template t;
        synchronized (LOCK) {
            t = TEMPLATES.get(id);
        }
        if (t == null) {
            throw new FunEndpoints.EndpointException(404, "no such template: " + FunEndpoints.string(body, "id"));
        }
        return templateJson(exchange, t);
    }

    private static JsonObject templateJson(HttpExchange exchange, Template t) {
        String base = FunEndpoints.base(exchange) + FunEndpoints.FILES.substring(1);
        JsonObject json = new JsonObject();
        json.addProperty("id", t.id);
        json.addProperty("title", t.title);
        json.addProperty("cover", base + "template_" + t.id + "_cover.png");
        json.addProperty("imageUrl", base + "template_" + t.id + "_cover.png");
        json.addProperty("width", t.width);
        json.addProperty("height", t.height);
        json.addProperty("position", t.position);
        json.addProperty("categoryId", t.categoryId);
        json.addProperty("categoryName", t.categoryName);
        json.addProperty("zipUrl", base + "template_" + t.id + ".zip");
        json.addProperty("md5", FunEndpoints.md5(templateZip(t.id)));
        json.addProperty("templateUrl", base + "cutout_template_" + t.id + ".zip");
        json.addProperty("fileMd5", FunEndpoints.md5(cutoutTemplateZip(t.id)));
        return json;
    }

    /**
     * The template in the editor's config format (config.json, mode 1, version 6): its picture as
     * the background and its frame as a sticker (type 4) over the whole of it.
     */
    static byte[] buildCutoutTemplateZip(Template t) {
        JsonObject background = new JsonObject();
        background.addProperty("type", "0");
        background.addProperty("name", "background.png");
        background.addProperty("width", t.width);
        background.addProperty("height", t.height);
        JsonObject frame = new JsonObject();
        frame.addProperty("sticker_type", 4);
        frame.addProperty("name", "frame.png");
        frame.addProperty("width", t.width);
        frame.addProperty("height", t.height);
        frame.add("matrix", com.google.gson.JsonParser.parseString("[1,0,0,0,1,0,0,0,1]"));
        JsonArray foreground = new JsonArray();
        foreground.add(frame);
        JsonObject data = new JsonObject();
        data.addProperty("flag", 0);
        data.add("background", background);
        data.add("foreground", foreground);
        JsonObject config = new JsonObject();
        config.addProperty("mode", 1);
        config.addProperty("version", 6);
        config.add("data", data);
        Map<String, byte[]> entries = new LinkedHashMap<>();
        entries.put("config.json", config.toString().getBytes(StandardCharsets.UTF_8));
        entries.put("background.png", FunEndpoints.encode(templatePicture(t, t.width), "png"));
        entries.put("frame.png", FunEndpoints.encode(frame(t.width, t.height, new Color(t.color).darker().getRGB()), "png"));
        return FunEndpoints.zip(entries);
    }

    /** A picture of the template: its colour with a lighter band, at the template's aspect. */
    static BufferedImage templatePicture(Template t, int width) {
        return FunEndpoints.swatch(width, width * t.height / t.width, t.color);
    }

    /**
     * The template's zip, flat: config.json {id, title, width, height, background, layers: [{type,
     * file, x, y, w, h}]}, its background picture and a frame picture.
     */
    static byte[] buildTemplateZip(Template t) {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        JsonObject config = new JsonObject();
        config.addProperty("id", t.id);
        config.addProperty("title", t.title);
        config.addProperty("width", t.width);
        config.addProperty("height", t.height);
        config.addProperty("background", "background.png");
        JsonArray layers = new JsonArray();
        JsonObject photo = new JsonObject();
        photo.addProperty("type", "photo");
        photo.addProperty("x", t.width / 10);
        photo.addProperty("y", t.height / 10);
        photo.addProperty("w", t.width * 8 / 10);
        photo.addProperty("h", t.height * 6 / 10);
        layers.add(photo);
        JsonObject frame = new JsonObject();
        frame.addProperty("type", "image");
        frame.addProperty("file", "frame.png");
        frame.addProperty("x", 0);
        frame.addProperty("y", 0);
        frame.addProperty("w", t.width);
        frame.addProperty("h", t.height);
        layers.add(frame);
        config.add("layers", layers);
        entries.put("config.json", config.toString().getBytes(StandardCharsets.UTF_8));
        entries.put("background.png", FunEndpoints.encode(templatePicture(t, t.width), "png"));
        entries.put("frame.png", FunEndpoints.encode(frame(t.width, t.height, new Color(t.color).darker().getRGB()), "png"));
        return FunEndpoints.zip(entries);
    }

    /** A transparent picture with a border of the colour. */
    static BufferedImage frame(int w, int h, int rgb) {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        int border = Math.max(4, w / 30);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                boolean edge = x < border || y < border || x >= w - border || y >= h - border;
                image.setRGB(x, y, edge ? (0xFF000000 | rgb) : 0);
            }
        }
        return image;
    }

    // ---- wallpapers ----

    /** The home's template tags: the categories of the templates held, in the order first met. */
    private static JsonElement templateTags() {
        Map<Integer, String> tags = new LinkedHashMap<>();
        synchronized (LOCK) {
            for (Template t : TEMPLATES.values()) {
                tags.putIfAbsent(t.categoryId, t.categoryName);
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, String> e : tags.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("tagId", e.getKey());
            item.addProperty("tagName", e.getValue());
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static JsonElement wallpaperCategories(JsonObject body) {
        int mode = FunEndpoints.integer(body, "mode", 0);
        JsonArray list = new JsonArray();
        synchronized (LOCK) {
            for (Map.Entry<Integer, String> e : WALLPAPER_CATEGORY_NAMES.entrySet()) {
                boolean used = e.getKey() == CATEGORY_HOT || e.getKey() == CATEGORY_NEW;
                for (Wallpaper w : WALLPAPERS.values()) {
                    used |= w.mode == mode && w.categoryId == e.getKey();
                }
                if (used) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", e.getKey());
                    item.addProperty("name", e.getValue());
                    item.addProperty("icon", "");
                    list.add(item);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** sort 1: the hot list (hottest first); -1: the newest first; 0: the category's, in order. */
    private static JsonElement wallpaperList(HttpExchange exchange, JsonObject body) {
        int mode = FunEndpoints.integer(body, "mode", 0);
        int page = Math.max(1, FunEndpoints.integer(body, "page", 1));
        int size = Math.max(1, FunEndpoints.integer(body, "size", 20));
        int sort = FunEndpoints.integer(body, "sort", 0);
        int category = FunEndpoints.integer(body, "categoryId", -1);
        List<Wallpaper> all = new ArrayList<>();
        synchronized (LOCK) {
            for (Wallpaper w : WALLPAPERS.values()) {
                if (w.mode == mode && (sort != 0 || w.categoryId == category)) {
                    all.add(w);
                }
            }
        }
        if (sort == 1) {
            all.sort(Comparator.comparingInt((Wallpaper w) -> w.hot).reversed());
        } else if (sort == -1) {
            all.sort(Comparator.comparingInt((Wallpaper w) -> w.id).reversed());
        }
        // A "timestamp" is the list's cursor from an earlier answer (0 for its start); else a page.
        int cursor = FunEndpoints.integer(body, "timestamp", -1);
        int from = Math.min(all.size(), cursor >= 0 ? cursor : (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        String base = FunEndpoints.base(exchange) + FunEndpoints.FILES.substring(1);
        JsonArray list = new JsonArray();
        for (Wallpaper w : all.subList(from, to)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", w.id);
            item.addProperty("title", w.title);
            item.addProperty("thumbUrl", base + "wallpaper_" + w.id + "_thumb.jpg");
            item.addProperty("url", base + "wallpaper_" + w.id + ".jpg");
            item.addProperty("width", 540);
            item.addProperty("height", 960);
            item.addProperty("kind", w.mode);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("hasMore", to < all.size());
        return data;
    }

    /** A wallpaper picture: a diagonal gradient from the wallpaper's colour to a darker one. */
    static BufferedImage wallpaperPicture(Wallpaper w, int width, int height) {
        Color from = new Color(w.color);
        Color to = from.darker().darker();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float t = (x / (float) width + y / (float) height) / 2f;
                int r = (int) (from.getRed() * (1 - t) + to.getRed() * t);
                int g = (int) (from.getGreen() * (1 - t) + to.getGreen() * t);
                int b = (int) (from.getBlue() * (1 - t) + to.getBlue() * t);
                image.setRGB(x, y, (r << 16) | (g << 8) | b);
            }
        }
        return image;
    }
}
