/*
 * Loads the age-fusion grade lists for one function type. load picks a younger or old JSON file
 * from the type, opens it through CacheSync, reads it into one string and hands the parsed object
 * to parse. parse fills configMap under "male" and "female" with Grade lists built by parseList,
 * and getMale and getFemale read those lists back. A key that was never filled gives an empty
 * list, so the getters return empty lists until load has run with a known type.
 */
package app.camera.fragment;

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

import kotlin.collections.CollectionsKt;

import app.cache7.CacheSync;

public final class AgeFusionConfig {
    /**
     * Holds at most the keys "male" and "female". A later load replaces a key's list only when the
     * new file has that array, so a list from an earlier file otherwise stays.
     */
    public final HashMap<String, List<Grade>> configMap = new HashMap<>();

    public final String readStream(InputStream inputStream) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        // Lines are appended with no separator, so the whole file comes back as one line of text.
        while (bufferedReader.ready()) {
            stringBuilder.append(bufferedReader.readLine());
        }
        String sb = stringBuilder.toString();
        return sb;
    }

    public final void parse(JSONObject json) {
        JSONArray maleArray = json.optJSONArray("male");
        if (maleArray != null) {
            // The flag passed to parseList marks each Grade as male (true) or female (false).
            List<Grade> male = parseList(maleArray, true);
            configMap.put("male", male);
        }
        JSONArray femaleArray = json.optJSONArray("female");
        if (femaleArray != null) {
            List<Grade> female = parseList(femaleArray, false);
            configMap.put("female", female);
        }
    }

    public final List<Grade> parseList(JSONArray array, boolean parseMale) {
        ArrayList<Grade> list = new ArrayList<>();
        int length = array.length();
        // An empty array skips the loop and yields an empty list; otherwise one Grade is added per
        // index from 0 to length-1, in array order.
        if (length > 0) {
            int i = 0;
            while (true) {
                JSONObject item = array.optJSONObject(i);
                String id = item.optString("id");
                String value = item.optString("value");
                String title = item.optString("title");
                String icon = item.optString("icon");
                String desc = item.optString("desc");
                // Every field is replaced with "" when absent, so Grade never receives null.
                Grade fusionItem = new Grade(id == null ? "" : id,
                        value == null ? "" : value,
                        title == null ? "" : title,
                        icon == null ? "" : icon,
                        desc == null ? "" : desc, parseMale);
                list.add(fusionItem);
                i++;
                if (i >= length) {
                    break;
                }
            }
        }
        return list;
    }

    public final List<Grade> getMale() {
        List<Grade> list = configMap.get("male");
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        return list;
    }

    public final List<Grade> getFemale() {
        List<Grade> list = configMap.get("female");
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        return list;
    }

    public final void load(String funcType) {
        String ageFile;
        CameraApp.Companion.getContext();

        // The plain and "_v3" names map to the same file, e.g. "old_fusion_v3" reads
        // "age_fusion_old_config.json".
        switch (funcType) {
            case "younger_fusion_v3":
            case "younger_fusion":
                ageFile = "age_fusion_younger_config.json";
                break;
            case "old_fusion_v3":
            case "old_fusion":
                ageFile = "age_fusion_old_config.json";
                break;
            default:
                ageFile = "";
                break;
        }
        // Any other type returns here and leaves configMap unchanged.
        if (ageFile.length() == 0) {
            return;
        }

        InputStream inputStream = CacheSync.INSTANCE.open(ageFile);
        if (inputStream != null) {
            try {

                // Read and parse errors are swallowed, so a broken file leaves the lists as they
                // were; only an IOException from closing the stream escapes, rethrown unchecked by
                // sneakyThrow.
                String content = readStream(inputStream);
                parse(new JSONObject(content));
            } catch (Exception ignored) {
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
