package app.ads.camera.module.ui.notification;

import android.content.Context;

import com.bramerel.edit.free.CameraApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONObject;

import app.cache7.CacheSync;
import kotlin.collections.CollectionsKt;

/**
 * Loads and holds the push message configuration
 */
public final class PushMessageConfig {

    /**
     * Companion and Holder both give back the same object held in Holder.value.
     */
    public static final Companion Companion = new Companion();

    public static final PushMessageConfig instance = Holder.INSTANCE.getInstance();
    public final java.util.HashMap<String, java.util.List<PushMessage>> newPhotoNotices;
    public final java.util.HashMap<String, java.util.List<PushMessage>> inBackgroundNotices;

    /**
     * Push message data class
     */
    public static final class PushMessage {

        /**
         * The title and description are not kept; only the count of parsed items can be seen.
         */
        public PushMessage(String title, String des) {
        }

    }

    public PushMessageConfig() {
        newPhotoNotices = new java.util.HashMap<>();
        inBackgroundNotices = new java.util.HashMap<>();
    }

    public static final PushMessageConfig getInstance() {
        return instance;
    }

    /**
     * Parse push message item list from JSON array
     */
    public final java.util.List<PushMessage> parseItems(JSONArray jSONArray) {
        // Entries that are not JSON objects are skipped; missing "title" or "des" keys become
        // empty strings through optString.
        java.util.List<PushMessage> mutableList = new java.util.ArrayList<>();
        int length = jSONArray.length();
        // An empty array gives an empty list; the do-while only runs when there is at least one
        // entry.
        if (length > 0) {
            int i = 0;
            do {
                int i2 = i + 1;
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    String optString = optJSONObject.optString("title");
                    String optString2 = optJSONObject.optString("des");
                    mutableList.add(new PushMessage(optString, optString2));
                }
                if (i2 >= length) {
                    break;
                }
                i = i2;
            } while (true);
        }
        return mutableList;
    }

    /**
     * Read file content from assets
     *
     * @param str     File name
     * @param context Application context
     * @return File content string
     */
    public final String readAsset(String str, Context context) {
        // Lines are joined with no separator, which is enough for JSON. On an IOException the text
        // read so far, possibly "", is returned.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open(str))
            );
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                stringBuilder.append(readLine);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String sb = stringBuilder.toString();
        return sb;
    }

    /**
     * Load push message configuration, falling back to the bundled asset
     */
    public final void load() {
        try {
            Context instance = CameraApp.Companion.getInstance();
            // The synced copy is tried first; a missing or broken copy falls through to the
            // bundled asset.
            InputStream read = CacheSync.INSTANCE.read("push_message_config.json");

            if (read != null) {
                try {
                    String readStream = readStream(read);
                    parseConfig(new JSONObject(readStream));
                } catch (Exception unused) {
                } finally {
                    if (read != null) {
                        read.close();
                    }
                }
            }
            try {
                // The asset is read again if either list is still empty. Keys found in the asset
                // replace what the cache supplied; keys absent from the asset leave the cached
                // list in place.
                if (getNewPhotoNotices().isEmpty() || getInBackgroundNotices().isEmpty()) {
                    String readAsset = readAsset("push_message_config.json", instance);
                    parseConfig(new JSONObject(readAsset));
                }
            } catch (Exception ignored) {
            }
        } catch (Throwable thrown) {
            // Only a failing close or a failure outside the inner tries reaches this point, and it
            // is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Parse configuration JSON
     */
    public final void parseConfig(JSONObject jSONObject) {
        // A missing key leaves any list stored earlier for that key in place.
        JSONArray optJSONArray = jSONObject.optJSONArray("newphoto_notices");
        if (optJSONArray != null) {
            this.newPhotoNotices.put("newphoto_notices", parseItems(optJSONArray));
        }
        JSONArray optJSONArray2 = jSONObject.optJSONArray("inbackground_notices");
        if (optJSONArray2 != null) {
            this.inBackgroundNotices.put("inbackground_notices", parseItems(optJSONArray2));
        }
    }

    /**
     * Read content from input stream
     *
     * @param inputStream Input stream
     * @return String content
     */
    public final String readStream(InputStream inputStream) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        // ready() only reports whether a read would not block, so a stream that is slow to deliver
        // can end the loop before all the data is read.
        while (bufferedReader.ready()) {
            sb.append(bufferedReader.readLine());
        }
        String sb2 = sb.toString();
        return sb2;
    }

    /**
     * Get list of new photo notices
     */
    public final java.util.List<PushMessage> getNewPhotoNotices() {
        java.util.List<PushMessage> list = this.newPhotoNotices.get("newphoto_notices");
        if (list == null) {
            // Callers always get a list, never null, even before load() runs.
            list = CollectionsKt.emptyList();
        }
        return list;
    }

    /**
     * Get list of background notices
     */
    public final java.util.List<PushMessage> getInBackgroundNotices() {
        java.util.List<PushMessage> list = this.inBackgroundNotices.get("inbackground_notices");
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        return list;
    }

    // Rethrows checked exceptions (such as a failing close) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Companion giving access to the singleton instance
     */
    public static final class Companion {
        public Companion() {
        }

        public final PushMessageConfig getInstance() {
            return PushMessageConfig.getInstance();
        }
    }

    /**
     * Holder pattern for singleton initialization
     */
    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
        public static final PushMessageConfig value = new PushMessageConfig();

        public Holder() {
        }

        public final PushMessageConfig getInstance() {
            return value;
        }
    }
}
