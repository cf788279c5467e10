/*
 * Wires the camera tile of the picker grid: the constructor looks up its image view once, and bind
 * attaches a click handler that calls the optional listener's onCameraClick, skipped if the view
 * is missing.
 */
package album.photo.adapter;

import android.view.View;
import android.widget.ImageView;

import app.gallery.guide.item.GalleryViewIds;
import app.ui.immersive.BaseAdapter;

public final class CameraViewHolder extends BaseAdapter.ViewHolder {
  public final PickerListener listener;
  public final ImageView imageView;

  public CameraViewHolder(View v, PickerListener listener) {
    super(v);
    this.listener = listener;
    this.imageView = v.findViewById(GalleryViewIds.image_view);
  }

  public final void bind() {
    if (this.imageView != null) {
      this.imageView.setOnClickListener(view -> {
        if (listener != null) {
          listener.onCameraClick();
        }
      });
    }
  }
}
