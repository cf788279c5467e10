package app.filters.bitmap;

import app.internal.camera.camera.camera.util.FilterStripItem;

/** The filter strip's fixed entries: ALL is the strip's "no filter" entry, the catalogue's Original. */
public enum FilterStripEntry {
    ALL;

    public FilterStripItem getValue() {
        return app.internal.camera.camera.camera.util.FilterStripCatalog.EMPTY.get();
    }
}
