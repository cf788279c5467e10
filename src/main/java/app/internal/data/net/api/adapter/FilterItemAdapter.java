/*
 * Feeds a RecyclerView with FilterItem rows and inflates each one into a FilterRowHolder that gets
 * the shared download listener and event tracker. It keeps at most one selected flag across the
 * list. selectPosition and clearSelection change the items in place and then redraw every row. A
 * null list is treated as empty throughout.
 */
package app.internal.data.net.api.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.internal.data.net.api.picture.FilterItem;
import app.internal.data.net.api.sticker.EventTracker;
import app.ads.camera.module.adapter.FilterItemLayouts;

public class FilterItemAdapter extends RecyclerView.Adapter<FilterRowHolder> {

  public List<FilterItem> items;
  public app.internal.data.net.api.sticker.FilterRowDownloadListener listener;
  public EventTracker eventTracker;

  public FilterItemAdapter(List<FilterItem> items, app.internal.data.net.api.sticker.FilterRowDownloadListener listener,EventTracker eventTracker) {
    this.items = items;
    this.listener = listener;
    this.eventTracker = eventTracker;
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  public void refreshAll() {
    if (items != null) {
      // The payload is false, but only the two-argument onBindViewHolder is overridden, so every
      // row in range is fully rebound through holder.bind.
      notifyItemRangeChanged(0, items.size(), false);
    }
  }

  @Override
  public void onBindViewHolder(FilterRowHolder holder, int position) {
    holder.bind(position, items.get(position));
  }

  @Override
  public void onViewRecycled(FilterRowHolder holder) {
    super.onViewRecycled(holder);
    holder.onRecycled();
  }

  /**
   * Matches on each item's own position field, not its list index, and returns the list index of
   * the last match. For example, items with positions 5, 7 and 9 and an argument of 7 select index
   * 1. Returns 0 when nothing matches or the list is empty.
   */
  public int selectPosition(int position) {
    int selectIndex = 0;
    if (items != null && items.size() > 0) {
      int size = items.size();
      for (int i = 0; i < size; i++) {
        FilterItem item = items.get(i);
        // Null entries are skipped and keep no selection state.
        if (item != null) {
          if (item.position == position) {
            item.selected = true;
            selectIndex = i;
          } else {
            item.selected = false;
          }
        }
      }
      notifyDataSetChanged();
    }
    return selectIndex;
  }

  public void clearSelection() {
    if (items != null && items.size() > 0) {
      for (FilterItem item : items) {
        if (item != null && item.selected) {
          item.selected = false;
        }
      }
      notifyDataSetChanged();
    }
  }

  @Override
  public FilterRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new FilterRowHolder(
      LayoutInflater.from(parent.getContext())
        .inflate(FilterItemLayouts.item_operation_ui_filter_view, parent, false),
      listener,eventTracker
    );
  }
}
