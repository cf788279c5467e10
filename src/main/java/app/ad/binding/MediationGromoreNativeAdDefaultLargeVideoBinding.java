package app.ad.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;

import ad.mediation.interstitial.ViewIds;
import ad.mediation.interstitial.LayoutIds;
import app.ads.camera.module.StringDecryptor;

/**
 * View Binding实现类
 */
public final class MediationGromoreNativeAdDefaultLargeVideoBinding implements ViewBinding {
  @NonNull
  public final TTNativeAdView root;

  @NonNull
  public final NativeAdAppInfoBinding adTitleCreativeBtnLayout;

  @NonNull
  public final NativeAdIconSourceBinding iconSourceLayout;

  @NonNull
  public final TTMediaView video;

  @NonNull
  public final TextView adDesc;

  /**
   * The two layout fields are nested bindings, not raw views, so their children are already
   * resolved.
   */
  public MediationGromoreNativeAdDefaultLargeVideoBinding(@NonNull TTNativeAdView root,
      @NonNull NativeAdAppInfoBinding adTitleCreativeBtnLayout,
      @NonNull NativeAdIconSourceBinding iconSourceLayout, @NonNull TTMediaView video,
      @NonNull TextView adDesc) {
    this.root = root;
    this.adTitleCreativeBtnLayout = adTitleCreativeBtnLayout;
    this.iconSourceLayout = iconSourceLayout;
    this.video = video;
    this.adDesc = adDesc;
  }

  @Override
  @NonNull
  public TTNativeAdView getRoot() {
    return root;
  }

  @NonNull
  public static MediationGromoreNativeAdDefaultLargeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build layout params. It must not be null when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.mediation_gromore_native_ad_default_large_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediationGromoreNativeAdDefaultLargeVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included layouts are found as plain Views and then bound. An absent child inside them
      // makes that nested bind throw its own NullPointerException naming the inner id, and this
      // bind does not continue.
      id = ViewIds.ad_title_creative_btn_layout;
      View adTitleCreativeBtnLayout = rootView.findViewById(id);
      if (adTitleCreativeBtnLayout == null) {
        break missingId;
      }
      // Binding the nested layout happens before the video and description lookups, so a fault
      // inside it surfaces first.
      NativeAdAppInfoBinding binding_adTitleCreativeBtnLayout = NativeAdAppInfoBinding.bind(adTitleCreativeBtnLayout);

      id = ViewIds.icon_source_layout;
      View iconSourceLayout = rootView.findViewById(id);
      if (iconSourceLayout == null) {
        break missingId;
      }
      NativeAdIconSourceBinding binding_iconSourceLayout = NativeAdIconSourceBinding.bind(iconSourceLayout);

      id = ViewIds.iv_listitem_video;
      TTMediaView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = ViewIds.tv_listitem_ad_desc;
      TextView adDesc = rootView.findViewById(id);
      if (adDesc == null) {
        break missingId;
      }

      // A root that is not a TTNativeAdView throws ClassCastException here, only after every child
      // lookup has succeeded.
      return new MediationGromoreNativeAdDefaultLargeVideoBinding((TTNativeAdView) rootView, binding_adTitleCreativeBtnLayout,
          binding_iconSourceLayout, video, adDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("LANKJgQPDRknCBAfUCcIBUpPPAgWSk48GQlKcBFXQQ==").concat(missingId));
  }
}
