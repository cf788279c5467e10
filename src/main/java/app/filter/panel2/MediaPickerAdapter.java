/*
 * Shows a list of FilterPickerCell entries in a RecyclerView and keeps track of which
 * FilterStripItem is chosen, holding both in public fields. setItems and refresh read the chosen
 * sticker again from FilterStripCatalog.selection and rebind every cell. setSelected and
 * notifyStateChanged notify every position with a Boolean.FALSE payload, so the payload overload
 * of onBindViewHolder only calls updateState and skips resizing and thumbnail loading. The
 * panel-facing methods at the end delegate to these. Taps go from each view holder straight to the
 * listener, not through the adapter.
 */
package app.filter.panel2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.widget.FilterPanelView;

import app.internal.camera.camera.camera.util.FilterStripItem;

import app.internal.camera.camera.camera.util.FilterStripCatalog;

import app.core.common.common.common.support.FilterPickerCellListener;

import app.core.common.common.common.support.FilterApplyListener;

import app.core.common.common.common.runtime.FilterPickerCell;

import app.media.DensityUtil;

/**
 * Adapter for media picker
 */
public class MediaPickerAdapter extends RecyclerView.Adapter<MediaPickerViewHolder> {

    /**
     * Null until setItems; getItemCount then reports 0, so nothing is bound.
     */
    public List<FilterPickerCell> items = null;
    /**
     * Read only in onCreateViewHolder, so a change reaches only holders created afterwards.
     */
    public FilterPanelView.EditMode editMode = FilterPanelView.EditMode.EDIT;
    /**
     * May become null through reset or setSelected(null), which leaves every cell unselected.
     */
    public FilterStripItem selected = FilterStripCatalog.selection.current();
    public FilterPickerCellListener listener = null;
    public FilterApplyListener dataManager = null;

    public MediaPickerAdapter(FilterPickerCellListener listener, FilterApplyListener dataManager) {
        this.listener = listener;
        this.dataManager = dataManager;
    }

    @Override
    public MediaPickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cell = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.v4, parent, false);
        return new MediaPickerViewHolder(cell, listener, dataManager, editMode);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaPickerViewHolder holder, int position, @NonNull List<Object> payloads) {
        // notifyDataSetChanged arrives with no payload and gets a full bind; the FALSE payload
        // from setSelected or notifyStateChanged only refreshes progress and selection.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // partial update
            holder.updateState(items.get(position), selected);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MediaPickerViewHolder holder, int position) {
        FilterPickerCell entity = this.items.get(position);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // The "Original" cell is 1dp wide and the others are 64dp; both are 88dp tall.
        if ("Original".equals(entity.sticker.name)) {
            lp.width = DensityUtil.dpToPx(holder.itemView.getContext(), 1);
            lp.height = DensityUtil.dpToPx(holder.itemView.getContext(), 88);
        } else {
            lp.width = DensityUtil.dpToPx(holder.itemView.getContext(), 64);
            lp.height = DensityUtil.dpToPx(holder.itemView.getContext(), 88);
        }
        // apply new size
        holder.itemView.setLayoutParams(lp);
        // bind data
        holder.bindItem(entity, selected, null);
    }

    @Override
    public void onViewRecycled(@NonNull MediaPickerViewHolder holder) {
        super.onViewRecycled(holder);
        holder.recycle();
    }

    public void setEditMode(FilterPanelView.EditMode editMode) {
        this.editMode = editMode;
    }

    /**
     * Null means no cell is chosen; with no items the value is stored but no cell is notified.
     */
    public void setSelected(@Nullable FilterStripItem selected) {
        this.selected = selected;
        if (this.items != null) {
            this.notifyItemRangeChanged(0, this.items.size(), Boolean.FALSE);
        }
    }

    /**
     * rebind all items with a payload to refresh download progress and selection
     */
    public void notifyStateChanged() {
        if (this.items != null) {
            this.notifyItemRangeChanged(0, this.items.size(), Boolean.FALSE);
        }
    }

    /**
     * Any earlier setSelected is replaced by the catalog's current choice; the caller's list is
     * kept as is, so later edits to it appear only after a notify.
     */
    public void setItems(List<FilterPickerCell> list) {
        this.selected = FilterStripCatalog.selection.current();
        this.items = list;
        this.notifyDataSetChanged();
    }

    /**
     * After the full rebind the listener gets 0 and the catalog's choice, which may be null.
     */
    public void refresh() {
        this.selected = FilterStripCatalog.selection.current();
        this.notifyDataSetChanged();
        if (this.listener != null) {
            this.listener.onSelect(0, this.selected);
        }
    }

    /**
     * Scans in order and takes the first cell whose sticker id matches; that sticker becomes
     * selected and its index is returned. With no items it returns 0; if nothing matches it
     * returns the size, e.g. 5 for five items, which is past the last position and leaves the
     * selection unchanged.
     */
    public int findPositionById(int id) {
        if (this.items == null) {
            return 0;
        }
        for (int i = 0; i < this.items.size(); i++) {
            FilterPickerCell entity = this.items.get(i);
            if (entity.sticker.id == id) {
                this.setSelected(entity.sticker);
                return i;
            }

        }
        // not found: the item count is returned
        return this.items.size();
    }

    // The filter panel (app.widget.FilterPanelView) drives the picker under these names.

    public void setMode(FilterPanelView.EditMode editMode) {
        setEditMode(editMode);
    }

    /** The panel's cells (its FilterItems), in order. */
    public void setItems(Collection<? extends FilterPickerCell> list) {
        // A List<FilterPickerCell> argument resolves to the List overload instead, so this copy
        // into a new ArrayList applies to other collections; null passes through and empties the
        // picker.
        setItems(list == null ? null : new ArrayList<FilterPickerCell>(list));
    }

    /** The place of the filter with {@code id}, which becomes the chosen one; see findPositionById. */
    public int getItemIndex(int id) {
        return findPositionById(id);
    }

    /** Redraws the cells' download progress and selection. */
    public void refreshItems() {
        notifyStateChanged();
    }

    /** Marks {@code sticker} as the chosen filter. */
    public void notifyItemChanged(FilterStripItem sticker) {
        setSelected(sticker);
    }

    /** No filter chosen. */
    public void reset() {
        // Every cell is notified with the payload, so highlights and check icons clear.
        setSelected(null);
    }
}
