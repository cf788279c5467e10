/*
 * Binds one photo tile of the album grid and toggles its selection. bind loads the thumbnail,
 * numbers the tile by the picture id's position in sIds, and wires tap and long-press to the
 * optional listener and the adapter's indexListener. toggleSelect flips the selected flag, reports
 * through the listener, and refreshes one row or all rows. sIds is only read here.
 */
package album.photo.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.album.common.ImageStore;
import app.album.common.AlbumSharedData;
import app.cache.storage.Throttle;
import app.gallery.guide.item.GalleryDrawables;
import app.gallery.guide.item.GalleryViewIds;
import app.gallery.guide.item.model.AdView;
import app.ui.immersive.BaseAdapter;
import app.ads.camera.module.ImageLoader;

public final class PictureViewHolder extends BaseAdapter.ViewHolder {
  public final ImageView itemIcon;
  public final FrameLayout coverView;

  public final View checkView;
  public final TextView checkValue;
  public final PickerListener listener;

  public PictureViewHolder(View v, PickerListener listener) {
    super(v);
    this.listener = listener;
    this.itemIcon = v.findViewById(GalleryViewIds.img_item_icon);
    this.coverView = v.findViewById(GalleryViewIds.fl_cover_view);
    this.checkView = v.findViewById(GalleryViewIds.check_view);
    this.checkValue = v.findViewById(GalleryViewIds.tv_check_value);
  }

  public final void bind(AdView picture, List<Long> sIds, int position, AlbumPhotoAdapter adapter) {
    if (this.itemIcon != null) {
      // Default-argument call: only the view and the path are passed, mask 62 selects the defaults.
      ImageLoader.loadWithGlide$default(itemIcon, picture.path, 0, 0, null, false, false, 62, null);
    }
    if (this.checkView != null) {
      final AlbumSharedData layer = ImageStore.INSTANCE.getLayer();
      // The check control shows only when a shared layer exists and its isDirectPick is false; a
      // null layer compares null to false and hides it.
      this.checkView.setVisibility(Objects.equals(layer == null ? null : layer.isDirectPick(), false) ? View.VISIBLE : View.GONE);
      checkView.setOnClickListener(v -> {
        // Taps the throttle refuses are dropped, so quick repeats do not toggle twice.
        if (!Throttle.allow(500L)) {
          return;
        }
        toggleSelect(picture, sIds, position, adapter);
      });
    }
    // Zero-based order of this picture among the selected ids, or -1; the second selected id gives
    // 1 and badge text 2.
    final var index = sIds.contains(picture.getId()) ? sIds.indexOf(picture.getId()) : -1;
    setIndex(index);
    var isSelected = listener == null ? false : listener.isMultiSelect();
    if (this.coverView != null) {
      if (sIds.contains(picture.getId())
          || isSelected) {
        // In multi-select the cover shows even on unselected tiles, but it is marked selected only
        // when the id is in sIds.
        coverView.setSelected(index > -1);
        this.coverView.setVisibility(View.VISIBLE);
      } else {
        this.coverView.setVisibility(View.GONE);
      }
    }
    itemView.setOnClickListener((view) -> {
      if (!Throttle.allowShort()) {
        return;
      }
      // onPreview gets a new empty list on each tap, not the grid's data.
      final var list = new ArrayList<AdView>();
      if (this.listener != null) this.listener.onPreview(list, position);
      if (this.listener != null) this.listener.onPictureClick(picture, position);
      if (adapter.indexListener != null) adapter.indexListener.invoke(position);
    });
    itemView.setOnLongClickListener((view) -> {
      if (this.listener != null) this.listener.onPictureLongClick(picture, position);
      // The long press is consumed only when a listener exists; returning false lets default
      // handling run.
      return this.listener != null;
    });
  }

  public final void setIndex(int index) {
    // Only indices 0 to 9 get a numbered red badge; index 10 or more looks like an unselected
    // tile.
    if (index >= 0 && index <= 9) {
      if (this.checkValue != null) {
        this.checkValue.setBackgroundResource(GalleryDrawables.bg_circle_red);
        this.checkValue.setText(String.valueOf(index + 1));
      }
    } else {
      if (this.checkValue != null) {
        this.checkValue.setBackgroundResource(GalleryDrawables.ic_album_select_state_normal);
        this.checkValue.setText("");
      }
    }
  }

  public final void toggleSelect(AdView picture, List<Long> sIds, int position, AlbumPhotoAdapter adapter) {
    final var isMultiSelect = this.listener == null ? false : this.listener.isMultiSelect();
    if (sIds.contains(picture.getId())) {
      picture.setSelected(false);
      if (this.listener != null) {
        this.listener.onPictureDeselected(picture, position);
      }
      if (isMultiSelect) {
        // Badges follow order in sIds, so a deselect can shift other tiles' numbers; multi-select
        // refreshes every row.
        adapter.notifyDataSetChanged();
      } else {
        adapter.notifyItemChanged(position);
      }

    } else {

      // A new selection while multi-select is reported is refused through onSelectionBlocked, with
      // no state change.
      if (isMultiSelect) {
        if (this.listener != null) {
          this.listener.onSelectionBlocked();
        }
        return;
      }
      if (this.listener != null) {
        this.listener.onPictureSelected(picture, position);
      }

      picture.setSelected(true);

      // isMultiSelect is read again after onPictureSelected has run instead of reusing the earlier
      // value.
      if (this.listener != null && this.listener.isMultiSelect()) {
        adapter.notifyDataSetChanged();
      } else {
        adapter.notifyItemChanged(position);
      }
    }
  }

}
