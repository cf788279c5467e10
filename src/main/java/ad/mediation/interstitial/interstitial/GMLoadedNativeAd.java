package ad.mediation.interstitial.interstitial;

import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;

import ad.mediation.interstitial.NativeAdInfoWrapper;
import ad.mediation.interstitial.core.AdListener;
import ad.mediation.interstitial.view.ExpressNativeAdRenderer;
import app.ad.activity.ActivityLoader;
import app.image.core.Logger;
import app.ad.mediation.AdSlotConfig;
import app.mediation.bridge.AdUtilsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import app.ads.camera.module.StringDecryptor;

public final class GMLoadedNativeAd extends ActivityLoader<AdSlotConfig> {

    public final GMNativeAd nativeAd;

    public GMLoadedNativeAd(GMNativeAd gMNativeAd, AdSlotConfig adSlotConfig) {
        super(adSlotConfig);

        Intrinsics.checkNotNull(gMNativeAd, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNull(adSlotConfig, StringDecryptor.decrypt(""));

        nativeAd = gMNativeAd;
    }

    public final GMNativeAd getNativeAd() {
        return nativeAd;
    }

    @Override
    public String getSdkName() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public Double getPrice() {
        return AdUtilsKt.priceOf(nativeAd);
    }

    @Override
    public String getAdId() {
        return AdUtilsKt.idOf(nativeAd);
    }

    @Override
    public boolean isReady() {
        return nativeAd.isReady();
    }

    @Override
    public void showAd(ViewGroup viewGroup, Activity activity) {
        Intrinsics.checkNotNull(viewGroup, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNull(activity, StringDecryptor.decrypt(""));

        View view;
        if (nativeAd.isExpressAd()) {
            view = new ExpressNativeAdRenderer(nativeAd, new ExpressSdkName(this), new ExpressSlotId(this)).bindView(
                activity,
                viewGroup,
                new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        renderGroup((ViewGroup) obj);
                        return Unit.INSTANCE;
                    }
                    public final void renderGroup(ViewGroup viewGroup) {
                        Intrinsics.checkNotNull(viewGroup, StringDecryptor.decrypt(""));

                        nativeAd.setVideoListener(
                            new GMVideoListener() {
                                @Override
                                public void onVideoStart() {
                                    Logger.INSTANCE.log(
                                        getSdkName(),
                                        Intrinsics
                                            .stringPlus(
                                                slotIdOf(GMLoadedNativeAd.this),
                                                StringDecryptor.decrypt("")
                                            )
                                    );
                                }

                                @Override
                                public void onVideoPause() {
                                    Logger.INSTANCE.log(
                                        getSdkName(),
                                        Intrinsics
                                            .stringPlus(
                                                slotIdOf(GMLoadedNativeAd.this),
                                                StringDecryptor.decrypt("")
                                            )
                                    );
                                }

                                @Override
                                public void onVideoResume() {
                                    Logger.INSTANCE.log(
                                        getSdkName(),
                                        Intrinsics
                                            .stringPlus(
                                                slotIdOf(GMLoadedNativeAd.this),
                                                StringDecryptor.decrypt("")
                                            )
                                    );
                                }

                                @Override
                                public void onVideoError(AdError adError) {
                                    Intrinsics.checkNotNull(adError, StringDecryptor.decrypt(""));

                                    Logger.INSTANCE.log(
                                        getSdkName(),
                                        slotIdOf(GMLoadedNativeAd.this) + StringDecryptor.decrypt("") + adError + StringDecryptor.decrypt("")
                                    );
                                }

                                @Override
                                public void onVideoCompleted() {
                                    Logger.INSTANCE.log(
                                        getSdkName(),
                                        Intrinsics
                                            .stringPlus(
                                                slotIdOf(GMLoadedNativeAd.this),
                                                StringDecryptor.decrypt("")
                                            )
                                    );
                                }

                                @Override
                                public void onProgressUpdate(long current, long duration) {
                                    Logger.INSTANCE.log(
                                        getSdkName(),
                                        slotIdOf(GMLoadedNativeAd.this) + StringDecryptor.decrypt("") + current + StringDecryptor.decrypt("") + duration + ")"
                                    );
                                }
                            }
                        );

                        GMNativeExpressAdListener gMNativeExpressAdListener = new GMNativeExpressAdListener() {
                            @Override
                            public void onAdShow() {
                                Logger.INSTANCE.log(
                                    getSdkName(),
                                    slotIdOf(GMLoadedNativeAd.this) + StringDecryptor.decrypt("") + getPrice() + StringDecryptor.decrypt("") + getAdId() + "."
                                );

                                notifyImpression(GMLoadedNativeAd.this);

                                AdListener adListener = getListener();
                                if (adListener != null) {
                                    adListener.onAdImpression();
                                    return;
                                }

                                return;
                            }

                            @Override
                            public void onAdClick() {
                                Logger.INSTANCE.log(
                                    getSdkName(),
                                    slotIdOf(GMLoadedNativeAd.this) + StringDecryptor.decrypt("") + getPrice() + StringDecryptor.decrypt("") + getAdId()
                                );

                                notifyClick(GMLoadedNativeAd.this);

                                AdListener adListener = getListener();
                                if (adListener != null) {
                                    adListener.onAdClicked();
                                    return;
                                }

                                return;
                            }

                            @Override
                            public void onRenderFail(View view, String message, int code) {
                                Logger.log$default(
                                    Logger.INSTANCE,
                                    getSdkName(),
                                    slotIdOf(GMLoadedNativeAd.this) + StringDecryptor.decrypt("")
                                        + getPrice() + StringDecryptor.decrypt("") + getAdId() + StringDecryptor.decrypt("") + code
                                        + StringDecryptor.decrypt("") + message,
                                    null,
                                    4,
                                    null
                                );

                                AdListener adListener = getListener();
                                if (adListener != null) {
                                    adListener.onAdError();
                                    return;
                                }

                                return;
                            }

                            @Override
                            public void onRenderSuccess(float width, float height) {
                                Logger.log$default(
                                    Logger.INSTANCE,
                                    getSdkName(),
                                    slotIdOf(GMLoadedNativeAd.this)
                                        + StringDecryptor.decrypt("")
                                        + getPrice()
                                        + StringDecryptor.decrypt("")
                                        + getAdId()
                                        + StringDecryptor.decrypt("")
                                        + width + StringDecryptor.decrypt("") + height,
                                    null,
                                    4,
                                    null
                                );

                                View expressView = nativeAd.getExpressView();

                                int layoutWidth;
                                int layoutHeight;

                                boolean matchParentWidth = (width == -1.0f) ? true : false;
                                boolean wrapContentHeight = (height == -2.0f) ? true : false;

                                // -1 x -2 keeps match-parent width and wrap-content height; otherwise scale to the screen width
                                if (matchParentWidth && wrapContentHeight) {
                                    layoutWidth = -1;
                                    layoutHeight = -2;
                                } else {
                                    layoutWidth = UIUtils.getScreenWidth(activity);
                                    layoutHeight = (int) ((((float) layoutWidth) * height) / width);
                                }

                                if (expressView != null) {
                                    UIUtils.removeFromParent(expressView);
                                    viewGroup.removeAllViews();
                                    viewGroup.addView(expressView, new FrameLayout.LayoutParams(layoutWidth, layoutHeight));
                                }
                            }
                        };

                        nativeAd.setNativeAdListener(gMNativeExpressAdListener);
                    }
                }
            );

        } else {
            view = new GMNativeAdViewRenderer(NativeAdInfoWrapper.wrap(nativeAd), new SdkNameRef(this), new SlotIdRef(this)).show(
                activity,
                viewGroup,
                new NativeRender()
            );
        }

        View adView = view;
        if (adView == null) {
            AdListener adListener = getListener();
            if (adListener != null) {
                adListener.onAdError();
                return;
            }

            return;
        }

        viewGroup.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (Intrinsics.areEqual(parent, viewGroup) && Intrinsics.areEqual(child, adView)) {
                    Logger.INSTANCE.log(
                        getSdkName(),
                        slotIdOf(
                                GMLoadedNativeAd.this
                        ) + StringDecryptor.decrypt("") + getPrice() + StringDecryptor.decrypt("") + getAdId()
                    );

                    AdListener adListener = getListener();
                    if (adListener != null) {
                        adListener.onAdDismissed();
                    }
                }
            }
        });

        adView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        viewGroup.removeAllViews();
        viewGroup.addView(adView);
    }

    @Override
    public void destroy() {
        Logger.log$default(
            Logger.INSTANCE,
            getSdkName(),
            Intrinsics.stringPlus(getSlotId(), StringDecryptor.decrypt("")),
            null,
            4,
            null
        );

        nativeAd.setNativeAdListener((GMNativeAdListener) null);
        nativeAd.destroy();
    }

    public static final void notifyImpression(GMLoadedNativeAd fullScreenAdLoader) {
        fullScreenAdLoader.reportImpression();
    }

    public static final void notifyClick(GMLoadedNativeAd fullScreenAdLoader) {
        fullScreenAdLoader.reportClick();
    }

    public static final String slotIdOf(GMLoadedNativeAd fullScreenAdLoader) {
        return fullScreenAdLoader.getSlotId();
    }

    final class ExpressSdkName extends Lambda<String> implements Function0<String> {
        private final Object receiver;

        @Override
        public final String invoke() {
            return ((GMLoadedNativeAd) receiver).getSdkName();
        }

        ExpressSdkName(GMLoadedNativeAd cutoutSticker) {
            super(0);
            receiver = cutoutSticker;
        }
    }
    final class ExpressSlotId extends Lambda<String> implements Function0<String> {
        private final Object receiver;

        @Override
        public final String invoke() {
            return GMLoadedNativeAd.slotIdOf((GMLoadedNativeAd) receiver);
        }

        ExpressSlotId(GMLoadedNativeAd cutoutSticker) {
            super(0);
            receiver = cutoutSticker;
        }
    }
    final class SdkNameRef extends Lambda<String> implements Function0<String> {
        private final Object receiver;

        @Override
        public final String invoke() {
            return ((GMLoadedNativeAd) receiver).getSdkName();
        }

        SdkNameRef(GMLoadedNativeAd cutoutSticker) {
            super(0);
            receiver = cutoutSticker;
        }
    }

    final class SlotIdRef extends Lambda<String> implements Function0<String> {
        private final Object receiver;

        @Override
        public final String invoke() {
            return GMLoadedNativeAd.slotIdOf((GMLoadedNativeAd) receiver);
        }

        SlotIdRef(GMLoadedNativeAd fullScreenAdLoader) {
            super(0);
            receiver = fullScreenAdLoader;
        }
    }

    final class NativeRender extends Lambda implements Callback2 {
        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            GMNativeAdListener listener = new GMNativeAdListener() {
                @Override
                public void onAdShow() {
                    Logger.INSTANCE.log(
                            getSdkName(),
                            slotIdOf(GMLoadedNativeAd.this) + StringDecryptor.decrypt("") + getPrice() + StringDecryptor.decrypt("") + getAdId() + "."
                    );

                    notifyImpression(GMLoadedNativeAd.this);

                    AdListener interstitialFragment = getListener();
                    if (interstitialFragment != null) {
                        interstitialFragment.onAdImpression();
                    }
                }
                @Override
                public void onAdClick() {
                    Logger.INSTANCE.log(
                            getSdkName(),
                            slotIdOf(GMLoadedNativeAd.this) + StringDecryptor.decrypt("") + getPrice() + StringDecryptor.decrypt("") + getAdId()
                    );

                    notifyClick(GMLoadedNativeAd.this);

                    AdListener interstitialFragment = getListener();
                    if (interstitialFragment != null) {
                        interstitialFragment.onAdClicked();
                    }
                }
            };

            nativeAd.setNativeAdListener(listener);
        }

        NativeRender() {
            super(0);
        }
    }
}
