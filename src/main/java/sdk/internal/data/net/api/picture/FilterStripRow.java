package sdk.internal.data.net.api.picture;

import sdk.internal.data.net.api.filter.FilterItem;

/** One row of the filter strip: the filter it shows. */
public class FilterStripRow {
    public FilterItem filterItem;
}
