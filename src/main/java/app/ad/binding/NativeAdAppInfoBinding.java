package app.ad.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ad.mediation.interstitial.ViewIds;
import app.ads.camera.module.StringDecryptor;

/**
 * View Binding实现类
 */
public final class NativeAdAppInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout appInfo;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final Button btnCreative;

  @NonNull
  public final TextView packageSize;

  @NonNull
  public final TextView permissionsContent;

  @NonNull
  public final TextView permissionsUrl;

  @NonNull
  public final TextView privacyAgreement;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout ttAdLogo;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final TextView versionName;

  /**
   * Holds the views of one layout. Every field is non-null once bind returns.
   */
  public NativeAdAppInfoBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout container,
      @NonNull LinearLayout appInfo, @NonNull TextView appName, @NonNull TextView authorName,
      @NonNull Button btnCreative, @NonNull TextView packageSize,
      @NonNull TextView permissionsContent, @NonNull TextView permissionsUrl,
      @NonNull TextView privacyAgreement, @NonNull RelativeLayout topLayout,
      @NonNull RelativeLayout ttAdLogo, @NonNull TextView adTitle, @NonNull TextView versionName) {
    this.root = root;
    this.container = container;
    this.appInfo = appInfo;
    this.appName = appName;
    this.authorName = authorName;
    this.btnCreative = btnCreative;
    this.packageSize = packageSize;
    this.permissionsContent = permissionsContent;
    this.permissionsUrl = permissionsUrl;
    this.privacyAgreement = privacyAgreement;
    this.topLayout = topLayout;
    this.ttAdLogo = ttAdLogo;
    this.adTitle = adTitle;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NativeAdAppInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view, so only that one id is
    // reported even if several are missing.
    missingId: {
      // The root itself serves as the container, so container and root are always the same object.
      // A root that is not a RelativeLayout fails here with ClassCastException before any lookup.
      RelativeLayout container = (RelativeLayout) rootView;

      // Each step overwrites id before searching, which keeps id pointing at the view the next
      // break refers to.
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

      id = ViewIds.btn_listitem_creative;
      Button btnCreative = rootView.findViewById(id);
      if (btnCreative == null) {
        break missingId;
      }

      id = ViewIds.package_size;
      TextView packageSize = rootView.findViewById(id);
      if (packageSize == null) {
        break missingId;
      }

      id = ViewIds.permissions_content;
      TextView permissionsContent = rootView.findViewById(id);
      if (permissionsContent == null) {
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

      id = ViewIds.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = ViewIds.tt_ad_logo;
      RelativeLayout ttAdLogo = rootView.findViewById(id);
      if (ttAdLogo == null) {
        break missingId;
      }

      id = ViewIds.tv_listitem_ad_title;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      id = ViewIds.version_name;
      TextView versionName = rootView.findViewById(id);
      if (versionName == null) {
        break missingId;
      }

      // The root is cast a second time here. Since container is that same object, this cast cannot
      // fail.
      return new NativeAdAppInfoBinding((RelativeLayout) rootView, container, appInfo, appName,
          authorName, btnCreative, packageSize, permissionsContent, permissionsUrl,
          privacyAgreement, topLayout, ttAdLogo, adTitle, versionName);
    }
    // Reached only through a break. Resolving the name needs the id to exist in the app's
    // resources, or getResources throws NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("LANKJgQPDRknCBAfUCcIBUpPPAgWSk48GQlKcBFXQQ==").concat(missingId));
  }
}
