package app.ad.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.format.TTNativeAdView;

import ad.mediation.interstitial.LayoutIds;
import ad.mediation.interstitial.ViewIds;

/** View binding of the vertical-picture GroMore native ad layout: all its views in one level; a view the layout lacks is null. */
public final class NativeAdVerticalPicBinding {
    public final TTNativeAdView root;
    public final TextView title;
    public final TextView description;
    public final TextView source;
    public final ImageView image;
    public final Button action;
    public final RelativeLayout logo;
    public final ImageView icon;
    public final ImageView dislike;
    public final TextView packageSize;
    public final TextView permissionUrl;
    public final TextView privacy;
    public final TextView version;
    public final TextView permissions;
    public final TextView author;
    public final LinearLayout appInfo;
    public final TextView appName;

    public NativeAdVerticalPicBinding(TTNativeAdView root) {
        this.root = root;
        NativeAdHeaderBinding header = new NativeAdHeaderBinding(root);
        NativeAdFooterBinding footer = new NativeAdFooterBinding(root);
        title = header.title;
        description = footer.description;
        source = root.findViewById(ViewIds.tv_listitem_ad_source);
        image = root.findViewById(ViewIds.iv_listitem_image);
        action = footer.action;
        logo = footer.logo;
        icon = header.icon;
        dislike = header.dislike;
        packageSize = header.packageSize;
        permissionUrl = header.permissionUrl;
        privacy = header.privacy;
        version = header.version;
        permissions = header.permissions;
        author = header.author;
        appInfo = header.appInfo;
        appName = header.appName;
    }

    public TTNativeAdView getRoot() {
        return root;
    }

    public static NativeAdVerticalPicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        TTNativeAdView root = (TTNativeAdView) inflater.inflate(LayoutIds.mediation_gromore_native_ad_default_vertical_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NativeAdVerticalPicBinding(root);
    }
}
