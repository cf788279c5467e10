package photo.watermark;

import java.util.List;

import photo.watermark.magic.module.feature.function.record.RecordItem;

/**
 * Narrows a list of effect records to the ones that have material for them, attaching that
 * material as each record's children.
 */
public interface ShareTarget {
    List<RecordItem> filter(String source, String path, List<RecordItem> data);
}
