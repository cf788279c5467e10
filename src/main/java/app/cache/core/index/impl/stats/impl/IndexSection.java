package app.cache.core.index.impl.stats.impl;

import app.cache.core.impl.impl.IndexSource;
import app.cache.core.impl.impl.ViewState;
import app.cache.core.impl.impl.keys.NodeKey;
import app.cache.core.index.impl.index.IndexOwner;
import app.cache.core.index.impl.ops.SectionChangeSet;
import app.cache.core.index.impl.ops.KeyPool;

/**
 * Base of the index sections: each reads its items by key from a source, finds them again in the
 * key pool, records where they moved or that they were removed, and sizes them in the other source.
 */
public abstract class IndexSection<T> {
    public final IndexOwner indexOwner;
    public final IndexSource indexSource;
    public final SectionChangeSet adErrorInfo;

    public IndexSection(IndexOwner indexOwner, IndexSource indexSource, SectionChangeSet adErrorInfo) {
        this.indexOwner = indexOwner;
        this.indexSource = indexSource;
        this.adErrorInfo = adErrorInfo;
    }

    public abstract T keyOf(NodeKey nodeKey);

    public abstract T get(KeyPool keyPool, T key);

    public abstract ViewState.Counter counterOf(IndexSource indexSource);

    public void onMoved(SectionChangeSet adErrorInfo, int from, int to, int currentIndex, int calculatedTo) {
    }

    public void onRemoved(SectionChangeSet adErrorInfo, int from, int currentIndex) {
    }

    public abstract int size(T key);
}
