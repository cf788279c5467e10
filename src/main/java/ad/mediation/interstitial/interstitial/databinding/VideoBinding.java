package ad.mediation.interstitial.interstitial.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.format.TTNativeAdView;

import ad.mediation.interstitial.LayoutIds;
import ad.mediation.interstitial.ViewIds;
import app.ad.binding.NativeAdFooterBinding;
import app.ad.binding.NativeAdHeaderBinding;

/** View binding of the large-video GroMore native ad layout; a view the layout lacks is null. */
public final class VideoBinding {
    public final TTNativeAdView root;
    public final NativeAdHeaderBinding header;
    public final NativeAdFooterBinding footer;
    public final TextView source;
    public final FrameLayout video;

    public VideoBinding(TTNativeAdView root) {
        this.root = root;
        header = new NativeAdHeaderBinding(root);
        footer = new NativeAdFooterBinding(root);
        source = root.findViewById(ViewIds.tv_listitem_ad_source);
        video = root.findViewById(ViewIds.iv_listitem_video);
    }

    public TTNativeAdView getRoot() {
        return root;
    }

    public static VideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        TTNativeAdView root = (TTNativeAdView) inflater.inflate(LayoutIds.mediation_gromore_native_ad_default_large_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new VideoBinding(root);
    }
}
