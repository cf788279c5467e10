/*
 * The fun part of the local stand-in server: the face effects server (appearance score, age,
 * gender, cartoon and magic face jobs, face fusion, baby prediction), the music photo templates,
 * the template feed and the resource store. Every answer is computed from the request and from
 * what this part holds: pictures are made from the uploaded picture (recoloured, flipped,
 * posterised, blended), template and resource zips are built from the items held here, and their
 * md5 is the md5 of the bytes served.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class FunEndpoints {
    public static final String FACE_PREFIX = "/v1/camera/changeface/";
    public static final String FACE_V2_PREFIX = "/v2/camera/changeface/";
    public static final String FILES = "/fun/files/";
    public static final String MUSIC_LIST = "/cut/v3/music/list";
    /** The store category of the music photo templates. */
    public static final int MUSIC_CATEGORY = 1640000;

    private static final Object LOCK = new Object();
    private static final AtomicLong LOG_ID = new AtomicLong(5000);
    private static final AtomicLong SEQ = new AtomicLong(1);

    /** Uploaded pictures by checksum (md5 of the uploaded bytes). */
    private static final Map<String, BufferedImage> UPLOADS = new ConcurrentHashMap<>();
    /** Files served under /fun/files/: made pictures and zips. */
    private static final Map<String, byte[]> FILES_HELD = new ConcurrentHashMap<>();
    /** Started face jobs (age, gender, magic face) by id. */
    private static final Map<String, FaceJob> JOBS = new ConcurrentHashMap<>();
    /** Music photo templates by id. */
    private static final Map<String, MusicTemplate> MUSIC = new LinkedHashMap<>();
    /** Number of face requests answered, by endpoint name (for tests). */
    private static final Map<String, Integer> CALLS = new ConcurrentHashMap<>();

    static {
        resetData();
    }

    private FunEndpoints() {
    }

    /** One face job: the effect, its coefficients and the picture it works on. */
    static final class FaceJob {
        final String id;
        final String effect;
        final List<Integer> coeffs;
        final String checksum;

        FaceJob(String id, String effect, List<Integer> coeffs, String checksum) {
            this.id = id;
            this.effect = effect;
            this.coeffs = coeffs;
            this.checksum = checksum;
        }
    }

    /** One music photo template: a lottie animation with one replaceable picture and its music. */
    public static final class MusicTemplate {
        public final String id;
        public final int category;
        public final String title;
        public final int width;
        public final int height;
        public final int color;
        public final int seconds;

        public MusicTemplate(String id, int category, String title, int width, int height, int color, int seconds) {
            this.id = id;
            this.category = category;
            this.title = title;
            this.width = width;
            this.height = height;
            this.color = color;
            this.seconds = seconds;
        }
    }

    /** Registers the face server, music template, template feed and resource store paths on {@code server}. */
    public static void register(StandInServer server) {
        server.handle(FACE_PREFIX, FunEndpoints::face);
        server.handle(FACE_V2_PREFIX, FunEndpoints::face);
        server.handle(FILES, FunEndpoints::file);
        server.handle(MUSIC_LIST, exchange -> answer(exchange, body -> musicList(exchange, body)));
        FunStoreEndpoints.register(server);
    }

    // ---- what tests call ----

    /** Forgets the uploads, jobs and made files and puts back the default music templates. */
    public static void reset() {
        synchronized (LOCK) {
            UPLOADS.clear();
            FILES_HELD.clear();
            JOBS.clear();
            CALLS.clear();
            resetData();
        }
        FunStoreEndpoints.reset();
    }

    /** Adds (or replaces) a music template. */
    public static void putMusic(MusicTemplate template) {
        synchronized (LOCK) {
            MUSIC.put(template.id, template);
        }
    }

    /** How many times the face endpoint {@code name} (e.g. "baby", "appearance/score") was answered. */
    public static int calls(String name) {
        Integer n = CALLS.get(name);
        return n == null ? 0 : n;
    }

    /** A picture the face server made, by the address it gave; null when it gave none such. */
    public static BufferedImage madePicture(String url) {
        int at = url == null ? -1 : url.indexOf(FILES);
        byte[] bytes = at < 0 ? null : FILES_HELD.get(url.substring(at + FILES.length()));
        return bytes == null ? null : decode(bytes);
    }

    private static void resetData() {
        MUSIC.clear();
        MUSIC.put("1640001", new MusicTemplate("1640001", MUSIC_CATEGORY, "Sunny day", 540, 960, 0xFFE0A030, 6));
        MUSIC.put("1640002", new MusicTemplate("1640002", MUSIC_CATEGORY, "Blue night", 540, 960, 0xFF3050C0, 8));
        MUSIC.put("1640003", new MusicTemplate("1640003", MUSIC_CATEGORY, "Spring", 720, 720, 0xFF40B060, 5));
    }

    // ---- plumbing shared by the parts ----

    interface Endpoint {
        JsonElement answer(JsonObject body) throws EndpointException;
    }

    static final class EndpointException extends Exception {
        final int code;

        EndpointException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static void answer(HttpExchange exchange, Endpoint endpoint) throws IOException {
        byte[] raw = StandInServer.readBody(exchange);
        JsonObject reply = new JsonObject();
        reply.addProperty("logId", LOG_ID.incrementAndGet());
        try {
            JsonObject body = parseJson(raw);
            JsonElement data = endpoint.answer(body);
            reply.addProperty("code", 1);
            reply.addProperty("message", "");
            reply.add("data", data);
        } catch (EndpointException e) {
            reply.addProperty("code", e.code);
            reply.addProperty("message", e.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("code", -500);
            reply.addProperty("message", String.valueOf(e));
        }
        StandInServer.replyJson(exchange, reply.toString());
    }

    static JsonObject parseJson(byte[] raw) throws EndpointException {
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

    /** The address of this server as the client reached it, ending with a slash. */
    static String base(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        return "http://" + host + "/";
    }

    /** Keeps {@code bytes} to be served and gives its address. */
    static String serve(HttpExchange exchange, String name, byte[] bytes) {
        FILES_HELD.put(name, bytes);
        return base(exchange) + FILES.substring(1) + name;
    }

    static void hold(String name, byte[] bytes) {
        FILES_HELD.put(name, bytes);
    }

    private static void file(HttpExchange exchange) throws IOException {
        StandInServer.readBody(exchange);
        String name = exchange.getRequestURI().getPath().substring(FILES.length());
        byte[] bytes = FILES_HELD.get(name);
        if (bytes == null) {
            bytes = FunStoreEndpoints.file(name);
        }
        if (bytes == null) {
            StandInServer.reply(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".zip") ? "application/zip" : "application/octet-stream";
        StandInServer.reply(exchange, 200, type, bytes);
    }

    static String string(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int integer(JsonObject body, String key, int fallback) {
        try {
            String s = string(body, key);
            return s.isEmpty() ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String md5(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the face server ----

    /** A request to the face server: its JSON params and, for an upload, the picture's bytes. */
    static final class FaceRequest {
        JsonObject params = new JsonObject();
        byte[] file;
    }

    private static void face(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.startsWith(FACE_PREFIX) ? path.substring(FACE_PREFIX.length())
                : path.substring(FACE_V2_PREFIX.length());
        boolean v2 = path.startsWith(FACE_V2_PREFIX);
        byte[] raw = StandInServer.readBody(exchange);
        JsonObject reply = new JsonObject();
        reply.addProperty("logId", LOG_ID.incrementAndGet());
        try {
            FaceRequest request = readFaceRequest(exchange, raw);
            CALLS.merge(name, 1, Integer::sum);
            JsonObject data = faceAnswer(exchange, v2, name, request);
            reply.addProperty("code", 1);
            reply.addProperty("message", "");
            reply.add("data", data);
        } catch (EndpointException e) {
            reply.addProperty("code", e.code);
            reply.addProperty("message", e.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("code", -500);
            reply.addProperty("message", String.valueOf(e));
        }
        StandInServer.replyJson(exchange, reply.toString());
    }

    private static FaceRequest readFaceRequest(HttpExchange exchange, byte[] raw) throws EndpointException {
        FaceRequest request = new FaceRequest();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Map<String, byte[]> parts = multipart(type, raw);
            byte[] params = parts.get("params");
            if (params != null) {
                request.params = parseJson(params);
            }
            request.file = parts.get("file");
        } else {
            request.params = parseJson(raw);
        }
        return request;
    }

    /** The parts of a multipart/form-data body by their field name. */
    static Map<String, byte[]> multipart(String contentType, byte[] body) throws EndpointException {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            throw new EndpointException(-2, "multipart without boundary");
        }
        String boundary = contentType.substring(at + 9).replace("\"", "").trim();
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delimiter, headerEnd + 4);
            if (next < 0) {
                break;
            }
            int end = next - 2; // CRLF before the delimiter
            byte[] content = new byte[Math.max(0, end - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String field = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition")) {
                    int n = line.indexOf("name=\"");
                    if (n >= 0) {
                        field = line.substring(n + 6, line.indexOf('"', n + 6));
                    }
                }
            }
            if (field != null) {
                parts.put(field, content);
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static JsonObject faceAnswer(HttpExchange exchange, boolean v2, String name, FaceRequest request) throws EndpointException {
        JsonObject p = request.params;
        if (!v2 && name.equals("appearance/score")) {
            String checksum = upload(request);
            return score(checksum, UPLOADS.get(checksum), !"false".equals(string(p, "fortune_detection")));
        }
        if (!v2 && name.equals("face/check")) {
            return faceCheck(string(p, "face_data"), !"false".equals(string(p, "include_rects")));
        }
        if (!v2 && name.equals("baby")) {
            return baby(exchange, p);
        }
        if (!v2 && name.equals("fusion")) {
            return fusion(exchange, p);
        }
        if (!v2 && name.equals("age_fusion")) {
            return ageFusion(exchange, p);
        }
        if (v2 && (name.equals("age") || name.equals("gender") || name.endsWith("magicface")
                || name.equals("fusion") || name.equals("age_fusion"))) {
            String checksum = request.file != null ? upload(request) : string(p, "checksum");
            if (!UPLOADS.containsKey(checksum)) {
                throw new EndpointException(404, "no picture uploaded for checksum " + checksum);
            }
            List<Integer> coeffs = new ArrayList<>();
            for (String c : string(p, "coeffs").split(",")) {
                if (!c.trim().isEmpty()) {
                    try {
                        coeffs.add(Integer.parseInt(c.trim()));
                    } catch (NumberFormatException ignored) {
                        // not a number: not a coefficient
                    }
                }
            }
            if (coeffs.isEmpty()) {
                coeffs.add(0);
            }
            String id = "job" + SEQ.getAndIncrement();
            JOBS.put(id, new FaceJob(id, name, coeffs, checksum));
            JsonObject data = new JsonObject();
            data.addProperty("id", id);
            data.addProperty("checksum", checksum);
            return data;
        }
        if (v2 && name.equals("record/result")) {
            FaceJob job = JOBS.get(string(p, "id"));
            if (job == null) {
                throw new EndpointException(404, "no such job: " + string(p, "id"));
            }
            BufferedImage source = UPLOADS.get(job.checksum);
            JsonArray images = new JsonArray();
            for (int coeff : job.coeffs) {
                BufferedImage made = effect(job.effect, source, coeff);
                JsonObject image = new JsonObject();
                image.addProperty("url", serve(exchange, job.id + "_" + coeff + ".jpg", encode(made)));
                image.addProperty("coeff", coeff);
                images.add(image);
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", job.id);
            data.add("changeImages", images);
            return data;
        }
        throw new EndpointException(404, "unknown face endpoint: " + name);
    }

    private static String upload(FaceRequest request) throws EndpointException {
        if (request.file == null || request.file.length == 0) {
            throw new EndpointException(-6, "no picture uploaded");
        }
        BufferedImage image = decode(request.file);
        if (image == null) {
            throw new EndpointException(-7, "the uploaded file is not a picture");
        }
        String checksum = md5(request.file);
        UPLOADS.put(checksum, image);
        return checksum;
    }

    /**
     * The faces of the picture: the parts that stand out from its background (the colour of its
     * corners), one box per run of columns that differ, side by side; a picture without a plain
     * background is one face, its centre. Each face gets a score, age and gender read from its
     * colours.
     */
    /**
     * The face check: the faces the detector's face data names (a JSON array of boxes
     * [x1, y1, x2, y2]), each with its id and, when asked, its box.
     */
    private static JsonObject faceCheck(String faceData, boolean rects) throws EndpointException {
        JsonArray boxes;
        try {
            boxes = faceData.trim().isEmpty() ? new JsonArray() : JsonParser.parseString(faceData).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new EndpointException(-2, "unreadable face data: " + e.getMessage());
        }
        JsonArray scores = new JsonArray();
        for (int i = 0; i < boxes.size(); i++) {
            JsonArray box = boxes.get(i).getAsJsonArray();
            JsonObject face = new JsonObject();
            face.addProperty("id", i);
            if (rects) {
                JsonObject location = new JsonObject();
                location.addProperty("x1", box.get(0).getAsInt());
                location.addProperty("y1", box.get(1).getAsInt());
                location.addProperty("x2", box.get(2).getAsInt());
                location.addProperty("y2", box.get(3).getAsInt());
                face.add("location", location);
            }
            scores.add(face);
        }
        JsonObject data = new JsonObject();
        data.add("scores", scores);
        return data;
    }

    private static JsonObject score(String checksum, BufferedImage image, boolean fortune) throws EndpointException {
        List<int[]> boxes = findFaces(image);
        if (boxes.isEmpty()) {
            throw new EndpointException(412, "no face found");
        }
        JsonArray scores = new JsonArray();
        int index = 0;
        for (int[] box : boxes) {
            double[] stats = stats(image, box);
            JsonObject face = new JsonObject();
            JsonObject location = new JsonObject();
            location.addProperty("x1", box[0]);
            location.addProperty("y1", box[1]);
            location.addProperty("x2", box[2]);
            location.addProperty("y2", box[3]);
            face.add("location", location);
            face.addProperty("id", index);
            String gender = stats[2] >= stats[0] ? "male" : "female";
            int age = 16 + (int) (stats[3] / 255.0 * 50);
            int score = 60 + (int) Math.round(stats[4] / 128.0 * 39);
            face.addProperty("gender", gender);
            face.addProperty("age", age);
            face.addProperty("real_age", age);
            face.addProperty("score", Math.min(99, score));
            face.addProperty("desc", score >= 85 ? "stunning" : score >= 75 ? "charming" : "pleasant");
            face.addProperty("rate", Math.min(99, score - 10) + "%");
            scores.add(face);
            index++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("checksum", checksum);
        data.addProperty("id", checksum.substring(0, 12));
        JsonObject size = new JsonObject();
        size.addProperty("width", image.getWidth());
        size.addProperty("height", image.getHeight());
        data.add("originSize", size);
        data.add("scores", scores);
        if (fortune) {
            double[] stats = stats(image, new int[]{0, 0, image.getWidth(), image.getHeight()});
            int base = (int) (stats[3] + stats[4]);
            JsonObject f = new JsonObject();
            f.addProperty("compositeIndex", String.valueOf(60 + base % 40));
            f.addProperty("loveIndex", String.valueOf(60 + (base * 3) % 40));
            f.addProperty("workIndex", String.valueOf(60 + (base * 7) % 40));
            f.addProperty("financialIndex", String.valueOf(60 + (base * 11) % 40));
            f.addProperty("healthIndex", String.valueOf(60 + (base * 13) % 40));
            String[] colors = {"red", "orange", "yellow", "green", "blue", "purple"};
            f.addProperty("luckyColor", colors[base % colors.length]);
            f.addProperty("luckyNumber", String.valueOf(1 + base % 9));
            f.addProperty("todayOverview", "A " + (base % 2 == 0 ? "calm" : "lively") + " day.");
            data.add("fortune", f);
        }
        return data;
    }

    /** Face boxes {x1, y1, x2, y2}: content separated by background-coloured columns. */
    static List<int[]> findFaces(BufferedImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        int bg = image.getRGB(0, 0);
        boolean plain = near(bg, image.getRGB(w - 1, 0)) && near(bg, image.getRGB(0, h - 1)) && near(bg, image.getRGB(w - 1, h - 1));
        List<int[]> boxes = new ArrayList<>();
        if (!plain) {
            boxes.add(new int[]{w / 5, h / 5, w - w / 5, h - h / 5});
            return boxes;
        }
        int runStart = -1;
        for (int x = 0; x <= w; x++) {
            boolean content = x < w && columnHasContent(image, x, bg);
            if (content && runStart < 0) {
                runStart = x;
            } else if (!content && runStart >= 0) {
                int top = h;
                int bottom = -1;
                for (int y = 0; y < h; y++) {
                    for (int cx = runStart; cx < x; cx += 2) {
                        if (!near(bg, image.getRGB(cx, y))) {
                            top = Math.min(top, y);
                            bottom = Math.max(bottom, y);
                            break;
                        }
                    }
                }
                if (x - runStart >= 8 && bottom - top >= 8) {
                    boxes.add(new int[]{runStart, top, x - 1, bottom});
                }
                runStart = -1;
            }
        }
        return boxes;
    }

    private static boolean columnHasContent(BufferedImage image, int x, int bg) {
        int count = 0;
        for (int y = 0; y < image.getHeight(); y += 2) {
            if (!near(bg, image.getRGB(x, y))) {
                count++;
            }
        }
        return count * 2 * 20 >= image.getHeight(); // at least 5% of the column
    }

    private static boolean near(int a, int b) {
        return Math.abs(((a >> 16) & 255) - ((b >> 16) & 255)) < 24
                && Math.abs(((a >> 8) & 255) - ((b >> 8) & 255)) < 24
                && Math.abs((a & 255) - (b & 255)) < 24;
    }

    /** Mean red, green, blue, luminance and the luminance spread of the box. */
    private static double[] stats(BufferedImage image, int[] box) {
        double r = 0;
        double g = 0;
        double b = 0;
        double l = 0;
        double l2 = 0;
        int n = 0;
        for (int y = Math.max(0, box[1]); y < Math.min(image.getHeight(), box[3] + 1); y += 2) {
            for (int x = Math.max(0, box[0]); x < Math.min(image.getWidth(), box[2] + 1); x += 2) {
                int c = image.getRGB(x, y);
                int cr = (c >> 16) & 255;
                int cg = (c >> 8) & 255;
                int cb = c & 255;
                double lum = 0.299 * cr + 0.587 * cg + 0.114 * cb;
                r += cr;
                g += cg;
                b += cb;
                l += lum;
                l2 += lum * lum;
                n++;
            }
        }
        if (n == 0) {
            return new double[5];
        }
        double mean = l / n;
        return new double[]{r / n, g / n, b / n, mean, Math.sqrt(Math.max(0, l2 / n - mean * mean))};
    }

    private static BufferedImage crop(BufferedImage image, JsonObject location) {
        int x1 = clamp(integer(location, "x1", 0), 0, image.getWidth() - 1);
        int y1 = clamp(integer(location, "y1", 0), 0, image.getHeight() - 1);
        int x2 = clamp(integer(location, "x2", image.getWidth() - 1), x1, image.getWidth() - 1);
        int y2 = clamp(integer(location, "y2", image.getHeight() - 1), y1, image.getHeight() - 1);
        return image.getSubimage(x1, y1, x2 - x1 + 1, y2 - y1 + 1);
    }

    /** The child of the two faces: both faces scaled to one size and averaged, tinted blue for a boy (coeff -1), pink for a girl. */
    private static JsonObject baby(HttpExchange exchange, JsonObject p) throws EndpointException {
        String checksum = string(p, "checksum");
        BufferedImage image = UPLOADS.get(checksum);
        if (image == null) {
            throw new EndpointException(404, "no picture uploaded for checksum " + checksum);
        }
        JsonElement locations = p.get("face_locations");
        JsonArray faces = locations == null ? null : locations.isJsonArray() ? locations.getAsJsonArray()
                : JsonParser.parseString(locations.getAsString()).getAsJsonArray();
        if (faces == null || faces.size() < 2) {
            throw new EndpointException(-8, "baby needs two faces");
        }
        BufferedImage a = scale(crop(image, faces.get(0).getAsJsonObject()), 256, 256);
        BufferedImage b = scale(crop(image, faces.get(1).getAsJsonObject()), 256, 256);
        int coeff = integer(p, "coeff", 0);
        int tint = coeff < 0 ? 0x4080FF : 0xFF80B0;
        BufferedImage child = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 256; y++) {
            for (int x = 0; x < 256; x++) {
                int ca = a.getRGB(x, y);
                int cb = b.getRGB(x, y);
                int r = (((ca >> 16) & 255) + ((cb >> 16) & 255)) / 2;
                int g = (((ca >> 8) & 255) + ((cb >> 8) & 255)) / 2;
                int bl = ((ca & 255) + (cb & 255)) / 2;
                r = (r * 4 + ((tint >> 16) & 255)) / 5;
                g = (g * 4 + ((tint >> 8) & 255)) / 5;
                bl = (bl * 4 + (tint & 255)) / 5;
                child.setRGB(x, y, (r << 16) | (g << 8) | bl);
            }
        }
        String name = "baby_" + checksum.substring(0, 12) + "_" + coeff + "_" + SEQ.getAndIncrement() + ".jpg";
        JsonArray images = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("url", serve(exchange, name, encode(child)));
        item.addProperty("coeff", coeff);
        images.add(item);
        JsonObject data = new JsonObject();
        data.addProperty("id", "baby" + SEQ.getAndIncrement());
        data.add("changeImages", images);
        return data;
    }

    /** Face fusion into a material: the material picture (made from its id) with the face laid into its centre. */
    private static JsonObject fusion(HttpExchange exchange, JsonObject p) throws EndpointException {
        String checksum = string(p, "checksum");
        BufferedImage image = UPLOADS.get(checksum);
        if (image == null) {
            throw new EndpointException(404, "no picture uploaded for checksum " + checksum);
        }
        String mid = string(p, "mid");
        JsonElement infos = p.get("face_merge_infos");
        JsonArray faces = infos == null ? new JsonArray() : infos.isJsonArray() ? infos.getAsJsonArray()
                : JsonParser.parseString(infos.getAsString()).getAsJsonArray();
        BufferedImage material = material(mid, 512, 640);
        Graphics2D g = material.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        int n = Math.max(1, faces.size());
        for (int i = 0; i < n; i++) {
            JsonObject face = faces.size() == 0 ? null : faces.get(i).getAsJsonObject();
            JsonObject location = face == null ? null : face.has("location") ? face.getAsJsonObject("location")
                    : face.has("faceLocation") ? face.getAsJsonObject("faceLocation") : face;
            BufferedImage part = location == null ? image : crop(image, location);
            int size = 512 / (n + 1);
            g.drawImage(part, (i + 1) * 512 / (n + 1) - size / 2, 200, size, size, null);
        }
        g.dispose();
        JsonArray images = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("mid", mid);
        item.addProperty("url", serve(exchange, "fusion_" + SEQ.getAndIncrement() + ".jpg", encode(material)));
        images.add(item);
        JsonObject data = new JsonObject();
        data.addProperty("id", "fusion" + SEQ.getAndIncrement());
        data.add("changeImages", images);
        return data;
    }

    /** Aged fusion: the face of the location, aged by the coefficient. */
    private static JsonObject ageFusion(HttpExchange exchange, JsonObject p) throws EndpointException {
        String checksum = string(p, "checksum");
        BufferedImage image = UPLOADS.get(checksum);
        if (image == null) {
            throw new EndpointException(404, "no picture uploaded for checksum " + checksum);
        }
        JsonElement locations = p.get("face_locations");
        JsonArray faces = locations == null ? new JsonArray() : locations.isJsonArray() ? locations.getAsJsonArray()
                : JsonParser.parseString(locations.getAsString()).getAsJsonArray();
        BufferedImage face = faces.size() == 0 ? image : crop(image, faces.get(0).getAsJsonObject());
        int coeff = integer(p, "coeff", 60);
        JsonArray images = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("url", serve(exchange, "agefusion_" + SEQ.getAndIncrement() + ".jpg", encode(effect("age", face, coeff))));
        item.addProperty("coeff", coeff);
        images.add(item);
        JsonObject data = new JsonObject();
        data.addProperty("id", "agefusion" + SEQ.getAndIncrement());
        data.add("changeImages", images);
        return data;
    }

    /**
     * The effect on the picture: age (coeff = target age: greyer, sepia and darker the older,
     * brighter under 20), gender (mirrored and tinted), magic face (posterised; 3D also embossed,
     * portrait also grey).
     */
    static BufferedImage effect(String effect, BufferedImage source, int coeff) {
        int w = source.getWidth();
        int h = source.getHeight();
        boolean flip = effect.equals("gender");
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        double old = clamp(coeff, 0, 100) / 100.0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = source.getRGB(flip ? w - 1 - x : x, y);
                int r = (c >> 16) & 255;
                int g = (c >> 8) & 255;
                int b = c & 255;
                int lum = (int) (0.299 * r + 0.587 * g + 0.114 * b);
                if (effect.equals("age") || effect.equals("age_fusion")) {
                    if (coeff < 20) {
                        r = r + (255 - r) / 4;
                        g = g + (255 - g) / 4;
                        b = b + (255 - b) / 4;
                    } else {
                        int sr = Math.min(255, (int) (lum * 1.07));
                        int sg = (int) (lum * 0.95);
                        int sb = (int) (lum * 0.78);
                        r = (int) ((r * (1 - old) + sr * old) * (1 - old * 0.25));
                        g = (int) ((g * (1 - old) + sg * old) * (1 - old * 0.25));
                        b = (int) ((b * (1 - old) + sb * old) * (1 - old * 0.25));
                    }
                } else if (flip) {
                    boolean toFemale = coeff >= 0;
                    r = clamp(r + (toFemale ? 30 : -10), 0, 255);
                    b = clamp(b + (toFemale ? -10 : 30), 0, 255);
                } else if (effect.endsWith("magicface") || effect.equals("fusion")) {
                    r = (r / 64) * 64 + 32;
                    g = (g / 64) * 64 + 32;
                    b = (b / 64) * 64 + 32;
                    if (effect.startsWith("portrait")) {
                        int q = (lum / 64) * 64 + 32;
                        r = q;
                        g = q;
                        b = q;
                    } else if (effect.startsWith("3D") && x > 0 && y > 0) {
                        int prev = source.getRGB(x - 1, y - 1);
                        int pl = (int) (0.299 * ((prev >> 16) & 255) + 0.587 * ((prev >> 8) & 255) + 0.114 * (prev & 255));
                        int d = (lum - pl) / 2;
                        r = clamp(r + d, 0, 255);
                        g = clamp(g + d, 0, 255);
                        b = clamp(b + d, 0, 255);
                    }
                }
                out.setRGB(x, y, (clamp(r, 0, 255) << 16) | (clamp(g, 0, 255) << 8) | clamp(b, 0, 255));
            }
        }
        return out;
    }

    /** A material picture made from its id: a vertical gradient between two colours taken from the id's md5. */
    static BufferedImage material(String id, int w, int h) {
        byte[] d = md5(id.getBytes(StandardCharsets.UTF_8)).getBytes(StandardCharsets.US_ASCII);
        Color top = new Color(d[0] * 7 & 255, d[1] * 5 & 255, d[2] * 3 & 255);
        Color bottom = new Color(d[3] * 3 & 255, d[4] * 7 & 255, d[5] * 5 & 255);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            float t = y / (float) (h - 1);
            int r = (int) (top.getRed() * (1 - t) + bottom.getRed() * t);
            int g = (int) (top.getGreen() * (1 - t) + bottom.getGreen() * t);
            int b = (int) (top.getBlue() * (1 - t) + bottom.getBlue() * t);
            int rgb = (r << 16) | (g << 8) | b;
            for (int x = 0; x < w; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        return image;
    }

    static BufferedImage scale(BufferedImage source, int w, int h) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(source, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    static BufferedImage decode(byte[] bytes) {
        try {
            return ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }

    static byte[] encode(BufferedImage image) {
        return encode(image, "jpg");
    }

    static byte[] encode(BufferedImage image, String format) {
        try {
            BufferedImage rgb = image;
            if (format.equals("jpg") && image.getType() != BufferedImage.TYPE_INT_RGB) {
                rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
                Graphics2D g = rgb.createGraphics();
                g.drawImage(image, 0, 0, null);
                g.dispose();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(rgb, format, out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A picture of one colour with a lighter band across it, as a cover or a frame. */
    static BufferedImage swatch(int w, int h, int argb) {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Color base = new Color(argb, true);
        Color light = base.brighter();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                boolean band = y > h * 2 / 5 && y < h * 3 / 5;
                image.setRGB(x, y, (band ? light : base).getRGB());
            }
        }
        return image;
    }

    // ---- music photo templates ----

    private static JsonElement musicList(HttpExchange exchange, JsonObject body) {
        int type = integer(body, "type", 0);
        JsonArray list = new JsonArray();
        synchronized (LOCK) {
            for (MusicTemplate t : MUSIC.values()) {
                if (type != 0 && type != t.category) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", t.id);
                item.addProperty("title", t.title);
                item.addProperty("coverUrl", serve(exchange, "music_" + t.id + "_cover.png", encode(swatch(180, 320, t.color), "png")));
                byte[] zip = musicZip(t);
                item.addProperty("zipUrl", serve(exchange, "music_" + t.id + ".zip", zip));
                item.addProperty("md5", md5(zip));
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /**
     * The template's zip: config.json {version, lottie, replace_id, width, height, music}, the
     * lottie animation (one image layer, the replaceable "image_0", scaling in over the music's
     * length), its frame picture under images/ and the music as a WAV tone.
     */
    static byte[] musicZip(MusicTemplate t) {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        JsonObject config = new JsonObject();
        config.addProperty("version", 1);
        config.addProperty("lottie", "data.json");
        config.addProperty("replace_id", "image_0");
        config.addProperty("width", t.width);
        config.addProperty("height", t.height);
        config.addProperty("music", "music.wav");
        entries.put("config.json", config.toString().getBytes(StandardCharsets.UTF_8));
        entries.put("data.json", lottie(t).getBytes(StandardCharsets.UTF_8));
        entries.put("images/img_0.png", encode(swatch(t.width, t.height, t.color), "png"));
        entries.put("images/img_1.png", encode(swatch(t.width / 4, t.height / 8, 0xC0FFFFFF), "png"));
        entries.put("music.wav", wav(t.seconds, 220 + Math.abs(t.id.hashCode() % 440)));
        return zip(entries);
    }

    private static String lottie(MusicTemplate t) {
        int frames = t.seconds * 25;
        JsonObject root = new JsonObject();
        root.addProperty("v", "5.5.2");
        root.addProperty("fr", 25);
        root.addProperty("ip", 0);
        root.addProperty("op", frames);
        root.addProperty("w", t.width);
        root.addProperty("h", t.height);
        root.addProperty("nm", t.title);
        root.addProperty("ddd", 0);
        JsonArray assets = new JsonArray();
        assets.add(asset("image_0", t.width, t.height, "img_0.png"));
        assets.add(asset("image_1", t.width / 4, t.height / 8, "img_1.png"));
        root.add("assets", assets);
        JsonArray layers = new JsonArray();
        layers.add(imageLayer(1, "photo", "image_0", t.width, t.height, frames, true));
        layers.add(imageLayer(2, "label", "image_1", t.width / 4, t.height / 8, frames, false));
        root.add("layers", layers);
        return root.toString();
    }

    private static JsonObject asset(String id, int w, int h, String file) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("w", w);
        a.addProperty("h", h);
        a.addProperty("u", "images/");
        a.addProperty("p", file);
        a.addProperty("e", 0);
        return a;
    }

    private static JsonObject imageLayer(int ind, String name, String ref, int w, int h, int frames, boolean zoom) {
        JsonObject l = new JsonObject();
        l.addProperty("ddd", 0);
        l.addProperty("ind", ind);
        l.addProperty("ty", 2);
        l.addProperty("nm", name);
        l.addProperty("refId", ref);
        l.addProperty("sr", 1);
        JsonObject ks = new JsonObject();
        ks.add("o", staticValue(100));
        ks.add("r", staticValue(0));
        ks.add("p", staticValue(w / 2.0, h / 2.0, 0));
        ks.add("a", staticValue(w / 2.0, h / 2.0, 0));
        if (zoom) {
            JsonObject s = new JsonObject();
            s.addProperty("a", 1);
            JsonArray keys = new JsonArray();
            JsonObject k0 = new JsonObject();
            k0.addProperty("t", 0);
            k0.add("s", array(100, 100, 100));
            k0.add("e", array(115, 115, 100));
            JsonObject io = new JsonObject();
            io.add("x", array(0.833));
            io.add("y", array(0.833));
            k0.add("i", io);
            JsonObject oo = new JsonObject();
            oo.add("x", array(0.167));
            oo.add("y", array(0.167));
            k0.add("o", oo);
            keys.add(k0);
            JsonObject k1 = new JsonObject();
            k1.addProperty("t", frames);
            k1.add("s", array(115, 115, 100));
            keys.add(k1);
            s.add("k", keys);
            ks.add("s", s);
        } else {
            ks.add("s", staticValue(100, 100, 100));
        }
        l.add("ks", ks);
        l.addProperty("ao", 0);
        l.addProperty("ip", 0);
        l.addProperty("op", frames);
        l.addProperty("st", 0);
        l.addProperty("bm", 0);
        return l;
    }

    private static JsonObject staticValue(double... values) {
        JsonObject o = new JsonObject();
        o.addProperty("a", 0);
        if (values.length == 1) {
            o.addProperty("k", values[0]);
        } else {
            o.add("k", array(values));
        }
        return o;
    }

    private static JsonArray array(double... values) {
        JsonArray a = new JsonArray();
        for (double v : values) {
            a.add(v);
        }
        return a;
    }

    /** A mono 8 kHz 16-bit WAV of a sine tone. */
    static byte[] wav(int seconds, int hz) {
        int rate = 8000;
        int samples = rate * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeAscii(out, "RIFF");
        writeInt(out, 36 + samples * 2);
        writeAscii(out, "WAVE");
        writeAscii(out, "fmt ");
        writeInt(out, 16);
        writeShort(out, 1);
        writeShort(out, 1);
        writeInt(out, rate);
        writeInt(out, rate * 2);
        writeShort(out, 2);
        writeShort(out, 16);
        writeAscii(out, "data");
        writeInt(out, samples * 2);
        for (int i = 0; i < samples; i++) {
            writeShort(out, (int) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        }
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        out.write(s.getBytes(StandardCharsets.US_ASCII), 0, s.length());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v & 255);
        out.write((v >> 8) & 255);
        out.write((v >> 16) & 255);
        out.write((v >> 24) & 255);
    }

    private static void writeShort(ByteArrayOutputStream out, int v) {
        out.write(v & 255);
        out.write((v >> 8) & 255);
    }

    /** A zip of the entries, in order, with a fixed time so the same entries give the same bytes. */
    static byte[] zip(Map<String, byte[]> entries) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                    ZipEntry entry = new ZipEntry(e.getKey());
                    entry.setTime(315532800000L + 86400000L);
                    zip.putNextEntry(entry);
                    zip.write(e.getValue());
                    zip.closeEntry();
                }
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
