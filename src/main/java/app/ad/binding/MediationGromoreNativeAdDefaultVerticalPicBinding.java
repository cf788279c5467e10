package app.ad.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.msdk.api.format.TTNativeAdView;

import ad.mediation.interstitial.LayoutIds;
import ad.mediation.interstitial.ViewIds;
import app.ads.camera.module.StringDecryptor;

/**
 * View binding for the vertical-picture native ad layout. It covers app info, the privacy and
 * permission texts, the creative button, the ad logo and the text fields.
 */
public final class MediationGromoreNativeAdDefaultVerticalPicBinding implements ViewBinding {
  @NonNull
  public final TTNativeAdView rootView;

  @NonNull
  public final LinearLayout appInfo;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final Button btnListitemCreative;

  @NonNull
  public final ImageView dislike;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView packageSize;

  @NonNull
  public final TextView permissionsContentText;

  @NonNull
  public final TextView permissionsUrl;

  @NonNull
  public final TextView privacyAgreement;

  @NonNull
  public final RelativeLayout ttAdLogo;

  @NonNull
  public final TextView adDesc;

  @NonNull
  public final TextView adSourceText;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final LinearLayout sourceDescLayout;

  @NonNull
  public final TextView versionName;

  public MediationGromoreNativeAdDefaultVerticalPicBinding(@NonNull TTNativeAdView rootView, @NonNull LinearLayout appInfo,
      @NonNull TextView appName, @NonNull TextView authorName, @NonNull Button btnListitemCreative,
      @NonNull ImageView dislike, @NonNull ImageView icon, @NonNull ImageView image,
      @NonNull TextView packageSize, @NonNull TextView permissionsContentText,
      @NonNull TextView permissionsUrl, @NonNull TextView privacyAgreement,
      @NonNull RelativeLayout ttAdLogo, @NonNull TextView adDesc, @NonNull TextView adSourceText,
      @NonNull TextView adTitle, @NonNull LinearLayout sourceDescLayout,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.appInfo = appInfo;
    this.appName = appName;
    this.authorName = authorName;
    this.btnListitemCreative = btnListitemCreative;
    this.dislike = dislike;
    this.icon = icon;
    this.image = image;
    this.packageSize = packageSize;
    this.permissionsContentText = permissionsContentText;
    this.permissionsUrl = permissionsUrl;
    this.privacyAgreement = privacyAgreement;
    this.ttAdLogo = ttAdLogo;
    this.adDesc = adDesc;
    this.adSourceText = adSourceText;
    this.adTitle = adTitle;
    this.sourceDescLayout = sourceDescLayout;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public TTNativeAdView getRoot() {
    return rootView;
  }

  /**
   * Inflates the vertical-picture layout and binds it. With attachToParent true, parent must be
   * non-null. With it false, parent only supplies layout params.
   */
  @NonNull
  public static MediationGromoreNativeAdDefaultVerticalPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout's root. That root is what bind
    // casts to TTNativeAdView and what getRoot returns.
    View root = inflater.inflate(LayoutIds.mediation_gromore_native_ad_default_vertical_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all seventeen children in the order they are passed to the constructor. The first
   * absent id ends the lookups and is the only one named in the error.
   */
  @NonNull
  public static MediationGromoreNativeAdDefaultVerticalPicBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = ViewIds.app_info;
      LinearLayout appInfo = rootView.findViewById(id);
      if (appInfo == null) {
        break missingId;
      }

      id = ViewIds.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = ViewIds.author_name;
      TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      // The view under this id must be a Button. findViewById's generic return means a different
      // view type throws ClassCastException here instead of being reported as missing.
      id = ViewIds.btn_listitem_creative;
      Button btnListitemCreative = rootView.findViewById(id);
      if (btnListitemCreative == null) {
        break missingId;
      }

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

      id = ViewIds.package_size;
      TextView packageSize = rootView.findViewById(id);
      if (packageSize == null) {
        break missingId;
      }

      // The id name permissions_content differs from the field name. Renaming either one does not
      // update the other.
      id = ViewIds.permissions_content;
      TextView permissionsContentText = rootView.findViewById(id);
      if (permissionsContentText == null) {
        break missingId;
      }

      id = ViewIds.permissions_url;
      TextView permissionsUrl = rootView.findViewById(id);
      if (permissionsUrl == null) {
        break missingId;
      }

      id = ViewIds.privacy_agreement;
      TextView privacyAgreement = rootView.findViewById(id);
      if (privacyAgreement == null) {
        break missingId;
      }

      // The logo container is typed as a RelativeLayout, so the layout must keep that class for
      // this id.
      id = ViewIds.tt_ad_logo;
      RelativeLayout ttAdLogo = rootView.findViewById(id);
      if (ttAdLogo == null) {
        break missingId;
      }

      id = ViewIds.tv_listitem_ad_desc;
      TextView adDesc = rootView.findViewById(id);
      if (adDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_listitem_ad_source;
      TextView adSourceText = rootView.findViewById(id);
      if (adSourceText == null) {
        break missingId;
      }

      id = ViewIds.tv_listitem_ad_title;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      // This id is bound as a LinearLayout. Changing its view class in the layout breaks this
      // cast, not the null check.
      id = ViewIds.tv_source_desc_layout;
      LinearLayout sourceDescLayout = rootView.findViewById(id);
      if (sourceDescLayout == null) {
        break missingId;
      }

      id = ViewIds.version_name;
      TextView versionName = rootView.findViewById(id);
      if (versionName == null) {
        break missingId;
      }

      // Constructor arguments follow the field order. Because many of them are TextView, swapping
      // two of them would compile without error.
      return new MediationGromoreNativeAdDefaultVerticalPicBinding((TTNativeAdView) rootView, appInfo, appName, authorName,
          btnListitemCreative, dislike, icon, image, packageSize, permissionsContentText,
          permissionsUrl, privacyAgreement, ttAdLogo, adDesc, adSourceText, adTitle,
          sourceDescLayout, versionName);
    }
    // The resource name gives the full package, type and entry of the id that failed. The lookup
    // throws if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("LANKJgQPDRknCBAfUCcIBUpPPAgWSk48GQlKcBFXQQ==")
        .concat(missingId));
  }
}
