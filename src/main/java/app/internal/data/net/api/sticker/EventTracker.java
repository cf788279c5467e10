package app.internal.data.net.api.sticker;

import app.internal.data.net.api.cutout.CutoutFilterItem;

/** Told when an unlocked paid filter row is tapped. */
public interface EventTracker {
    void onItemClick(int position, CutoutFilterItem item);
}
