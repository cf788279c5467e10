package app.filter.core.data.source.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import bolts.Task;

import com.hzy.lib7z.Z7Extractor;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.codec.ApiClient;
import app.codec.ApiException;
import app.config4.FlagConfig;
import task.DownloadCallback;
import task.AssetDownloader;
import app.sticker.download.StorePaths;
import app.config2.HostConfig;
import app.core.face.resource.storage.FileUtils;
import app.download.engine.DownloadTask;
import app.filter.core.data.source.cache.loader.FilterLoader;
import app.base.common.lib.res.Drawables;

import app.cache.util.AppFacade;

import com.hzy.lib7z.IExtractCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

/**
 * Holds the filter catalogues in static maps keyed by category name: category id 1 is the main
 * list, 16 is the camera list, and 10000 is the list bundled in assets. Any other category id
 * falls through to empty or default results in every method.
 */
public final class FilterCatalog {
    /**
     * FlagConfig supplies the TTL in hours, and this converts it to milliseconds. For example, 1
     * hour gives 1 * 60 * 60 * 1000 = 3,600,000 ms. The product is an int, so a flag of about 597
     * hours or more overflows.
     */
    public static final int CACHE_TTL_MS = FlagConfig.getCacheHours(1) * 60 * 60 * 1000;

    // Built-in "Original" filter, created on first use
    public static final Lazy<FilterCatalogItem> ORIGINAL_FILTER = LazyKt.lazy(Preconditions2$3.INSTANCE);

    /*
        泛型特征
        Map<filterTypeName name, List<Filter>> filterMap
    */
    public static final LinkedHashMap<String, List<FilterCatalogItem>> filterMap = new LinkedHashMap<>();
    /**
     * This is the only concurrent map here. The other maps and the SparseArray are plain
     * collections, so callers must not touch them from several threads at once.
     */
    public static final ConcurrentHashMap<String, List<FilterCatalogItem>> cameraFilterMap = new ConcurrentHashMap<>();
    public static final LinkedHashMap<String, List<FilterCatalogItem>> localFilterMap = new LinkedHashMap<>();
    /**
     * Filters registered through addFilter are stored here by id. The catalogue maps never fill
     * it.
     */
    public static final SparseArray<FilterCatalogItem> filterById = new SparseArray<>();
    public static final LinkedHashMap<Integer, FilterCategory> cameraCategories = new LinkedHashMap<>();
    public static final LinkedHashMap<Integer, FilterCategory> categories = new LinkedHashMap<>();

    public static final Lazy<SharedPreferences> prefs = LazyKt.lazy(Preconditions2$7.INSTANCE);

    public static final FilterCatalog INSTANCE = new FilterCatalog();

    /**
     * Reads the bundled filter.json into localFilterMap. Each bundled filter's files are then
     * checked on disk, and if either is missing, it is unpacked from its 7z asset.
     */
    public final synchronized void readAssetFilters() throws IOException, JSONException {
        try (InputStream input = AppFacade.getContext().getAssets().open("filter.json")) {
            String json;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(input))) {
                Sequence<String> lines = TextStreamsKt.lineSequence(reader);
                StringBuilder sb = new StringBuilder();
                for (Iterator<String> iterator = lines.iterator(); iterator.hasNext(); ) {
                    // The lines are joined without separators, so the JSON must not depend on
                    // newlines inside string values.
                    sb.append(iterator.next());
                }
                json = sb.toString();
            }
            JSONObject fiterJson = new JSONObject(json);
            // Category 10000 routes the parsed lists into localFilterMap. Saving is off, so
            // nothing is written to the cache files.
            parseFilters(fiterJson, 10000, false);
        }

        if (localFilterMap.isEmpty()) {
            return;
        }

        for (Map.Entry<String, List<FilterCatalogItem>> entry : localFilterMap.entrySet()) {
            for (FilterCatalogItem cutoutSticker : entry.getValue()) {
                String folder = getFilterPath(cutoutSticker.folder == null ? "" : cutoutSticker.folder);
                File filterInfoFile = new File(folder, "filter_info.json");
                File filterFile = new File(folder, "filter");
                if (filterInfoFile.exists() && filterFile.exists()) {
                    cutoutSticker.status = 0;
                    String localFilterPath;
                    if (filterInfoFile.exists() && filterFile.exists()) {
                        localFilterPath = filterFile.getAbsolutePath();
                    } else {
                        localFilterPath = null;
                    }
                    cutoutSticker.localPath = localFilterPath;
                    if (localFilterPath != null) {
                        cutoutSticker.loadFiles(filterInfoFile);
                    }
                } else {
                    // Half-extracted output is cleared first, so a leftover file cannot make the
                    // existence check pass before extraction finishes.
                    if (filterInfoFile.exists()) {
                        filterInfoFile.delete();
                    }
                    if (filterFile.exists()) {
                        filterFile.delete();
                    }
                    // Extraction completes in Preconditions2$6, which sets localPath only if both
                    // files exist.
                    Z7Extractor.extractAsset(AppFacade.getContext().getAssets(), cutoutSticker.folder, folder,
                            new Preconditions2$6(cutoutSticker, filterInfoFile, filterFile));
                }
            }
        }
    }

    /**
     * This is true only when the in-memory map is empty and the disk cache is still within the
     * TTL, meaning the file cache can be used without a network call.
     */
    public final boolean needsRefresh(int categoryId, long lastLocalTimeMillis) {
        if (categoryId == 1) {
            return filterMap.isEmpty() && System.currentTimeMillis() - lastLocalTimeMillis < CACHE_TTL_MS;
        }
        if (categoryId == 16) {
            return cameraFilterMap.isEmpty() && System.currentTimeMillis() - lastLocalTimeMillis < CACHE_TTL_MS;
        }
        return false;
    }

    public final boolean hasFilters(int categoryId) {
        if (categoryId == 1) {
            return !filterMap.isEmpty();
        }
        if (categoryId == 16) {
            return !cameraFilterMap.isEmpty();
        }
        // Unknown categories report true, so ensureLoaded does nothing more for them.
        return true;
    }

    public final boolean isExpired(int categoryId, long lastLocalTimeMillis) {
        if (categoryId == 1) {
            return System.currentTimeMillis() - lastLocalTimeMillis >= CACHE_TTL_MS;
        }
        if (categoryId == 16) {
            return System.currentTimeMillis() - lastLocalTimeMillis >= CACHE_TTL_MS;
        }
        return false;
    }

    /**
     * The stored time defaults to 0 when nothing has been cached, so such a category always counts
     * as expired. The value -1 marks a category with no cache at all, and loadFilterMap treats it
     * as such.
     */
    public final long getCacheTime(int categoryId) {
        if (categoryId == 1) {
            return prefs().getLong("get_filter_data_time", 0);
        }
        if (categoryId == 16) {
            return prefs().getLong("get_camera_filter_data_time", 0);
        }
        return -1L;
    }

    public final FilterCatalogItem getCameraFilter(int id) {
        try {
            int categoryId = 16;
            // Cold start: the map is filled from the disk cache only when the cache is younger
            // than the TTL. When it is stale, only the bundled filters are searched and nothing is
            // fetched.
            if (cameraFilterMap.isEmpty()) {
                long lastTime = getCacheTime(categoryId);
                if (System.currentTimeMillis() - lastTime < CACHE_TTL_MS) {
                    String cache = readCache(categoryId);

                    if (cache != null && !StringsKt.isBlank(cache)) {
                        parseFilters(new JSONObject(cache), categoryId, false);
                    }
                }
            }

            FilterCatalogItem resultFilter = null;

            for (List<FilterCatalogItem> list : cameraFilterMap.values()) {
                Optional<FilterCatalogItem> optional = list.stream()
                        .filter(cutoutSticker -> cutoutSticker.id == id)
                        .findFirst();

                if (optional.isPresent()) {
                    resultFilter = optional.get();
                    break;
                }
            }

            // Fall back to the filters bundled in the assets
            if (resultFilter == null) {
                synchronized (this) {
                    for (List<FilterCatalogItem> list : localFilterMap.values()) {
                        Optional<FilterCatalogItem> optional = list.stream()
                                .filter(cutoutSticker -> cutoutSticker.id == id)
                                .findFirst();

                        if (optional.isPresent()) {
                            resultFilter = optional.get();
                            break;
                        }
                    }
                }
            }

            if (resultFilter != null) {
                // localPath is set from the disk state on every lookup, so a filter removed from
                // disk reads as not downloaded.
                String folder = INSTANCE.getFilterPath(resultFilter.folder == null ? "" : resultFilter.folder);
                File filterInfoFile = new File(folder, "filter_info.json");
                File filterFile = new File(folder, "filter");
                resultFilter.localPath = filterInfoFile.exists() && filterFile.exists()
                        ? filterFile.getAbsolutePath() : null;
            }
            return resultFilter;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final FilterCatalogItem findFilter(int id) {
        try {
            int categoryId = 1;

            if (filterMap.isEmpty()) {
                long lastTime = getCacheTime(categoryId);
                if (System.currentTimeMillis() - lastTime >= CACHE_TTL_MS) {
                    return null;
                }
                // This reads the same "filter_cache" file that readCache(1) reads, with the same
                // 10 MB limit.
                String cache = FileUtils.readInternalFile(AppFacade.getAppContext(), "filter_cache", 10 * 1024 * 1024);

                if (cache != null && !StringsKt.isBlank(cache)) {
                    parseFilters(new JSONObject(cache), categoryId, false);
                }
            }

            FilterCatalogItem resultFilter = null;

            for (List<FilterCatalogItem> list : filterMap.values()) {
                Optional<FilterCatalogItem> optional = list.stream()
                        .filter(cutoutSticker -> cutoutSticker.id == id)
                        .findFirst();

                if (optional.isPresent()) {
                    resultFilter = optional.get();
                    break;
                }
            }

            if (resultFilter != null) {
                String folder = INSTANCE.getFilterPath(resultFilter.folder == null ? "" : resultFilter.folder);
                File filterInfoFile = new File(folder, "filter_info.json");
                File filterFile = new File(folder, "filter");
                resultFilter.localPath = filterInfoFile.exists() && filterFile.exists()
                        ? filterFile.getAbsolutePath() : null;
            }
            return resultFilter;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * This issues a network request and then binds disk files to the current map contents. The
     * returned map is the live static instance, not a copy.
     */
    public final Map<String, List<FilterCatalogItem>> getFilterMap(int categoryId) {
        ensureFetched(categoryId);
        refreshBindings(categoryId);
        if (categoryId == 1) {
            return filterMap;
        }
        if (categoryId == 16) {
            return cameraFilterMap;
        }
        return new LinkedHashMap<>();
    }

    public final List<String> getFilterKeys(int categoryId, boolean forceRefresh) {
        if (categoryId == 16) {
            if (forceRefresh) {
                getFilterMap(categoryId);
            } else {
                Set<String> keySet = cameraFilterMap.keySet();
                if (keySet == null || keySet.isEmpty()) {
                    loadFilterMap(16);
                }
            }
            Set<String> keys = cameraFilterMap.keySet();
            // Callers get the current key order as a list, with the "Original" entry first after a
            // parse.
            return CollectionsKt.toList(keys);
        } else {
            if (forceRefresh) {
                getFilterMap(categoryId);
            } else {
                Set<String> keys = filterMap.keySet();
                if (keys == null || keys.isEmpty()) {
                    loadFilterMap(1);
                }
            }
            Set<String> keys = filterMap.keySet();
            return CollectionsKt.toList(keys);
        }
    }

    public final Map<String, List<FilterCatalogItem>> getLocalMap() {
        return localFilterMap;
    }

    public final LinkedHashMap<Integer, FilterCategory> getCameraCategories() {
        if (cameraCategories.isEmpty()) {
            loadFilterMap(16);
        }
        return CategoryMapCopier.wrap(cameraCategories);
    }

    public final UnpackedFilterLoader createCameraLoader(Context context, FilterCatalogItem cameraFilter) {
        // 200070 is the id of the built-in "Original" filter
        if (cameraFilter != null && cameraFilter.id != 200070) {

            if (cameraFilter.status == 1 && cameraFilter.localPath != null && !StringsKt.isBlank(cameraFilter.localPath)) {
                return new UnpackedFilterLoader(context, cameraFilter);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public final LinkedHashMap<Integer, FilterCategory> getCategories(boolean reLoad) {
        long lastTime = getCacheTime(1);

        // The category map is rebuilt when a reload is forced, when the map is empty, or when the
        // cache time has passed the TTL.
        if (reLoad || categories.isEmpty() || isExpired(1, lastTime)) {
            getFilterMap(1);
        }
        return CategoryMapCopier.wrap(categories);
    }

    public final Map<String, List<FilterCatalogItem>> loadFilterMap(int categoryId) {
        try {
            long lastTime = getCacheTime(categoryId);

            if (lastTime == -1) {
                return new HashMap<>();
            }

            // A fresh cache with an empty map is parsed from disk. An expired cache triggers a
            // network request. Otherwise the current map is kept as is.
            if (needsRefresh(categoryId, lastTime)) {
                String cache = readCache(categoryId);
                if (cache != null && !StringsKt.isBlank(cache)) {
                    parseFilters(new JSONObject(cache), categoryId, false);
                }
            } else if (isExpired(categoryId, lastTime)) {
                ensureFetched(categoryId);
            }

            refreshBindings(categoryId);
            Map<String, List<FilterCatalogItem>> result;
            if (categoryId == 1) {
                result = filterMap;
            } else if (categoryId == 16) {
                result = cameraFilterMap;
            } else {
                result = new LinkedHashMap<>();
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final String getFilterDir() {
        // 200000 is the same download type passed to AssetDownloader in downloadFilter, so downloads
        // and lookups resolve to the same directory.
        String downloadFilePath = StorePaths.getDownloadFilePath(AppFacade.getContext(), 200000);
        return downloadFilePath;
    }

    public final String getFilterPath(String folder) {
        return getFilterDir() + File.separator + getFileName(folder);
    }

    public final FilterCatalogItem getOriginal() {
        return ORIGINAL_FILTER.getValue();
    }

    public final FilterCatalogItem getFilterById(int id) {
        return filterById.get(id);
    }

    /**
     * Only filters that already have local files are candidates. The built-in Original filter is
     * returned when none qualify.
     */
    public final FilterCatalogItem getRandomFilter() {
        if (filterMap.isEmpty()) {
            return getOriginal();
        }
        List<FilterCatalogItem> result = new ArrayList<>();
        for (List<FilterCatalogItem> list : filterMap.values()) {
            result.addAll(list.stream().filter(cutoutSticker -> cutoutSticker.localPath != null && !StringsKt.isBlank(cutoutSticker.localPath)).collect(Collectors.toList()));
        }
        if (result.isEmpty()) {
            return getOriginal();
        }
        FilterCatalogItem randomFilter = CollectionsKt.random(result, kotlin.random.Random.Default);
        return randomFilter;
    }

    public final FilterCatalogItem getFilter(FilterCatalogItem sticker) {
        return filterById.get(sticker.id);
    }

    public final void addFilter(FilterCatalogItem cutoutSticker) {
        // The first registration for an id wins. Later stickers with the same id are ignored and
        // are not marked as cached.
        if (filterById.get(cutoutSticker.id) == null) {
            cutoutSticker.cached = true;
            filterById.put(cutoutSticker.id, cutoutSticker);
        }
    }

    public final void removeFilter(int id) {
        if (filterById.indexOfKey(id) >= 0) {
            filterById.remove(id);
        }
    }

    public final void ensureLoaded(int categoryId) {
        try {
            // Bundled filters are loaded in the background on every call, even when filters are
            // already present.
            Task.callInBackground(FilterCatalog::loadAssetFilters);

            if (hasFilters(categoryId)) {
                return;
            }

            Map<String, List<FilterCatalogItem>> map = loadFilterMap(categoryId);
            // No usable cache was found, so the list is fetched again in the background. Failures
            // are swallowed here.
            if (map == null || map.isEmpty()) {
                //没有缓存，再拉一次
                Task.callInBackground(() -> fetchFromNetwork(categoryId));
            }
        } catch (Exception e) {
        }
    }

    /**
     * A failed request falls back to the disk cache through syncFilters. If that cache is empty,
     * the method throws.
     */
    public final void ensureFetched(int categoryId) {
        try {
            ApiClient.request(HostConfig.getTemplateHost() +
                            "cut/v3/filter/list",
                    new Preconditions2$2(categoryId),
                    new Preconditions2$8(categoryId));
        } catch (Exception e) {
            syncFilters(categoryId);
        }
    }

    public final void syncFilters(int categoryId) {
        try {
            boolean needRefresh = false;

            if (categoryId == 1) {
                needRefresh = filterMap.isEmpty();
            } else if (categoryId == 16) {
                needRefresh = cameraFilterMap.isEmpty();
            }

            if (needRefresh) {
                String cache = readCache(categoryId);
                if (cache == null || StringsKt.isBlank(cache)) {
                    throw new ApiException("no net");
                }
                parseFilters(new JSONObject(cache), categoryId, false);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Unlike ensureFetched, this ignores a network failure and does not fall back to the disk
     * cache.
     */
    public static final Unit fetchFromNetwork(int categoryId) {
        try {
            ApiClient.request(
                    HostConfig.getTemplateHost() + "cut/v3/filter/list",
                    new Preconditions2$2(categoryId),
                    new Preconditions2$8(categoryId));
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }

    public static final Unit loadAssetFilters() throws IOException, JSONException {
        INSTANCE.readAssetFilters();
        return Unit.INSTANCE;
    }

    /**
     * Calls with anything other than a JSONObject are ignored. The "Original" entry is inserted
     * before the categories, so it stays first in the LinkedHashMaps. Categories with the same
     * name replace one another's lists.
     */
    public final void parseFilters(Object jsonObject, int categoryId, boolean save) {
        try {
            if (jsonObject instanceof JSONObject) {

                addOriginal(categoryId);

                JSONArray classifyList = ((JSONObject) jsonObject).optJSONArray("classifyList");
                Integer type = classifyList == null ? null : classifyList.length();

                // Without a "classifyList" array, the maps keep their old contents apart from the
                // refreshed "Original" entry.
                if (type == null) {
                    return;
                }

                // The category metadata is cleared here, but the filter map keeps any names that
                // no longer appear. Only reload clears the filter map first.
                if (categoryId == 16) {
                    cameraCategories.clear();
                } else if (categoryId == 1) {
                    categories.clear();
                }
                for (int i : RangesKt.until(0, type)) {
                    JSONObject categoryJson = classifyList.getJSONObject(i);
                    int classifyId = categoryJson.optInt("classifyId");
                    String classifyName = categoryJson.optString("classifyName");
                    if (classifyName == null) {
                        classifyName = "";
                    }
                    String classifyDesc = categoryJson.optString("classifyDesc");
                    if (classifyDesc == null) {
                        classifyDesc = "";
                    }
                    String classifyIcon = categoryJson.optString("classifyIcon");
                    if (classifyIcon == null) {
                        classifyIcon = "";
                    }
                    String classifyBanner = categoryJson.optString("classifyBanner");
                    if (classifyBanner == null) {
                        classifyBanner = "";
                    }
                    JSONArray filterJsons = categoryJson.optJSONArray("filters");
                    int filtersCount = filterJsons == null ? 0 : filterJsons.length();

                    ArrayList<FilterCatalogItem> filterList = new ArrayList<>();

                    for (int j : RangesKt.until(0, filtersCount)) {
                        JSONObject filterJson = filterJsons == null ? null : filterJsons.getJSONObject(j);
                        FilterCatalogItem filter = new FilterCatalogItem(filterJson, classifyId, classifyName);
                        filterList.add(filter);
                    }
                    if (categoryId == 16) {
                        cameraCategories.put(classifyId, new FilterCategory(classifyId, classifyName, classifyDesc, classifyIcon, classifyBanner, filterList.size()));
                    } else if (categoryId == 1) {
                        categories.put(classifyId, new FilterCategory(classifyId, classifyName, classifyDesc, classifyIcon, classifyBanner, filterList.size()));
                    }
                    putFilterList(categoryId, classifyName, filterList);
                }

                // An empty list is never written to disk, so an empty response cannot overwrite a
                // good cache or reset its timestamp.
                if (type > 0 && save) {
                    cacheRaw(categoryId, jsonObject);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void putFilterList(int categoryId, String classifyName, ArrayList<FilterCatalogItem> filterList) {
        if (categoryId == 1) {
            filterMap.put(classifyName, filterList);
        } else if (categoryId == 16) {
            cameraFilterMap.put(classifyName, filterList);
        } else if (categoryId == 10000) {
            localFilterMap.put(classifyName, filterList);
        }
    }

    public final Map<String, List<FilterCatalogItem>> mapForType(int categoryId) {
        Map<String, List<FilterCatalogItem>> filterMap;
        if (categoryId == 1) {
            filterMap = FilterCatalog.filterMap;
        } else if (categoryId == 16) {
            filterMap = FilterCatalog.cameraFilterMap;
        } else {
            filterMap = new LinkedHashMap<>();
        }
        return filterMap;
    }

    public final void addOriginal(int categoryId) {
        if (categoryId == 1) {
            filterMap.put("Original", CollectionsKt.listOf(getOriginal()));
        } else if (categoryId == 16) {
            cameraFilterMap.put("Original", CollectionsKt.listOf(getOriginal()));
        }
    }

    public final void bindFiles(Map<String, ? extends List<? extends FilterCatalogItem>> map) {
        if (!map.isEmpty()) {
            Iterator keyIterator = map.keySet().iterator();

            while (keyIterator.hasNext()) {
                String key = (String) keyIterator.next();
                List<? extends FilterCatalogItem> list = (List) map.get(key);
                if (list != null) {
                    Iterator stickerIterator = list.iterator();

                    while (stickerIterator.hasNext()) {
                        FilterCatalogItem sticker = (FilterCatalogItem) stickerIterator.next();
                        String folder = INSTANCE.getFilterPath(sticker.folder == null ? "" : sticker.folder);
                        File filterInfoFile = new File(folder, "filter_info.json");
                        File filterFile = new File(folder, "filter");
                        String localFilterPath;
                        if (filterInfoFile.exists() && filterFile.exists()) {
                            localFilterPath = filterFile.getAbsolutePath();
                        } else {
                            localFilterPath = null;
                        }

                        sticker.localPath = localFilterPath;
                        if (sticker.localPath != null) {
                            sticker.loadFiles(filterInfoFile);
                        }
                    }
                }
            }

        }
    }

    /**
     * localPath is bound and filter files are loaded only for entries whose info file and filter
     * file both exist.
     */
    public final void refreshBindings(int categoryId) {
        if (categoryId == 1) {
            bindFiles(filterMap);
        } else if (categoryId == 16) {
            bindFiles(cameraFilterMap);
        }
    }

    /**
     * This returns the part between the last "/" and the following ".". For example, "a/b/name.7z"
     * gives "name". A blank input is returned unchanged.
     */
    public final String getFileName(String folder) {
        return !StringsKt.isBlank(folder) ? folder.substring(StringsKt.lastIndexOf(folder, "/", StringsKt.getLastIndex(folder), false) + 1, StringsKt.lastIndexOf(folder, ".", StringsKt.getLastIndex(folder), false)) : folder;
    }

    public final void cacheRaw(int categoryId, Object jsonObject) {
        String json = jsonObject.toString();
        if (categoryId == 1) {
            FileUtils.writeText(AppFacade.getContext(), json, "filter_cache");
            prefs().edit().putLong("get_filter_data_time", System.currentTimeMillis()).apply();
        } else if (categoryId == 16) {
            FileUtils.writeText(AppFacade.getContext(), json, "filter_camera_cache");
            prefs().edit().putLong("get_camera_filter_data_time", System.currentTimeMillis()).apply();
        }
    }

    /**
     * The filter map is cleared before parsing with save set, so a successful response replaces
     * the whole list and refreshes the cache time.
     */
    public final void reload(int categoryId, Object itemData) {
        if (categoryId == 1) {
            filterMap.clear();
        } else if (categoryId == 16) {
            cameraFilterMap.clear();
        }
        parseFilters(itemData, categoryId, true);
    }

    public final String readCache(int categoryId) {
        String cache = null;
        if (categoryId == 1) {
            cache = FileUtils.readInternalFile(AppFacade.getAppContext(), "filter_cache", 10 * 1024 * 1024);
        } else if (categoryId == 16) {
            cache = FileUtils.readInternalFile(AppFacade.getAppContext(), "filter_camera_cache", 10 * 1024 * 1024);
        }
        return cache;
    }

    public final UnpackedFilterLoader createLoader(Context context, int id) {
        FilterCatalogItem filter = findFilter(id);

        // The built-in filter is rejected, as is any filter whose status is not 1 or which has no
        // local files.
        if (filter == null || filter.id == 200070 || filter.status != 1 || filter.localPath == null || StringsKt.isBlank(filter.localPath)) {
            return null;
        }
        return new UnpackedFilterLoader(context, filter);
    }

    public final FilterLoader createDownloader(Context context, FilterCatalogItem cutoutSticker) {
        if (cutoutSticker != null && cutoutSticker.id != 200070) {

            if (cutoutSticker.localPath != null && !StringsKt.isBlank(cutoutSticker.localPath)) {
                // Filters of kind 1 get their own loader. All others use UnpackedFilterLoader.
                if (cutoutSticker.kind == 1) {
                    return new AlternateFilterLoader(context, cutoutSticker);
                }
                return new UnpackedFilterLoader(context, cutoutSticker);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public final SharedPreferences prefs() {
        return (SharedPreferences) prefs.getValue();
    }

    public final void downloadFilter(Context context, FilterCatalogItem filter, FilterPackDownloadListener listener) {
        String url = filter.folder;
        if (url == null) return;
        if (StringsKt.isBlank(url)) {
            return;
        }
        // A stale archive is deleted so the download writes a fresh copy.
        String archivePath = getArchivePath(url);
        File file = new File(archivePath);
        if (file.exists()) file.delete();

        new AssetDownloader(context).download(url, getFileName(url), 200000, new Preconditions2$1(listener));
    }

    public final String getArchivePath(String folder) {
        return getFilterPath(folder) + ".7z";
    }

    public final void extractFilter(String path, FilterPackDownloadListener listener, boolean isDelete) {
        File file = new File(path);
        String parent = file.getParent();
        String parentDir = parent == null ? null : parent + File.separator;
        // The output directory is the archive's folder plus its file name with the text after the
        // first "." removed. For example, "/d/x.7z" gives "/d/x".
        String outDir = parentDir + StringsKt.substringBefore(file.getName(), ".", file.getName());
        // The archive is passed to the extractor with isDelete, and the result goes to
        // Preconditions2$4.
        Z7Extractor.extract7zFilter(path, outDir, new Preconditions2$4(listener, outDir), isDelete, true);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Passes download events to the FilterPackDownloadListener listener, and unzips the archive when the download
     * succeeds.
     */
    public static final class Preconditions2$1 implements DownloadCallback {
        public final FilterPackDownloadListener listener;

        public Preconditions2$1(FilterPackDownloadListener listener) {
            this.listener = listener;
        }

        @Override
        public void onProgress(int progress) {
            // Progress is limited to 0..100 before it reaches the listener.
            if (progress < 0) {
                if (this.listener != null) {
                    this.listener.onProgress(0);
                }
            } else if (progress > 100) {
                if (this.listener != null) {
                    this.listener.onProgress(100);
                }
            } else if (this.listener != null) {
                this.listener.onProgress(progress);
            }

        }

        @Override
        public void onSuccess(DownloadTask task) {
            String filePath = task.getTargetFilePath();
            if (this.listener != null) {
                this.listener.onProgress(100);
            }

            if (this.listener != null) {
                // Extraction starts here, and onSuccess is reported right after it. onSuccess
                // therefore does not wait for the files-ready callback from Preconditions2$4.
                FilterCatalog.INSTANCE.extractFilter(filePath, this.listener, true);
            }

            if (this.listener != null) {
                this.listener.onSuccess(task);
            }

        }

        @Override
        public void onFailure(DownloadTask task) {
            if (this.listener != null) {
                this.listener.onError(task);
            }

        }

        @Override
        public void onCancel(DownloadTask task) {
            if (this.listener != null) {
                this.listener.onCancel(task);
            }

        }
    }

    /**
     * Adds the "type" field to the request JSON, so the server knows which category list to return.
     */
    public static final class Preconditions2$2 extends Lambda<Unit> implements Function1<JSONObject, Unit> {
        public final int type;

        public Preconditions2$2(int type) {
            super(1);
            this.type = type;
        }

        @Override
        public Unit invoke(JSONObject param) {
            putType(param);

            return Unit.INSTANCE;
        }

        public final void putType(JSONObject it) {
            try {
                it.put("type", type);
            } catch (JSONException e) {
                // JSONException is checked, but invoke cannot declare it, so it is rethrown without
                // wrapping.
                throw sneakyThrow(e);
            }
        }

        // Rethrows a checked exception without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Builds the built-in "Original" filter. Id 200070 is the value other code checks to exclude it
     * from loaders and downloads.
     */
    public static final class Preconditions2$3 extends Lambda<FilterCatalogItem> implements Function0<FilterCatalogItem> {
        public static final Preconditions2$3 INSTANCE = new Preconditions2$3();

        public Preconditions2$3() {
            super(0);
        }

        @Override
        public final FilterCatalogItem invoke() {
            FilterCatalogItem sticker = new FilterCatalogItem();

            sticker.id = 200070;
            sticker.name = "Original";
            sticker.label = "Original";
            sticker.iconRes = Drawables.res_original_bg;
            // Status 0 is different from the status 1 that loaders require, so this filter never gets
            // a loader.
            sticker.status = 0;

            return sticker;
        }
    }

    /**
     * Extraction callback. On success it gives the listener the two expected files inside the output
     * directory, without checking that they exist.
     */
    public static final class Preconditions2$4 implements IExtractCallback {
        public final FilterPackDownloadListener listener;
        public final String path;

        public Preconditions2$4(FilterPackDownloadListener listener, String path) {
            this.listener = listener;
            this.path = path;
        }

        @Override
        public void onError(int i, String s) {
            listener.onFailed();
        }

        @Override
        public void onSucceed() {
            listener.onFilesReady(new File(path, "filter_info.json"), new File(path, "filter"));
        }
    }

    /**
     * Finishes extracting one bundled filter. A failed extraction is ignored and leaves localPath
     * unchanged.
     */
    public static final class Preconditions2$6 implements IExtractCallback {
        public final FilterCatalogItem sticker;
        public final File infoFile;
        public final File filterFile;

        public Preconditions2$6(FilterCatalogItem sticker, File infoFile, File filterFile) {
            this.sticker = sticker;
            this.infoFile = infoFile;
            this.filterFile = filterFile;
        }

        @Override
        public void onError(int i, String s) {
        }

        @Override
        public void onSucceed() {
            sticker.status = 0;
            String localFilterPath;
            // Both files must exist before the sticker counts as available locally.
            if (infoFile.exists() && filterFile.exists()) {
                localFilterPath = filterFile.getAbsolutePath();
            } else {
                localFilterPath = null;
            }

            sticker.localPath = localFilterPath;
            if (sticker.localPath != null) {
                sticker.loadFiles(infoFile);
            }

        }
    }

    /**
     * Supplies the preferences file that stores the cache timestamps for both categories. It is
     * created lazily through FilterCatalog.prefs.
     */
    public static final class Preconditions2$7 extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
        public static final Preconditions2$7 INSTANCE = new Preconditions2$7();

        public Preconditions2$7() {
            super(0);
        }

        @Override
        public final SharedPreferences invoke() {
            return AppFacade.getContext().getSharedPreferences("filter_share_pref", Context.MODE_PRIVATE);
        }
    }

    /**
     * Handles a successful filter-list response by replacing the category's map and saving it to the
     * disk cache.
     */
    public static final class Preconditions2$8 extends Lambda<Unit> implements Function1<Object, Unit> {
        public final int type;

        public Preconditions2$8(int type) {
            super(1);
            this.type = type;
        }

        @Override
        public Unit invoke(Object param) {
            reloadItem(param);
            return Unit.INSTANCE;
        }

        public final void reloadItem(Object it) {
            FilterCatalog.INSTANCE.reload(type, it);
        }
    }
}
