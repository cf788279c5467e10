package app.filter.cache;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.cache.util.AppFacade;
import app.codec.ApiClient;
import app.config2.HostConfig;
import app.download.engine.DownloadListener;
import app.download.engine.DownloadTask;
import app.download.engine.DownloadTaskBuilder;
import kotlin.Unit;
import kotlin.io.FilesKt;

/**
 * The camera's filters: the built-in "Original" filter, the filters downloaded to
 * {@code files/camera_filter/<id>/} (listed in {@code filters.json} there), and the catalogue of
 * the filter server ({@code cut/v3/filter/list}) with the filters not downloaded yet.
 */
public final class FilterCache {
    /** Name of the section of the built-in filter; also the name of the no-filter item. */
    public static final String ORIGINAL = "Original";
    public static final String CONFIG_FILE = "config.json";
    public static final String INDEX_FILE = "filters.json";

    private static final FilterItem original = createOriginal();
    /** Every filter known, by id: downloaded ones and catalogue ones. */
    private static final Map<Integer, FilterItem> items = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Categories of the last catalogue answer, by id, in catalogue order. */
    private static final Map<Integer, Group> groups = Collections.synchronizedMap(new LinkedHashMap<>());
    private static Map<String, List<FilterItem>> remoteGroups;
    private static boolean localLoaded;

    private FilterCache() {
    }

    /** A category of the catalogue. */
    public static final class Group {
        public final int id;
        public final String name;

        public Group(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public String categoryName() {
            return name;
        }
    }

    private static FilterItem createOriginal() {
        FilterItem item = new FilterItem();
        item.id = 0;
        item.name = ORIGINAL;
        item.group = ORIGINAL;
        item.category = ORIGINAL;
        item.type = 0;
        item.state = FilterItem.STATE_BUILT_IN;
        item.progress = 100;
        item.percent = 1f;
        return item;
    }

    /** The no-filter item. */
    public static FilterItem original() {
        return original;
    }

    public static File getFilterRoot(Context context) {
        File dir = new File(context.getFilesDir(), "camera_filter");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getFilterDir(Context context, int id) {
        return new File(getFilterRoot(context), String.valueOf(id));
    }

    private static Context context() {
        return AppFacade.getContext();
    }

    /** The filters of the "Original" section: the built-in ones. */
    public static List<FilterItem> getAllFilters() {
        List<FilterItem> list = new ArrayList<>();
        list.add(original);
        return list;
    }

    /** The downloaded filters, by category name, in the order they were downloaded. */
    public static synchronized Map<String, List<FilterItem>> getGroupedFilters() {
        loadLocal();
        Map<String, List<FilterItem>> grouped = new LinkedHashMap<>();
        synchronized (items) {
            for (FilterItem item : items.values()) {
                if (item.state != FilterItem.STATE_READY || item.path == null) {
                    continue;
                }
                String name = item.category == null ? "" : item.category;
                List<FilterItem> list = grouped.get(name);
                if (list == null) {
                    list = new ArrayList<>();
                    grouped.put(name, list);
                }
                list.add(item);
            }
        }
        return grouped;
    }

    /** The categories of the last catalogue answer. */
    public static Map<Integer, Group> getGroupEntries() {
        synchronized (groups) {
            return new LinkedHashMap<>(groups);
        }
    }

    /**
     * The catalogue filters not downloaded yet, by category name, as of the last catalogue
     * answer; empty before the first one.
     */
    public static synchronized Map<String, List<FilterItem>> getEmptyGroups() {
        return remoteGroups == null ? new LinkedHashMap<>() : remoteGroups;
    }

    /**
     * Fetches the catalogue of list type {@code type} from the filter server, on the calling
     * thread, and returns its filters not downloaded yet by category name. Downloaded filters keep
     * their state; a failed request keeps the last catalogue.
     */
    public static Map<String, List<FilterItem>> setLoadIndex(int type) {
        loadLocal();
        Map<String, List<FilterItem>> result = new LinkedHashMap<>();
        JSONArray classifyList;
        try {
            classifyList = ApiClient.request(HostConfig.getFilterHost() + "cut/v3/filter/list",
                    params -> {
                        try {
                            params.put("type", type);
                        } catch (JSONException e) {
                            throw new IllegalStateException(e);
                        }
                        return Unit.INSTANCE;
                    },
                    data -> data instanceof JSONObject ? ((JSONObject) data).optJSONArray("classifyList") : null);
        } catch (Exception e) {
            return getEmptyGroups();
        }
        if (classifyList == null) {
            return getEmptyGroups();
        }
        Map<Integer, Group> newGroups = new LinkedHashMap<>();
        for (int i = 0; i < classifyList.length(); i++) {
            JSONObject group = classifyList.optJSONObject(i);
            if (group == null) {
                continue;
            }
            int groupId = group.optInt("classifyId");
            String groupName = group.optString("classifyName", "");
            newGroups.put(groupId, new Group(groupId, groupName));
            List<FilterItem> notLoaded = new ArrayList<>();
            JSONArray filters = group.optJSONArray("filters");
            for (int j = 0; filters != null && j < filters.length(); j++) {
                JSONObject json = filters.optJSONObject(j);
                if (json == null) {
                    continue;
                }
                FilterItem item = new FilterItem(json, j, groupName);
                item.categoryId = groupId;
                FilterItem known = items.get(item.id);
                if (known != null && known.state == FilterItem.STATE_READY) {
                    known.category = groupName;
                    known.categoryId = groupId;
                    continue;
                }
                if (known != null) {
                    item.state = known.state;
                    item.loading = known.loading;
                    item.progress = known.progress;
                }
                items.put(item.id, item);
                notLoaded.add(item);
            }
            if (!notLoaded.isEmpty()) {
                result.put(groupName, notLoaded);
            }
        }
        synchronized (FilterCache.class) {
            groups.clear();
            groups.putAll(newGroups);
            remoteGroups = result;
        }
        return result;
    }

    public static FilterItem getItem(int id) {
        if (id == original.id) {
            return original;
        }
        loadLocal();
        return items.get(id);
    }

    /** The downloaded copy of the item, or null when it is not downloaded. */
    public static FilterItem findLocal(FilterItem item) {
        if (item == null) {
            return null;
        }
        if (item.id == original.id) {
            return original;
        }
        FilterItem known = getItem(item.id);
        if (known != null && known.state == FilterItem.STATE_READY && known.path != null
                && new File(known.path).exists()) {
            return known;
        }
        return null;
    }

    /** Marks the item as being downloaded, from progress 0. */
    public static void markLoading(FilterItem item) {
        item.state = FilterItem.STATE_LOADING;
        item.loading = true;
        item.progress = 0;
        items.put(item.id, item);
    }

    /**
     * Reads the downloaded filter's configuration and its data (a LUT or a shader) into the item,
     * if that has not been done yet.
     */
    public static void ensureLoaded(int id) {
        FilterItem item = getItem(id);
        if (item == null || item.id == original.id) {
            return;
        }
        File dir = getFilterDir(context(), id);
        File config = new File(dir, CONFIG_FILE);
        if (config.exists()) {
            item.readFromFile(config);
        }
        File filterFile = item.path != null ? new File(item.path) : findFilterFile(dir);
        if (filterFile == null || !filterFile.exists()) {
            return;
        }
        if (item.data == null && item.shaderCode == null) {
            if (filterFile.getName().endsWith(".cube")) {
                LutFileParser.DownloadTask lut = LutFileParser.decodeFile(filterFile);
                item.data = lut == null ? null : lut.getData();
            } else {
                item.shaderCode = FilesKt.readText(filterFile, StandardCharsets.UTF_8);
            }
        }
    }

    /**
     * Downloads the filter's package ({@code zipUrl}) and unpacks it to the filter's folder; the
     * task hears the download events and, once unpacked, gets the config file and the filter
     * file. The filter is then kept as downloaded.
     */
    public static void applyFilter(Context context, FilterItem item, FilterDownloadCallback task) {
        task.setSticker(item);
        File dir = getFilterDir(context, item.id);
        File zip = new File(context.getCacheDir(), "filter_" + item.id + ".zip");
        task.setSavePath(dir.getAbsolutePath());
        DownloadTask download = DownloadTaskBuilder.getInstance().create(item.zipUrl);
        download.setPath(zip.getAbsolutePath());
        download.setListener(new DownloadListener() {
            @Override
            public void started(DownloadTask t) {
                task.onStart(t);
            }

            @Override
            public void progress(DownloadTask t, int soFarBytes, int totalBytes) {
                if (totalBytes > 0) {
                    task.onProgress((int) (soFarBytes * 100L / totalBytes));
                }
            }

            @Override
            public void completed(DownloadTask t) {
                task.onSuccess(t);
                File configFile;
                File filterFile;
                try {
                    unzip(zip, dir);
                    configFile = new File(dir, CONFIG_FILE);
                    filterFile = findFilterFile(dir);
                } catch (IOException e) {
                    configFile = new File(dir, CONFIG_FILE);
                    filterFile = new File(dir, "missing");
                } finally {
                    zip.delete();
                }
                if (filterFile != null && filterFile.exists() && configFile.exists()) {
                    item.path = filterFile.getAbsolutePath();
                    item.state = FilterItem.STATE_READY;
                    items.put(item.id, item);
                    saveLocal(context);
                }
                task.onFilesReady(configFile, filterFile == null ? new File(dir, "missing") : filterFile);
            }

            @Override
            public void paused(DownloadTask t, int soFarBytes, int totalBytes) {
                item.loading = false;
                task.onFailure(t);
            }

            @Override
            public void error(DownloadTask t, Throwable e) {
                item.loading = false;
                item.state = FilterItem.STATE_REMOTE;
                task.onFailure(t);
            }

            @Override
            public void warn(DownloadTask t) {
                item.loading = false;
                task.onFailure(t);
            }
        });
        download.start();
    }

    private static File findFilterFile(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        for (File file : files) {
            if (file.isFile() && !CONFIG_FILE.equals(file.getName())) {
                return file;
            }
        }
        return null;
    }

    private static void unzip(File zip, File dir) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    continue;
                }
                // Packages are flat: only the file name of each entry is kept.
                File out = new File(dir, new File(entry.getName()).getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                }
            }
        }
    }

    /** Reads the list of downloaded filters once. */
    private static synchronized void loadLocal() {
        if (localLoaded) {
            return;
        }
        Context context = context();
        if (context == null) {
            return;
        }
        localLoaded = true;
        File index = new File(getFilterRoot(context), INDEX_FILE);
        if (!index.exists()) {
            return;
        }
        try {
            JSONArray array = new JSONArray(FilesKt.readText(index, StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                if (json == null) {
                    continue;
                }
                FilterItem item = FilterItem.fromJson(json);
                File filterFile = findFilterFile(getFilterDir(context, item.id));
                if (filterFile == null) {
                    continue;
                }
                item.path = filterFile.getAbsolutePath();
                item.state = FilterItem.STATE_READY;
                item.progress = 100;
                items.put(item.id, item);
            }
        } catch (Exception ignored) {
        }
    }

    private static synchronized void saveLocal(Context context) {
        JSONArray array = new JSONArray();
        synchronized (items) {
            for (FilterItem item : items.values()) {
                if (item.state == FilterItem.STATE_READY && item.path != null) {
                    array.put(item.toJson());
                }
            }
        }
        File index = new File(getFilterRoot(context), INDEX_FILE);
        try (InputStream ignored = null; OutputStream out = new FileOutputStream(index)) {
            out.write(array.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }
}
