package app.sdk.tools.patch.engine.util;

import app.sdk.tools.binary.file.Record;
import com.tencent.tinker.commons.dexpatcher.util.AbstractIndexMap;

/** Adjusts the indices inside an item through tinker's {@link AbstractIndexMap}. */
public class IndexMap {
    private final AbstractIndexMap map;

    public IndexMap(AbstractIndexMap map) {
        this.map = map;
    }

    public Record adjust(Record item) {
        return new Record(map.adjust(item.list));
    }
}
