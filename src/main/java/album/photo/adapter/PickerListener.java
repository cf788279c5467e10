package album.photo.adapter;

import java.util.ArrayList;

import app.gallery.guide.item.model.AdView;

/**
 * Callbacks from the picker's view holders; every caller treats the listener as optional. The
 * picker pages implement the first group, the album photo grid (CacheEntry) the second; each
 * leaves the other group's defaults.
 */
public interface PickerListener {
  default void onPreview(ArrayList<AdView> list, int position) {
  }

  default void onCameraClick() {
  }

  default boolean isMultiSelect() {
    return false;
  }

  default void onSelectionBlocked() {
  }

  default void onPictureSelected(AdView picture, int position) {
  }

  default void onPictureDeselected(AdView picture, int position) {
  }

  default void onPictureClick(AdView picture, int position) {
  }

  default void onPictureLongClick(AdView picture, int position) {
  }

  default void onMenuAction(ArrayList<AdView> data, int position) {
  }

  default void onLayerClick() {
  }

  default boolean isSelectMode() {
    return false;
  }

  default void onRefresh() {
  }

  default void onCropRequest(String path) {
  }
}
