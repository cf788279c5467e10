package app.internal.camera.camera.camera.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import app.download.engine.DownloadTask;

/**
 * The filter strip's view of the filter catalogue ({@link app.filter.core.data.source.cache.FilterCatalog}):
 * the catalogue's groups with each filter wrapped once (so a filter is the same object wherever the
 * strip meets it), the filters being fetched, and a filter's download handed to the catalogue.
 */
public final class FilterStripCatalog {
    public static final FilterStripCatalog instance = new FilterStripCatalog();

    /** The "no filter" entry of the strip, the catalogue's Original. */
    public static final Supplier<FilterStripItem> EMPTY = () -> instance.wrap(catalogue().getOriginal(), "Original", 0);

    public final Map<Integer, FilterStripItem> byId = new ConcurrentHashMap<>();
    public final Map<Integer, FilterStripItem> downloading = new ConcurrentHashMap<>();
    public FilterStripItem current;

    static app.filter.core.data.source.cache.FilterCatalog catalogue() {
        return app.filter.core.data.source.cache.FilterCatalog.INSTANCE;
    }

    public FilterStripItem wrap(app.filter.core.data.source.cache.FilterCatalogItem source, String group, int index) {
        FilterStripItem sticker = byId.get(source.id);
        if (sticker == null || sticker.source != source) {
            sticker = new FilterStripItem(source, group, index);
            byId.put(source.id, sticker);
        } else {
            sticker.groupName = group;
            sticker.index = index;
            if (sticker.filePath == null) {
                sticker.filePath = source.localPath;
            }
        }
        return sticker;
    }

    /** The catalogue's groups of {@code category} (fetched from the server when due), in order. */
    public Map<String, List<FilterStripItem>> getStickers(int category) {
        Map<String, List<FilterStripItem>> result = new LinkedHashMap<>();
        int index = 0;
        for (Map.Entry<String, List<app.filter.core.data.source.cache.FilterCatalogItem>> group : catalogue().getFilterMap(category).entrySet()) {
            List<FilterStripItem> list = new ArrayList<>();
            for (app.filter.core.data.source.cache.FilterCatalogItem source : group.getValue()) {
                list.add(wrap(source, group.getKey(), index++));
            }
            result.put(group.getKey(), list);
        }
        return result;
    }

    /** The group names of {@code category}, in the catalogue's order. */
    public List<String> beautyGroup(int category, boolean refresh) {
        return catalogue().getFilterKeys(category, refresh);
    }

    public FilterStripItem getCurrent() {
        return current;
    }

    /** The filter's unpacked file when it is on the device, else null. */
    public File getFile(FilterStripItem sticker) {
        String path = sticker.source.localPath;
        if (path == null || path.isEmpty()) {
            return null;
        }
        File file = new File(path);
        return file.exists() ? file : null;
    }

    public void markDownloading(FilterStripItem sticker) {
        downloading.put(sticker.id, sticker);
        sticker.isDownloading = true;
    }

    public FilterStripItem findSticker(int id) {
        return downloading.get(id);
    }

    public void removeSticker(int id) {
        FilterStripItem sticker = downloading.remove(id);
        if (sticker != null) {
            sticker.isDownloading = false;
        }
    }

    // The filter panel's generation (app.widget.FilterPanelView, its picker and screen) reads the
    // same registry under these names.

    /** The panel's "no filter" entry: the strip's Original. */
    public static final None NONE = new None();
    /** The registry as the picker reads the chosen filter from it. */
    public static final FilterStripCatalog selection = instance;

    public static final class None {
        public FilterStripItem toSticker() {
            return EMPTY.get();
        }
    }

    public FilterStripItem current() {
        return getCurrent();
    }

    /** The bundled filters by group, which the camera panel lists before the fetched ones. */
    public Map<String, List<FilterStripItem>> getCustomStickers() {
        Map<String, List<FilterStripItem>> result = new LinkedHashMap<>();
        for (Map.Entry<String, List<app.filter.core.data.source.cache.FilterCatalogItem>> group : catalogue().getLocalMap().entrySet()) {
            List<FilterStripItem> list = new ArrayList<>();
            for (app.filter.core.data.source.cache.FilterCatalogItem source : group.getValue()) {
                list.add(wrap(source, group.getKey(), list.size()));
            }
            result.put(group.getKey(), list);
        }
        return result;
    }

    /** The camera filters' groups, in the catalogue's order. */
    public Map<Integer, app.filter.core.data.source.cache.FilterCategory> getGroups() {
        return catalogue().getCameraCategories();
    }

    public FilterStripItem getSticker(int id) {
        return findSticker(id);
    }

    public void deleteSticker(int id) {
        removeSticker(id);
    }

    /**
     * Fetches and unpacks the filter through the catalogue, telling {@code callback} as it goes, on
     * the main thread (the strip redraws from it).
     */
    public void download(Context context, FilterStripItem sticker, FilterDownloadListener callback) {
        Handler main = new Handler(Looper.getMainLooper());
        callback.onStart(null);
        catalogue().downloadFilter(context, sticker.source, new app.filter.core.data.source.cache.FilterPackDownloadListener() {
            @Override
            public void onProgress(int progress) {
                main.post(() -> callback.onProgress(progress));
            }

            @Override
            public void onSuccess(DownloadTask task) {
            }

            @Override
            public void onError(DownloadTask task) {
                main.post(() -> callback.onError(task));
            }

            @Override
            public void onCancel(DownloadTask task) {
                main.post(callback::onCancel);
            }

            @Override
            public void onFailed() {
                main.post(() -> callback.onError(null));
            }

            @Override
            public void onFilesReady(File infoFile, File filterFile) {
                main.post(() -> callback.onSuccess(infoFile, filterFile));
            }
        });
    }
}
