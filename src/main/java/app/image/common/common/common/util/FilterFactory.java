package app.image.common.common.common.util;

import android.content.Context;

import app.filter.cache.FilterCache;
import app.filter.cache.FilterItem;
import app.image.common.common.common.util.kit.ImageFilter;

/**
 * Makes the applicable form of a camera filter from its downloaded data.
 */
public final class FilterFactory {
    public static final FilterFactory INSTANCE = new FilterFactory();

    private FilterFactory() {
    }

    /**
     * The filter's look-up table or shader, read from its files if needed, at the filter's own
     * strength; null for the no-filter item or a filter whose data is not there.
     */
    public ImageFilter createFilter(Context context, FilterItem item) {
        if (item == null || item.id == FilterCache.original().id) {
            return null;
        }
        FilterCache.ensureLoaded(item.id);
        FilterItem loaded = FilterCache.getItem(item.id);
        FilterItem source = loaded != null ? loaded : item;
        if (source.data == null && (source.shaderCode == null || source.shaderCode.isEmpty())) {
            return null;
        }
        ImageFilter filter = new ImageFilter(source.data, source.shaderCode);
        filter.setIntensity(source.percent);
        return filter;
    }
}
