package app.analytics.page;

import java.util.Map;

import app.analytics.camera.page.CacheEntryFetcher;
import app.cache.loader.parse.DecodeException;
import app.library.model.CacheEntry;

/**
 * ImageLoader's reads of a request's entries (the strategy cache CacheEntryFetcher): from memory or the
 * table ({@link #readEntries}), from the server ({@link #load}, {@link #fetchMissing}).
 */
public class StrategyEntryReader {
    private final CacheEntryFetcher cache = new CacheEntryFetcher();

    /** The entries read and how many there were. */
    public class LoadResult {
        public int total;
        public Map<String, CacheEntry> entries;
    }

    /** Loads the request's entries from the server (and keeps them). */
    public LoadResult load(PageRequest task) throws DecodeException {
        LoadResult result = new LoadResult();
        result.entries = cache.loadEntries(page(task), cache.new EventTracker(), null);
        result.total = result.entries == null ? 0 : result.entries.size();
        return result;
    }

    /** The request's entries in memory, else in the table. */
    public Map<String, CacheEntry> readEntries(PageRequest task, LoadResult result) throws DecodeException {
        CacheEntryFetcher.EventTracker tracker = cache.createTracker(page(task));
        result.total = tracker.entries.size();
        return tracker.entries;
    }

    /** The request's entries from the server, the ones read when it answers none. */
    public Map<String, CacheEntry> fetchMissing(PageRequest task, LoadResult result, Map<String, CacheEntry> read)
            throws DecodeException {
        Map<String, CacheEntry> entries = cache.loadEntries(page(task), cache.new EventTracker(), read);
        result.total = entries == null ? 0 : entries.size();
        return entries;
    }

    private static app.analytics.camera.page.CachePageRequest page(PageRequest task) {
        return (app.analytics.camera.page.CachePageRequest) task;
    }
}
