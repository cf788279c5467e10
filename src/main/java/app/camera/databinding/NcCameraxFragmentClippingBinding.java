/*
 * Binds the clipping fragment layout to typed references: aspect-ratio and mode radio buttons, the
 * ClippingImageView, and rotation image buttons. inflate builds the tree and bind makes sixteen id
 * lookups in a fixed order, then casts the root. The first lookup that returns null sends control
 * to a shared error path that throws with that id's resource name. Every field is final and set
 * once by the constructor, so the holder never changes after bind returns.
 */
package app.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.camera.R;
import app.widget.ClippingImageView;

public final class NcCameraxFragmentClippingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton buttonRatio1x1;

  @NonNull
  public final RadioButton buttonRatio16x9;

  @NonNull
  public final RadioButton buttonRatio3x4;

  @NonNull
  public final RadioButton buttonRatio4x3;

  @NonNull
  public final RadioButton buttonRatio9x16;

  @NonNull
  public final RadioButton buttonCrop;

  @NonNull
  public final RadioButton buttonRotation;

  @NonNull
  public final ClippingImageView clippingImageView;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final RadioGroup layoutCrop;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout rotationLayout;

  @NonNull
  public final RadioGroup layoutTab;

  @NonNull
  public final ImageButton rotationLeft;

  @NonNull
  public final ImageButton rotationRight;

  @NonNull
  public final ImageButton rotationUpdown;

  @NonNull
  public final ImageButton rotationVertical;

  public NcCameraxFragmentClippingBinding(@NonNull LinearLayout rootView, @NonNull RadioButton buttonRatio1x1,
      @NonNull RadioButton buttonRatio16x9, @NonNull RadioButton buttonRatio3x4,
      @NonNull RadioButton buttonRatio4x3, @NonNull RadioButton buttonRatio9x16,
      @NonNull RadioButton buttonCrop, @NonNull RadioButton buttonRotation,
      @NonNull ClippingImageView clippingImageView, @NonNull RelativeLayout contentContainer,
      @NonNull RadioGroup layoutCrop, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout rotationLayout, @NonNull RadioGroup layoutTab,
      @NonNull ImageButton rotationLeft, @NonNull ImageButton rotationRight,
      @NonNull ImageButton rotationUpdown, @NonNull ImageButton rotationVertical) {
    this.rootView = rootView;
    this.buttonRatio1x1 = buttonRatio1x1;
    this.buttonRatio16x9 = buttonRatio16x9;
    this.buttonRatio3x4 = buttonRatio3x4;
    this.buttonRatio4x3 = buttonRatio4x3;
    this.buttonRatio9x16 = buttonRatio9x16;
    this.buttonCrop = buttonCrop;
    this.buttonRotation = buttonRotation;
    this.clippingImageView = clippingImageView;
    this.contentContainer = contentContainer;
    this.layoutCrop = layoutCrop;
    this.rootLayout = rootLayout;
    this.rotationLayout = rotationLayout;
    this.layoutTab = layoutTab;
    this.rotationLeft = rotationLeft;
    this.rotationRight = rotationRight;
    this.rotationUpdown = rotationUpdown;
    this.rotationVertical = rotationVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NcCameraxFragmentClippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NcCameraxFragmentClippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but not attached, so the result is the layout's own
    // LinearLayout root, which bind casts.
    View root = inflater.inflate(R.layout.nc_camerax_fragment_clipping, parent, false);
    // Callers must give a non-null parent when attachToParent is true, or addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NcCameraxFragmentClippingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so the shared code after the block can tell which
    // view was missing. When several views are missing, this order decides which one is reported,
    // here starting with button1_1.
    missingId: {
      // Field names do not follow the ids: button1_1 fills buttonRatio1x1, and button16_9,
      // button3_4, button4_3 and button9_16 fill the matching buttonRatio fields.
      id = R.id.button1_1;
      RadioButton buttonRatio1x1 = rootView.findViewById(id);
      if (buttonRatio1x1 == null) {
        break missingId;
      }

      id = R.id.button16_9;
      RadioButton buttonRatio16x9 = rootView.findViewById(id);
      if (buttonRatio16x9 == null) {
        break missingId;
      }

      id = R.id.button3_4;
      RadioButton buttonRatio3x4 = rootView.findViewById(id);
      if (buttonRatio3x4 == null) {
        break missingId;
      }

      id = R.id.button4_3;
      RadioButton buttonRatio4x3 = rootView.findViewById(id);
      if (buttonRatio4x3 == null) {
        break missingId;
      }

      id = R.id.button9_16;
      RadioButton buttonRatio9x16 = rootView.findViewById(id);
      if (buttonRatio9x16 == null) {
        break missingId;
      }

      id = R.id.button_crop;
      RadioButton buttonCrop = rootView.findViewById(id);
      if (buttonCrop == null) {
        break missingId;
      }

      id = R.id.button_rotation;
      RadioButton buttonRotation = rootView.findViewById(id);
      if (buttonRotation == null) {
        break missingId;
      }

      // The lookup is typed to ClippingImageView, so the layout's view with this id must be that
      // class or a subclass.
      id = R.id.clippingImageView;
      ClippingImageView clippingImageView = rootView.findViewById(id);
      if (clippingImageView == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.layout_crop;
      RadioGroup layoutCrop = rootView.findViewById(id);
      if (layoutCrop == null) {
        break missingId;
      }

      // rootLayout is the root itself, cast and not found by id, so it can never take the
      // missing-view path. A root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.layout_rotation;
      LinearLayout rotationLayout = rootView.findViewById(id);
      if (rotationLayout == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      RadioGroup layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      // The ratation_ ids, spelled as the layout declares them, fill the rotationLeft,
      // rotationRight, rotationUpdown and rotationVertical fields. Renaming either side breaks the
      // lookup.
      id = R.id.ratation_left;
      ImageButton rotationLeft = rootView.findViewById(id);
      if (rotationLeft == null) {
        break missingId;
      }

      id = R.id.ratation_right;
      ImageButton rotationRight = rootView.findViewById(id);
      if (rotationRight == null) {
        break missingId;
      }

      id = R.id.ratation_updown;
      ImageButton rotationUpdown = rootView.findViewById(id);
      if (rotationUpdown == null) {
        break missingId;
      }

      id = R.id.ratation_vertical;
      ImageButton rotationVertical = rootView.findViewById(id);
      if (rotationVertical == null) {
        break missingId;
      }

      // rootLayout is passed both as the root and as the rootLayout field, so both fields refer to
      // the same LinearLayout.
      return new NcCameraxFragmentClippingBinding(rootLayout, buttonRatio1x1, buttonRatio16x9, buttonRatio3x4,
          buttonRatio4x3, buttonRatio9x16, buttonCrop, buttonRotation, clippingImageView, contentContainer,
          layoutCrop, rootLayout, rotationLayout, layoutTab, rotationLeft, rotationRight,
          rotationUpdown, rotationVertical);
    }
    // Reached only by a break, with id set to the failed lookup. For example, if layout_tab is
    // absent, the message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
