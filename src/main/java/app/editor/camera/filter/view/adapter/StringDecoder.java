/*
 * Binds one filter entry to a recycled list cell and routes taps on that cell. bind stores the
 * position and FilterItem, fills the name, icon, download progress and paid-item tip, then calls
 * updateState for the selection look. onClick reads the stored item and position, marks the item
 * selected, and passes it to the EventTracker or the ItemClickListener. bind must run before
 * clicks do anything, because onClick needs a non-null task.
 */
package app.editor.camera.filter.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.camera.module.R;
import app.ads.camera.module.storage.FaceStoreReadyState;
import app.editor.camera.filter.view.AppContext2;
import app.editor.camera.filter.view.AppContextHolder;
import app.editor.camera.filter.view.config.UnlockSettings;
import app.editor.camera.filter.view.listener.EventTracker;
import app.editor.camera.filter.view.listener.ItemClickListener;
import app.editor.camera.filter.view.model.FilterItem;

public class StringDecoder extends RecyclerView.ViewHolder implements View.OnClickListener {

  public View obscurationView;
  public SeekBar beautyGroup;
  public ImageView iconView;
  public ImageView selectView;

  public TextView nameView;
  public ImageView needBuyTip;
  public View unlockView;

  /**
   * Written by bind and read by onClick; while task is still null, taps are ignored.
   */
  public FilterItem task;
  public int position;
  public ItemClickListener listener;
  public EventTracker tracker;

  /**
   * Child views are looked up once here and reused on every bind; the holder itself handles taps
   * on the whole cell.
   */
  public StringDecoder(View rootView, ItemClickListener listener, EventTracker tracker) {
    super(rootView);
    this.listener = listener;
    this.tracker = tracker;
    iconView = (ImageView) rootView.findViewById(R.id.iv_icon_view);
    selectView = (ImageView) rootView.findViewById(R.id.iv_icon_select_view);
    selectView.setBackgroundResource(R.drawable.cutout_res_round_selected_bg);

    nameView = (TextView) rootView.findViewById(R.id.tv_name_view);
    needBuyTip = (ImageView) rootView.findViewById(R.id.iv_need_buy_tip);
    obscurationView = rootView.findViewById(R.id.obscuration_view);
    unlockView = rootView.findViewById(R.id.ll_unlock);
    beautyGroup = (SeekBar) rootView.findViewById(R.id.sb_download_progress);
    rootView.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    // Clicks are ignored until FaceStoreReadyState reports ready, so selected is not set either.
    if (!FaceStoreReadyState.isReady()) {
      return;
    }
    if (task != null) {
      // The item is marked selected before dispatch, so the tracker or listener already sees it as
      // selected.
      task.selected = true;
      // A paid item whose id is enabled in UnlockSettings goes to the tracker; if the tracker is
      // null, the listener receives it instead.
      if (tracker != null && task.needBuy && UnlockSettings.settings.isEnabled(String.valueOf(task.id))) {
        tracker.track(position, task);
      } else if (listener != null) {
        listener.onSelected(position, task);
      }
    }
  }

  public void bind(int position, FilterItem task) {
    this.position = position;
    this.task = task;
    String description = task.name;

    nameView.setText(description);
    iconView.setTag(null);
    // The progress bar appears only while downloading, and task.progress is passed straight to the
    // SeekBar.
    if (this.task.downloading) {
      beautyGroup.setVisibility(View.VISIBLE);
      beautyGroup.setProgress(this.task.progress);
    } else {
      beautyGroup.setVisibility(View.GONE);
    }
    int resId = task.iconRes;
    iconView.setImageResource(resId);
    if (this.task.needBuy && UnlockSettings.settings.isEnabled(String.valueOf(this.task.id))) {
      unlockView.setVisibility(View.GONE);
    } else {
      unlockView.setVisibility(View.GONE);
    }
    // The tip is hidden first so a recycled cell does not keep the previous item's tip.
    needBuyTip.setVisibility(View.GONE);
    if (this.task.needBuy) {
      needBuyTip.setVisibility(View.VISIBLE);
      AppContext2 context = AppContextHolder.instance.getContext();
      // A null context falls back to the try icon.
      if (context != null && context.isVip()) {
        needBuyTip.setImageResource(R.drawable.icon_vip);
      } else {
        needBuyTip.setImageResource(R.drawable.icon_try);
      }
    }
    updateState(task);
  }

  public void clear() {
  }

  /**
   * Can be called on its own to refresh selection without a full rebind. For example, a selected
   * item with id 7 lights selectView, while a selected item with id 1000 lights iconView.
   */
  public final void updateState(FilterItem task) {
    obscurationView.setVisibility(View.GONE);
    // item 1000 hides its name and marks the icon itself as selected
    if (task.id == 1000) {
      nameView.setVisibility(View.GONE);
      iconView.setSelected(task.selected);
      selectView.setSelected(false);
    } else {
      nameView.setVisibility(View.VISIBLE);
      iconView.setSelected(false);
      selectView.setSelected(task.selected);
    }
  }

}
