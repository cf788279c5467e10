/*
 * Adapts TimeEntry items into tabs, each a fixed fraction of the screen width, and tracks one
 * selected entry. Each holder gets the item listener when it is created and gets the selected item
 * on every bind. A change of selection rebinds all rows so that each row can compare its entry
 * with the new selection.
 */
package app.material.tabs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.media.DensityUtil;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import photo.watermark.FusionResultLayouts;
import app.aging.filter.TimeEntry;

import kotlin.jvm.internal.Intrinsics;

import app.ui.immersive.BaseAdapter;

public final class TimeEntryTabAdapter extends BaseAdapter<TimeEntry> {
    public Function2<? super Integer, ? super TimeEntry, Unit> itemListener;
    public TimeEntry selectedItem;

    public final void setSelectedItem(TimeEntry bean) {
        this.selectedItem = bean;
        // Rebinds every row, not only the old and new selections, with false as the payload.
        notifyItemRangeChanged(0, getItems().size(), false);
    }

    /**
     * Returns the index of the first entry whose id matches. If none matches, it returns the item
     * count, for example 5 for five items, and leaves the selection unchanged.
     */
    public final int selectById(String id) {
        int i = 0;
        for (TimeEntry timeEntry : getItems()) {
            if (Intrinsics.areEqual(timeEntry.getId(), id)) {
                setSelectedItem(timeEntry);
                return i;
            }
            i++;
        }
        return i;
    }

    public final void setItemListener(Function2<? super Integer, ? super TimeEntry, Unit> listener) {
        this.itemListener = listener;
    }

    @Override
    public BaseAdapter.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View inflate = getLayoutInflater(context).inflate(FusionResultLayouts.item_material_tap_view, viewGroup, false);
        // The width is the screen width divided by 4.5 and truncated. For example, 1080 px gives
        // 240 px, so four and a half tabs fit across.
        int screenWidth = (int) (((float) ((int) DensityUtil.getScreenWidth(inflate.getContext()))) / 4.5f);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = screenWidth;
        // The listener is read when the holder is created, so holders made before a later
        // setItemListener keep the earlier one.
        return new WatermarkEntryViewHolder(inflate, this.itemListener);
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder viewHolder, int i) {
        TimeEntry data = getData(i);
        // A null entry skips binding, so the row keeps its previous content.
        if (data == null) {
            return;
        }
        WatermarkEntryViewHolder watermarkHolder = null;
        if (viewHolder instanceof WatermarkEntryViewHolder) {
            watermarkHolder = (WatermarkEntryViewHolder) viewHolder;
        }
        if (watermarkHolder != null) {
            watermarkHolder.bind(data, this.selectedItem, i);
        }
    }
}
