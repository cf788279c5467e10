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

/**
 * Binds the sticker fragment layout; it requires the same image and recycler IDs and LinearLayout
 * root as the effect fragment binding.
 */
public final class NcCameraxFragmentStickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EffectImageView effectImage;

  @NonNull
  public final RecyclerView recyclerView;

  public NcCameraxFragmentStickerBinding(@NonNull LinearLayout rootView, @NonNull EffectImageView effectImage,
      @NonNull RecyclerView recyclerView) {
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
  public static NcCameraxFragmentStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NcCameraxFragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root always reaches bind; the optional addView below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.nc_camerax_fragment_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NcCameraxFragmentStickerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so leaving the block reports the first view that was not
    // found.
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

      // A root of any type other than LinearLayout fails here with ClassCastException.
      return new NcCameraxFragmentStickerBinding((LinearLayout) rootView, effectImage, recyclerView);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
