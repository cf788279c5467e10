package app.style.camera.camera.camera.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.filter.core.data.source.cache.FilterCatalogItem;
import app.filter.core.data.source.cache.FilterCatalog;
import app.style.camera.camera.camera.model.FilterItem;

/** The cut filters: the catalogue's camera filters it holds now, "Original" (no filter) first. */
public final class CutFilterLoader {
    private CutFilterLoader() {
    }

    public static List<FilterItem> loadFilters(Context context) {
        List<FilterItem> items = new ArrayList<>();
        FilterCatalogItem original = FilterCatalog.INSTANCE.getOriginal();
        items.add(new FilterItem(original.id, original.label, original.localPath));
        for (Map.Entry<String, List<FilterCatalogItem>> group : FilterCatalog.cameraFilterMap.entrySet()) {
            for (FilterCatalogItem filter : group.getValue()) {
                if (filter.id != original.id) {
                    items.add(new FilterItem(filter.id, filter.label, filter.localPath));
                }
            }
        }
        return items;
    }
}
