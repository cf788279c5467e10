package app.ad.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.msdk.api.format.TTNativeAdView;

import ad.mediation.interstitial.LayoutIds;
import ad.mediation.interstitial.ViewIds;

/** View binding of the three-picture GroMore native ad layout. */
public final class NativeAdGroupPicBinding {
    public final TTNativeAdView root;
    public final NativeAdHeaderBinding header;
    public final NativeAdFooterBinding footer;
    public final TextView source;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;

    public NativeAdGroupPicBinding(TTNativeAdView root) {
        this.root = root;
        header = new NativeAdHeaderBinding(root);
        footer = new NativeAdFooterBinding(root);
        source = root.findViewById(ViewIds.tv_listitem_ad_source);
        image1 = root.findViewById(ViewIds.iv_listitem_image1);
        image2 = root.findViewById(ViewIds.iv_listitem_image2);
        image3 = root.findViewById(ViewIds.iv_listitem_image3);
    }

    public TTNativeAdView getRoot() {
        return root;
    }

    public static NativeAdGroupPicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        TTNativeAdView root = (TTNativeAdView) inflater.inflate(LayoutIds.mediation_gromore_native_ad_default_group_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NativeAdGroupPicBinding(root);
    }
}
