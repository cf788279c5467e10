/*
 * Wraps the small-picture native ad layout in typed view references. inflate builds the layout
 * from LayoutIds.mediation_gromore_native_ad_default_small_pic and passes its root to bind. bind
 * finds the content panel, the title/button sub-layout, the dislike, icon and image views, and the
 * description and source texts. Only the title/button sub-layout gets its own nested binding; icon
 * and source stay plain views here. The first missing view stops bind with an exception naming it,
 * so a binding is either complete or not returned.
 */
package app.ad.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.msdk.api.format.TTNativeAdView;

import ad.mediation.interstitial.LayoutIds;
import ad.mediation.interstitial.ViewIds;
import app.ads.camera.module.StringDecryptor;

public final class MediationGromoreNativeAdDefaultSmallPicBinding implements ViewBinding {
  /**
   * The root of the layout, typed as TTNativeAdView; getRoot returns this same view.
   */
  @NonNull
  public final TTNativeAdView rootView;

  /**
   * The RelativeLayout found under ad_contentPanel. It is checked first, so a layout lacking it is
   * reported under that id even if other views are also missing.
   */
  @NonNull
  public final RelativeLayout contentPanel;

  /**
   * Holds a nested binding over the ad_title_creative_btn_layout view rather than the view itself.
   */
  @NonNull
  public final NativeAdAppInfoBinding titleCreativeBtnLayout;

  @NonNull
  public final ImageView dislike;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView source;

  public MediationGromoreNativeAdDefaultSmallPicBinding(@NonNull TTNativeAdView rootView, @NonNull RelativeLayout contentPanel,
      @NonNull NativeAdAppInfoBinding titleCreativeBtnLayout, @NonNull ImageView dislike,
      @NonNull ImageView icon, @NonNull ImageView image, @NonNull TextView desc,
      @NonNull TextView source) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.titleCreativeBtnLayout = titleCreativeBtnLayout;
    this.dislike = dislike;
    this.icon = icon;
    this.image = image;
    this.desc = desc;
    this.source = source;
  }

  @Override
  @NonNull
  public TTNativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediationGromoreNativeAdDefaultSmallPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; the optional addView below
    // does the attaching.
    View root = inflater.inflate(LayoutIds.mediation_gromore_native_ad_default_small_pic, parent, false);
    // Parent is dereferenced only here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediationGromoreNativeAdDefaultSmallPicBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Seven lookups run in order, each reassigning id first; if, say, tv_listitem_ad_source alone
    // is missing, the six earlier views are found, and id is ViewIds.tv_listitem_ad_source when
    // the block is left.
    missingId: {
      id = ViewIds.ad_contentPanel;
      RelativeLayout contentPanel = rootView.findViewById(id);
      if (contentPanel == null) {
        break missingId;
      }

      id = ViewIds.ad_title_creative_btn_layout;
      View titleCreativeBtnLayout = rootView.findViewById(id);
      if (titleCreativeBtnLayout == null) {
        break missingId;
      }
      // Bound right after it is found, so its own binding runs before the remaining lookups.
      NativeAdAppInfoBinding binding_titleCreativeBtnLayout = NativeAdAppInfoBinding.bind(titleCreativeBtnLayout);

      id = ViewIds.iv_listitem_dislike;
      ImageView dislike = rootView.findViewById(id);
      if (dislike == null) {
        break missingId;
      }

      id = ViewIds.iv_listitem_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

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

      id = ViewIds.tv_listitem_ad_source;
      TextView source = rootView.findViewById(id);
      if (source == null) {
        break missingId;
      }

      // Casting the root requires it to be a TTNativeAdView; any other View type fails here with
      // ClassCastException, after all seven lookups succeed.
      return new MediationGromoreNativeAdDefaultSmallPicBinding((TTNativeAdView) rootView, contentPanel, binding_titleCreativeBtnLayout,
          dislike, icon, image, desc, source);
    }
    // Reached only by a break, this turns the last assigned id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is a fixed decrypted prefix joined to that resource name.
    throw new NullPointerException(StringDecryptor.decrypt("LANKJgQPDRknCBAfUCcIBUpPPAgWSk48GQlKcBFXQQ==")
        .concat(missingId));
  }
}
