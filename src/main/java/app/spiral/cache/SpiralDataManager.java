package app.spiral.cache;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.cache.util.AppFacade;

/**
 * Local store of the spiral, effect and mask resources: each resource lives under
 * files/spiral/&lt;id&gt; (a folder with back and front pictures, or a single &lt;id&gt;.png).
 */
public final class SpiralDataManager {
    public static final SpiralDataManager INSTANCE = new SpiralDataManager();

    private SpiralDataManager() {
    }

    /** Root folder of all downloaded resources. */
    public static File getRootDirectory() {
        return new File(AppFacade.getContext().getFilesDir(), "spiral");
    }

    /** Path of the folder that holds resource {@code name}; the folder may not exist yet. */
    public static String getSpiralDirectory(String name) {
        return new File(getRootDirectory(), name).getAbsolutePath();
    }

    /** JSON file that {@link #loadGroups} reads; set by {@link #prepare}. */
    private static volatile String preparedSource;

    /** Makes the resource list stored at {@code path} the source of the following loadGroups calls. */
    public static void prepare(String path) {
        preparedSource = path;
    }

    /**
     * Reads the prepared list: a JSON array of groups {"id", "name", "list": [resource, ...]}, or
     * an object holding that array under "data". Returns the groups by id in file order, each
     * resource pointing at its folder under the root directory; no source, or one that can't be
     * read, gives an empty map.
     */
    public static LinkedHashMap<String, List<ResourceItem>> loadGroups(EffectCategory category) {
        LinkedHashMap<String, List<ResourceItem>> groups = new LinkedHashMap<>();
        String source = preparedSource;
        if (source == null || !new File(source).isFile()) {
            return groups;
        }
        try {
            String text = new String(Files.readAllBytes(new File(source).toPath()), StandardCharsets.UTF_8);
            Object json = new JSONTokener(text).nextValue();
            JSONArray array = json instanceof JSONObject ? ((JSONObject) json).optJSONArray("data")
                    : json instanceof JSONArray ? (JSONArray) json : null;
            if (array == null) {
                return groups;
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject group = array.optJSONObject(i);
                if (group == null) {
                    continue;
                }
                String groupName = group.optString("name");
                JSONArray list = group.optJSONArray("list");
                List<ResourceItem> items = new ArrayList<>();
                for (int j = 0; list != null && j < list.length(); j++) {
                    JSONObject object = list.optJSONObject(j);
                    if (object == null) {
                        continue;
                    }
                    ResourceItem item = new ResourceItem(object, j, groupName, category);
                    item.filePath = getSpiralDirectory(item.getId());
                    items.add(item);
                }
                groups.put(group.optString("id"), items);
            }
        } catch (IOException | JSONException e) {
            groups.clear();
        }
        return groups;
    }
}
