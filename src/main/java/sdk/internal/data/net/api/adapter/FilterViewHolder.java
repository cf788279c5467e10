package sdk.internal.data.net.api.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.l.camera.lite.business.view.FilterListViewLayout;

import sdk.internal.data.net.api.filter.FilterItem;
import sdk.internal.data.net.api.model.DownloadTask;
import sdk.internal.data.net.api.model.FilterTracker;
import sdk.internal.data.net.api.picture.FilterStripRow;

/** A row of the filter strip: marked selected while its filter is the strip's selection. */
public class FilterViewHolder extends RecyclerView.ViewHolder {
    public final DownloadTask defaultFilter;
    public final FilterTracker tracker;
    public final FilterListViewLayout.EditMode editMode;

    public FilterViewHolder(@NonNull View itemView, DownloadTask defaultFilter, FilterTracker tracker,
                            FilterListViewLayout.EditMode editMode) {
        super(itemView);
        this.defaultFilter = defaultFilter;
        this.tracker = tracker;
        this.editMode = editMode;
    }

    public void bind(FilterStripRow item, FilterItem selected, Object payload) {
        updateSelected(item, selected);
    }

    public void updateSelected(FilterStripRow item, FilterItem selected) {
        itemView.setSelected(selected != null && item != null && item.filterItem != null
                && item.filterItem.id == selected.id);
    }

    public void recycle() {
        itemView.setSelected(false);
    }
}
