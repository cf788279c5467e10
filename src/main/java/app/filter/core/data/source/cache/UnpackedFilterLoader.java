package app.filter.core.data.source.cache;

import android.content.Context;

import app.filter.core.data.source.cache.loader.FilterLoader;

/** The loader of an unpacked catalogue filter (any kind but 1). */
public class UnpackedFilterLoader implements FilterLoader {
    public final Context context;
    public final FilterCatalogItem filter;

    public UnpackedFilterLoader(Context context, FilterCatalogItem filter) {
        this.context = context;
        this.filter = filter;
    }
}
