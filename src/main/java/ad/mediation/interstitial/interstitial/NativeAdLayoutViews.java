package ad.mediation.interstitial.interstitial;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The views of one native ad layout; each layout has its own holder (Kotlin's sealed class). */
public abstract class NativeAdLayoutViews {
    public TextView titleView;
    public TextView sourceView;
    public TextView descriptionView;
    public Button actionButton;
    public RelativeLayout logoView;
    public ImageView iconView;
    public ImageView dislikeView;
    public TextView packageSizeView;
    public TextView permissionUrlView;
    public TextView privacyView;
    public TextView versionView;
    public TextView permissionsView;
    public TextView authorView;
    public LinearLayout appInfoLayout;
    public TextView appNameView;
    public GMViewBinder viewBinder;

    public NativeAdLayoutViews(DefaultConstructorMarker marker) {
    }

    public final TextView getTitleView() { return titleView; }
    public final void setTitleView(TextView view) { titleView = view; }
    public final TextView getSourceView() { return sourceView; }
    public final void setSourceView(TextView view) { sourceView = view; }
    public final TextView getDescriptionView() { return descriptionView; }
    public final void setDescriptionView(TextView view) { descriptionView = view; }
    public final Button getActionButton() { return actionButton; }
    public final void setActionView(Button view) { actionButton = view; }
    public final RelativeLayout getLogoView() { return logoView; }
    public final void setLogoView(RelativeLayout view) { logoView = view; }
    public final ImageView getIconView() { return iconView; }
    public final void setIconView(ImageView view) { iconView = view; }
    public final ImageView getDislikeView() { return dislikeView; }
    public final void setDislikeView(ImageView view) { dislikeView = view; }
    public final TextView getPackageSizeView() { return packageSizeView; }
    public final void setSizeView(TextView view) { packageSizeView = view; }
    public final TextView getPermissionUrlView() { return permissionUrlView; }
    public final void setPermissionUrlView(TextView view) { permissionUrlView = view; }
    public final TextView getPrivacyView() { return privacyView; }
    public final void setPrivacyView(TextView view) { privacyView = view; }
    public final TextView getVersionView() { return versionView; }
    public final void setVersionView(TextView view) { versionView = view; }
    public final TextView getPermissionsView() { return permissionsView; }
    public final void setPermissionsView(TextView view) { permissionsView = view; }
    public final TextView getAuthorView() { return authorView; }
    public final void setAuthorView(TextView view) { authorView = view; }
    public final LinearLayout getAppInfoLayout() { return appInfoLayout; }
    public final void setAppInfoView(LinearLayout view) { appInfoLayout = view; }
    public final TextView getAppNameView() { return appNameView; }
    public final void setAppNameView(TextView view) { appNameView = view; }

    /** The SDK's map of this layout's view ids. */
    public final void bindBinder(GMViewBinder binder) {
        viewBinder = binder;
    }
}
