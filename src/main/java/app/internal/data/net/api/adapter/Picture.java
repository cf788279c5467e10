/*
 * Holds one row of a cutout filter list. It draws a FilterEntry's CutoutFilterItem into the icon,
 * name, paid badge and progress views, and sends taps to either the event tracker or the download
 * listener. bind redraws the whole row, while bindPayload refreshes only the loading and selection
 * state. Both hand the non-loading case to updateSelection, which compares the row against the
 * item passed as payload. The last bound item is kept in a field so onClick acts on it.
 */
package app.internal.data.net.api.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.l.camera.lite.business.view.FilterListViewLayout;

import app.internal.data.net.api.sticker.FilterRowDownloadListener;
import app.internal.data.net.api.sticker.EventTracker;
import app.cache.storage.Throttle;
import app.ads.camera.module.ImageLoader;
import app.ads.camera.module.adapter.Drawables;
import app.ads.camera.module.adapter.FilterRowStrings;
import app.ads.camera.module.adapter.FilterItemViewIds;
import sdk.internal.data.net.api.BooleanCheck;
import app.internal.data.net.api.Settings;
import app.internal.data.net.api.cutout.CutoutFilterItem;
import app.internal.data.net.api.picture.FilterEntry;
import app.internal.data.net.api.unlock.UnlockRecords;

public class Picture extends RecyclerView.ViewHolder implements View.OnClickListener {

  public CutoutFilterItem item = null;
  public Context context;
  public FilterRowDownloadListener listener;
  public EventTracker eventTracker;
  public ImageView iconView;
  public ImageView selectView;
  public TextView nameView;
  public ImageView needBuyView;
  public View obscurationView;
  public SeekBar progressBar;
  public View unlockView;
  public ImageView originView;
  public FilterListViewLayout.EditMode editMode;

  public Picture(View
                         itemView, FilterRowDownloadListener listener, EventTracker eventTracker, FilterListViewLayout.EditMode editMode) {
    super(itemView);
    this.context = itemView.getContext();
    this.listener = listener;
    this.eventTracker =  eventTracker;
    iconView = itemView.findViewById(FilterItemViewIds.iv_icon_view);
    selectView = itemView.findViewById(FilterItemViewIds.iv_icon_select_view);
    nameView = itemView.findViewById(FilterItemViewIds.tv_name_view);
    needBuyView = itemView.findViewById(FilterItemViewIds.iv_need_buy_tip);
    obscurationView = itemView.findViewById(FilterItemViewIds.obscuration_view);
    progressBar = itemView.findViewById(FilterItemViewIds.sb_download_progress);
    unlockView = itemView.findViewById(FilterItemViewIds.ll_unlock);
    originView = itemView.findViewById(FilterItemViewIds.iv_origin_view);
    this.editMode = editMode;
    itemView.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // A tap proceeds only when Throttle.isFastClick() returns true, an item is bound, and that
    // item is not mid-download.
    if (Throttle.isFastClick() && item != null && !item.loading) {
      // Paid items whose id, as a string, is in UnlockRecords.items go to the tracker with index
      // 0. Every other tap goes to the download listener, including these items when no tracker is
      // set.
      if (eventTracker != null && item.needBuy && UnlockRecords.items.contains(String.valueOf(item.id))){
        eventTracker.onItemClick(0, item);
      }else {
        if (listener != null) {
          listener.onDownload(0, item);
        }
      }
    }
  }

  public void bind(FilterEntry data, Object payload, Bitmap iconBitmap) {
    item = data.item;
    String name = item.name;
    // The item named exactly Original shows a localized label and the origin marker instead of its
    // raw name.
    if ("Original".equals(name)) {
      nameView.setText(FilterRowStrings.original);
      originView.setVisibility(View.VISIBLE);
    } else {
      nameView.setText(name);
      originView.setVisibility(View.GONE);
    }
    iconView.setTag(null);
    int iconResId = 0;
    // Type 0 draws the entry's bundled drawable, with Original forced to its own background. Type
    // 1 loads the url through Glide with full disk caching. Any other type leaves the icon as it
    // was.
    if (item.type == 0) {
      iconResId = data.iconResId;
      if ("Original".equals(name)) {
        iconResId = Drawables.res_original_bg_edit_filter;
      }
      iconView.setImageResource(iconResId);
    } else if (item.type == 1) {
      Glide.with(context).load(ImageLoader.toUri(item.url))
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(iconView);
    }

    // The badge is hidden by default. Paid items show it as a VIP icon when Settings reports a
    // valid flag, and as a try icon otherwise.
    needBuyView.setVisibility(View.GONE);
    if (item.needBuy) {
      needBuyView.setVisibility(View.VISIBLE);
      BooleanCheck vipInfo = Settings.instance.get();
      if (vipInfo != null && vipInfo.isValidBoolean()) {
        needBuyView.setImageResource(Drawables.icon_vip);
      } else {
        needBuyView.setImageResource(Drawables.icon_try);
      }
    }

    if (editMode == FilterListViewLayout.EditMode.CUT_EDIT && item.needBuy && UnlockRecords.items.contains(String.valueOf(item.id))) {
      unlockView.setVisibility(View.GONE);
    } else {
      unlockView.setVisibility(View.GONE);
    }

    // 确定是否下载
    if (item.loading) {
      // A downloading row shows the overlay and its current progress and skips selection styling.
      obscurationView.setVisibility(View.VISIBLE);
      progressBar.setVisibility(View.VISIBLE);
      progressBar.setProgress(item.progress);
    } else {
      // payload must be a CutoutFilterItem or null, or the cast throws ClassCastException.
      updateSelection(data,  (CutoutFilterItem) payload);
    }
  }

  /**
   * Selection uses equals against the passed item, so a null item leaves every row unselected. A
   * selected row hides its name. Original keeps its name and never shows the select marker, though
   * its icon can still be selected.
   */
  public final void updateSelection(FilterEntry data, CutoutFilterItem seletecItem) {
    obscurationView.setVisibility(View.GONE);
    progressBar.setVisibility(View.GONE);
    boolean isSelected = seletecItem != null && seletecItem.equals(data.item);
    iconView.setSelected(isSelected);
    selectView.setSelected(isSelected);
    nameView.setVisibility(isSelected ? View.GONE : View.VISIBLE);
    if ("Original".equals(data.item.name)) {
      selectView.setSelected(false);
      nameView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Lighter rebind for partial updates that leaves the name, icon and badge as last bound.
   */
  public void bindPayload(FilterEntry data, Object payload) {
    item = data.item;
    if (item.loading) {
      obscurationView.setVisibility(View.VISIBLE);
      progressBar.setVisibility(View.VISIBLE);
      progressBar.setProgress(item.progress);
    } else {
      updateSelection(data, (CutoutFilterItem) payload);
    }
    if (editMode == FilterListViewLayout.EditMode.CUT_EDIT && item.needBuy && UnlockRecords.items.contains(String.valueOf(item.id))) {
      unlockView.setVisibility(View.GONE);
    } else {
      unlockView.setVisibility(View.GONE);
    }
  }

  public void onRecycled() {
  }

}
