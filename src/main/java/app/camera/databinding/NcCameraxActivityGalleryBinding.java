/*
 * Binds the gallery activity layout to typed view references. inflate builds the view tree and
 * passes its root to bind, which finds the tab strip and the pager by id and keeps them, with the
 * root, in one immutable holder. bind fails fast, so a caller gets every view or an exception.
 */
package app.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.camera.R;

import com.google.android.material.tabs.TabLayout;

public final class NcCameraxActivityGalleryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public NcCameraxActivityGalleryBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NcCameraxActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NcCameraxActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching lets the parent supply layout params for the root. The
    // call still returns the layout's own top view, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.nc_camerax_activity_gallery, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NcCameraxActivityGalleryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tab;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new NcCameraxActivityGalleryBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // id still holds the value of the last lookup tried. If tab is found but viewpager is not, the
    // message names viewpager. getResourceName gives the id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
