package app.cache.core.index.impl.stats.impl;

import app.cache.core.impl.impl.IndexSource;
import app.cache.core.impl.impl.Unit;
import app.cache.core.impl.impl.ViewState;
import app.cache.core.impl.impl.keys.NodeKey;
import app.cache.core.index.impl.index.IndexOwner;
import app.cache.core.index.impl.ops.SectionChangeSet;
import app.cache.core.index.impl.ops.KeyPool;

/**
 * Keyed by Unit; lookups are counted in the pageIndex counter of the other source.
 */
public class UnitIndexSection extends IndexSection<Unit> {

    /**
     * Stays null when no other source is given; size then fails on the increment, so callers must
     * pass a non-null other source before using it.
     */
    public ViewState.Counter counter = null;
    public IndexSource.Entry entry = null;

    public UnitIndexSection(IndexOwner indexOwner, IndexSource indexSource, IndexSource otherSource, SectionChangeSet adErrorInfo) {
        super(indexOwner, indexSource, adErrorInfo);

        if(otherSource != null){
            counter = otherSource.getConfig().pageIndex;
            entry = otherSource.attach(counter);
        }
    }

    @Override
    public Unit keyOf(NodeKey nodeKey) {
        return nodeKey.toUnit();
    }

    @Override
    public Unit get(KeyPool keyPool, Unit unit) {
        return keyPool.find(unit);
    }

    @Override
    public ViewState.Counter counterOf(IndexSource indexSource) {
        return indexSource.getConfig().pageIndex;
    }

    @Override
    public void onMoved(SectionChangeSet adErrorInfo, int from, int to, int currentIndex, int calculatedTo) {
        // Skips the call when the element already sits at its current index, so no empty move is
        // recorded.
        if (from != currentIndex)
            adErrorInfo.move(from, currentIndex);
    }

    @Override
    public void onRemoved(SectionChangeSet adErrorInfo, int from, int currentIndex) {
        // Removes by the original position, unlike the group and label variants, which use the
        // current index.
        adErrorInfo.removeAt(from);
    }

    @Override
    public int size(Unit key) {
        // Every size lookup counts one access on the other source's pageIndex counter before the
        // count is read.
        counter.accesses += 1;
        return this.entry.countUnit(key);
    }
}
