package app.editor.sticker.ui.mask.loader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.drawing.erase.BaseLayer;
import app.model.item.MaskEditorEntry;
import app.model.style.AdStyle;

/** The mask layers of the page and their records, and the records kept as they were (snapshots). */
public class RewardInfo {
    public final Map<BaseLayer, AdStyle> records = new LinkedHashMap<>();
    public final List<AdStyle> snapshots = new ArrayList<>();

    public AdStyle get(BaseLayer layer) {
        return layer == null ? null : records.get(layer);
    }

    /** The layer whose record stands for the entry, or null. */
    public BaseLayer getEntry(MaskEditorEntry item) {
        for (Map.Entry<BaseLayer, AdStyle> entry : records.entrySet()) {
            if (entry.getValue().getIdentity() == item) {
                return entry.getKey();
            }
        }
        return null;
    }

    public AdStyle createBackgroundMask(MaskEditorEntry identity) {
        return new AdStyle(identity);
    }

    public void snapshot(AdStyle record) {
        if (record != null) {
            snapshots.add(record);
        }
    }

    /** The entry type of the next layer of a kind: from 21150 up, one a layer. */
    public int getIndex(int kind) {
        return 21150 + records.size();
    }

    public AdStyle add(BaseLayer layer, int type) {
        AdStyle record = new AdStyle(new MaskEditorEntry(type));
        records.put(layer, record);
        return record;
    }
}
