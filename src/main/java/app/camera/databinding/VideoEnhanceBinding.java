/*
 * Binds the video enhance layout: a RelativeLayout root holding a TextureView, crop, flip,
 * rotation and save buttons, and four seek bars for brightness, contrast, saturation and vignette.
 * Both inflate overloads end in bind. bind looks up nine children in a fixed order, casts the root
 * to RelativeLayout and constructs the binding. Otherwise it throws a NullPointerException naming
 * the first id it could not find. The binding keeps only these final references.
 */
package app.camera.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.camera.R;

public final class VideoEnhanceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button cropButton;

  @NonNull
  public final Button flipButton;

  @NonNull
  public final SeekBar picSkBrightness;

  @NonNull
  public final SeekBar picSkContrast;

  @NonNull
  public final SeekBar picSkSaturation;

  @NonNull
  public final SeekBar picSkVignette;

  @NonNull
  public final Button rotationButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextureView texture;

  /**
   * Stores the views unchecked; bind reaches this only after all nine lookups have succeeded.
   */
  public VideoEnhanceBinding(@NonNull RelativeLayout rootView, @NonNull Button cropButton,
      @NonNull Button flipButton, @NonNull SeekBar picSkBrightness,
      @NonNull SeekBar picSkContrast, @NonNull SeekBar picSkSaturation,
      @NonNull SeekBar picSkVignette, @NonNull Button rotationButton, @NonNull Button saveButton,
      @NonNull TextureView texture) {
    this.rootView = rootView;
    this.cropButton = cropButton;
    this.flipButton = flipButton;
    this.picSkBrightness = picSkBrightness;
    this.picSkContrast = picSkContrast;
    this.picSkSaturation = picSkSaturation;
    this.picSkVignette = picSkVignette;
    this.rotationButton = rotationButton;
    this.saveButton = saveButton;
    this.texture = texture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given params from a container.
   */
  @NonNull
  public static VideoEnhanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoEnhanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false so that inflate returns the layout root. The optional attach
    // happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.nc_camerax_fragment_video_enhance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoEnhanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order decides which id is reported. For example, if both save_button and texture
    // are absent, the block exits at save_button, the eighth lookup, and texture is never
    // searched.
    missingId: {
      id = R.id.crop_button;
      Button cropButton = rootView.findViewById(id);
      if (cropButton == null) {
        break missingId;
      }

      id = R.id.flip_button;
      Button flipButton = rootView.findViewById(id);
      if (flipButton == null) {
        break missingId;
      }

      id = R.id.pic_sk_brightness;
      SeekBar picSkBrightness = rootView.findViewById(id);
      if (picSkBrightness == null) {
        break missingId;
      }

      id = R.id.pic_sk_contrast;
      SeekBar picSkContrast = rootView.findViewById(id);
      if (picSkContrast == null) {
        break missingId;
      }

      id = R.id.pic_sk_saturation;
      SeekBar picSkSaturation = rootView.findViewById(id);
      if (picSkSaturation == null) {
        break missingId;
      }

      id = R.id.pic_sk_vignette;
      SeekBar picSkVignette = rootView.findViewById(id);
      if (picSkVignette == null) {
        break missingId;
      }

      id = R.id.rotation_button;
      Button rotationButton = rootView.findViewById(id);
      if (rotationButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.texture;
      TextureView texture = rootView.findViewById(id);
      if (texture == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, and only after all
      // nine children were found.
      return new VideoEnhanceBinding((RelativeLayout) rootView, cropButton, flipButton,
          picSkBrightness, picSkContrast, picSkSaturation, picSkVignette, rotationButton,
          saveButton, texture);
    }
    // The message carries the resource name of the id that was assigned last before the break, not
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
