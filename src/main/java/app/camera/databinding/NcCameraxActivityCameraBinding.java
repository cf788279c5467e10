package app.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUISlider;

import app.camera.R;
import app.widget.CameraPreviewView;

/**
 * Binds the camera activity layout; each field is a view found by ID under the root, so a binding
 * exists only when all eleven views are present.
 */
public final class NcCameraxActivityCameraBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner facingSpinner;

  @NonNull
  public final Spinner flashSpinner;

  @NonNull
  public final Button galleryButton;

  @NonNull
  public final Button gridColorPicker;

  @NonNull
  public final Spinner gridSpinner;

  @NonNull
  public final Button imageCaptureButton;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final Spinner modeSpinner;

  /**
   * Bound from R.id.preview, so renaming this field does not change which view it holds.
   */
  @NonNull
  public final CameraPreviewView tapDetector;

  @NonNull
  public final QMUISlider slider;

  @NonNull
  public final Button videoCaptureButton;

  public NcCameraxActivityCameraBinding(@NonNull LinearLayout rootView, @NonNull Spinner facingSpinner,
      @NonNull Spinner flashSpinner, @NonNull Button galleryButton,
      @NonNull Button gridColorPicker, @NonNull Spinner gridSpinner,
      @NonNull Button imageCaptureButton, @NonNull LinearLayout line1, @NonNull Spinner modeSpinner,
      @NonNull CameraPreviewView tapDetector, @NonNull QMUISlider slider,
      @NonNull Button videoCaptureButton) {
    this.rootView = rootView;
    this.facingSpinner = facingSpinner;
    this.flashSpinner = flashSpinner;
    this.galleryButton = galleryButton;
    this.gridColorPicker = gridColorPicker;
    this.gridSpinner = gridSpinner;
    this.imageCaptureButton = imageCaptureButton;
    this.line1 = line1;
    this.modeSpinner = modeSpinner;
    this.tapDetector = tapDetector;
    this.slider = slider;
    this.videoCaptureButton = videoCaptureButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NcCameraxActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NcCameraxActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent's layout
    // params apply while the add happens below under this code's control.
    View root = inflater.inflate(R.layout.nc_camerax_activity_camera, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NcCameraxActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching, so breaking out of this block leaves id naming
    // the first view that was not found.
    missingId: {
      id = R.id.facing_spinner;
      Spinner facingSpinner = rootView.findViewById(id);
      if (facingSpinner == null) {
        break missingId;
      }

      id = R.id.flash_spinner;
      Spinner flashSpinner = rootView.findViewById(id);
      if (flashSpinner == null) {
        break missingId;
      }

      id = R.id.gallery_button;
      Button galleryButton = rootView.findViewById(id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.grid_color_picker;
      Button gridColorPicker = rootView.findViewById(id);
      if (gridColorPicker == null) {
        break missingId;
      }

      id = R.id.grid_spinner;
      Spinner gridSpinner = rootView.findViewById(id);
      if (gridSpinner == null) {
        break missingId;
      }

      id = R.id.image_capture_button;
      Button imageCaptureButton = rootView.findViewById(id);
      if (imageCaptureButton == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.mode_spinner;
      Spinner modeSpinner = rootView.findViewById(id);
      if (modeSpinner == null) {
        break missingId;
      }

      id = R.id.preview;
      CameraPreviewView tapDetector = rootView.findViewById(id);
      if (tapDetector == null) {
        break missingId;
      }

      id = R.id.slider;
      QMUISlider slider = rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.video_capture_button;
      Button videoCaptureButton = rootView.findViewById(id);
      if (videoCaptureButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type fails here
      // with ClassCastException rather than with the missing-view error.
      return new NcCameraxActivityCameraBinding((LinearLayout) rootView, facingSpinner, flashSpinner, galleryButton,
          gridColorPicker, gridSpinner, imageCaptureButton, line1, modeSpinner, tapDetector, slider,
          videoCaptureButton);
    }
    // Reached only by a break, and reports just the first missing ID even if several views are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
