package app.filter.magic.cache.core.fusion.aging.runtime;

import java.util.List;

import photo.watermark.magic.module.feature.function.record.RecordItem;

/**
 * Holds an id and its items exactly as passed in; the list is stored by reference.
 */
public final class RecordItemGroup {

    public final String id;
    public final List<RecordItem> data;

    public RecordItemGroup(String id, List<RecordItem> data) {
        this.id = id;
        this.data = data;
    }

    public final List<RecordItem> getData() {
        return data;
    }

    public final String getId() {
        return id;
    }

}
