package album.photo.adapter;

import java.util.ArrayList;

import app.gallery.guide.item.model.AdView;

/**
 * Callbacks from the picker's view holders; every caller treats the listener as optional.
 */
public interface PickerListener {
  void onPreview(ArrayList<AdView> list, int position);

  void onCameraClick();

  boolean isMultiSelect();

  void onSelectionBlocked();

  void onPictureSelected(AdView picture, int position);

  void onPictureDeselected(AdView picture, int position);
}
