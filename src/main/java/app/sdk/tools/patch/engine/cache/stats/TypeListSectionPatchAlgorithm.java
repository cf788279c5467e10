/*
 * Patches a type-list section of records. The constructor takes the new file's root entries task
 * and the holder for it. Each processed record raises that task's count and is then applied
 * through the holder, whose result is returned as the record's index. wrap passes records through
 * IndexMap.adjust. Moves swap indexes and removals go by index in the sparse map.
 */
package app.sdk.tools.patch.engine.cache.stats;

import app.sdk.tools.binary.file.SectionTableOfContents;
import app.sdk.tools.binary.file.Record;
import app.sdk.tools.binary.file.SectionFile;
import app.sdk.tools.binary.file.io.NodeKey;
import app.sdk.tools.patch.engine.model.PatchSource;
import app.sdk.tools.patch.engine.util.SectionSparseIndexMap;
import app.sdk.tools.patch.engine.util.IndexMap;

public class TypeListSectionPatchAlgorithm extends SectionPatchAlgorithm<Record> {
    public SectionTableOfContents.DownloadTask counter = null;
    public SectionFile.Position position = null;

    public TypeListSectionPatchAlgorithm(PatchSource node, SectionFile lastSym, SectionFile newSym, SectionSparseIndexMap parent) {
        super(node, lastSym, parent);
        if (newSym != null) {
            counter = newSym.getRoot().entries;
            position = newSym.getHolder(counter);
        }
    }

    @Override
    public int process(final Record node) {
        // The count is raised before apply runs, so it has already grown even if apply throws.
        counter.count++;
        return position.apply(node);
    }

    @Override
    public Record wrap(IndexMap key, Record child) {
        return key.adjust(child);
    }

    @Override
    public void move(SectionSparseIndexMap parent, int child, int eventType, int from, int to) {
        // Swaps only when the two indexes differ. Unlike the string section, which remaps child to
        // from, this move does not use child or from.
        if (eventType != to) {
            parent.swap(eventType, to);
        }
    }

    @Override
    public SectionTableOfContents.DownloadTask keyOf(SectionFile node) {
        return node.getRoot().entries;
    }

    @Override
    public Record children(NodeKey key) {
        return key.readRecord();
    }

    @Override
    public void remove(SectionSparseIndexMap parent, int child, int index) {
        // Removes by the position index rather than by the child passed alongside it.
        parent.removeAt(index);
    }
}
