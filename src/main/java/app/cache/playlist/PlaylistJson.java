package app.cache.playlist;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * A download of a playlist (an HLS stream): its items are given as a JSON playlist
 * ([{"url": ...}, ...] or {"items": [...]}), and the first item is fetched first.
 */
public final class PlaylistJson {
    public static final PlaylistJson codec = new PlaylistJson();

    /** One item of a playlist. */
    public static final class Item {
        public final String url;

        public Item(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /** Whether the download is a playlist: an HLS type or a .m3u8 file. */
    public boolean isEnabled(String mimeType, String filePath) {
        String mime = mimeType == null ? "" : mimeType.toLowerCase(Locale.ROOT);
        return mime.equals("application/vnd.apple.mpegurl") || mime.equals("application/x-mpegurl")
                || (filePath != null && filePath.toLowerCase(Locale.ROOT).endsWith(".m3u8"));
    }

    /** The first item's URL of a JSON playlist, or "" when it names none. */
    public String decode(String playlist) {
        if (TextUtils.isEmpty(playlist)) {
            return "";
        }
        try {
            Object json = playlist.trim().startsWith("[") ? new JSONArray(playlist) : new JSONObject(playlist);
            JSONArray items = json instanceof JSONArray ? (JSONArray) json : ((JSONObject) json).optJSONArray("items");
            if (items != null && items.length() > 0) {
                Object first = items.get(0);
                return first instanceof JSONObject ? ((JSONObject) first).optString("url") : String.valueOf(first);
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** The downloader's name for isEnabled: whether the download (its type and path) is a playlist. */
    public boolean matches(String mimeType, String filePath) {
        return isEnabled(mimeType, filePath);
    }

    /** The saved progress ({"index": n}), or null when there is none. */
    public Codec parseRange(String progress) {
        try {
            return new Codec(new JSONObject(progress).getInt("index"));
        } catch (Exception e) {
            return null;
        }
    }

    /** The index of the next item to fetch, 0 without saved progress. */
    public int findIndex(String progress) {
        Codec codec = parseRange(progress);
        return codec == null ? 0 : codec.index;
    }

    /** The progress saved once the item at {@code index} is done. */
    public String progressAfter(int index) throws org.json.JSONException {
        return new JSONObject().put("index", index + 1).toString();
    }

    /** Whether every item of the playlist has its file (path, then "_" and the item's index). */
    public boolean isValid(Context context, String filePath, List<Item> items, String url, String title) {
        if (filePath == null || items == null || items.isEmpty()) {
            return false;
        }
        for (int i = 0; i < items.size(); i++) {
            if (!new File(fileOf(filePath, i)).exists()) {
                return false;
            }
        }
        return true;
    }

    public static String fileOf(String filePath, int index) {
        return filePath + "_" + index;
    }
}
