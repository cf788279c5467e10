package app.sdk.tools.patch.engine.cache.stats;

import app.sdk.tools.binary.file.SectionTableOfContents;
import app.sdk.tools.binary.file.SectionFile;
import app.sdk.tools.binary.file.io.NodeKey;
import app.sdk.tools.patch.engine.model.PatchSource;
import app.sdk.tools.patch.engine.util.SectionSparseIndexMap;
import app.sdk.tools.patch.engine.util.IndexMap;

/**
 * Base of the section patch algorithms: each reads its next item from the patch, adjusts it,
 * writes it into the new file, and records where old items moved or that they were removed.
 */
public abstract class SectionPatchAlgorithm<T> {
    public final PatchSource node;
    public final SectionFile lastSym;
    public final SectionSparseIndexMap parent;

    public SectionPatchAlgorithm(PatchSource node, SectionFile lastSym, SectionSparseIndexMap parent) {
        this.node = node;
        this.lastSym = lastSym;
        this.parent = parent;
    }

    public abstract SectionTableOfContents.DownloadTask keyOf(SectionFile node);

    public abstract T children(NodeKey key);

    public T wrap(IndexMap key, T child) {
        return child;
    }

    public abstract int process(T node);

    public void move(SectionSparseIndexMap parent, int child, int eventType, int from, int to) {
    }

    public void remove(SectionSparseIndexMap parent, int child, int index) {
    }
}
