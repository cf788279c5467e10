/*
 * Keeps two face-value string lists, "male" and "female", in one shared instance created when the
 * class is first used. Its constructor runs init, which first parses the cached
 * face_value_config.json from CacheSync into configMap. If either getter then still returns an
 * empty list, init also parses the copy bundled in the app assets into defaultMap. getMale and
 * getFemale return the cached list when it has entries and the bundled one otherwise, so the
 * cached file can override each gender separately. reloadIfConfig repeats init when the named file
 * is this config, so the lists are refreshed after a new copy arrives.
 */
package app.camera.fragment;

import android.content.Context;
import android.content.res.AssetManager;

import com.bramerel.edit.free.CameraApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import android.text.TextUtils;
import kotlin.text.StringsKt;

import app.cache7.CacheSync;

public final class FaceValueConfig {
    // Lists from the cached config file; they win over the bundled defaults when not empty.
    public final HashMap<String, List<String>> configMap = new HashMap<>();
    // Lists from the config file bundled in the assets.
    public final HashMap<String, List<String>> defaultMap = new HashMap<>();

    public static final Companion companion = new Companion(null);
    /**
     * Reading this field initialises SingletonHolder, whose static field constructs the instance
     * and so runs init once, on first use of the class.
     */
    public static final FaceValueConfig instance = SingletonHolder.INSTANCE.getInstance();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final FaceValueConfig getInstance() {
            return FaceValueConfig.getInstance();
        }

        /** The instance, as the cloud dispatcher asks for it. */
        public static FaceValueConfig get() {
            return FaceValueConfig.getInstance();
        }
    }

    public static final class SingletonHolder {
        public static final SingletonHolder INSTANCE = new SingletonHolder();
        /**
         * The single instance; getInstance, the companion's methods and the instance field all
         * return it.
         */
        public static final FaceValueConfig instance = new FaceValueConfig(null);

        public final FaceValueConfig getInstance() {
            return instance;
        }
    }

    public static final FaceValueConfig getInstance() {
        return instance;
    }

    public final String readAssetFile(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            AssetManager assets = context.getAssets();

            InputStream inputStream = assets.open(fileName);
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String readLine = bufferedReader.readLine();

                if (readLine == null) {
                    break;
                }
                stringBuilder.append(readLine);
            }
        } catch (IOException e) {
            // On an IOException the text read so far, possibly empty, is returned; init then fails
            // to parse it and catches that, leaving defaultMap unchanged.
            e.printStackTrace();
        }
        String s = stringBuilder.toString();
        return s;
    }

    public final String readStream(InputStream inputStream) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();


        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        while (bufferedReader.ready()) {
            stringBuilder.append(bufferedReader.readLine());
        }
        String sb = stringBuilder.toString();
        return sb;
    }

    public FaceValueConfig() {
        init();
    }

    public FaceValueConfig(DefaultConstructorMarker constructorMarker) {
        this();
    }

    public final void init() {
        Context context = CameraApp.Companion.getContext();

        // A null stream means no cached copy could be opened, and only the bundled file is tried
        // below.
        InputStream inputStream = CacheSync.openStream("face_value_config.json");
        if (inputStream != null) {
            try {

                String content = readStream(inputStream);
                // Mask 2 forces fromAssets to false, so the cached content always goes into
                // configMap.
                parse$default(this, new JSONObject(content), false, 2, null);
            } catch (Exception ignored) {
                // a broken cached config falls back to the bundled one below
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }
        }
        try {
            // The bundled file is parsed only when a gender has no entries in either map. For
            // example, a cached file with only a "male" array leaves getFemale empty, so the
            // bundled lists for both genders are loaded into defaultMap.
            if (getMale().isEmpty() || getFemale().isEmpty()) {

                String assetContent = readAssetFile("face_value_config.json", context);
                parse(new JSONObject(assetContent), true);
            }
        } catch (Exception ignored) {
        }
    }

    public static void parse$default(FaceValueConfig config, JSONObject json, boolean fromAssets, int mask, Object marker) {
        if ((mask & 2) != 0) {
            fromAssets = false;
        }
        config.parse(json, fromAssets);
    }

    public final void parse(JSONObject json, boolean fromAssets) {
        JSONArray maleArray = json.optJSONArray("male");
        if (maleArray != null) {
            // fromAssets chooses the target map; a missing array leaves that key untouched in
            // whichever map was chosen.
            if (fromAssets) {
                List<String> maleList = toStringList(maleArray);
                defaultMap.put("male", maleList);
            } else {
                List<String> maleList = toStringList(maleArray);
                configMap.put("male", maleList);
            }
        }
        JSONArray femaleArray = json.optJSONArray("female");
        if (femaleArray != null) {
            if (fromAssets) {
                List<String> femaleList = toStringList(femaleArray);
                defaultMap.put("female", femaleList);
            } else {
                List<String> femaleList = toStringList(femaleArray);
                configMap.put("female", femaleList);
            }
        }
    }

    public final void reloadIfConfig(String fileName) {
        // The match is case-sensitive and on the end of the name, so "dir/face_value_config.json"
        // reloads while "face_value_config.json.tmp" does not.
        if (TextUtils.isEmpty(fileName) || !StringsKt.endsWith(fileName, "face_value_config.json", false)) {
            return;
        }
        // Re-running init keeps the earlier list for any key the new cached file lacks. It also
        // leaves defaultMap as it is when both genders already have entries.
        init();
    }

    public final List<String> toStringList(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        int length = array.length();
        if (length > 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                // optString turns each element into its text, so the number 5 is stored as "5".
                list.add(array.optString(i));
                if (next >= length) {
                    break;
                }
                i = next;
            }
        }
        return list;
    }

    public final List<String> getMale() {
        List<String> defaults = defaultMap.get("male");
        if (defaults == null) {
            defaults = CollectionsKt.emptyList();
        }
        List<String> configured = configMap.get("male");
        if (configured == null) {
            configured = CollectionsKt.emptyList();
        }
        // A non-empty cached list wins; otherwise the bundled list is returned, or an empty list
        // if neither was loaded.
        return !configured.isEmpty() ? configured : defaults;
    }

    public final List<String> getFemale() {
        List<String> defaults = defaultMap.get("female");
        if (defaults == null) {
            defaults = CollectionsKt.emptyList();
        }
        List<String> configured = configMap.get("female");
        if (configured == null) {
            configured = CollectionsKt.emptyList();
        }
        return !configured.isEmpty() ? configured : defaults;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
