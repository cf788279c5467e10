package app.analytics.page;

import java.util.ArrayList;
import java.util.List;

/**
 * A request for the ad strategies of some pages (placements): its name and the page ids asked
 * for, the ids that the cache and the strategy table are keyed by. {@code pending} is set once
 * an entry of the request has been marked stale, so that further stale entries are dropped.
 */
public class NavHistory extends app.analytics.camera.page.CachePageRequest
        implements app.cache.data.store.AdStrategyEvent, PageRequest {
    public final String name;
    public final List<String> pages;
    public boolean pending;

    public NavHistory(String name, List<String> pages) {
        this.name = name;
        this.pages = new ArrayList<>(pages);
    }

    public String getName() {
        return name;
    }

    /** The page ids asked for. */
    public List<String> getPages() {
        return pages;
    }

    /** The page ids, as the strategy table's keys. */
    public List<String> getIds() {
        return pages;
    }

    /** The page ids, as the cache's keys. */
    public List<String> getKeys() {
        return pages;
    }

    /** The page ids asked for, as one comma-joined id of the request. */
    public String getId() {
        return android.text.TextUtils.join(",", pages);
    }

    /** What kind of request this is: its name. */
    public String getKind() {
        return name;
    }

    /** The strategy server's address (its configuration is loaded by a hidden class name). */
    public String getUrl() {
        return mediation.config.StrategyConfiguration.getInstance().getStrategyUrl();
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    /** Whether a failure of this request is already recorded. */
    public boolean recorded;

    /** The request's key: its comma-joined page ids. */
    @Override
    public String getKey() {
        return getId();
    }

    @Override
    public boolean isRecorded() {
        return recorded;
    }

    /** Whether the request asks for the server's entries over the stored ones. */
    public boolean refresh;

    @Override
    public boolean isRefresh() {
        return refresh;
    }

    /** Whether the page loader skips the server load when nothing is stored. */
    public boolean skipRetry;

    /** The request's category: its name. */
    public String getCategory() {
        return name;
    }
}
