package album.photo.adapter;

import java.util.ArrayList;

import app.gallery.guide.item.model.Picture;

/**
 * Callbacks from the picker's view holders; every caller treats the listener as optional.
 */
public interface PickerListener {
  void onPreview(ArrayList<Picture> list, int position);

  void onCameraClick();

  boolean isMultiSelect();

  void onSelectionBlocked();

  void onPictureSelected(Picture picture, int position);

  void onPictureDeselected(Picture picture, int position);
}
