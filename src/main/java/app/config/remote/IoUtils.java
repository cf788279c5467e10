package app.config.remote;

import android.content.Context;
import android.os.Environment;

import app.ads.camera.module.StringDecryptor;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;

public class IoUtils {
    public static HashMap<String, ChannelEntry> channelsByKey = new HashMap<>();
    public static HashMap<String, Integer> idsByName = new HashMap<>();
    public static HashMap<String, String> keysByName = new HashMap<>();

    static {
        register(StringDecryptor.decrypt(""), 0, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 1, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 2, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 3, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 4, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 5, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 6, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 7, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 11, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 11, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 11, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 12, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 13, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 21, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 22, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 23, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 23, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 24, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 24, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 25, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 26, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 31, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 31, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 32, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 33, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 34, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 35, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 36, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 41, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 42, StringDecryptor.decrypt(""));
        register(StringDecryptor.decrypt(""), 43, StringDecryptor.decrypt(""));

        // Joins the registered keys; the result is not used.
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : channelsByKey.keySet()) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(',');
            }
            stringBuilder.append(key);
        }
        stringBuilder.toString();
    }

    // Looks up the entry by the upper-cased text after the last separator.
    public static ChannelEntry getEntry(String id) {
        if (id == null) return null;
        int idx = id.lastIndexOf(StringDecryptor.decrypt(""));
        if ((idx < 0) || (idx >= (id.length() - 1))) return null;
        return channelsByKey.get(id.substring(idx + 1).toUpperCase());
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static String getName(String id) {
        ChannelEntry e = getEntry(id);
        if (e != null) {
            return e.name;
        }
        return null;
    }

    public static String getDownloadDir(Context context) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + StringDecryptor.decrypt("");
    }

    public static void register(String code, int id, String name) {
        channelsByKey.put(code, new ChannelEntry(id, name));
        idsByName.put(name, id);
        keysByName.put(name, code);
    }

    public static class ChannelEntry {
        public String name;


        public ChannelEntry(int channelId, String channelName) {
            this.name = channelName;
        }
    }
}
