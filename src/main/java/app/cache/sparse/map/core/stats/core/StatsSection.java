package app.cache.sparse.map.core.stats.core;

import app.cache.sparse.core.core.CutoutSticker;
import app.cache.sparse.core.core.NodeKey;
import app.cache.sparse.core.core.ViewState;
import app.cache.sparse.map.core.events.SectionKeyChanges;
import app.cache.sparse.map.core.events.ItemLoader;
import app.cache.sparse.map.core.map.DownloadTask;

/**
 * Base of the stats sections: each resolves its items from a key entry, loads them again through
 * the item loader and processes them into its counter; a section reports scrolls and moves to the
 * stats only where it overrides them.
 */
public abstract class StatsSection<T> {
    public final DownloadTask task;
    public final CutoutSticker parent;
    public final SectionKeyChanges stats;

    public StatsSection(DownloadTask task, CutoutSticker parent, SectionKeyChanges stats) {
        this.task = task;
        this.parent = parent;
        this.stats = stats;
    }

    public abstract T resolve(NodeKey.Entry key);

    public abstract T wrap(ItemLoader loader, T item);

    public abstract ViewState.Counter getCounter(CutoutSticker state);

    public abstract int process(T item);

    public void onScroll(SectionKeyChanges stats, int key, int offset) {
    }

    public void onMove(SectionKeyChanges stats, int from, int fromOffset, int to, int toOffset) {
    }
}
