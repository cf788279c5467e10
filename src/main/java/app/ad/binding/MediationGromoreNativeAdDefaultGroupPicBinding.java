package app.ad.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.msdk.api.format.TTNativeAdView;

import ad.mediation.interstitial.LayoutIds;
import ad.mediation.interstitial.ViewIds;
import app.ads.camera.module.StringDecryptor;

/**
 * View binding for the group-picture native ad layout. It holds three image slots inside one image
 * group, plus two nested bindings for the included layouts.
 */
public final class MediationGromoreNativeAdDefaultGroupPicBinding implements ViewBinding {
  @NonNull
  public final TTNativeAdView rootView;

  @NonNull
  public final NativeAdAppInfoBinding titleCreativeBtnLayout;

  @NonNull
  public final NativeAdIconSourceBinding iconSourceLayout;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final LinearLayout imageGroup;

  @NonNull
  public final TextView desc;

  public MediationGromoreNativeAdDefaultGroupPicBinding(@NonNull TTNativeAdView rootView,
      @NonNull NativeAdAppInfoBinding titleCreativeBtnLayout,
      @NonNull NativeAdIconSourceBinding iconSourceLayout, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull LinearLayout imageGroup, @NonNull TextView desc) {
    this.rootView = rootView;
    this.titleCreativeBtnLayout = titleCreativeBtnLayout;
    this.iconSourceLayout = iconSourceLayout;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imageGroup = imageGroup;
    this.desc = desc;
  }

  @Override
  @NonNull
  public TTNativeAdView getRoot() {
    return rootView;
  }

  /**
   * Inflates the group-picture layout and binds it. When attachToParent is true, parent must not
   * be null, because addView is called on it directly.
   */
  @NonNull
  public static MediationGromoreNativeAdDefaultGroupPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached so that bind receives the layout's own root, which must be
    // the TTNativeAdView.
    View root = inflater.inflate(LayoutIds.mediation_gromore_native_ad_default_group_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the same order as the constructor arguments and reports only the first
   * id it cannot find.
   */
  @NonNull
  public static MediationGromoreNativeAdDefaultGroupPicBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = ViewIds.ad_title_creative_btn_layout;
      View titleCreativeBtnLayout = rootView.findViewById(id);
      if (titleCreativeBtnLayout == null) {
        break missingId;
      }
      // The nested binding validates the views inside the included title and button layout. A
      // failure there surfaces from its own bind, not from this block.
      NativeAdAppInfoBinding binding_titleCreativeBtnLayout = NativeAdAppInfoBinding.bind(titleCreativeBtnLayout);

      id = ViewIds.icon_source_layout;
      View iconSourceLayout = rootView.findViewById(id);
      if (iconSourceLayout == null) {
        break missingId;
      }
      // The icon and source layout is bound the same way, so both included layouts are fully
      // checked before any image slot is.
      NativeAdIconSourceBinding binding_iconSourceLayout = NativeAdIconSourceBinding.bind(iconSourceLayout);

      id = ViewIds.iv_listitem_image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = ViewIds.iv_listitem_image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = ViewIds.iv_listitem_image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = ViewIds.layout_image_group;
      LinearLayout imageGroup = rootView.findViewById(id);
      if (imageGroup == null) {
        break missingId;
      }

      id = ViewIds.tv_listitem_ad_desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view of another type throws
      // ClassCastException after all lookups have passed.
      return new MediationGromoreNativeAdDefaultGroupPicBinding((TTNativeAdView) rootView, binding_titleCreativeBtnLayout,
          binding_iconSourceLayout, image1, image2, image3, imageGroup, desc);
    }
    // Only the id held when the block was left is reported, which is the first missing one. Later
    // ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("LANKJgQPDRknCBAfUCcIBUpPPAgWSk48GQlKcBFXQQ==")
        .concat(missingId));
  }
}
