package app.internal.data.net.api.adapter;

import android.view.View;

import app.internal.data.net.api.picture.FilterItem;
import app.internal.data.net.api.sticker.FilterRowDownloadListener;
import app.internal.data.net.api.sticker.EventTracker;

/** FilterItemAdapter's row: the filter row Picture, bound with the row's own selection. */
public class FilterRowHolder extends Picture {
    public FilterRowHolder(View itemView, FilterRowDownloadListener listener, EventTracker eventTracker) {
        super(itemView, listener, eventTracker, null);
    }

    public void bind(int position, FilterItem item) {
        bind(item, item.selected ? item.item : null, null);
    }
}
