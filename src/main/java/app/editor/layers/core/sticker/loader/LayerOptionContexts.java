package app.editor.layers.core.sticker.loader;

import java.util.ArrayList;
import java.util.List;

import app.editor.layers.core.sticker.record.LayerRecord;
import app.ui.data.AppContext2;

/**
 * The option contexts of the sticker layer registry's page: the page's own, the overlay's (21102),
 * the one shown while a layer area is chosen, the one shown with nothing chosen, the option items
 * of each style type, and the history of layers added.
 */
public class LayerOptionContexts {
    public AppContext2 context = new AppContext2(21150);
    public AppContext2 overlay = new AppContext2(21102);
    public AppContext2 layerContext = new AppContext2(21101);
    public AppContext2 emptyContext = new AppContext2(21100);
    /** The items offered for a type-1 layer whose info and own mode are both 1. */
    public final List<AppContext2> snapshotItems = new ArrayList<>();
    /** The items of each style type. */
    public final java.util.Map<Integer, List<AppContext2>> typeItems = new java.util.HashMap<>();
    public final History tracker = new History();

    public AppContext2 getContext() {
        return context;
    }

    public AppContext2 getOverlay() {
        return overlay;
    }

    public AppContext2 getLayerContext() {
        return layerContext;
    }

    public AppContext2 createContext() {
        return emptyContext;
    }

    public void snapshot(List<AppContext2> items) {
        items.addAll(snapshotItems);
    }

    public void loadItems(List<AppContext2> items, int type) {
        List<AppContext2> list = typeItems.get(type);
        if (list != null) {
            items.addAll(list);
        }
    }

    public History getTracker() {
        return tracker;
    }

    /** The layers added, in order. */
    public static class History {
        public final List<LayerRecord> records = new ArrayList<>();

        public void addTracker(LayerRecord record) {
            records.add(record);
        }
    }
}
