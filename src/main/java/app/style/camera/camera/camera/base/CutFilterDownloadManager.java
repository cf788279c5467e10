package app.style.camera.camera.camera.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.download.core.DownloadDirectory;
import app.filter.core.data.source.cache.FilterCatalogItem;
import app.filter.core.data.source.cache.FilterCatalog;
import app.style.camera.camera.camera.model.FilterItem;

/** The cut filters' downloads: each fetched and unpacked by the filter catalogue, by its id. */
public final class CutFilterDownloadManager {
    public static final CutFilterDownloadManager manager = new CutFilterDownloadManager();

    public final Map<Integer, FilterItem> downloading = new ConcurrentHashMap<>();
    public final Map<Integer, String> paths = new ConcurrentHashMap<>();

    /**
     * Hears one cut filter's download; {@link #getPosition()} is the filter's id, by which the
     * manager finds it again.
     */
    public abstract static class FilterItemHolder {
        public FilterItem item;

        public void setItem(FilterItem item) {
            this.item = item;
        }

        public FilterItem getItem() {
            return item;
        }

        public int getPosition() {
            return item == null ? -1 : item.id;
        }

        public abstract void onStart(DownloadDirectory task);

        public abstract void onProgress(int progress);

        public abstract void onFinish(DownloadDirectory task, boolean success);

        public abstract void onFail(DownloadDirectory task);
    }

    /** Records the paths of the cut filters already on the device. */
    public void init() {
        for (java.util.List<FilterCatalogItem> group : FilterCatalog.cameraFilterMap.values()) {
            for (FilterCatalogItem filter : group) {
                if (filter.localPath != null && new File(filter.localPath).exists()) {
                    paths.put(filter.id, filter.localPath);
                }
            }
        }
    }

    public void markDownloading(FilterItem item) {
        item.downloading = true;
        downloading.put(item.id, item);
    }

    public FilterItem getItem(int id) {
        return downloading.get(id);
    }

    public void clearDownloading(int id) {
        downloading.remove(id);
    }

    /** The unpacked file of the filter with id {@code id}, or null while it is not on the device. */
    public String getPath(Context context, int id) {
        String path = paths.get(id);
        if (path != null) {
            return path;
        }
        FilterCatalogItem filter = FilterCatalog.INSTANCE.getFilterById(id);
        return filter == null || filter.localPath == null || !new File(filter.localPath).exists() ? null : filter.localPath;
    }

    /**
     * Fetches the filter {@code id} through the catalogue and tells {@code listener} on the main
     * thread; a filter already on the device, or one the catalogue does not know, finishes at once.
     */
    public void download(Context context, int id, FilterItemHolder listener) {
        Handler main = new Handler(Looper.getMainLooper());
        FilterCatalogItem filter = FilterCatalog.INSTANCE.getFilterById(id);
        if (filter == null || getPath(context, id) != null) {
            main.post(() -> listener.onFinish(null, filter != null));
            return;
        }
        listener.onStart(null);
        FilterCatalog.INSTANCE.downloadFilter(context, filter, new app.filter.core.data.source.cache.FilterPackDownloadListener() {
            @Override
            public void onProgress(int progress) {
                main.post(() -> listener.onProgress(progress));
            }

            @Override
            public void onSuccess(app.download.engine.DownloadTask task) {
            }

            @Override
            public void onError(app.download.engine.DownloadTask task) {
                main.post(() -> listener.onFail(null));
            }

            @Override
            public void onCancel(app.download.engine.DownloadTask task) {
                main.post(() -> listener.onFail(null));
            }

            @Override
            public void onFailed() {
                main.post(() -> listener.onFail(null));
            }

            @Override
            public void onFilesReady(File infoFile, File filterFile) {
                paths.put(id, filterFile.getAbsolutePath());
                main.post(() -> listener.onFinish(null, true));
            }
        });
    }
}
