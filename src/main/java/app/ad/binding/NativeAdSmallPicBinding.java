package app.ad.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.msdk.api.format.TTNativeAdView;

import ad.mediation.interstitial.LayoutIds;
import ad.mediation.interstitial.ViewIds;

/** View binding of the small-picture GroMore native ad layout (its description, action and logo beside the picture). */
public final class NativeAdSmallPicBinding {
    public final TTNativeAdView root;
    public final NativeAdHeaderBinding header;
    public final NativeAdFooterBinding footer;
    public final TextView source;
    public final ImageView image;
    public final TextView description;
    public final android.widget.Button action;
    public final android.widget.RelativeLayout logo;

    public NativeAdSmallPicBinding(TTNativeAdView root) {
        this.root = root;
        header = new NativeAdHeaderBinding(root);
        footer = new NativeAdFooterBinding(root);
        source = root.findViewById(ViewIds.tv_listitem_ad_source);
        image = root.findViewById(ViewIds.iv_listitem_image);
        description = footer.description;
        action = footer.action;
        logo = footer.logo;
    }

    public TTNativeAdView getRoot() {
        return root;
    }

    public static NativeAdSmallPicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        TTNativeAdView root = (TTNativeAdView) inflater.inflate(LayoutIds.mediation_gromore_native_ad_default_small_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NativeAdSmallPicBinding(root);
    }
}
