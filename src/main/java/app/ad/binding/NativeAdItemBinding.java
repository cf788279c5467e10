/*
 * Inflates or wraps the default express native ad layout, whose root is the mediation SDK's native
 * ad view, and exposes the frame that holds the rendered express ad. inflate always finishes in
 * bind. bind either finds that frame or throws an exception naming its resource.
 */
package app.ad.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.msdk.api.format.TTNativeAdView;

import ad.mediation.interstitial.ViewIds;
import ad.mediation.interstitial.LayoutIds;
import app.ads.camera.module.StringDecryptor;

/**
 * View Binding实现类
 */
public final class NativeAdItemBinding implements ViewBinding {
  @NonNull
  public final TTNativeAdView root;

  @NonNull
  public final FrameLayout expressContainer;

  public NativeAdItemBinding(@NonNull TTNativeAdView root,
      @NonNull FrameLayout expressContainer) {
    this.root = root;
    this.expressContainer = expressContainer;
  }

  @Override
  @NonNull
  public TTNativeAdView getRoot() {
    return root;
  }

  @NonNull
  public static NativeAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind needs. Attaching is done by hand afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.mediation_gromore_native_ad_default_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_listitem_express;
      FrameLayout expressContainer = rootView.findViewById(id);
      if (expressContainer == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not the native ad view type.
      return new NativeAdItemBinding((TTNativeAdView) rootView, expressContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("LANKJgQPDRknCBAfUCcIBUpPPAgWSk48GQlKcBFXQQ==").concat(missingId));
  }
}
