package app.ad.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.msdk.api.format.TTNativeAdView;

import ad.mediation.interstitial.LayoutIds;
import ad.mediation.interstitial.ViewIds;

/** View binding of the large-picture GroMore native ad layout. */
public final class NativeAdLargePicBinding {
    public final TTNativeAdView root;
    public final NativeAdHeaderBinding header;
    public final NativeAdFooterBinding footer;
    public final TextView source;
    public final ImageView image;

    public NativeAdLargePicBinding(TTNativeAdView root) {
        this.root = root;
        header = new NativeAdHeaderBinding(root);
        footer = new NativeAdFooterBinding(root);
        source = root.findViewById(ViewIds.tv_listitem_ad_source);
        image = root.findViewById(ViewIds.iv_listitem_image);
    }

    public TTNativeAdView getRoot() {
        return root;
    }

    public static NativeAdLargePicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        TTNativeAdView root = (TTNativeAdView) inflater.inflate(LayoutIds.mediation_gromore_native_ad_default_large_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NativeAdLargePicBinding(root);
    }
}
