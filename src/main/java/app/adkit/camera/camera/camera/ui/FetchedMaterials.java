package app.adkit.camera.camera.camera.ui;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.adkit.camera.camera.camera.item.MaterialItem;

/** The materials the app has fetched, looked up by id. */
public final class FetchedMaterials {
    public static final Map<Integer, MaterialItem> items = new ConcurrentHashMap<>();

    private FetchedMaterials() {
    }

    /** The fetched material with this id, or null when it was never fetched. */
    public static MaterialItem fetch(Context context, int id) {
        return items.get(id);
    }
}
