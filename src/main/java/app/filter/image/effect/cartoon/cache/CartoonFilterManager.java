package app.filter.image.effect.cartoon.cache;

import android.content.Context;
import android.util.SparseArray;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import app.sticker.download.StorePaths;
import task.DownloadCallback;
import app.download.engine.DownloadTaskBuilder;
import app.effects.bloom.BloomFilter;

import app.cache7.CacheSync;
import app.cache.util.AppFacade;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Holds filter metadata and downloads the asset files each cartoon filter needs into a shared
 * cache folder. State is static and shared by all callers, so only one downloadFilter run can be
 * tracked at a time.
 */
public final class CartoonFilterManager {
    public static final CartoonFilterManager INSTANCE = new CartoonFilterManager();
    public static final SparseArray<app.filter.image.effect.cartoon.model.FilterItem> filterItems = new SparseArray<>();
    /**
     * Background download order. Every file name used by getFileNames appears here once, so a full
     * pass caches all files.
     */
    public static final List<String> filterKeys = CollectionsKt.listOf(new String[]{"ARMGWybcb",
            "sYWj3jivE", "NCTczRCZc", "cxG6aU2gz", "hV9nWll8o", "fNogvpjfC", "Bq5EROd9v", "BIjtPldDL", "pUOXHPcVe",
            "VKCdgIjDZ", "cdm451tXv", "0uvTCKVxT", "vCx7o1V5N", "LkTHSI2h7", "lh5gRrL4N", "jzKhYwnM7"});
    public static final HashMap<String, Integer> cachedIds = new HashMap<>();
    public static boolean cancelled;
    public static int completed;
    public static int index;

    public abstract static class FilterItemHolder implements task.DownloadCallback {
        public app.filter.image.effect.cartoon.model.FilterItem item;

        public final void setItem(app.filter.image.effect.cartoon.model.FilterItem item) {
            this.item = item;
        }

        public final int getItemId() {
            app.filter.image.effect.cartoon.model.FilterItem item = this.item;
            return item == null ? 0 : item.id;
        }

        public final app.filter.image.effect.cartoon.model.FilterItem getItem() {
            return this.item;
        }

        @Override
        public void onSuccess(app.download.engine.DownloadTask downloadTask) {
            task.DownloadCallback.DefaultImpls.onSuccess(this, downloadTask);
        }

        public abstract void onFinished(app.download.engine.DownloadTask downloadTask, boolean success);
    }

    // Static accessors used by the download callbacks.
    public static final void deleteFilesOf(CartoonFilterManager adStyle, int cartoonId) {
        adStyle.deleteFiles(cartoonId);
    }

    public static final void setCancelled(boolean value) {
        cancelled = value;
    }

    public static final HashMap getCachedIds() {
        return cachedIds;
    }

    public static final void advanceOf(CartoonFilterManager adStyle) {
        adStyle.advance();
    }

    public static final void setCompleted(int value) {
        completed = value;
    }

    public static final int getCompleted() {
        return completed;
    }

    public static final List getFilterKeys() {
        return filterKeys;
    }

    /**
     * Maps a filter id to the file names it needs, in download order. Some files serve several
     * ids, for example fNogvpjfC for 1006, 1012 and 1014.
     */
    public final String[] getFileNames(int filterId) {
        switch (filterId) {
            case 1001:
                return new String[]{"ARMGWybcb"};
            case 1002:
                return new String[]{"sYWj3jivE"};
            case 1003:
                return new String[]{"NCTczRCZc"};
            case 1013:
                return new String[0];
            case 1005:
                return new String[]{"cxG6aU2gz", "hV9nWll8o"};
            case 1006:
                return new String[]{"fNogvpjfC"};
            case 1007:
                return new String[]{"Bq5EROd9v"};
            case 1008:
                return new String[]{"BIjtPldDL"};
            case 1009:
                return new String[]{"pUOXHPcVe"};
            case 1010:
                return new String[]{"VKCdgIjDZ"};
            case 1011:
                return new String[]{"cdm451tXv"};
            case 1012:
                return new String[]{"fNogvpjfC", "0uvTCKVxT"};
            case 1014:
                return new String[]{"fNogvpjfC"};
            case 1015:
                return new String[]{"vCx7o1V5N"};
            case 1016:
                return new String[]{"LkTHSI2h7"};
            case 1017:
                return new String[]{"lh5gRrL4N", "jzKhYwnM7"};
            default:
                return new String[0];
        }
    }

    public final app.filter.image.effect.cartoon.model.FilterItem getFilterItem(int id) {
        return filterItems.get(id);
    }

    public final String getStoreDownRoot() {
        String storeDownRoot = StorePaths.getStoreDownRoot(AppFacade.getContext());
        return storeDownRoot;
    }

    public final void downloadCurrent() {
        // filterKeys.get throws when index equals the size, so callers keep index below it;
        // advance checks this before recursing.
        if (index > filterKeys.size()) {
            return;
        }
        String filterKey = filterKeys.get(index);
        String cachePath = getCachePath(filterKey);
        // Keys already on disk are skipped by advancing straight to the next one, which recurses
        // once per cached key.
        if (new File(cachePath).exists()) {
            advance();
            return;
        }
        String property = CacheSync.instance.getProperty("cartoon_filter.prop", filterKey, null);
        // A key with no download property stops the background pass here; later keys are not tried
        // until start runs again.
        if (property == null) {
            return;
        }
        CartoonFilterDownloader layer2 = new CartoonFilterDownloader(AppFacade.getContext());
        int download = layer2.download(property, cachePath, new task.DownloadCallback() {
            @Override
            public void onSuccess(app.download.engine.DownloadTask downloadTask) {
                DownloadCallback.DefaultImpls.onSuccess(this, downloadTask);
                // Success and failure both move on to the next key, so one failed file does not
                // stall the sequential pass.
                CartoonFilterManager.advanceOf(CartoonFilterManager.INSTANCE);
            }

            @Override
            public void onFailure(app.download.engine.DownloadTask downloadTask) {
                DownloadCallback.DefaultImpls.onFailure(this, downloadTask);
                CartoonFilterManager.advanceOf(CartoonFilterManager.INSTANCE);
            }

            @Override
            public void onProgress(int progress) {
                DownloadCallback.DefaultImpls.onProgress(this, progress);
            }

            @Override
            public void onCancel(app.download.engine.DownloadTask downloadTask) {
                DownloadCallback.DefaultImpls.onCancel(this, downloadTask);
            }
        });
        // The returned task id is kept per key so downloadFile can delete this task if the same
        // file is later requested directly.
        cachedIds.put(filterKey, Integer.valueOf(download));
    }

    public final void advance() {
        index++;
        if (index < filterKeys.size()) {
            downloadCurrent();
        }
    }

    public final void putFilterItem(app.filter.image.effect.cartoon.model.FilterItem filterItem) {
        // The first item stored for an id wins, and only that item is marked loaded; later items
        // with the same id are ignored.
        if (filterItems.get(filterItem.id) == null) {
            filterItem.loaded = true;
            filterItems.put(filterItem.id, filterItem);
        }
    }

    public final void start() {
        index = 0;
        downloadCurrent();
    }

    public final void removeFilterItem(int resId) {
        if (filterItems.indexOfKey(resId) >= 0) {
            filterItems.remove(resId);
        }
    }

    public final void downloadFilter(android.content.Context context, final int filterId, final FilterItemHolder filterItemHolder) {
        // Each call clears cancelled; files are started in order and the loop stops at the first
        // one seen after a failure set cancelled.
        cancelled = false;
        String[] fileNames = getFileNames(filterId);
        // A filter with no files, such as 1013 or an unknown id, reports onFinished(null, false)
        // at once.
        if (fileNames.length == 0) {
            if (filterItemHolder != null) {
                filterItemHolder.onFinished(null, false);
                return;
            }
            return;
        }
        completed = 0;
        int length = fileNames.length;
        int position = 0;
        int step = 0;
        while (position < length) {
            String fileName = fileNames[position];
            // step is the zero-based position passed as currentStep; with two files it picks which
            // half of the progress range the file fills.
            int nextStep = step + 1;
            if (cancelled) {
                return;
            }
            downloadFile(filterId, context, fileName, step, fileNames.length, filterItemHolder);
            position++;
            step = nextStep;
        }
    }

    public final void downloadFile(final int filterId, android.content.Context context, String filterKey, final int currentStep, final int steps, final FilterItemHolder filterItemHolder) {
        String cachePath = getCachePath(filterKey);
        if (new File(cachePath).exists()) {
            // An already cached file still counts toward completed; when it is the last step the
            // holder gets onFinished with a null task and false.
            if (currentStep == steps - 1 && filterItemHolder != null) {
                filterItemHolder.onFinished(null, false);
            }
            completed++;
            return;
        }
        // A task id recorded by the background pass for this key is dropped and its task deleted
        // before a new download starts, so the same path is not fetched twice.
        if (cachedIds.containsKey(filterKey)) {
            Integer taskId = cachedIds.get(filterKey);
            cachedIds.remove(filterKey);
            if (taskId != null) {
                DownloadTaskBuilder.getInstance().deleteTask(taskId.intValue(), cachePath);
            }
        }
        String property = CacheSync.instance.getProperty("cartoon_filter.prop", filterKey, null);
        if (property == null) {
            return;
        }
        // A missing or blank download property skips this file without calling the holder and
        // without counting it, so the filter can never reach completed == steps.
        if (StringsKt.isBlank(property)) {
            return;
        }
        new CartoonFilterDownloader(context).download(property, cachePath, new task.DownloadCallback() {
            @Override
            public void onSuccess(app.download.engine.DownloadTask downloadTask) {
                int fileStep;
                if (filterItemHolder != null) {
                    // A finished file reports its share as a whole: 100 when it is the only file,
                    // 50 otherwise, even for the second of two.
                    if (steps < 2) {
                        fileStep = 100;
                    } else {
                        fileStep = 50;
                    }
                    filterItemHolder.onProgress(fileStep);
                }
                CartoonFilterManager adStyle = CartoonFilterManager.INSTANCE;
                CartoonFilterManager.setCompleted(CartoonFilterManager.getCompleted() + 1);
                // The holder is finished only once every file of this filter has been counted,
                // whether it was already cached or just downloaded; completed is shared and reset
                // to zero by downloadFilter.
                if (CartoonFilterManager.getCompleted() == steps) {
                    CartoonFilterManager.FilterItemHolder holder = filterItemHolder;
                    if (holder != null) {
                        holder.onFinished(downloadTask, true);
                    }
                    // Once the requested filter is done, the background pass over filterKeys
                    // restarts from index 0 while fewer keys have a recorded task id than there
                    // are keys.
                    if (CartoonFilterManager.getCachedIds().size() < CartoonFilterManager.getFilterKeys().size()) {
                        CartoonFilterManager.INSTANCE.start();
                    }
                }
            }

            @Override
            public void onFailure(app.download.engine.DownloadTask downloadTask) {
                CartoonFilterManager adStyle = CartoonFilterManager.INSTANCE;
                // Setting cancelled stops downloadFilter from starting the remaining files, and
                // all files of this filter are deleted so a half-downloaded set is not left
                // behind.
                CartoonFilterManager.setCancelled(true);
                CartoonFilterManager.deleteFilesOf(CartoonFilterManager.INSTANCE, filterId);
                CartoonFilterManager.FilterItemHolder holder = filterItemHolder;
                if (holder != null) {
                    holder.onFailure(downloadTask);
                }
            }

            // With two files, the first fills 0-50 and the second 50-100 of the overall progress.
            @Override
            public void onProgress(int progress) {
                int stepCount = steps;
                int clamped = 50;
                // Out-of-range progress is pinned to the edge of this file's share: below 0 gives
                // 0 for a single file or the first of two, and 50 for the second.
                if (progress < 0) {
                    if (stepCount < 2 || currentStep == 0) {
                        clamped = 0;
                    }
                    FilterItemHolder holder = filterItemHolder;
                    if (holder == null) {
                        return;
                    }
                    holder.onProgress(clamped);
                } else if (progress > 100) {
                    // Above 100 gives 100 for a single file or the second of two, and 50 for the
                    // first, so the first file never reports past its half.
                    if (stepCount < 2 || currentStep != 0) {
                        clamped = 100;
                    }
                    FilterItemHolder holder = filterItemHolder;
                    if (holder == null) {
                        return;
                    }
                    holder.onProgress(clamped);
                } else {
                    if (stepCount >= 2) {
                        // With two files, step 0 maps 0-100 to 0-50 and step 1 to 50-100; e.g. 60%
                        // of the second file reports 50 + 30 = 80. With one file the raw value
                        // passes through.
                        progress = currentStep != 0 ? 50 + (progress / 2) : progress / 2;
                    }
                    FilterItemHolder holder = filterItemHolder;
                    if (holder == null) {
                        return;
                    }
                    holder.onProgress(progress);
                }
            }

            @Override
            public void onCancel(app.download.engine.DownloadTask downloadTask) {
                CartoonFilterManager.FilterItemHolder holder = filterItemHolder;
                if (holder != null) {
                    holder.onCancel(downloadTask);
                }
            }
        });
    }

    /**
     * Each file is stored under the store download root in a cartoon_filter folder, named by its
     * key.
     */
    public final String getCachePath(String filterKey) {
        return "" + getStoreDownRoot() + java.io.File.separator + "cartoon_filter" + java.io.File.separator + filterKey;
    }

    /**
     * Deleting files of one filter also removes files it shares with other filters.
     */
    public final void deleteFiles(int cartoonId) {
        String[] fileNames = getFileNames(cartoonId);
        if (!(fileNames.length == 0)) {
            for (String fileName : fileNames) {
                java.io.File file = new java.io.File(getCachePath(fileName));
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Builds the render filter for an id with its fixed parameters. Unknown ids return null.
     */
    public final render.engine.core.filter.Filter createFilter(android.content.Context context, int resId) {
        switch (resId) {
            case 1001:
                return new app.bitmap.filter.FilterGroup2(context, "ARMGWybcb", 1);
            case 1002:
                app.bitmap.filter.FilterGroup filterGroup = new app.bitmap.filter.FilterGroup(context, "sYWj3jivE", 1, app.bitmap.FilterKeys.CONTRAST, false, 2);
                filterGroup.setParam(app.bitmap.FilterKeys.STRENGTH, 7.0f);
                filterGroup.setParam(app.bitmap.FilterKeys.BRIGHTNESS, 0.0f);
                return filterGroup;
            case 1003:
                return new app.effects.filter.FilterChain(context);
            case 1005:
                return new app.scene.sprite.SpriteScene(context);
            case 1006:
                return new app.ui.variant.AltView(context);
            case 1007:
                return new app.gpu.filter.chain.FilterPipeline(context, "Bq5EROd9v");
            case 1008:
                return new BloomFilter(context);
            case 1009:
                app.effects.filter.styles.texture.TextureScene textureScene = new app.effects.filter.styles.texture.TextureScene(context);
                textureScene.setParam(app.bitmap.FilterKeys.RADIUS, 6.0f);
                return textureScene;
            case 1010:
                app.effects.filter.styles.brightness.BrightnessFilter brightnessFilter = new app.effects.filter.styles.brightness.BrightnessFilter(context);
                brightnessFilter.setParam(app.bitmap.FilterKeys.BRIGHTNESS, 8.0f);
                return brightnessFilter;
            case 1011:
                app.ui.chart.legend.LegendPanel legendPanel = new app.ui.chart.legend.LegendPanel(context);
                legendPanel.setParam(app.bitmap.FilterKeys.STRENGTH, 4.0f);
                return legendPanel;
            case 1012:
                return new app.scene.layer.LayerScene(context);
            case 1013:
                return new app.ui.main.MainView(context);
            case 1014:
                return new app.effects.filter.styles.lookup.LookupFilter(context);
            case 1015:
                app.bitmap.filter.FilterGroup filterGroup2 = new app.bitmap.filter.FilterGroup(context, "vCx7o1V5N", 1, app.bitmap.FilterKeys.CONTRAST, false, 2);
                filterGroup2.setParam(app.bitmap.FilterKeys.BRIGHTNESS, 0.0f);
                filterGroup2.setParam(app.bitmap.FilterKeys.STRENGTH, 7.0f);
                filterGroup2.setParam(app.bitmap.FilterKeys.SATURATION, 5.0f);
                return filterGroup2;
            case 1016:
                return new app.ui.chart.gauge.GaugeView(context);
            case 1017:
                return new app.effects.filter.styles.dual.DualLookupFilter(context);
            default:
                return null;
        }
    }
}
