package app.analytics.camera.page;

import java.util.Map;

import app.analytics.page.NavHistory;
import app.library.model.CacheEntry;

/** Loads a request's entries from the strategy server (app.analytics.core.page.AdStrategyFetcher.fetch). */
public class StrategyEntryLoader {
    public Map<String, CacheEntry> load(CachePageRequest task) {
        return new app.analytics.core.page.AdStrategyFetcher().fetch((NavHistory) task);
    }
}
