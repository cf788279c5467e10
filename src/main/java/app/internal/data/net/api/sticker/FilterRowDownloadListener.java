package app.internal.data.net.api.sticker;

import app.internal.data.net.api.cutout.CutoutFilterItem;

/** Told when a filter row is tapped: the filter is to be downloaded (or applied). */
public interface FilterRowDownloadListener {
    void onDownload(int position, CutoutFilterItem item);
}
