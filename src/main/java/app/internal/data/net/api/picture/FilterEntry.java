package app.internal.data.net.api.picture;

import app.internal.data.net.api.cutout.CutoutSticker;

/** One row of the filter list: its filter and bundled icon. */
public class FilterEntry {
    public CutoutSticker item;
    public int iconResId;
}
