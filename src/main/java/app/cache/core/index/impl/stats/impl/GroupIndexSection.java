package app.cache.core.index.impl.stats.impl;

import app.cache.core.impl.impl.Group;
import app.cache.core.impl.impl.IndexSource;
import app.cache.core.impl.impl.ViewState;
import app.cache.core.impl.impl.keys.NodeKey;
import app.cache.core.index.impl.index.IndexOwner;
import app.cache.core.index.impl.ops.SectionChangeSet;
import app.cache.core.index.impl.ops.KeyPool;

/**
 * Keyed by Group; lookups are counted in the groupCount counter of the other source.
 */
public class GroupIndexSection extends IndexSection<Group> {

    /**
     * Null unless an other source was given; size dereferences it unguarded.
     */
    public ViewState.Counter counter = null;
    public IndexSource.Entry entry = null;

    public GroupIndexSection(IndexOwner indexOwner,  IndexSource indexSource, IndexSource otherSource, SectionChangeSet adErrorInfo) {
        super(indexOwner, indexSource, adErrorInfo);

        if(otherSource != null){
            counter = otherSource.getConfig().groupCount;
            entry = otherSource.attach(counter);
        }
    }

    @Override
    public Group keyOf(NodeKey nodeKey) {
        return nodeKey.toGroup();
    }

    @Override
    public Group get(KeyPool keyPool, Group group) {
        return keyPool.findGroup(group);
    }

    @Override
    public ViewState.Counter counterOf(IndexSource indexSource) {
        return indexSource.getConfig().groupCount;
    }

    @Override
    public void onMoved(SectionChangeSet adErrorInfo, int from, int to, int currentIndex, int calculatedTo) {
        // Only a move whose target differs from the calculated target is recorded, and it moves to
        // the calculated position.
        if (to != calculatedTo)
            adErrorInfo.moveGroup(to, calculatedTo);
    }

    @Override
    public void onRemoved(SectionChangeSet adErrorInfo, int from, int currentIndex) {
        // Removes at the current index rather than the original one, since earlier moves may have
        // shifted the group.
        adErrorInfo.removeGroupAt(currentIndex);
    }

    @Override
    public int size(Group key) {
        // Each lookup adds one access to the other source's groupCount counter.
        counter.accesses += 1;
        return this.entry.countGroup(key);
    }
}
