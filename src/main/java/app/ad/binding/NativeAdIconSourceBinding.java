/*
 * Wraps an already-inflated relative layout, looks up its dislike icon, dislike frame, icon image
 * and ad-source text views by id, and holds them as final fields for callers. bind does each
 * lookup in turn. It builds the binding when all four are found, and otherwise throws at the first
 * view that is absent, naming that view's resource.
 */
package app.ad.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ad.mediation.interstitial.ViewIds;
import app.ads.camera.module.StringDecryptor;

/**
 * View Binding实现类
 */
public final class NativeAdIconSourceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView dislikeIcon;

  @NonNull
  public final FrameLayout dislikeLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView adSource;

  public NativeAdIconSourceBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout container,
      @NonNull ImageView dislikeIcon, @NonNull FrameLayout dislikeLayout,
      @NonNull ImageView icon, @NonNull TextView adSource) {
    this.root = root;
    this.container = container;
    this.dislikeIcon = dislikeIcon;
    this.dislikeLayout = dislikeLayout;
    this.icon = icon;
    this.adSource = adSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NativeAdIconSourceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // holding the first view that was not found.
    missingId: {
      // The root itself is cast and used as container, so root and container refer to the same
      // view. A root of any other type fails here with ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = ViewIds.iv_listitem_dislike;
      ImageView dislikeIcon = rootView.findViewById(id);
      if (dislikeIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_listitem_dislike_layout;
      FrameLayout dislikeLayout = rootView.findViewById(id);
      if (dislikeLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_listitem_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.tv_listitem_ad_source;
      TextView adSource = rootView.findViewById(id);
      if (adSource == null) {
        break missingId;
      }

      return new NativeAdIconSourceBinding((RelativeLayout) rootView, container, dislikeIcon, dislikeLayout,
          icon, adSource);
    }
    // getResourceName turns the numeric id into its resource name, which is appended to the
    // decrypted message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("LANKJgQPDRknCBAfUCcIBUpPPAgWSk48GQlKcBFXQQ==").concat(missingId));
  }
}
