package app.analytics.camera.page;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.util.Map;

import app.library.model.CacheEntry;
import app.analytics.camera.page.cache.StrategyMemoryCache;
import app.cache.loader.parse.DecodeException;
import app.analytics.camera.page.common.TaskExecutor;
import app.cache.data.store.sqlite.adrecord.AdRecordRepository;
import app.ads.camera.module.StringDecryptor;

@SuppressLint("LongLogTag")
public class CacheEntryFetcher {

    static {
        // The result is discarded.
        StringDecryptor.decrypt("KR9VPkMgJxl4QF9KeDg+FRhYIQgGE2knAhcDXTAfIgVXIR8OBg==");
    }

    public class EventTracker {
        public String status;
        public Map<String, CacheEntry> entries;

        public EventTracker() {
            this.status = StringDecryptor.decrypt("Myt0");
        }
    }

    /**
     * Memory cache update is queued on the main thread and persistence runs in the background, so
     * neither step blocks the caller.
     */
    public final void saveEntries(final Map<String, CacheEntry> entries) {
        updateEntries(entries);
        storeEntries(entries);
    }

    public final void updateEntries(final Map<String, CacheEntry> entries) {
        TaskExecutor.runOnMain(new Runnable() {
            @Override
            public void run() {
                StrategyMemoryCache.getInstance().putAll(entries);
            }
        });
    }

    public final void storeEntries(final Map<String, CacheEntry> entries) {
        TaskExecutor.runAsync(new Runnable() {
            @Override
            public void run() {
                AdRecordRepository.getInstance().add(entries);
            }
        });
    }

    /**
     * Returns the passed-in map when the loader yields nothing; otherwise the loaded entries win
     * and the tracker status is replaced.
     */
    @NonNull
    public Map<String, CacheEntry> loadEntries(CachePageRequest task, EventTracker AdErrorInfo, Map<String, CacheEntry> map) {
        Map<String, CacheEntry> load = new StrategyEntryLoader().load(task);
        if (task.isFresh() && load != null && load.size() > 0) {
            CacheEntry cacheEntry = load.get(task.getKey());
            if (map != null && cacheEntry != null) {
                DecodeException decodeException = cacheEntry.decodeError;
                // A fresh task whose entry has no decode error, or this specific code, triggers a
                // refetch in remove mode.
                if (decodeException == null || decodeException.code.equals(StringDecryptor.decrypt("UA=="))) {
                    task.removeMode = true;
                    fetchEntries(task, new EventTracker());
                }
            }
        }
        // Runs before the empty check, so the loader result is always handed to cache and storage.
        saveEntries(load);
        if (load == null || load.size() <= 0) {
            return map;
        }
        AdErrorInfo.status = StringDecryptor.decrypt("IgZWIAk=");
        return load;
    }

    @NonNull
    public Map<String, CacheEntry> fetchEntries(@NonNull CachePageRequest task, @NonNull EventTracker AdErrorInfo) {
        Map<String, CacheEntry> load = new MemoryCacheReader().fetch(task);
        if (load.isEmpty() || load.size() != task.getKeys().size()) {
            load = new AdRecordQuery().queryEntries(task);
            AdErrorInfo.status = StringDecryptor.decrypt("JSg=");
            // Fallback entries go to the memory cache only, since they already come from storage.
            updateEntries(load);
        }
        return load;
    }

    @NonNull
    public EventTracker createTracker(CachePageRequest task) {
        EventTracker AdErrorInfo = new EventTracker();
        AdErrorInfo.entries = fetchEntries(task, AdErrorInfo);
        return AdErrorInfo;
    }
}
