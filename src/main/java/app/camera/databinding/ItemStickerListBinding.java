/*
 * Binds the sticker list item layout: a LinearLayout root holding an image and an indicator view.
 * inflate inflates the layout and passes the root to bind. bind checks image and then indicator,
 * and either constructs the binding or throws a NullPointerException naming the absent id.
 */
package app.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.camera.R;

public final class ItemStickerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View indicator;

  public ItemStickerListBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull View indicator) {
    this.rootView = rootView;
    this.image = image;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Takes the parent explicitly. When attachToParent is true, the parent must be non-null, since
   * it is used directly for addView.
   */
  @NonNull
  public static ItemStickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nc_camerax_item_sticker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only once both lookups have succeeded.
      return new ItemStickerListBinding((LinearLayout) rootView, image, indicator);
    }
    // If both image and indicator are missing, only image is reported, because the lookup stops at
    // the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
