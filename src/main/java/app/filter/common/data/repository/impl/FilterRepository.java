package app.filter.common.data.repository.impl;

import app.filter.core.data.source.cache.FilterCatalogItem;
import app.filter.core.data.source.cache.FilterCatalog;

/** Filters by id, from the filter catalogue. */
public final class FilterRepository {
    public static final FilterRepository INSTANCE = new FilterRepository();

    /**
     * The unpacked file of the catalogue filter with id {@code filterId}, or null when the id is not
     * a number, the catalogue does not know it or it is not on the device.
     */
    public String resolveFilter(String filterId) {
        int id;
        try {
            id = Integer.parseInt(filterId.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        FilterCatalogItem filter = FilterCatalog.INSTANCE.findFilter(id);
        return filter == null ? null : filter.localPath;
    }
}
