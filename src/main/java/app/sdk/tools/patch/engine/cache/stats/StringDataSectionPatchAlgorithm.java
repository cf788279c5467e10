/*
 * Patches a string-data section. The parent class drives the work and calls these overrides. The
 * constructor stores the new file's root key and value tasks, plus a holder for each. Each
 * processed item gets its index from the first holder, the second holder records that index, and
 * both task counts go up.
 */
package app.sdk.tools.patch.engine.cache.stats;

import app.sdk.tools.binary.file.SectionTableOfContents;
import app.sdk.tools.binary.file.StringDataItem;
import app.sdk.tools.binary.file.SectionFile;
import app.sdk.tools.binary.file.io.NodeKey;
import app.sdk.tools.patch.engine.model.PatchSource;
import app.sdk.tools.patch.engine.util.SectionSparseIndexMap;

public class StringDataSectionPatchAlgorithm extends SectionPatchAlgorithm<StringDataItem> {
    /**
     * All four fields stay null when no new file is passed, so process can only run on an instance
     * built with a non-null newSym.
     */
    public SectionTableOfContents.DownloadTask counter = null;
    public SectionTableOfContents.DownloadTask cache = null;
    public SectionFile.Position position = null;
    public SectionFile.Position offsetTable = null;

    public StringDataSectionPatchAlgorithm(PatchSource node, SectionFile lastSym, SectionFile newSym, SectionSparseIndexMap parent) {
        super(node, lastSym, parent);
        if (newSym != null) {
            counter = newSym.getRoot().key;
            cache = newSym.getRoot().value;
            position = newSym.getHolder(counter);
            offsetTable = newSym.getHolder(cache);
        }
    }

    @Override
    public StringDataItem children(NodeKey key) {
        return key.empty();
    }

    @Override
    public void move(SectionSparseIndexMap parent, int child, int eventType, int from, int to) {
        // Remaps only when the index changed, so an item with child 3 and from 3 leaves the map
        // untouched.
        if (child != from) {
            parent.remap(child, from);
        }
    }

    @Override
    public SectionTableOfContents.DownloadTask keyOf(SectionFile node) {
        return node.getRoot().key;
    }

    @Override
    public int process(final StringDataItem node) {
        // write the entry, then record its position in the second section
        int n = position.indexOf(node);
        offsetTable.add(n);
        // Each call adds exactly one to both task counts.
        counter.count++;
        cache.count++;
        return n;
    }

    @Override
    public void remove(SectionSparseIndexMap parent, int child, int index) {
        parent.drop(child);
    }
}
