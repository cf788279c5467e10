package app.cartoon.edit.page.feature.record.select.data;

import photo.watermark.magic.module.feature.function.record.RecordItem;

/** Makes the record a record select page starts from, for a function type. */
public final class RecordFactory {
    private RecordFactory() {
    }

    public static RecordItem fromType(String type) {
        RecordItem record = new RecordItem();
        record.setType(type);
        return record;
    }
}
