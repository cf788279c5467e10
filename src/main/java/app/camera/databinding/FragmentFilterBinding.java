/*
 * Binds the views of the nc_camerax_fragment_effect layout into typed fields. inflate loads the
 * layout and hands its root to bind, which finds the image and recycler children by ID and wraps
 * them together with the root.
 */
package app.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.camera.R;
import app.widget.EffectImageView;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EffectImageView effectImage;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentFilterBinding(@NonNull LinearLayout rootView,
      @NonNull EffectImageView effectImage, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.effectImage = effectImage;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done by hand below, so parent may
    // be null only when attachToParent is false, or addView fails.
    View root = inflater.inflate(R.layout.nc_camerax_fragment_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it holding the first ID not found, e.g.
    // R.id.recycler when only the image exists.
    missingId: {
      id = R.id.image;
      EffectImageView effectImage = rootView.findViewById(id);
      if (effectImage == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws.
      return new FragmentFilterBinding((LinearLayout) rootView, effectImage, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
