/*
 * Wraps the large-picture native ad layout in typed view references. inflate builds the layout
 * from LayoutIds.mediation_gromore_native_ad_default_large_pic and passes its root to bind. bind
 * looks up the title/button sub-layout, the icon/source sub-layout, the image and the description
 * by id, wraps both sub-layouts in their own bindings, and returns one object holding them all. If
 * any lookup fails, bind throws instead of returning a partial binding.
 */
package app.ad.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.msdk.api.format.TTNativeAdView;

import ad.mediation.interstitial.LayoutIds;
import ad.mediation.interstitial.ViewIds;
import app.ads.camera.module.StringDecryptor;

public final class MediationGromoreNativeAdDefaultLargePicBinding implements ViewBinding {
  /**
   * The root of the layout, typed as TTNativeAdView; getRoot returns this same view.
   */
  @NonNull
  public final TTNativeAdView rootView;

  /**
   * Holds a nested binding built over the ad_title_creative_btn_layout view, not the raw view
   * itself.
   */
  @NonNull
  public final NativeAdAppInfoBinding titleCreativeBtnLayout;

  @NonNull
  public final NativeAdIconSourceBinding iconSourceLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView desc;

  public MediationGromoreNativeAdDefaultLargePicBinding(@NonNull TTNativeAdView rootView,
      @NonNull NativeAdAppInfoBinding titleCreativeBtnLayout,
      @NonNull NativeAdIconSourceBinding iconSourceLayout, @NonNull ImageView image, @NonNull TextView desc) {
    this.rootView = rootView;
    this.titleCreativeBtnLayout = titleCreativeBtnLayout;
    this.iconSourceLayout = iconSourceLayout;
    this.image = image;
    this.desc = desc;
  }

  @Override
  @NonNull
  public TTNativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediationGromoreNativeAdDefaultLargePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without attaching;
    // attaching happens below through addView, and only when asked.
    View root = inflater.inflate(LayoutIds.mediation_gromore_native_ad_default_large_pic, parent, false);
    // Parent is dereferenced only on this branch, so it must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediationGromoreNativeAdDefaultLargePicBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so the first missing view
    // decides the message; for example, if iv_listitem_image is absent, id still holds
    // ViewIds.iv_listitem_image when the block is left.
    missingId: {
      id = ViewIds.ad_title_creative_btn_layout;
      View titleCreativeBtnLayout = rootView.findViewById(id);
      if (titleCreativeBtnLayout == null) {
        break missingId;
      }
      // The sub-layout is bound as soon as it is found, before the remaining lookups run.
      NativeAdAppInfoBinding binding_titleCreativeBtnLayout = NativeAdAppInfoBinding.bind(titleCreativeBtnLayout);

      id = ViewIds.icon_source_layout;
      View iconSourceLayout = rootView.findViewById(id);
      if (iconSourceLayout == null) {
        break missingId;
      }
      NativeAdIconSourceBinding binding_iconSourceLayout = NativeAdIconSourceBinding.bind(iconSourceLayout);

      id = ViewIds.iv_listitem_image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.tv_listitem_ad_desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      // The cast requires the root to be a TTNativeAdView; any other View type fails here with
      // ClassCastException, after every lookup has succeeded.
      return new MediationGromoreNativeAdDefaultLargePicBinding((TTNativeAdView) rootView, binding_titleCreativeBtnLayout,
          binding_iconSourceLayout, image, desc);
    }
    // Reached only by a break, this turns the failed id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed decrypted prefix followed by the missing view's resource name.
    throw new NullPointerException(StringDecryptor.decrypt("LANKJgQPDRknCBAfUCcIBUpPPAgWSk48GQlKcBFXQQ==")
        .concat(missingId));
  }
}
