package app.photo.common.setup.cards;

import android.content.Context;
import android.content.res.AssetManager;

import com.bramerel.edit.free.CameraApp;
import com.bramerel.edit.free.view.marquee.MarqueeView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

import app.cache7.CacheSync;

/**
 * Process-wide holder for two lists parsed from JSON config, each keyed by a fixed decoded name.
 */
public final class MarqueeListConfig {
    public static final Companion Companion = new Companion(null);
    /**
     * Read from Holder once when the class is initialised, so INSTANCE and getInstance() are the
     * same object.
     */
    public static final MarqueeListConfig INSTANCE = Holder.HOLDER.get();
    public final HashMap<String, List<String>> stringLists;
    public HashMap<String, List<MarqueeView.Entry>> taskLists;

    public static final class Holder {
        public static final Holder HOLDER = new Holder();
        public static final MarqueeListConfig PICTURE = new MarqueeListConfig(null);

        public final MarqueeListConfig get() {
            return PICTURE;
        }
    }

    public static final MarqueeListConfig getInstance() {
        return INSTANCE;
    }

    public MarqueeListConfig() {
        this.stringLists = new HashMap<>();
        this.taskLists = new HashMap<>();
    }

    /**
     * Only keys present as arrays are stored; a missing key leaves the earlier list in place
     * instead of clearing it.
     */
    public final void parseConfig(JSONObject jsonObject) {
        JSONArray optJSONArray = jsonObject.optJSONArray(StringDecryptor.decode("EQtACgEIGU0="));
        if (optJSONArray != null) {
            List<String> strings = parseStrings(optJSONArray);
            this.stringLists.put(StringDecryptor.decode("EQtACgEIGU0="), strings);
        }

        // 解析MarqueeView.Entry
        JSONArray optJSONArray1 = jsonObject.optJSONArray(StringDecryptor.decode("DAtLJBgED2Y2AgwHXDsZ"));
        if (optJSONArray1 != null) {
            List<MarqueeView.Entry> tasks = parseTasks(optJSONArray1);
            this.taskLists.put(StringDecryptor.decode("DAtLJBgED2Y2AgwHXDsZ"), tasks);
        }
    }

    public final List<String> getStrings() {
        List<String> strings = this.stringLists.get(StringDecryptor.decode("EQtACgEIGU0="));
        // When nothing has been parsed, a shared fallback list is returned instead of null.
        return strings == null ? CollectionsKt.<String>emptyList() : strings;
    }


    public final List<MarqueeView.Entry> getTasks() {
        List<MarqueeView.Entry> tasks = this.taskLists.get(StringDecryptor.decode("DAtLJBgED2Y2AgwHXDsZ"));
        return tasks == null ? CollectionsKt.<MarqueeView.Entry>emptyList() : tasks;
    }

    /**
     * Returns early only when both lists already have entries; otherwise the config is reloaded.
     */
    public final void load() {
        List<String> strings = getStrings();
        if (!strings.isEmpty()) {
            List<MarqueeView.Entry> tasks = getTasks();
            if (!tasks.isEmpty()) {
                return;
            }
        }

        final Context context = CameraApp.Companion.getContext();
        // The cached file is tried first; any read or parse failure is swallowed so the asset
        // fallback can still run.
        InputStream inputStream = CacheSync.INSTANCE.openStream(StringDecryptor.decode("ER9LNgUAGVwKHwQJVicJEkRTJgIP"));
        try {
            if (inputStream != null) {
                final String content = readStream(inputStream);
                final JSONObject jsonObject = new JSONObject(content); // 可能抛异常
                parseConfig(jsonObject);
            }
        } catch (Exception e) {

        } finally {
            // 确保关闭流（如果非空）
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeError) {
                    // Only a failure to close the stream escapes, rethrown unchecked.
                    throw sneakyThrow(closeError);
                }
            }
        }

        // 尝试 assets 兜底
        try {
            // The asset is read if either list is still empty after the cached file, for example
            // when the file held only one of the two keys.
            final boolean needFallback = getStrings().isEmpty() || getTasks().isEmpty();
            if (needFallback) {
                String assetContent = readAsset(StringDecryptor.decode("ER9LNgUAGVwKHwQJVicJEkRTJgIP"), context);
                JSONObject cfg = new JSONObject(assetContent);
                parseConfig(cfg);
            }
        } catch (Exception ignored) {
            // 忽略 asset 读取或解析错误
        }

    }

    public final List<MarqueeView.Entry> parseTasks(JSONArray array) {
        try {
            ArrayList tasks = new ArrayList<MarqueeView.Entry>();
            int length = array.length();
            if(length > 0) {
                int i  = 0;
                do {
                    int index2 = i + 1;
                    // Each element is re-parsed from its string form; missing fields become empty
                    // strings through optString.
                    JSONObject taskObj = new JSONObject(array.get(i).toString());
                    String firstText = taskObj.optString(StringDecryptor.decode("CQ9YMQ=="));
                    String secondText = taskObj.optString(StringDecryptor.decode("AgVUOAgPHg=="));
                    tasks.add(new MarqueeView.Entry(firstText, secondText));
                    i = index2;
                } while (i< length);

            }
            return tasks;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final List<String> parseStrings(JSONArray array) {
        try {
            ArrayList strings = new ArrayList();
            int length = array.length();
            if(length > 0) {
                int i  = 0;
                do {
                    int index2 = i + 1;
                    Object obj = array.get(i);
                    if (obj != null) {
                        // A non-string element throws ClassCastException, which is rethrown and
                        // ends the whole parse.
                        strings.add((String) obj);
                    }
                    i = index2;
                } while(i<length);
            }


            return strings;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    public final String readStream(InputStream is) throws IOException {
        StringBuilder localStringBuilder = new StringBuilder();
        BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(is));
        // ready() can return false before the end of the stream, so content may be cut short; line
        // breaks are dropped.
        while (localBufferedReader.ready()) {
            localStringBuilder.append(localBufferedReader.readLine());
        }
        String content = localStringBuilder.toString();
        return content;
    }

    public final String readAsset(String fileName, Context context) {
        StringBuilder strBuilder = new StringBuilder();
        try{
            AssetManager am = context.getAssets();
            BufferedReader reader = new BufferedReader(new InputStreamReader(am.open(fileName)));
            String line = null;
            // Lines are joined without separators; on an IOException the text read so far is
            // returned, possibly empty, and the reader is never closed.
            while (((line = reader.readLine()) != null)) {
                strBuilder.append(line);
            }
        } catch ( IOException ex) {
            ex.printStackTrace();
        }
        String content = strBuilder.toString();
        return content;
    }

    /**
     * The marker is unused; this constructor only delegates to the no-argument one.
     */
    public MarqueeListConfig(DefaultConstructorMarker marker) {
        this();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave without being declared; the return
        // type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }

        public final MarqueeListConfig getPicture() {
            return MarqueeListConfig.getInstance();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
