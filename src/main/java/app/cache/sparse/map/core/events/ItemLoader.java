package app.cache.sparse.map.core.events;

import app.cache.sparse.core.core.CounterSectionItem;
import app.cache.sparse.core.core.LayerData;
import app.cache.sparse.core.core.RemoveWatermarkDialog2;

/** Loads a section's item again after the keys moved; the items hold no keys, so each stands as it is. */
public class ItemLoader {
    public LayerData loadLayer(LayerData item) {
        return item;
    }

    public RemoveWatermarkDialog2 loadDialog(RemoveWatermarkDialog2 item) {
        return item;
    }

    public CounterSectionItem load(CounterSectionItem item) {
        return item;
    }
}
