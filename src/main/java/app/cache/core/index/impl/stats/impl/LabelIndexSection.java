package app.cache.core.index.impl.stats.impl;

import app.cache.core.impl.impl.IndexSource;
import app.cache.core.impl.impl.Label;
import app.cache.core.impl.impl.ViewState;
import app.cache.core.impl.impl.keys.NodeKey;
import app.cache.core.index.impl.index.IndexOwner;
import app.cache.core.index.impl.ops.SectionChangeSet;
import app.cache.core.index.impl.ops.KeyPool;

/**
 * Keyed by Label; lookups are counted in the cacheCount counter of the other source.
 */
public class LabelIndexSection extends IndexSection<Label> {
    /**
     * Null unless an other source was given; size then cannot run without failing.
     */
    public ViewState.Counter counter = null;
    public IndexSource.Entry entry = null;

    public LabelIndexSection(IndexOwner indexOwner,  IndexSource indexSource, IndexSource otherSource, SectionChangeSet adErrorInfo) {
        super(indexOwner, indexSource, adErrorInfo);

        if(otherSource != null){
            counter = otherSource.getConfig().cacheCount;
            entry = otherSource.attach(counter);
        }
    }

    @Override
    public Label keyOf(NodeKey nodeKey) {
        return nodeKey.toLabel();
    }

    @Override
    public Label get(KeyPool keyPool, Label label) {
        return keyPool.findLabel(label);
    }

    @Override
    public ViewState.Counter counterOf(IndexSource indexSource) {
        return indexSource.getConfig().cacheCount;
    }

    @Override
    public void onMoved(SectionChangeSet adErrorInfo, int from, int to, int currentIndex, int calculatedTo) {
        // Records a move only when the requested target differs from the calculated one.
        if (to != calculatedTo)
            adErrorInfo.moveLabel(to, calculatedTo);
    }

    @Override
    public void onRemoved(SectionChangeSet adErrorInfo, int from, int currentIndex) {
        // Uses the current index, not the original, because prior moves may have shifted
        // positions.
        adErrorInfo.removeLabelAt(currentIndex);
    }

    @Override
    public int size(Label key) {
        // Each lookup adds one access to the other source's cacheCount counter; the result is a
        // position, not a count.
        counter.accesses += 1;
        return this.entry.indexOf(key);
    }
}
