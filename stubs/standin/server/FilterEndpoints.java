/*
 * The filter part of the local stand-in server: the filter category list (cut/v3/filter/list, on
 * the template host) that the filter category page shows. The list is computed from the groups
 * held and the request: "type" picks the groups of that kind (1 photo filters, 2 camera filters),
 * an optional "classifyId" one group.
 *
 * Paths (relative to StandInServer.baseUrl()):
 *   cut/v3/filter/list        the filter groups with their filters
 *   filter/files/<name>.png   a group's banner picture
 *   filter/files/filter_<id>.7z   a filter's pack: filter_info.json {id, name, type (the group's
 *                                 kind)} and "filter", a colour look-up table (.cube text, 2 x 2 x 2)
 *                                 that tints a picture toward the group's colour (each channel times it)
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class FilterEndpoints {
    public static final String FILTER_LIST = "/cut/v3/filter/list";
    public static final String FILES = "/filter/files/";

    private static final Object LOCK = new Object();
    private static final Map<Integer, Group> GROUPS = new LinkedHashMap<>();
    private static final AtomicInteger LIST_CALLS = new AtomicInteger();
    /** Built packs by filter id, so each is made once and served with stable bytes. */
    private static final Map<Integer, byte[]> PACKS = new java.util.concurrent.ConcurrentHashMap<>();

    static {
        resetData();
    }

    private FilterEndpoints() {
    }

    /** One filter group: its kind, name (the editor's filter key), description, colour and filters. */
    public static final class Group {
        public final int id;
        public final int type;
        public final String name;
        public final String desc;
        public final int color;
        public final List<String> filters;

        public Group(int id, int type, String name, String desc, int color, List<String> filters) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.desc = desc;
            this.color = color;
            this.filters = filters;
        }
    }

    public static void register(StandInServer server) {
        server.handle(FILTER_LIST, exchange -> FunEndpoints.answer(exchange, body -> filterList(exchange, body)));
        server.handle(FILES, FilterEndpoints::file);
    }

    /** Puts back the default groups and forgets the count. */
    public static void reset() {
        synchronized (LOCK) {
            resetData();
        }
        PACKS.clear();
        LIST_CALLS.set(0);
    }

    public static void putGroup(Group group) {
        synchronized (LOCK) {
            GROUPS.put(group.id, group);
        }
        PACKS.clear();
    }

    /** The groups of {@code type}, in list order. */
    public static List<Group> groups(int type) {
        List<Group> out = new ArrayList<>();
        synchronized (LOCK) {
            for (Group g : GROUPS.values()) {
                if (g.type == type) {
                    out.add(g);
                }
            }
        }
        return out;
    }

    public static int listCalls() {
        return LIST_CALLS.get();
    }

    /** The pack served for a filter (id = group id * 100 + place in the group, from 1); null for an unknown id. */
    public static byte[] filterArchive(int id) {
        Group g;
        synchronized (LOCK) {
            g = GROUPS.get(id / 100);
        }
        int n = id % 100;
        if (g == null || n < 1 || n > g.filters.size()) {
            return null;
        }
        return PACKS.computeIfAbsent(id, k -> {
            Map<String, byte[]> entries = new LinkedHashMap<>();
            JsonObject info = new JsonObject();
            info.addProperty("id", id);
            info.addProperty("name", g.filters.get(n - 1));
            info.addProperty("type", g.type);
            entries.put("filter_info.json", info.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            entries.put("filter", cube(g.color).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return StoreEndpoints.sevenZ(entries);
        });
    }

    /** A 2 x 2 x 2 .cube table, red running fastest: each corner colour times {@code color}. */
    static String cube(int color) {
        StringBuilder out = new StringBuilder("LUT_3D_SIZE 2\n#LUT data points\n");
        float r = ((color >> 16) & 0xFF) / 255f, g = ((color >> 8) & 0xFF) / 255f, b = (color & 0xFF) / 255f;
        for (int i = 0; i < 8; i++) {
            out.append(String.format(java.util.Locale.ROOT, "%.6f %.6f %.6f\n", (i & 1) * r, ((i >> 1) & 1) * g, ((i >> 2) & 1) * b));
        }
        return out.toString();
    }

    private static void resetData() {
        GROUPS.clear();
        GROUPS.put(301, new Group(301, 1, "Mono", "Black and white classics", 0xFF9E9E9E, List.of("mono_soft", "mono_hard", "mono_film")));
        GROUPS.put(302, new Group(302, 1, "Sepia", "Old photo tones", 0xFF8D6E63, List.of("sepia_light", "sepia_deep")));
        GROUPS.put(303, new Group(303, 1, "Warm", "Sunny colours", 0xFFFF8A65, List.of("warm_morning", "warm_evening", "warm_gold", "warm_amber")));
        GROUPS.put(304, new Group(304, 1, "Cool", "Fresh blue tones", 0xFF4FC3F7, List.of("cool_ice", "cool_sea")));
        GROUPS.put(401, new Group(401, 2, "Vivid", "Camera: strong colours", 0xFFE040FB, List.of("vivid_pop")));
    }

    private static JsonElement filterList(HttpExchange exchange, JsonObject body) {
        LIST_CALLS.incrementAndGet();
        int type = FunEndpoints.integer(body, "type", 1);
        int only = FunEndpoints.integer(body, "classifyId", 0);
        String base = FunEndpoints.base(exchange) + FILES.substring(1);
        JsonArray list = new JsonArray();
        for (Group g : groups(type)) {
            if (only != 0 && g.id != only) {
                continue;
            }
            JsonObject group = new JsonObject();
            group.addProperty("classifyId", g.id);
            group.addProperty("classifyName", g.name);
            group.addProperty("classifyDesc", g.desc);
            group.addProperty("classifyIcon", base + "group_" + g.id + ".png");
            group.addProperty("classifyBanner", base + "group_" + g.id + ".png");
            JsonArray filters = new JsonArray();
            int n = 0;
            for (String key : g.filters) {
                JsonObject filter = new JsonObject();
                filter.addProperty("id", g.id * 100 + (++n));
                filter.addProperty("name", key);
                filter.addProperty("zipUrl", base + "filter_" + filter.get("id").getAsInt() + ".7z");
                filters.add(filter);
            }
            group.add("filters", filters);
            list.add(group);
        }
        JsonObject data = new JsonObject();
        data.add("classifyList", list);
        return data;
    }

    /** A group's banner: a 64 x 32 picture in the group's colour. */
    private static void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(FILES.length());
        if (name.startsWith("filter_") && name.endsWith(".7z")) {
            byte[] pack = null;
            try {
                pack = filterArchive(Integer.parseInt(name.substring(7, name.length() - 3)));
            } catch (NumberFormatException ignored) {
            }
            if (pack == null) {
                StandInServer.reply(exchange, 404, "text/plain", "not found".getBytes());
            } else {
                StandInServer.reply(exchange, 200, "application/x-7z-compressed", pack);
            }
            return;
        }
        Group group = null;
        if (name.startsWith("group_") && name.endsWith(".png")) {
            try {
                int id = Integer.parseInt(name.substring(6, name.length() - 4));
                synchronized (LOCK) {
                    group = GROUPS.get(id);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        if (group == null) {
            StandInServer.reply(exchange, 404, "text/plain", "not found".getBytes());
            return;
        }
        BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, group.color);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        StandInServer.reply(exchange, 200, "image/png", out.toByteArray());
    }
}
