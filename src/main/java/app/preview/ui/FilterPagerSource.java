package app.preview.ui;

import app.filter.cache.FilterItem;

/**
 * The list of filters an {@link ImagePagerAdapter} pages through.
 */
public interface FilterPagerSource {

    int getItemCount();

    /** The filter at position, or null when there is none. */
    FilterItem getItem(int position);
}
