package app.analytics.camera.page;

import java.util.List;

/**
 * A page request as the strategy cache loads it (NavHistory is one): its key and keys, whether
 * it asks for fresh data, whether stale stored entries are to be removed, and whether an entry
 * was marked changed.
 */
public abstract class CachePageRequest {
    public boolean fresh;
    public boolean removeMode;
    public boolean changed;

    public abstract String getKey();

    public abstract List<String> getKeys();

    public boolean isFresh() {
        return fresh;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}
