package app.internal.data.net.api.picture;

import app.internal.data.net.api.cutout.CutoutFilterItem;

/** One row of the filter list: its filter and bundled icon. */
public class FilterEntry {
    public CutoutFilterItem item;
    public int iconResId;
}
