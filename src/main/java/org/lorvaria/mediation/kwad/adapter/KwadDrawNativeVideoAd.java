/*
 * Adapts the Kwad SDK's draw video ads to the mediation framework's native ad pipeline. loadAd
 * waits for KwadInitializer, then creates a KwadStaticDrawVideoAd loader. That loader requests one
 * draw ad for the placement and reports it through succeed or fail, and onHulkAdSucceed wraps a
 * success in KwadStaticNative. KwadStaticNative serves bidding eCPM and advertiser crawling
 * through suppliers that read its ksDrawAd field. Its onPrepare maps SDK interaction callbacks to
 * impression and click notifications, then puts the SDK's draw view into the binder's container.
 */
package org.lorvaria.mediation.kwad.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.kwad.AdvertiserCrawlers;
import org.lorvaria.mediation.kwad.KwadInitializer;
import org.lorvaria.mediation.kwad.adapter.util.Converts;

import app.ads.core.util.StringUtils;
import ads.inland.mediation.spec.AdStyle;
import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.util.ErrorCode;
import app.cache.result.PageCallback;
import ad.crawl.AdCrawler;
import ads.inland.mediation.adapter.binder.BaseNativeAdLoader;
import ads.mediation.sdk.core.nativead.BaseNativeAd;
import ads.inland.mediation.adapter.binder.NativeAdRequest;
import ads.mediation.nativead.binder.NativeViewBinder;
import ads.mediation.nativead.binder.NativeViewListener;
import ads.sdk.core.init.BaseInitializer;
import ads.sdk.core.init.Initializers;

/**
 *
 * 快手Draw视频广告
 */
public class KwadDrawNativeVideoAd extends BaseCustomNetWork<NativeAdRequest, NativeViewListener> {



    public static final boolean DEBUG = false;

    public static final String TAG = app.ads.camera.module.StringDecoder.decode("KR9VPkMqHVgxKRMLThsMFQNPMDsIDlw6LAU=");
    /**
     * Replaced on every successful initialization callback, so a later loadAd overwrites the
     * reference to an earlier loader.
     */
    public KwadStaticDrawVideoAd kwadStaticDrawVideoAd;

    @Override
    public void loadAd(final Context context, final NativeAdRequest nativeRequestParameter, final NativeViewListener customEventListener) {
        // The loader is created only in onSuccess, so no SDK request is made when initialization
        // fails; the listener then receives LOAD_FAILED with a null second argument.
        Initializers.getInstance(KwadInitializer.class).initialize(context, new BaseInitializer.InitCallback() {
            @Override
            public void onSuccess() {
                // getSourceParseTag becomes the loader's sourceTypeTag, which is the format
                // argument for its failure detail strings.
                kwadStaticDrawVideoAd = new KwadStaticDrawVideoAd(context, nativeRequestParameter, customEventListener, getSourceParseTag());
                kwadStaticDrawVideoAd.load();
            }

            @Override
            public void onFailure() {
                AdErrorInfo errorInfo = new AdErrorInfo(ErrorCode.LOAD_FAILED.code, ErrorCode.LOAD_FAILED.message);
                customEventListener.onAdFailed(errorInfo, null);
            }
        });
    }


    @Override
    public String getSourceParseTag() {
        return app.ads.camera.module.StringDecoder.decode("Ch1d");
    }

    @Override
    public void destroy() {

    }

    @Override
    public String getSourceTag() {
        return app.ads.camera.module.StringDecoder.decode("Ch0=");
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Starts the Kwad initializer early, separately from the callback-based initialize call
        // that loadAd waits on.
        Initializers.getInstance(KwadInitializer.class).init(context);
    }

    @Override
    public boolean isSupport() {
        // Probes for an SDK class by name; catching Throwable means NoClassDefFoundError or a
        // LinkageError also report the network as unsupported instead of propagating.
        try {
            Class.forName(app.ads.camera.module.StringDecoder.decode("AgVUewYWC117HgUBFzQdCERyJiwFOX0e"));
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * The framework drives this loader through onHulkAdLoad; succeed leads to onHulkAdSucceed and
     * fail leads to onHulkAdError.
     */
    public static class KwadStaticDrawVideoAd extends BaseNativeAdLoader<KsDrawAd> {

        /**
         * May be null; it is passed as the first argument to StringUtils.format on every failure
         * path.
         */
        @Nullable
        public final String sourceTypeTag;

        public KwadStaticDrawVideoAd(Context context, NativeAdRequest requestParameter, NativeViewListener baseListener, @Nullable String sourceTypeTag) {
            super(context, requestParameter, baseListener);
            this.sourceTypeTag = sourceTypeTag;
        }

        @Override
        public void onHulkAdDestroy() {
        }

        @Override
        public AdStyle onHulkAdStyle() {
            // Reported as the NATIVE style even though the content is a draw video.
            return AdStyle.NATIVE;
        }

        @Override
        public void onHulkAdLoad() {
            try {

                // placementId must be a decimal long; a NumberFormatException is caught below and
                // reported through fail for this load.
                KsScene scene = new KsScene.Builder(Long.valueOf(placementId))
                        .adNum(1).build();
                // adNum(1) asks for a single ad, which matches the list handling below.
                KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
                    @Override
                    public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {
                        // A null or empty list counts as no fill; when several ads arrive, only
                        // the first is used.
                        if (adList != null && adList.size() > 0) {
                            KsDrawAd ksDrawAd = adList.get(0);
                            // The price is copied before succeed is called, and only when
                            // mLoadAdBase exists.
                            if (mLoadAdBase != null) {
                                mLoadAdBase.ecpm = ksDrawAd.getECPM();
                            }
                            succeed(ksDrawAd);
                        } else {
                            AdErrorInfo errorInfo = new AdErrorInfo(ErrorCode.NO_AD.code, ErrorCode.NO_AD.message);
                            // The detail string puts the NO_AD code and message between fixed
                            // separators from StringDecoder, formatted with sourceTypeTag.
                            fail(errorInfo, StringUtils.format(sourceTypeTag, app.ads.camera.module.StringDecoder.decode("SQ==") + errorInfo.code + app.ads.camera.module.StringDecoder.decode("TQ==") + errorInfo.message + app.ads.camera.module.StringDecoder.decode("SA==")));

                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The listener's error is the converted code, but the detail string below
                        // carries the raw SDK code and msg.
                        AdErrorInfo errorInfo = Converts.convertErrorCode(code, msg);
                        fail(errorInfo, StringUtils.format(sourceTypeTag, app.ads.camera.module.StringDecoder.decode("SQ==") + code + app.ads.camera.module.StringDecoder.decode("TQ==") + msg + app.ads.camera.module.StringDecoder.decode("SA==")));
                    }
                });
            } catch (Exception e) {
                // 加载异常时回调失败
                AdErrorInfo errorInfo = new AdErrorInfo(ErrorCode.LOAD_FAILED.code, ErrorCode.LOAD_FAILED.message);
                // Exceptions thrown while building the scene or starting the request become
                // LOAD_FAILED; no SDK code is available on this path.
                fail(errorInfo, StringUtils.format(sourceTypeTag, app.ads.camera.module.StringDecoder.decode("SQ==") + errorInfo.code + app.ads.camera.module.StringDecoder.decode("TQ==") + errorInfo.message + app.ads.camera.module.StringDecoder.decode("SA==")));
            }
        }

        @Override
        public BaseNativeAd<KsDrawAd> onHulkAdSucceed(KsDrawAd ksDrawAd) {
            // The wrapper shares the loader's context and keeps a reference to this loader.
            return new KwadStaticNative(mContext, this, ksDrawAd);
        }

        @Override
        public boolean onHulkAdError(AdErrorInfo errorCode) {
            // Returns false for every error, whatever its code.
            return false;
        }
    }


    /**
     * The bidding field initializer runs after super() but before the constructor assigns
     * ksDrawAd, so its supplier reads the field when it is called rather than capturing a value.
     */
    public static class KwadStaticNative extends BaseNativeAd<KsDrawAd> {

        /**
         * Bidding manager
         */
        public final KwadAdBidding bidding = KwadAdBidding.ofKsDrawAd(() -> Optional.fromNullable(this.ksDrawAd));

        /**
         * Context in which loads the ad
         */
        public Context mContext;
        /**
         * 当前加载的快手Draw广告
         */
        public KsDrawAd ksDrawAd;

        public KwadStaticNative(Context context, BaseNativeAdLoader adLoader, @Nullable KsDrawAd ksDrawAd) {
            super(context, adLoader, ksDrawAd);
            this.mContext = context;
            // The ad is kept both in the base class, via super, and in this field, which the
            // suppliers and listeners read.
            this.ksDrawAd = ksDrawAd;
        }

        @NonNull
        @Override
        public Optional<Integer> getBiddingECPM() {
            // Delegates to bidding, whose supplier yields an absent Optional while ksDrawAd is
            // null.
            return bidding.eCPM();
        }

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        @NonNull
        @Override
        public AdCrawler<?> getAdvertiserCrawler() {
            // A new crawler is built on each call, reading ksDrawAd lazily through the same kind
            // of supplier.
            return new AdvertiserCrawlers.KsDrawAdCrawler(() -> Optional.fromNullable(ksDrawAd));
        }

        @Override
        public void onDestroy() {
            // Clearing the listener stops further impression and click notifications from this ad.
            ksDrawAd.setAdInteractionListener(null);
        }

        @Override
        public void onReceive(@NonNull PageCallback.CacheState cacheState) {
            // Hands the cache outcome, together with this ad, to the bidding manager.
            bidding.processBiddingResult(cacheState, this);
        }

        @Override
        public void setContentNative(@Nullable KsDrawAd data) {
            // The data argument is not read; the builder uses this instance and mBaseAdParameter,
            // hides the ad label and sets nativeType to true.
            BaseNativeAd.Builder nativeAdBuilder = new BaseNativeAd.Builder(this, mBaseAdParameter);
            nativeAdBuilder.setShowAdLabel(false);
            nativeAdBuilder.nativeType(true);
            nativeAdBuilder.build();
        }

        @Override
        public void showDislikeDialog() {

        }


        @Override
        public void onPrepare(NativeViewBinder nativeViewBinder, @Nullable List<View> clickableViews) {
            // The show call is reported before the null check, so it is notified even when there
            // is no ad.
            notifyCallShowAd();
            if (ksDrawAd==null){
                return;
            }
            // Only onAdShow and onAdClicked reach the framework; the video playback events have
            // empty bodies.
            ksDrawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                @Override
                public void onAdShow() {
                    notifyAdImpressed();
                }

                @Override
                public void onVideoPlayStart() {

                }

                @Override
                public void onVideoPlayPause() {

                }

                @Override
                public void onVideoPlayResume() {

                }

                @Override
                public void onVideoPlayEnd() {

                }

                @Override
                public void onVideoPlayError() {

                }

                @Override
                public void onAdClicked() {
                    notifyAdClicked();
                }
            });


            //  view的添加逻辑
            View drawView = ksDrawAd.getDrawView(mContext);
            // When the SDK returns no view, nothing is attached, but the interaction listener
            // stays registered.
            if (drawView != null) {
                //如果 drawView 已有父容器，先清空父容器中的子View
                if (drawView.getParent() != null) {
                    ((ViewGroup) drawView.getParent()).removeAllViews();
                }
                // Clearing the container first means repeated onPrepare calls leave one draw view;
                // if the container is null, the view is detached from its old parent and not
                // reattached.
                if (nativeViewBinder.adContainer != null) {
                    nativeViewBinder.adContainer.removeAllViews();
                    nativeViewBinder.adContainer.addView(drawView);
                }
            }


        }
    }
}
