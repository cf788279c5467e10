package app.sdk.tools.patch.engine.util;

import com.tencent.tinker.commons.dexpatcher.util.SparseIndexMap;

/**
 * The move/removal record of the section algorithms: string ids are remapped or dropped, type list
 * offsets swapped or removed, kept in tinker's {@link SparseIndexMap}.
 */
public class SectionSparseIndexMap extends SparseIndexMap {

    public void remap(int oldIndex, int newIndex) {
        mapStringIds(oldIndex, newIndex);
    }

    public void drop(int index) {
        markStringIdDeleted(index);
    }

    public void swap(int oldOffset, int newOffset) {
        mapTypeListOffset(oldOffset, newOffset);
    }

    public void removeAt(int offset) {
        markTypeListDeleted(offset);
    }
}
