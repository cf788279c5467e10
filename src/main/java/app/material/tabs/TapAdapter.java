/*
 * Adapter for a row of TimeEntry items with one selected position, sizing every cell as a square.
 * createItemViewHolder inflates the square cells, bindItemViewHolder tells each holder whether its
 * position is the selected one, and the setters change that selection.
 */
package app.material.tabs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import photo.watermark.FusionResultLayouts;
import app.aging.filter.TimeEntry;
import app.media.DensityUtil;
import app.ui.immersive.BaseAdapter;

import app.cache.util.AppFacade;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TapAdapter extends BaseAdapter<TimeEntry> {
  /**
   * A single index, so at most one item is marked; it is not checked against the item count.
   */
  public int selectedPosition;

  /**
   * Computed once at construction from the screen width. For example, on a 1080 px screen where
   * 52dp is 156 px, the side is (1080 - 156) / 4 = 231 px.
   */
  public float itemWidth;

  public TapAdapter() {
    new ArrayList<>();
    // item size: a quarter of the screen width less 52dp
    this.itemWidth = (DensityUtil.getScreenWidth(AppFacade.getContext()) - DensityUtil.dpToPx(AppFacade.getContext(), 52.0F)) / 4;
  }

  public final int getSelectedPosition() {
    return this.selectedPosition;
  }

  public final void setSelectedPosition(int position) {
    this.selectedPosition = position;
    this.notifyDataSetChanged();
  }

  /**
   * Stores the selection without calling notifyDataSetChanged itself; a null list keeps the
   * current items but still moves the selection.
   */
  public final void setData(List<TimeEntry> list, int position) {
    this.selectedPosition = position;
    if (list != null) {
      this.setItems(list);
    }
  }

  @Override
  public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    Context context = parent.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "parent.context");
    View view = getLayoutInflater(context).inflate(FusionResultLayouts.item_tap_position_view,
            parent, false);
    Unit unit = Unit.INSTANCE;
    // Width and height both take itemWidth truncated to int, so every cell is square.
    view.getLayoutParams().width = (int) this.itemWidth;
    view.getLayoutParams().height = (int) this.itemWidth;
    Intrinsics.checkNotNullExpressionValue(view, "getLayoutInflater(parent.context).inflate(\n                R.layout.item_tap_position_view,\n                parent,\n                false\n            ).apply {\n                layoutParams.width = mItemWidth.toInt()\n                layoutParams.height = mItemWidth.toInt()\n            }");
    return new PickerEntryViewHolder(view);
  }

  @Override
  public void bindItemViewHolder(ViewHolder viewHolder, int position) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    TimeEntry data = this.getData(position);
    // Rows whose data is null, or whose holder is not a PickerEntryViewHolder, are left unbound.
    if (data != null) {
      PickerEntryViewHolder holder = viewHolder instanceof PickerEntryViewHolder ? (PickerEntryViewHolder) viewHolder : null;
      if (holder != null) {
        holder.bind(data, this.selectedPosition == position);
      }
    }
  }
}
