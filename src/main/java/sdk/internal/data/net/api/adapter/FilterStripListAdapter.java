package sdk.internal.data.net.api.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.l.camera.lite.business.view.FilterListViewLayout;

import java.util.List;

import sdk.ads.camera.module.adapter.FilterItemLayoutIds;
import sdk.internal.data.net.api.filter.FilterItem;
import sdk.internal.data.net.api.filter.FilterItemHolder;
import sdk.internal.data.net.api.model.DownloadTask;
import sdk.internal.data.net.api.model.FilterTracker;
import sdk.internal.data.net.api.picture.FilterStripRow;

/**
 * Adapter for the filter strip. Rows come from items, and each bind compares a row against
 * selected to draw its selection state.
 */
public class FilterStripListAdapter extends RecyclerView.Adapter<FilterViewHolder> {
    public List<FilterStripRow> items = null;
    public FilterListViewLayout.EditMode editMode = FilterListViewLayout.EditMode.EDIT;
    /**
     * Starts as the holder's empty item rather than null. Only clearSelected stores null, so
     * holders must accept a null selection.
     */
    public FilterItem selected = FilterItemHolder.instance.empty();
    public DownloadTask defaultFilter;
    public FilterTracker tracker;

    public FilterStripListAdapter(DownloadTask defaultFilter, FilterTracker tracker) {
        this.defaultFilter = defaultFilter;
        this.tracker = tracker;
    }

    @Override
    public int getItemCount() {
        // Null items means no list has been set yet and is shown as an empty strip.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<FilterStripRow> items) {
        // Replacing the list drops the old selection, since it may not exist in the new rows.
        selected = FilterItemHolder.instance.empty();
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelected(FilterItem selected) {
        this.selected = selected;
        if (items != null) {
            // The non-empty payload sends these rows through updateSelected instead of a full
            // rebind.
            notifyItemRangeChanged(0, items.size(), false);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        holder.bind(items.get(position), selected, null);
    }


    /**
     * Selects the first row whose filter id equals resId and returns its index. With no match it
     * returns items.size(), which is one past the last row, and the selection is left unchanged.
     * With no list it returns 0.
     */
    public int findPosition(int resId) {
        int pos = 0;
        if (items == null)
            return 0;
        for (FilterStripRow item : items) {
            if (item.filterItem.id == resId) {
                setSelected(item.filterItem);
                return pos;
            }
            pos++;
        }
        return pos;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // editMode is read only here, so a later setEditMode affects newly created holders only,
        // not ones already bound.
        FilterViewHolder holder = new FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(FilterItemLayoutIds.item_operation_ui_filter_view, parent, false), defaultFilter, tracker, editMode);
        return holder;
    }

    public void refreshSelection() {
        if (items != null) {
            notifyItemRangeChanged(0, items.size(), false);
        }
    }

    @Override
    public void onViewRecycled(@NonNull FilterViewHolder holder) {
        super.onViewRecycled(holder);
        // Lets the holder release its own state before it is reused for another row.
        holder.recycle();
    }

    public void setEditMode(FilterListViewLayout.EditMode editMode) {
        this.editMode = editMode;
    }

    public void clearSelected() {
        selected = null;
        notifyDataSetChanged();
    }

    public void resetSelected() {
        selected = FilterItemHolder.instance.empty();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload means a full bind. Any payload, such as the one from setSelected, only
        // refreshes the selection.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.updateSelected(items.get(position), selected);
        }
    }
}
