package app.spiral.cache;

import java.io.File;

import app.sticker.download.StorePaths;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import com.google.common.io.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import android.content.Context;

import app.ads.camera.module.data.cache.runtime.model.EditResourceKind;
import app.ads.camera.module.ui.spiral.cache.ResourceDownloadCallback;
import app.cache.util.AppFacade;
import app.download.engine.DownloadListener;
import app.download.engine.DownloadTask;
import app.download.engine.DownloadTaskBuilder;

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

    /**
     * Where a resource downloaded from {@code url} as an effect or mask picture (types 1610000 and
     * 1620000, which share one folder and the ".png" suffix) is kept: its file name is the url's
     * last path segment without its extension.
     */
    public static String getPath(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        if (name.lastIndexOf('.') > 0) {
            name = name.substring(0, name.lastIndexOf('.'));
        }
        return StorePaths.getDownloadFilePath(AppFacade.getContext(), 1610000) + File.separator
                + StorePaths.getDownloadFileName(name, 1610000);
    }

    /** The face fusion material lists read so far, by category. */
    private static final Map<EffectCategory, LinkedHashMap<String, List<ResourceItem>>> materials = new ConcurrentHashMap<>();

    /**
     * The face fusion materials of {@code category} by group id, read once from the category's
     * cloud file (face_fusion_material.json, multi_face_fusion_material.json,
     * old_fusion_material.json, younger_fusion_material.json; the shipped copy until one is
     * downloaded), in the format {@link #loadGroups} reads. Empty when there is none.
     */
    public LinkedHashMap<String, List<ResourceItem>> getMaterials(EffectCategory category) {
        LinkedHashMap<String, List<ResourceItem>> cached = materials.get(category);
        if (cached != null) {
            return cached;
        }
        String name = category == EffectCategory.MATERIAL ? "face_fusion_material.json"
                : category == EffectCategory.MUTIL_MATERIAL ? "multi_face_fusion_material.json"
                : category == EffectCategory.FUSION_OLD ? "old_fusion_material.json"
                : category == EffectCategory.FUSION_YOUNGER ? "younger_fusion_material.json" : null;
        LinkedHashMap<String, List<ResourceItem>> groups = new LinkedHashMap<>();
        java.io.InputStream in = name == null ? null : app.cache7.CacheSync.INSTANCE.openStream(name);
        if (in != null) {
            try (java.io.InputStream stream = in) {
                java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = stream.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                groups = parseGroups(new String(bytes.toByteArray(), StandardCharsets.UTF_8), category);
            } catch (IOException | JSONException e) {
                groups.clear();
            }
        }
        if (!groups.isEmpty()) {
            materials.put(category, groups);
        }
        return groups;
    }

    /**
     * The resource groups kept under {@code key}: the material list of the category of that name
     * (as {@link #getMaterials}); empty for a name no category has (the age set has no list file).
     */
    public Map<String, List<ResourceItem>> get(String key) {
        for (EffectCategory category : EffectCategory.values()) {
            if (category.name().equalsIgnoreCase(key)) {
                return getMaterials(category);
            }
        }
        return new LinkedHashMap<>();
    }

    /** Forgets the material lists read, so the next screen reads them again. */
    public void clear() {
        materials.clear();
    }

    private static LinkedHashMap<String, List<ResourceItem>> parseGroups(String text, EffectCategory category) throws JSONException {
        LinkedHashMap<String, List<ResourceItem>> groups = new LinkedHashMap<>();
        Object json = new JSONTokener(text).nextValue();
        JSONArray array = json instanceof JSONObject ? ((JSONObject) json).optJSONArray("data")
                : json instanceof JSONArray ? (JSONArray) json : null;
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject group = array.optJSONObject(i);
            if (group == null) {
                continue;
            }
            JSONArray list = group.optJSONArray("list");
            List<ResourceItem> items = new ArrayList<>();
            for (int j = 0; list != null && j < list.length(); j++) {
                JSONObject object = list.optJSONObject(j);
                if (object != null) {
                    items.add(new ResourceItem(object, j, group.optString("name"), category));
                }
            }
            groups.put(group.optString("id"), items);
        }
        return groups;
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
            String text = new String(Files.toByteArray(new File(source)), StandardCharsets.UTF_8);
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

    /** The prepared list's groups by group name (the names the list shows as tabs), in file order. */
    public static LinkedHashMap<String, List<ResourceItem>> getSpiralGroups(EffectCategory category) {
        LinkedHashMap<String, List<ResourceItem>> groups = new LinkedHashMap<>();
        for (List<ResourceItem> items : loadGroups(category).values()) {
            if (!items.isEmpty()) {
                groups.put(items.get(0).getGroupName(), items);
            }
        }
        return groups;
    }

    /** The group names in the order the list shows them: the order of the list read. */
    public static List<String> sortGroupKeys(EffectCategory category, LinkedHashMap<String, List<ResourceItem>> groups) {
        return new ArrayList<>(groups.keySet());
    }

    /**
     * Downloads {@code item}'s package ({@code zipUrl}). An effect or mask is one picture, kept as
     * its front file; any other resource is a zip unpacked to its folder (config.json, back,
     * front), whose three files the callback then gets. The callback hears every download event.
     */
    public static void download(Context context, ResourceItem item, ResourceDownloadCallback callback) {
        callback.setResourceItem(item);
        boolean single = item.getType() == EditResourceKind.EFFECTS || item.getType() == EditResourceKind.MASK;
        File dir = new File(getSpiralDirectory(item.getId()));
        File target = single ? new File(item.getFrontPath())
                : new File(context.getCacheDir(), "spiral_" + item.getId() + ".zip");
        target.getParentFile().mkdirs();
        DownloadTask download = DownloadTaskBuilder.getInstance().create(item.getZipUrl());
        download.setPath(target.getAbsolutePath());
        download.setListener(new DownloadListener() {
            @Override
            public void started(DownloadTask t) {
                callback.onStart(t);
            }

            @Override
            public void progress(DownloadTask t, int soFarBytes, int totalBytes) {
                if (totalBytes > 0) {
                    callback.onProgress((int) (soFarBytes * 100L / totalBytes));
                }
            }

            @Override
            public void completed(DownloadTask t) {
                if (single) {
                    callback.onSuccess(t);
                    return;
                }
                try {
                    unzip(target, dir);
                } catch (IOException e) {
                    callback.setErrorMsg(e.getMessage());
                    callback.onFailure(t);
                    return;
                } finally {
                    target.delete();
                }
                callback.onSuccess(t);
                callback.onFilesReady(new File(dir, "config.json"), new File(dir, "back"), new File(dir, "front"));
            }

            @Override
            public void paused(DownloadTask t, int soFarBytes, int totalBytes) {
                callback.onCancel(t);
            }

            @Override
            public void error(DownloadTask t, Throwable e) {
                callback.setErrorMsg(e == null ? null : e.getMessage());
                callback.onFailure(t);
            }

            @Override
            public void warn(DownloadTask t) {
                callback.onFailure(t);
            }
        });
        download.start();
    }

    private static void unzip(File zip, File dir) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String root = dir.getCanonicalPath() + File.separator;
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(new java.io.FileInputStream(zip))) {
            java.util.zip.ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                // Packages are flat: only the file name of each entry is kept.
                File out = new File(dir, new File(entry.getName()).getName());
                if (entry.isDirectory() || !out.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                Files.asByteSink(out).writeFrom(in);
            }
        }
    }
}
