/*
 * Wraps the inflated graffiti fragment layout and exposes its drawing surface and its brush and
 * eraser controls as typed final fields. Both inflate overloads inflate the layout resource and
 * pass the new root to bind. bind looks up each required child by id in a fixed order and casts
 * the root. It then either builds the binding or throws an exception naming the first id it could
 * not find. Once built, the binding only holds these references and keeps no other state.
 */
package app.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.camera.R;
import widget.DrawView;

public final class GraffitiFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout brushLayout;

  @NonNull
  public final View brushViewColor;

  @NonNull
  public final RadioButton buttonBrush;

  @NonNull
  public final RadioButton buttonEraser;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final LinearLayout drawLayout;

  @NonNull
  public final DrawView drawView;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RadioGroup layoutTab;

  @NonNull
  public final SeekBar seekbarBrush;

  @NonNull
  public final SeekBar seekbarEraser;

  /**
   * Stores the given views without checking them; bind only calls this after every lookup has
   * returned non-null.
   */
  public GraffitiFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout brushLayout, @NonNull View brushViewColor,
      @NonNull RadioButton buttonBrush, @NonNull RadioButton buttonEraser,
      @NonNull RelativeLayout contentContainer, @NonNull LinearLayout drawLayout,
      @NonNull DrawView drawView, @NonNull LinearLayout container, @NonNull RadioGroup layoutTab,
      @NonNull SeekBar seekbarBrush, @NonNull SeekBar seekbarEraser) {
    this.rootView = rootView;
    this.brushLayout = brushLayout;
    this.brushViewColor = brushViewColor;
    this.buttonBrush = buttonBrush;
    this.buttonEraser = buttonEraser;
    this.contentContainer = contentContainer;
    this.drawLayout = drawLayout;
    this.drawView = drawView;
    this.container = container;
    this.layoutTab = layoutTab;
    this.seekbarBrush = seekbarBrush;
    this.seekbarEraser = seekbarEraser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static GraffitiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraffitiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated for it, but attaching is
    // always false here. With true, inflate would return the parent instead of the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.nc_camerax_fragment_graffiti, parent, false);
    // Attaching is done separately, so when requested the parent must be non-null, and the root is
    // already in the parent's hierarchy by the time bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraffitiFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.brush_layout;
      LinearLayout brushLayout = rootView.findViewById(id);
      if (brushLayout == null) {
        break missingId;
      }

      id = R.id.brush_view_color;
      View brushViewColor = rootView.findViewById(id);
      if (brushViewColor == null) {
        break missingId;
      }

      id = R.id.button_brush;
      RadioButton buttonBrush = rootView.findViewById(id);
      if (buttonBrush == null) {
        break missingId;
      }

      id = R.id.button_eraser;
      RadioButton buttonEraser = rootView.findViewById(id);
      if (buttonEraser == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.drawLayout;
      LinearLayout drawLayout = rootView.findViewById(id);
      if (drawLayout == null) {
        break missingId;
      }

      id = R.id.drawView;
      DrawView drawView = rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      // The root is cast without a lookup. A root that is not a LinearLayout therefore raises
      // ClassCastException rather than the missing-id exception, and it does so before layout_tab
      // and the two seek bars are checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.layout_tab;
      RadioGroup layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.seekbar_brush;
      SeekBar seekbarBrush = rootView.findViewById(id);
      if (seekbarBrush == null) {
        break missingId;
      }

      id = R.id.seekbar_eraser;
      SeekBar seekbarEraser = rootView.findViewById(id);
      if (seekbarEraser == null) {
        break missingId;
      }

      return new GraffitiFragmentBinding((LinearLayout) rootView, brushLayout, brushViewColor,
          buttonBrush, buttonEraser, contentContainer, drawLayout, drawView, container, layoutTab,
          seekbarBrush, seekbarEraser);
    }
    // Turns the id left by the last assignment into its resource name. For example, if drawView is
    // absent while the six earlier lookups succeed, id still equals R.id.drawView and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
