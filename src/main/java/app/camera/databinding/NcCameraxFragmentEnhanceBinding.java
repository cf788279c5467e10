/*
 * Binds the enhance fragment layout: three radio buttons for brightness, contrast and saturation,
 * the matching seek bars, an image view and its container. inflate produces the tree and bind
 * checks nine ids in a fixed order. bind returns a final holder only when all nine are found;
 * otherwise it throws a NullPointerException naming the first missing id. The root doubles as
 * rootLayout, so both fields point to one LinearLayout.
 */
package app.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.camera.R;

public final class NcCameraxFragmentEnhanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton buttonBrightness;

  @NonNull
  public final RadioButton buttonContrast;

  @NonNull
  public final RadioButton buttonSaturation;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final ImageView cropImageView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RadioGroup layoutTab;

  @NonNull
  public final SeekBar seekbarBrightness;

  @NonNull
  public final SeekBar seekbarContrast;

  @NonNull
  public final SeekBar seekbarSaturation;

  public NcCameraxFragmentEnhanceBinding(@NonNull LinearLayout rootView, @NonNull RadioButton buttonBrightness,
      @NonNull RadioButton buttonContrast, @NonNull RadioButton buttonSaturation,
      @NonNull RelativeLayout contentContainer, @NonNull ImageView cropImageView,
      @NonNull LinearLayout rootLayout, @NonNull RadioGroup layoutTab, @NonNull SeekBar seekbarBrightness,
      @NonNull SeekBar seekbarContrast, @NonNull SeekBar seekbarSaturation) {
    this.rootView = rootView;
    this.buttonBrightness = buttonBrightness;
    this.buttonContrast = buttonContrast;
    this.buttonSaturation = buttonSaturation;
    this.contentContainer = contentContainer;
    this.cropImageView = cropImageView;
    this.rootLayout = rootLayout;
    this.layoutTab = layoutTab;
    this.seekbarBrightness = seekbarBrightness;
    this.seekbarContrast = seekbarContrast;
    this.seekbarSaturation = seekbarSaturation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NcCameraxFragmentEnhanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NcCameraxFragmentEnhanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the layout's own root for bind, while
    // the parent still provides layout params.
    View root = inflater.inflate(R.layout.nc_camerax_fragment_enhance, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NcCameraxFragmentEnhanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so when a break fires it names the view that was not
    // found. The check order decides which view is reported when more than one is missing.
    missingId: {
      id = R.id.button_brightness;
      RadioButton buttonBrightness = rootView.findViewById(id);
      if (buttonBrightness == null) {
        break missingId;
      }

      id = R.id.button_contrast;
      RadioButton buttonContrast = rootView.findViewById(id);
      if (buttonContrast == null) {
        break missingId;
      }

      id = R.id.button_saturation;
      RadioButton buttonSaturation = rootView.findViewById(id);
      if (buttonSaturation == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // The cropImageView id is read as a plain ImageView, so any ImageView subclass in the layout
      // satisfies it.
      id = R.id.cropImageView;
      ImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so it cannot fail the null check. A
      // non-LinearLayout root throws ClassCastException here instead.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.layout_tab;
      RadioGroup layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      // The three seek bars are looked up last. A layout lacking all of them reports
      // seekbar_brightness first.
      id = R.id.seekbar_brightness;
      SeekBar seekbarBrightness = rootView.findViewById(id);
      if (seekbarBrightness == null) {
        break missingId;
      }

      id = R.id.seekbar_contrast;
      SeekBar seekbarContrast = rootView.findViewById(id);
      if (seekbarContrast == null) {
        break missingId;
      }

      id = R.id.seekbar_saturation;
      SeekBar seekbarSaturation = rootView.findViewById(id);
      if (seekbarSaturation == null) {
        break missingId;
      }

      // The root is cast a second time. The result is the same object as rootLayout, so rootView
      // and rootLayout in the holder are identical.
      return new NcCameraxFragmentEnhanceBinding((LinearLayout) rootView, buttonBrightness, buttonContrast,
          buttonSaturation, contentContainer, cropImageView,
          rootLayout, layoutTab, seekbarBrightness, seekbarContrast, seekbarSaturation);
    }
    // Reached only through a break. If, say, seekbar_contrast is absent, id still holds that value
    // and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
