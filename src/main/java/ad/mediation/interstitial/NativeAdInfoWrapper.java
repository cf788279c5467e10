package ad.mediation.interstitial;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeAdInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdAppInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

import app.ads.camera.module.StringDecryptor;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class NativeAdInfoWrapper {
    static {
        StringDecryptor.decrypt("");
    }

    public static final GMNativeAdInfo wrap(final GMNativeAd ad) {
        return createWrapper(ad);
    }

    public static final GMNativeAdInfo createWrapper(final GMNativeAd ad) {
        return new GMNativeAdInfo() {
            @Override
            public String getActionText() {
                return ad.getActionText();
            }

            @Override
            public int getAdImageMode() {
                return ad.getAdImageMode();
            }

            @Override
            public String getDescription() {
                return ad.getDescription();
            }

            @Override
            public GMAdDislike getDislikeDialog(Activity activity) {
                return ad.getDislikeDialog(activity);
            }

            @Override
            public GMAdDislike getDislikeDialog(Activity activity, Map<String, Object> map) {
                return ad.getDislikeDialog(activity, map);
            }

            @Override
            public String getIconUrl() {
                return ad.getIconUrl();
            }

            @Override
            public List<String> getImageList() {
                return ad.getImageList();
            }

            @Override
            public String getImageUrl() {
                return ad.getImageUrl();
            }

            @Override
            public int getInteractionType() {
                return ad.getInteractionType();
            }

            @Override
            public GMNativeAdAppInfo getNativeAdAppInfo() {
                GMNativeAdAppInfo gmNativeAdAppInfo = ad.getNativeAdAppInfo();
                Intrinsics.checkNotNull(gmNativeAdAppInfo, StringDecryptor.decrypt(""));
                return gmNativeAdAppInfo;
            }

            @Override
            public String getSource() {
                return ad.getSource();
            }

            @Override
            public double getStarRating() {
                return ad.getStarRating();
            }

            @Override
            public String getTitle() {
                return ad.getTitle();
            }

            @Override
            public boolean hasDislike() {
                return ad.hasDislike();
            }

            @Override
            public void registerView(Activity activity, ViewGroup viewGroup, List<View> nativeChildViews, List<View> adElementViews, GMViewBinder gmViewBinder) {
                Intrinsics.checkParameterIsNotNull(activity, StringDecryptor.decrypt(""));
                Intrinsics.checkParameterIsNotNull(viewGroup, StringDecryptor.decrypt(""));
                Intrinsics.checkParameterIsNotNull(nativeChildViews, StringDecryptor.decrypt(""));
                ad.registerView(activity, viewGroup, nativeChildViews, adElementViews, gmViewBinder);
            }
        };
    }
}
