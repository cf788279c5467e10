package app.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.camera.R;

/**
 * Binds the focus marker layout, whose FrameLayout root holds the marker image.
 */
public final class NcCameraxLayoutFocusMarkerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView focusMarker;

  /**
   * The focusMarker field holds the view with ID focusMarkerFill, not one named focusMarker.
   */
  public NcCameraxLayoutFocusMarkerBinding(@NonNull FrameLayout rootView, @NonNull ImageView focusMarker) {
    this.rootView = rootView;
    this.focusMarker = focusMarker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NcCameraxLayoutFocusMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NcCameraxLayoutFocusMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.nc_camerax_layout_focus_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NcCameraxLayoutFocusMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.focusMarkerFill;
      ImageView focusMarker = rootView.findViewById(id);
      if (focusMarker == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new NcCameraxLayoutFocusMarkerBinding((FrameLayout) rootView, focusMarker);
    }
    // id still holds focusMarkerFill here, the only view this layout requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
