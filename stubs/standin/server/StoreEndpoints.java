/*
 * The resource store part of the local stand-in server: the frame store list (cut/v3/frame/list,
 * on the tricks host) and the frame packs it names, 7z archives made here from the frames held
 * (config.json and the "frame" picture), plus each frame's preview picture. The list is computed
 * from the frames held and the request (an optional classifyId); every pack is built from its
 * frame, once, so it is served with stable bytes.
 *
 * Paths (relative to StandInServer.baseUrl()):
 *   cut/v3/frame/list                      the frame categories with their frames
 *   store/files/frame_<id>.7z              a frame's pack
 *   store/files/frame_<id>_preview.png     a frame's preview
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;

public final class StoreEndpoints {
    public static final String FRAME_LIST = "/cut/v3/frame/list";
    public static final String FILES = "/store/files/";

    private static final Object LOCK = new Object();
    private static final Map<Integer, Frame> FRAMES = new LinkedHashMap<>();
    /** Built files by name, so each is made once and served with stable bytes. */
    private static final Map<String, byte[]> BUILT = new ConcurrentHashMap<>();
    private static final AtomicInteger LIST_CALLS = new AtomicInteger();
    private static final AtomicInteger FILE_CALLS = new AtomicInteger();

    static {
        resetData();
    }

    private StoreEndpoints() {
    }

    /**
     * One frame: its category, its colour, the width of its border (in pixels of a 300 px
     * picture), whether it must be paid for, and the frame type its config names.
     */
    public static final class Frame {
        public final int id;
        public final String name;
        public final int classifyId;
        public final String classifyName;
        public final int color;
        public final int border;
        public final boolean payed;
        public final int type;

        public Frame(int id, String name, int classifyId, String classifyName, int color, int border, boolean payed, int type) {
            this.id = id;
            this.name = name;
            this.classifyId = classifyId;
            this.classifyName = classifyName;
            this.color = color;
            this.border = border;
            this.payed = payed;
            this.type = type;
        }
    }

    /** Registers this part's paths on {@code server}. */
    public static void register(StandInServer server) {
        server.handle(FRAME_LIST, exchange -> FunEndpoints.answer(exchange, body -> frameList(exchange, body)));
        server.handle(FILES, StoreEndpoints::file);
    }

    // ---- what tests call ----

    /** Puts back the default frames and forgets the built files and the counts. */
    public static void reset() {
        synchronized (LOCK) {
            BUILT.clear();
            resetData();
        }
        LIST_CALLS.set(0);
        FILE_CALLS.set(0);
    }

    /** Adds (or replaces) a frame. */
    public static void putFrame(Frame frame) {
        synchronized (LOCK) {
            FRAMES.put(frame.id, frame);
            BUILT.remove("frame_" + frame.id + ".7z");
            BUILT.remove("frame_" + frame.id + "_preview.png");
        }
    }

    public static Frame frame(int id) {
        synchronized (LOCK) {
            return FRAMES.get(id);
        }
    }

    /** The ids of the frames held, in list order. */
    public static List<Integer> frameIds() {
        synchronized (LOCK) {
            return new ArrayList<>(FRAMES.keySet());
        }
    }

    /** The pack the server serves for the frame (as the app downloads it); null for an unknown one. */
    public static byte[] frameArchive(int id) {
        Frame f = frame(id);
        return f == null ? null : BUILT.computeIfAbsent("frame_" + id + ".7z", n -> buildFrameArchive(f));
    }

    /** The frame picture inside a frame's pack. */
    public static BufferedImage framePicture(Frame f) {
        return FunStoreEndpoints.frame(300, 300, f.color);
    }

    /** How many times the frame list was asked for. */
    public static int listCalls() {
        return LIST_CALLS.get();
    }

    /** How many files (packs, previews) were served. */
    public static int fileCalls() {
        return FILE_CALLS.get();
    }

    private static void resetData() {
        FRAMES.clear();
        String[][] groups = {{"Classic", "Black", "White", "Wood"}, {"Colorful", "Coral", "Sky", "Lemon", "Mint"},
                {"Film", "Negative", "Polaroid"}};
        int[] colors = {0xFF212121, 0xFFFAFAFA, 0xFF8D6E63, 0xFFFF7043, 0xFF42A5F5, 0xFFFFEE58, 0xFF66BB6A,
                0xFF37474F, 0xFFECEFF1};
        int id = 1501;
        int k = 0;
        for (int g = 0; g < groups.length; g++) {
            for (int i = 1; i < groups[g].length; i++) {
                FRAMES.put(id, new Frame(id, groups[g][i], 15001 + g, groups[g][0], colors[k % colors.length],
                        10 + 4 * (k % 4), k % 5 == 4, 1));
                id++;
                k++;
            }
        }
    }

    // ---- the frame list ----

    private static JsonElement frameList(HttpExchange exchange, JsonObject body) {
        LIST_CALLS.incrementAndGet();
        int only = FunEndpoints.integer(body, "classifyId", 0);
        String base = FunEndpoints.base(exchange) + FILES.substring(1);
        Map<Integer, JsonObject> classes = new LinkedHashMap<>();
        synchronized (LOCK) {
            for (Frame f : FRAMES.values()) {
                if (only != 0 && f.classifyId != only) {
                    continue;
                }
                JsonObject group = classes.get(f.classifyId);
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("classifyId", f.classifyId);
                    group.addProperty("classifyName", f.classifyName);
                    group.add("frames", new JsonArray());
                    classes.put(f.classifyId, group);
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", f.id);
                item.addProperty("name", f.name);
                item.addProperty("previewUrl", base + "frame_" + f.id + "_preview.png");
                item.addProperty("zipUrl", base + "frame_" + f.id + ".7z");
                item.addProperty("isPayed", f.payed ? 1 : 0);
                item.addProperty("iconStatus", f.payed ? 1 : 0);
                group.getAsJsonArray("frames").add(item);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject group : classes.values()) {
            list.add(group);
        }
        JsonObject data = new JsonObject();
        data.add("classifyList", list);
        return data;
    }

    /**
     * A frame's pack: config.json {id, type, version 1, borderSize, cutPosition, tileSize} and the
     * frame picture, a transparent square with a border of the frame's colour.
     */
    static byte[] buildFrameArchive(Frame f) {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        JsonObject config = new JsonObject();
        config.addProperty("id", f.id);
        config.addProperty("type", f.type);
        config.addProperty("version", 1);
        config.add("borderSize", ints(f.border, f.border, f.border, f.border));
        config.add("cutPosition", ints(f.border * 2, f.border * 2, 300 - f.border * 2, 300 - f.border * 2));
        config.add("tileSize", ints(f.border / 2, f.border / 2, f.border / 2, f.border / 2));
        entries.put("config.json", config.toString().getBytes(StandardCharsets.UTF_8));
        entries.put("frame", FunEndpoints.encode(framePicture(f), "png"));
        return sevenZ(entries);
    }

    private static JsonArray ints(int... values) {
        JsonArray array = new JsonArray();
        for (int v : values) {
            array.add(v);
        }
        return array;
    }

    /** A 7z archive of the entries (names to bytes), flat. */
    static byte[] sevenZ(Map<String, byte[]> entries) {
        try {
            SeekableInMemoryByteChannel channel = new SeekableInMemoryByteChannel();
            try (SevenZOutputFile out = new SevenZOutputFile(channel)) {
                for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                    SevenZArchiveEntry entry = new SevenZArchiveEntry();
                    entry.setName(e.getKey());
                    entry.setSize(e.getValue().length);
                    entry.setLastModifiedDate(new Date(315532800000L + 86400000L));
                    out.putArchiveEntry(entry);
                    out.write(e.getValue());
                    out.closeArchiveEntry();
                }
                out.finish();
            }
            byte[] all = channel.array();
            byte[] bytes = new byte[(int) channel.size()];
            System.arraycopy(all, 0, bytes, 0, bytes.length);
            return bytes;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- files ----

    private static byte[] fileBytes(String name) {
        try {
            if (name.startsWith("frame_") && name.endsWith("_preview.png")) {
                Frame f = frame(Integer.parseInt(name.substring(6, name.indexOf("_preview"))));
                return f == null ? null : BUILT.computeIfAbsent(name,
                        n -> FunEndpoints.encode(FunStoreEndpoints.frame(96, 96, f.color), "png"));
            }
            if (name.startsWith("frame_") && name.endsWith(".7z")) {
                return frameArchive(Integer.parseInt(name.substring(6, name.length() - 3)));
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }

    private static void file(HttpExchange exchange) throws IOException {
        StandInServer.readBody(exchange);
        String name = exchange.getRequestURI().getPath().substring(FILES.length());
        byte[] bytes = fileBytes(name);
        if (bytes == null) {
            StandInServer.reply(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        FILE_CALLS.incrementAndGet();
        String type = name.endsWith(".png") ? "image/png" : "application/x-7z-compressed";
        StandInServer.reply(exchange, 200, type, bytes);
    }
}
