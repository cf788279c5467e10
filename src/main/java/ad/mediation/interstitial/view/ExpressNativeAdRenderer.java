package ad.mediation.interstitial.view;

import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.ads.camera.module.StringDecryptor;
import app.ad.binding.NativeAdItemBinding;
import app.image.core.Logger;
import ad.mediation.interstitial.LayoutHolder;

public final class ExpressNativeAdRenderer {
    public final GMNativeAd nativeAd;
    public final Function0<String> tagProvider;
    public final Function0<String> eventProvider;

    public ExpressNativeAdRenderer(GMNativeAd nativeAd,
                   Function0<String> tagProvider,
                   Function0<String> eventProvider) {
        Intrinsics.checkParameterIsNotNull(nativeAd, StringDecryptor.decrypt(""));
        Intrinsics.checkParameterIsNotNull(tagProvider, StringDecryptor.decrypt(""));
        Intrinsics.checkParameterIsNotNull(eventProvider, StringDecryptor.decrypt(""));
        this.nativeAd = nativeAd;
        this.tagProvider = tagProvider;
        this.eventProvider = eventProvider;
    }

    public View bindView(Activity activity,
                         ViewGroup container,
                         Function1<? super ViewGroup, Unit> render) {

        NativeAdItemBinding itemBinding = NativeAdItemBinding.inflate(
                LayoutInflater.from(activity), container, false
        );

        Intrinsics.checkNotNullExpressionValue(itemBinding, StringDecryptor.decrypt(""));

        LayoutHolder layoutHolder = new LayoutHolder(itemBinding.expressContainer);

        View itemView = itemBinding.getRoot();
        itemView.setTag(layoutHolder);

        if (nativeAd.hasDislike()) {
            nativeAd.setDislikeCallback(activity, new GMDislikeCallback() {
                @Override
                public void onSelected(int position, String value) {
                    Logger.INSTANCE.log(tagProvider.invoke(), eventProvider.invoke() + StringDecryptor.decrypt("") + position + StringDecryptor.decrypt("") + value + StringDecryptor.decrypt(""));
                    // The user dismissed the ad, so drop it from the container
                    container.removeAllViews();
                }

                @Override
                public void onCancel() {
                    Logger.INSTANCE.log(tagProvider.invoke(), eventProvider.invoke() + StringDecryptor.decrypt(""));
                }

                @Override
                public void onRefuse() {
                    Logger.INSTANCE.log(tagProvider.invoke(), eventProvider.invoke() + StringDecryptor.decrypt(""));
                }

                @Override
                public void onShow() {
                    Logger.INSTANCE.log(tagProvider.invoke(), eventProvider.invoke() + StringDecryptor.decrypt(""));
                }
            });
        }

        if (render != null) {
            render.invoke(layoutHolder.getLayout());
        }

        nativeAd.setVideoListener(new GMVideoListener() {
            @Override
            public void onVideoStart() {
                Logger.INSTANCE.log(tagProvider.invoke(), eventProvider.invoke() + StringDecryptor.decrypt(""));
            }

            @Override
            public void onVideoError(AdError error) {
                Intrinsics.checkParameterIsNotNull(error, StringDecryptor.decrypt(""));
                Logger.INSTANCE.log(tagProvider.invoke(), eventProvider.invoke() + StringDecryptor.decrypt("") + error + StringDecryptor.decrypt(""));
            }

            @Override
            public void onProgressUpdate(long position, long duration) {
                Logger.INSTANCE.log(tagProvider.invoke(), eventProvider.invoke() + StringDecryptor.decrypt("") + position + StringDecryptor.decrypt("") + duration + ")");
            }

            @Override
            public void onVideoCompleted() {
                Logger.INSTANCE.log(tagProvider.invoke(), eventProvider.invoke() + StringDecryptor.decrypt(""));
            }

            @Override
            public void onVideoResume() {
                Logger.INSTANCE.log(tagProvider.invoke(), eventProvider.invoke() + StringDecryptor.decrypt(""));
            }

            @Override
            public void onVideoPause() {
                Logger.INSTANCE.log(tagProvider.invoke(), eventProvider.invoke() + StringDecryptor.decrypt(""));
            }
        });

        nativeAd.render();

        return itemBinding.getRoot();
    }

    public View createView(Activity act, ViewGroup parent, Function1<? super ViewGroup, Unit> render) {
        Intrinsics.checkParameterIsNotNull(act, StringDecryptor.decrypt(""));
        Intrinsics.checkParameterIsNotNull(parent, StringDecryptor.decrypt(""));
        Logger.INSTANCE.log(tagProvider.invoke(), eventProvider.invoke() + StringDecryptor.decrypt(""));
        return bindView(act, parent, render);
    }
}
