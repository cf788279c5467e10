/*
 * The operations part of the local stand-in server (on the promotion host): the items of the app's
 * operation placements (the home's banners, top cards, header list and tag names; the "mine" card's
 * banner, list and notices). The answer is computed from the placements held and the request:
 * "positions" names the placements asked for; each item's picture is addressed on this server.
 *
 * Paths (relative to StandInServer.baseUrl()):
 *   ops/placements             {"list":[{"position", "items":[{"title","imageUrl","link","ratio"}]}]}
 *   ops/files/item_<p>_<i>.png  the picture of item i of placement p, framed in its colour
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OpsEndpoints {
    public static final String PLACEMENTS = "/ops/placements";
    public static final String FILES = "/ops/files/";

    private static final Object LOCK = new Object();
    private static final Map<Integer, List<Item>> PLACED = new LinkedHashMap<>();

    static {
        reset();
    }

    private OpsEndpoints() {
    }

    /** One item of a placement: its title, where a tap leads, its picture's colour and width over height. */
    public static final class Item {
        public final String title;
        public final String link;
        public final int color;
        public final float ratio;

        public Item(String title, String link, int color, float ratio) {
            this.title = title;
            this.link = link;
            this.color = color;
            this.ratio = ratio;
        }
    }

    public static void register(StandInServer server) {
        server.handle(PLACEMENTS, exchange -> FunEndpoints.answer(exchange, body -> placements(exchange, body)));
        server.handle(FILES, OpsEndpoints::file);
    }

    /** Puts back the default placements. */
    public static void reset() {
        String app = "xapplink://photoeditor.example/";
        synchronized (LOCK) {
            PLACED.clear();
            PLACED.put(0, Arrays.asList(
                    new Item("All plays", app + "all_play_page", 0xFF3F7FBF, 2f),
                    new Item("Filters", app + "filter_category_list", 0xFFBF7F3F, 2f)));
            PLACED.put(7, Arrays.asList(
                    new Item("Grow old", app + "function_play?function=grow_old", 0xFF7FBF3F, 1.5f),
                    new Item("Wallpapers", app + "wallpaper", 0xFF3FBF7F, 1.5f)));
            PLACED.put(8, Arrays.asList(
                    new Item("Cartoon face", app + "all_play_page", 0xFFBF3F7F, 1f),
                    new Item("Younger", app + "function_play?function=younger", 0xFF7F3FBF, 1f)));
            PLACED.put(12, Arrays.asList(
                    new Item("Portrait", app + "template_detail?key_select_position=1&key_title=Portrait", 0xFF808080, 1f),
                    new Item("Collage", app + "gallery_page", 0xFF408040, 1f)));
            PLACED.put(9, Arrays.asList(new Item("VIP", app + "vip_buy", 0xFFD4AF37, 4f)));
            PLACED.put(5, Arrays.asList(new Item("Templates used", app + "home", 0xFF404080, 1f)));
            PLACED.put(6, Arrays.asList(new Item("New effects every week", app + "all_play_page", 0xFF804040, 1f),
                    new Item("Invite friends, get VIP days", app + "vip_lottery", 0xFF408080, 1f)));
        }
    }

    /** Sets the items of placement {@code position} (none: the placement is taken away). */
    public static void put(int position, List<Item> items) {
        synchronized (LOCK) {
            if (items == null || items.isEmpty()) {
                PLACED.remove(position);
            } else {
                PLACED.put(position, new ArrayList<>(items));
            }
        }
    }

    private static JsonElement placements(HttpExchange exchange, JsonObject body) throws FunEndpoints.EndpointException {
        JsonArray asked = body.has("positions") && body.get("positions").isJsonArray() ? body.getAsJsonArray("positions") : null;
        if (asked == null) {
            throw new FunEndpoints.EndpointException(-2, "no positions");
        }
        String base = FunEndpoints.base(exchange) + FILES.substring(1);
        JsonArray list = new JsonArray();
        synchronized (LOCK) {
            for (JsonElement p : asked) {
                int position = p.getAsInt();
                List<Item> items = PLACED.get(position);
                if (items == null) {
                    continue;
                }
                JsonArray out = new JsonArray();
                for (int i = 0; i < items.size(); i++) {
                    Item item = items.get(i);
                    JsonObject o = new JsonObject();
                    o.addProperty("title", item.title);
                    o.addProperty("imageUrl", base + "item_" + position + "_" + i + ".png");
                    o.addProperty("link", item.link);
                    o.addProperty("ratio", item.ratio);
                    out.add(o);
                }
                JsonObject placement = new JsonObject();
                placement.addProperty("position", position);
                placement.add("items", out);
                list.add(placement);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(FILES.length());
        Item item = null;
        if (name.startsWith("item_") && name.endsWith(".png")) {
            String[] parts = name.substring(5, name.length() - 4).split("_");
            try {
                synchronized (LOCK) {
                    List<Item> items = PLACED.get(Integer.parseInt(parts[0]));
                    int index = Integer.parseInt(parts[1]);
                    item = items == null || index >= items.size() ? null : items.get(index);
                }
            } catch (RuntimeException unreadable) {
                item = null;
            }
        }
        if (item == null) {
            StandInServer.reply(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        int h = 32;
        StandInServer.reply(exchange, 200, "image/png",
                FunEndpoints.encode(FunStoreEndpoints.frame(Math.max(1, Math.round(h * item.ratio)), h, item.color), "png"));
    }
}
