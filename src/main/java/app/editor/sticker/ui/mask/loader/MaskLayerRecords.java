package app.editor.sticker.ui.mask.loader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.drawing.erase.BaseLayer;
import app.model.item.MaskEditorEntry;
import app.model.style.MaskLayerRecord;

/** The mask layers of the page and their records, and the records kept as they were (snapshots). */
public class MaskLayerRecords {
    public final Map<BaseLayer, MaskLayerRecord> records = new LinkedHashMap<>();
    public final List<MaskLayerRecord> snapshots = new ArrayList<>();

    public MaskLayerRecord get(BaseLayer layer) {
        return layer == null ? null : records.get(layer);
    }

    /** The layer whose record stands for the entry, or null. */
    public BaseLayer getEntry(MaskEditorEntry item) {
        for (Map.Entry<BaseLayer, MaskLayerRecord> entry : records.entrySet()) {
            if (entry.getValue().getIdentity() == item) {
                return entry.getKey();
            }
        }
        return null;
    }

    public MaskLayerRecord createBackgroundMask(MaskEditorEntry identity) {
        return new MaskLayerRecord(identity);
    }

    public void snapshot(MaskLayerRecord record) {
        if (record != null) {
            snapshots.add(record);
        }
    }

    /** The entry type of the next layer of a kind: from 21150 up, one a layer. */
    public int getIndex(int kind) {
        return 21150 + records.size();
    }

    public MaskLayerRecord add(BaseLayer layer, int type) {
        MaskLayerRecord record = new MaskLayerRecord(new MaskEditorEntry(type));
        records.put(layer, record);
        return record;
    }
}
