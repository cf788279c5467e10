/*
 * The account, cloud config, push, crash report and update servers' part of the local
 * stand-in server. Every answer is computed from the request and from what this part holds: the
 * accounts signed up through it, the sign-in codes it sent, the config files and pushes a test put
 * in, the crash reports and releases it was given.
 *
 * Paths (relative to StandInServer.baseUrl()); the app's hosts are pointed at them through
 * "camera_common_host.prop" (see hostProperties()):
 *   account/v2/sms/send, account/v2/login/phone, account/v2/account/deregister   (account.host)
 *   cloud/files (POST: the cloud sync's report), cloud/<file name> (GET)          (cloud.host)
 *   push/v1/register, push/v1/pull, push/v1/ack                                 (push.host)
 *   crash/upload                                                                (crash.host)
 *   update/v1/check, update/v1/apk/<package>-<version code>.apk                 (update.host)
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.flatbuffers.FlatBufferBuilder;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.GZIPInputStream;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class WebEndpoints {
    public static final String ACCOUNT = "/account/v2/";
    public static final String CLOUD = "/cloud/";
    public static final String PUSH = "/push/v1/";
    public static final String CRASH = "/crash/upload";
    public static final String UPDATE = "/update/v1/";

    /** Account error: the sign-in code is wrong or was used. */
    public static final int ERR_BAD_CODE = 40001;
    /** Account error: the phone number is not valid. */
    public static final int ERR_BAD_PHONE = 40002;
    /** Account error: the session is not valid (the app asks the user to sign in again). */
    public static final int ERR_SESSION = 40005;

    private static final Object LOCK = new Object();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Sign-in codes sent, by phone. */
    private static final Map<String, String> CODES = new HashMap<>();
    /** Accounts: profile id -> phone. */
    private static final Map<String, String> ACCOUNTS = new LinkedHashMap<>();
    /** Sessions: token -> profile id. */
    private static final Map<String, String> SESSIONS = new HashMap<>();
    private static final List<String> DELETED = new ArrayList<>();

    private static final Map<String, byte[]> FILES = new LinkedHashMap<>();
    /** When each cloud file was put, as its publish time. */
    private static final Map<String, Long> FILE_TIMES = new HashMap<>();
    /** The cloud sync's refresh period that the report's reply gives, in minutes. */
    public static final short CLOUD_PERIOD_MINUTES = 60;
    /** How often a file download may fail before the app gives up on it, as the reply gives it. */
    public static final int CLOUD_FAIL_LIMIT = 3;

    /** One push message waiting on the server. */
    public static final class Push {
        public final String id;
        public final String title;
        public final String content;
        public final String url;
        public final boolean deepLink;
        public final int channel;
        final Set<String> deliveredTo = new LinkedHashSet<>();
        final Set<String> openedBy = new LinkedHashSet<>();

        Push(String id, String title, String content, String url, boolean deepLink, int channel) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.url = url;
            this.deepLink = deepLink;
            this.channel = channel;
        }
    }

    /** Push clients: token -> client id. */
    private static final Map<String, String> PUSH_CLIENTS = new HashMap<>();
    private static final List<Push> PUSHES = new ArrayList<>();
    private static int pushSeq = 0;

    private static final List<JsonObject> CRASH_REPORTS = new ArrayList<>();

    /** One release of an app package. */
    public static final class Release {
        public final String packageName;
        public final int versionCode;
        public final String versionName;
        public final String notes;
        public final boolean force;
        public final byte[] apk;

        public Release(String packageName, int versionCode, String versionName, String notes, boolean force, byte[] apk) {
            this.packageName = packageName;
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.notes = notes;
            this.force = force;
            this.apk = apk;
        }
    }

    private static final Map<String, Release> RELEASES = new LinkedHashMap<>();

    private WebEndpoints() {
    }

    private static final Set<StandInServer> REGISTERED = new java.util.HashSet<>();

    /** Registers this part's paths on {@code server}; a second call for the same server does nothing. */
    public static void register(StandInServer server) {
        synchronized (REGISTERED) {
            if (!REGISTERED.add(server)) {
                return;
            }
        }
        server.handle(ACCOUNT, WebEndpoints::account);
        server.handle(CLOUD, WebEndpoints::cloud);
        server.handle(PUSH, WebEndpoints::push);
        server.handle(CRASH, WebEndpoints::crash);
        server.handle(UPDATE, WebEndpoints::update);
    }

    /**
     * The "camera_common_host.prop" lines that point the app's hosts at this part of
     * {@code server}; a test stores them with CloudManager.INSTANCE.applyFile (or serves them here
     * with putFile and lets the app fetch them).
     */
    public static String hostProperties(StandInServer server) {
        String base = server.baseUrl();
        return "cloud.host=" + base + "cloud/\n"
                + "account.host=" + base + "account/v2/\n"
                + "push.host=" + base + "push/v1/\n"
                + "crash.host=" + base + "crash/upload\n"
                + "update.host=" + base + "update/v1/\n";
    }

    // ---- what tests call ----

    /** Forgets every account, code, file, push, crash report and release. */
    public static void reset() {
        synchronized (LOCK) {
            CODES.clear();
            ACCOUNTS.clear();
            SESSIONS.clear();
            DELETED.clear();
            FILES.clear();
            FILE_TIMES.clear();
            PUSH_CLIENTS.clear();
            PUSHES.clear();
            pushSeq = 0;
            CRASH_REPORTS.clear();
            RELEASES.clear();
        }
    }

    /** The last sign-in code sent to {@code phone}, as the user would read it in the SMS; null if none. */
    public static String lastCode(String phone) {
        synchronized (LOCK) {
            return CODES.get(phone);
        }
    }

    /** The phone an account was signed up with; null when there is no such account. */
    public static String accountPhone(String profileId) {
        synchronized (LOCK) {
            return ACCOUNTS.get(profileId);
        }
    }

    /** The profile ids of the accounts deleted so far. */
    public static List<String> deletedAccounts() {
        synchronized (LOCK) {
            return new ArrayList<>(DELETED);
        }
    }

    /** Serves {@code content} as the cloud config file {@code name}. */
    public static void putFile(String name, String content) {
        synchronized (LOCK) {
            FILES.put(name, content.getBytes(StandardCharsets.UTF_8));
            FILE_TIMES.put(name, System.currentTimeMillis());
        }
    }

    /** Queues a push message for every client; returns its id. */
    public static String queuePush(String title, String content, String url, boolean deepLink, int channel) {
        synchronized (LOCK) {
            String id = "m" + (++pushSeq);
            PUSHES.add(new Push(id, title, content, url, deepLink, channel));
            return id;
        }
    }

    /** How many clients opened the push message {@code id}. */
    public static int openCount(String id) {
        synchronized (LOCK) {
            Push push = findPush(id);
            return push == null ? 0 : push.openedBy.size();
        }
    }

    /** How many clients received the push message {@code id}. */
    public static int deliveredCount(String id) {
        synchronized (LOCK) {
            Push push = findPush(id);
            return push == null ? 0 : push.deliveredTo.size();
        }
    }

    /** The crash reports uploaded so far, oldest first. */
    public static List<JsonObject> crashReports() {
        synchronized (LOCK) {
            List<JsonObject> copy = new ArrayList<>();
            for (JsonObject report : CRASH_REPORTS) {
                copy.add(report.deepCopy());
            }
            return copy;
        }
    }

    /** Publishes a release; the newest version code of a package is the one offered. */
    public static void putRelease(Release release) {
        synchronized (LOCK) {
            Release old = RELEASES.get(release.packageName);
            if (old == null || old.versionCode <= release.versionCode) {
                RELEASES.put(release.packageName, release);
            }
        }
    }

    // ---- account ----

    private static void account(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().substring(ACCOUNT.length());
        JsonObject body = parse(StandInServer.readBody(exchange));
        JsonObject reply;
        synchronized (LOCK) {
            switch (action) {
                case "sms/send":
                    reply = sendCode(body);
                    break;
                case "login/phone":
                    reply = login(body);
                    break;
                case "account/deregister":
                    reply = deregister(body, bearer(exchange));
                    break;
                default:
                    StandInServer.reply(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
            }
        }
        StandInServer.replyJson(exchange, reply.toString());
    }

    private static JsonObject sendCode(JsonObject body) {
        String phone = string(body, "phone");
        if (!validPhone(phone)) {
            return error(ERR_BAD_PHONE, "invalid phone number");
        }
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        CODES.put(phone, code);
        JsonObject data = new JsonObject();
        data.addProperty("expire", 300);
        return ok(data);
    }

    private static JsonObject login(JsonObject body) {
        String phone = string(body, "phone");
        String code = string(body, "code");
        if (!validPhone(phone)) {
            return error(ERR_BAD_PHONE, "invalid phone number");
        }
        String sent = CODES.get(phone);
        if (sent == null || !sent.equals(code)) {
            return error(ERR_BAD_CODE, "wrong verification code");
        }
        CODES.remove(phone);
        String profileId = "p" + sha1(phone).substring(0, 12);
        ACCOUNTS.put(profileId, phone);
        String token = UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(token, profileId);
        JsonObject data = new JsonObject();
        data.addProperty("profile_id", profileId);
        data.addProperty("token", token);
        data.addProperty("nickname", "User" + phone.substring(phone.length() - 4));
        return ok(data);
    }

    private static JsonObject deregister(JsonObject body, String token) {
        String profileId = string(body, "profile_id");
        String owner = token == null ? null : SESSIONS.get(token);
        if (owner == null || !owner.equals(profileId) || !ACCOUNTS.containsKey(profileId)) {
            return error(ERR_SESSION, "session expired, please sign in again");
        }
        ACCOUNTS.remove(profileId);
        SESSIONS.values().removeIf(profileId::equals);
        DELETED.add(profileId);
        JsonObject data = new JsonObject();
        data.addProperty("profile_id", profileId);
        return ok(data);
    }

    private static boolean validPhone(String phone) {
        return phone.length() >= 6 && phone.length() <= 15 && phone.chars().allMatch(Character::isDigit);
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        return header.substring("Bearer ".length()).trim();
    }

    // ---- cloud config files ----

    private static void cloud(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(CLOUD.length());
        if ("POST".equals(exchange.getRequestMethod())) {
            StandInServer.reply(exchange, 200, "application/octet-stream", cloudReport(exchange, StandInServer.readBody(exchange)));
            return;
        }
        byte[] content;
        synchronized (LOCK) {
            content = FILES.get(name);
        }
        if (content == null) {
            StandInServer.reply(exchange, 404, "text/plain; charset=utf-8", ("no file " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        StandInServer.reply(exchange, 200, "application/octet-stream", content);
    }

    /**
     * The reply to the cloud sync's report (app.cache5.ReportRequest): a version short, then a
     * FlatBuffers table (app.cache5.PageList) that lists every file this part holds, each with its
     * MD5 and its address on this server as the request reached it. A body that is not a report
     * gets status 1 and nothing else.
     */
    private static byte[] cloudReport(HttpExchange exchange, byte[] body) throws IOException {
        String packageName = reportPackage(body);
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int root;
        if (packageName == null || packageName.isEmpty()) {
            builder.startTable(6);
            builder.addShort(0, (short) 1, 0);
            root = builder.endTable();
        } else {
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + CLOUD;
            List<int[]> files = new ArrayList<>();
            synchronized (LOCK) {
                for (Map.Entry<String, byte[]> file : FILES.entrySet()) {
                    String name = file.getKey();
                    int nameOffset = builder.createString(name);
                    int idOffset = builder.createString(md5(file.getValue()));
                    int urlOffset = builder.createString(base + name);
                    builder.startTable(5);
                    builder.addLong(3, FILE_TIMES.getOrDefault(name, 0L), 0L);
                    builder.addOffset(2, urlOffset, 0);
                    builder.addOffset(1, idOffset, 0);
                    builder.addOffset(0, nameOffset, 0);
                    files.add(new int[]{builder.endTable()});
                }
            }
            builder.startVector(4, files.size(), 4);
            for (int i = files.size() - 1; i >= 0; i--) {
                builder.addOffset(files.get(i)[0]);
            }
            int records = builder.endVector();
            builder.startVector(4, 0, 4);
            int entries = builder.endVector();
            builder.startTable(6);
            builder.addLong(3, System.currentTimeMillis(), 0L);
            builder.addOffset(4, records, 0);
            builder.addOffset(5, entries, 0);
            builder.addInt(2, CLOUD_FAIL_LIMIT, 0);
            builder.addShort(1, CLOUD_PERIOD_MINUTES, 0);
            builder.addShort(0, (short) 0, 0);
            root = builder.endTable();
        }
        builder.finish(root);
        byte[] table = builder.sizedByteArray();
        ByteBuffer reply = ByteBuffer.allocate(2 + table.length);
        reply.putShort((short) 1).put(table);
        return reply.array();
    }

    /**
     * The package a report names: its body is a version and a format byte, the payload's length,
     * then the gzipped payload (a short, then a table whose slot 0 is the package). Null when the
     * body is not a report.
     */
    private static String reportPackage(byte[] body) {
        try {
            ByteBuffer in = ByteBuffer.wrap(body);
            if (in.get() != 6 || in.get() != 101) {
                return null;
            }
            byte[] zipped = new byte[in.getInt()];
            in.get(zipped);
            byte[] payload;
            try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
                payload = gzip.readAllBytes();
            }
            ByteBuffer table = ByteBuffer.wrap(payload, 2, payload.length - 2).slice().order(ByteOrder.LITTLE_ENDIAN);
            int rootPos = table.getInt(0);
            int vtable = rootPos - table.getInt(rootPos);
            if (table.getShort(vtable) <= 4) {
                return null;
            }
            int field = table.getShort(vtable + 4);
            if (field == 0) {
                return null;
            }
            int stringPos = rootPos + field + table.getInt(rootPos + field);
            int length = table.getInt(stringPos);
            return new String(payload, 2 + stringPos + 4, length, StandardCharsets.UTF_8);
        } catch (RuntimeException | IOException e) {
            return null;
        }
    }

    // ---- push ----

    private static void push(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().substring(PUSH.length());
        JsonObject reply;
        synchronized (LOCK) {
            switch (action) {
                case "register": {
                    JsonObject body = parse(StandInServer.readBody(exchange));
                    String clientId = string(body, "client_id");
                    if (clientId.isEmpty()) {
                        reply = error(-1, "client_id missing");
                        break;
                    }
                    String token = sha1(clientId + "|" + string(body, "package") + "|" + string(body, "app_id"));
                    PUSH_CLIENTS.put(token, clientId);
                    JsonObject data = new JsonObject();
                    data.addProperty("token", token);
                    reply = ok(data);
                    break;
                }
                case "pull": {
                    String token = query(exchange, "token");
                    if (token == null || !PUSH_CLIENTS.containsKey(token)) {
                        reply = error(-2, "unknown client");
                        break;
                    }
                    JsonArray messages = new JsonArray();
                    for (Push push : PUSHES) {
                        if (push.deliveredTo.add(token)) {
                            JsonObject item = new JsonObject();
                            item.addProperty("id", push.id);
                            item.addProperty("title", push.title);
                            item.addProperty("content", push.content);
                            item.addProperty("url", push.url);
                            item.addProperty("deep_link", push.deepLink);
                            item.addProperty("channel", push.channel);
                            messages.add(item);
                        }
                    }
                    JsonObject data = new JsonObject();
                    data.add("messages", messages);
                    reply = ok(data);
                    break;
                }
                case "ack": {
                    JsonObject body = parse(StandInServer.readBody(exchange));
                    String token = string(body, "token");
                    Push push = findPush(string(body, "id"));
                    if (!PUSH_CLIENTS.containsKey(token) || push == null || !push.deliveredTo.contains(token)) {
                        reply = error(-3, "unknown message for this client");
                        break;
                    }
                    if ("open".equals(string(body, "action"))) {
                        push.openedBy.add(token);
                    }
                    reply = ok(new JsonObject());
                    break;
                }
                default:
                    StandInServer.reply(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
            }
        }
        StandInServer.replyJson(exchange, reply.toString());
    }

    private static Push findPush(String id) {
        for (Push push : PUSHES) {
            if (push.id.equals(id)) {
                return push;
            }
        }
        return null;
    }

    // ---- crash reports ----

    private static void crash(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            StandInServer.reply(exchange, 405, "text/plain; charset=utf-8", "POST only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject body = parse(StandInServer.readBody(exchange));
        String error = string(body, "error");
        JsonObject reply;
        synchronized (LOCK) {
            if (error.isEmpty()) {
                reply = error(-1, "empty report");
            } else {
                JsonObject report = body.deepCopy();
                String id = sha1(error).substring(0, 16);
                report.addProperty("report_id", id);
                report.addProperty("received", System.currentTimeMillis());
                CRASH_REPORTS.add(report);
                JsonObject data = new JsonObject();
                data.addProperty("report_id", id);
                reply = ok(data);
            }
        }
        StandInServer.replyJson(exchange, reply.toString());
    }


    // ---- update ----

    private static void update(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().substring(UPDATE.length());
        if (action.startsWith("apk/")) {
            String file = action.substring("apk/".length());
            byte[] apk = null;
            synchronized (LOCK) {
                for (Release release : RELEASES.values()) {
                    if (file.equals(release.packageName + "-" + release.versionCode + ".apk")) {
                        apk = release.apk;
                    }
                }
            }
            if (apk == null) {
                StandInServer.reply(exchange, 404, "text/plain; charset=utf-8", "no such apk".getBytes(StandardCharsets.UTF_8));
            } else {
                StandInServer.reply(exchange, 200, "application/vnd.android.package-archive", apk);
            }
            return;
        }
        if (!"check".equals(action)) {
            StandInServer.reply(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject body = parse(StandInServer.readBody(exchange));
        String packageName = string(body, "package");
        int versionCode = body.has("version_code") ? body.get("version_code").getAsInt() : 0;
        JsonObject reply;
        synchronized (LOCK) {
            Release release = RELEASES.get(packageName);
            JsonObject data = new JsonObject();
            if (release == null || release.versionCode <= versionCode) {
                data.addProperty("has_update", false);
            } else {
                String base = "http://" + exchange.getLocalAddress().getHostString() + ":" + exchange.getLocalAddress().getPort();
                data.addProperty("has_update", true);
                data.addProperty("package", release.packageName);
                data.addProperty("version_code", release.versionCode);
                data.addProperty("version_name", release.versionName);
                data.addProperty("notes", release.notes);
                data.addProperty("force", release.force);
                data.addProperty("size", release.apk.length);
                data.addProperty("md5", md5(release.apk));
                data.addProperty("url", base + UPDATE + "apk/" + release.packageName + "-" + release.versionCode + ".apk");
            }
            reply = ok(data);
        }
        StandInServer.replyJson(exchange, reply.toString());
    }

    // ---- helpers ----

    private static JsonObject ok(JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", "");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject error(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", message);
        return reply;
    }

    private static JsonObject parse(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String query(HttpExchange exchange, String key) {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) {
            return null;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            if (name.equals(key)) {
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                return URLDecoder.decode(value, StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String sha1(String text) {
        return hex("SHA-1", text.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(byte[] bytes) {
        return hex("MD5", bytes);
    }

    private static String hex(String algorithm, byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.ROOT, "%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
