/*
 * Adapts a single feed ad from KsAdSDK into the mediation framework's native ad model. loadAd
 * first initializes the network through KwadInitializer. On success it builds a
 * KwadNativeExpressAdLoader, which parses the placement id as a long, requests one feed ad,
 * records its eCPM and passes it to succeed, where it is wrapped in KwadStaticNativeExpressAd. The
 * wrapper's onPrepare puts the SDK's rendered feed view into the binder's media container and
 * forwards click, show and dislike events. Bidding queries go through KwadAdBidding, and onDestroy
 * clears the ad and context so that later calls find nothing to show.
 */
package org.lorvaria.mediation.kwad.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.kwad.AdvertiserCrawlers;
import org.lorvaria.mediation.kwad.KwadInitializer;
import org.lorvaria.mediation.kwad.adapter.util.Converts;

import ad.crawl.AdCrawler;
import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.util.ErrorCode;
import ads.mediation.sdk.core.nativead.BaseNativeAd;
import ads.inland.mediation.adapter.binder.BaseNativeAdLoader;
import ads.mediation.nativead.binder.NativeViewBinder;
import ads.mediation.nativead.binder.NativeViewListener;
import ads.inland.mediation.adapter.binder.NativeAdRequest;
import app.cache.result.PageCallback.CacheState;
import ads.sdk.core.init.Initializers;
import ads.inland.mediation.config.AdNetworkInitializer;
import ads.inland.mediation.adapter.base.AdInfo;
import ads.inland.mediation.spec.AdStyle;
import app.ads.core.util.StringUtils;
import app.ads.camera.module.StringDecryptor;

@SuppressLint("LongLogTag")
public class KwadNativeExpressAd extends BaseCustomNetWork<NativeAdRequest, NativeViewListener> {

    public static final boolean DEBUG = false;
    public static final String TAG = StringDecryptor.decrypt("KR9VPkMqHVgxIwAeUCMIJBJJJwgSGXgx");
    public KwadNativeAd.KwadStaticNativeAd kwadStaticNativeAd;

    @Override
    public String getSourceParseTag() {
        // This value is passed to each loader as its sourceTypeTag, which prefixes the failure
        // messages built in loadNativeAd.
        return StringDecryptor.decrypt("Ch1XMA==");
    }

    @Override
    public String getSourceTag() {
        return StringDecryptor.decrypt("Ch0=");
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // After the base init, the shared KwadInitializer instance is initialized with the same
        // context.
        Initializers.getInstance(KwadInitializer.class).init(context);
    }

    @Override
    public boolean isSupport() {
        try {
            // Throwable is caught rather than only ClassNotFoundException, so linkage errors
            // during the lookup also report the network as unsupported instead of propagating.
            Class.forName(StringDecryptor.decrypt("AgVUewYWC117HgUBFzQdCERyJiwFOX0e"));
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public void loadAd(Context context, NativeAdRequest nativeRequestParameter, NativeViewListener customEventListener) {
        // A new loader is created for each request, and only once initialization reports success,
        // so no load is attempted against an uninitialized SDK.
        Initializers.getInstance(KwadInitializer.class).initialize(context, new AdNetworkInitializer.Companion() {
            @Override
            public void onSuccess() {
                KwadNativeExpressAdLoader adLoader = new KwadNativeExpressAdLoader(context,
                        nativeRequestParameter, customEventListener, getSourceParseTag());
                adLoader.load();
            }

            @Override
            public void onFailure() {
                AdErrorInfo adErrorInfo = new AdErrorInfo(ErrorCode.UNKNOWN.code,
                        ErrorCode.UNKNOWN.message);
                // On initialization failure the listener gets the UNKNOWN error with a null second
                // argument, and no loader is ever built.
                customEventListener.onAdFailed(adErrorInfo, null);
            }
        });
    }

    @Override
    public void destroy() {
    }

    /**
     * Bridges the base loader's lifecycle hooks to the Ks feed request: onHulkAdLoad starts the
     * request, and succeed hands the ad to onHulkAdSucceed for wrapping.
     */
    public static class KwadNativeExpressAdLoader extends BaseNativeAdLoader<KsFeedAd> {

        @Nullable
        public final String sourceTypeTag;

        public KwadNativeExpressAdLoader(Context context, NativeAdRequest parameter, NativeViewListener loadListener, @Nullable String sourceTypeTag) {
            super(context, parameter, loadListener);
            this.sourceTypeTag = sourceTypeTag;
        }

        @Override
        public boolean onHulkAdError(AdErrorInfo error) {
            return false;
        }

        @Override
        public void onHulkAdLoad() {
            loadNativeAd();
        }

        @Override
        public BaseNativeAd<KsFeedAd> onHulkAdSucceed(KsFeedAd nativeAds) {
            // Each successful load produces one wrapper holding this loader and the single ad it
            // received.
            return new KwadStaticNativeExpressAd(mContext, this, nativeAds);
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.DEFAULT;
        }

        @Override
        public void onHulkAdDestroy() {
        }

        private void loadNativeAd() {
            String placementId = this.placementId;
            // A null or empty placement id fails immediately with PLACEMENT_INVALID, and the error
            // code itself is used as the failure message.
            if (TextUtils.isEmpty(placementId)) {
                AdErrorInfo adErrorInfo = new AdErrorInfo(ErrorCode.PLACEMENT_INVALID.code,
                        ErrorCode.PLACEMENT_INVALID.message);
                fail(adErrorInfo, adErrorInfo.code);
                return;
            }

            long codeId;
            try {
                // The id must be a whole decimal number within long range: "123456" becomes
                // 123456L, while "abc", "12.5" or a value above Long.MAX_VALUE throw and take the
                // same PLACEMENT_INVALID path.
                codeId = Long.parseLong(placementId);
            } catch (Exception ignored) {
                AdErrorInfo adErrorInfo = new AdErrorInfo(ErrorCode.PLACEMENT_INVALID.code,
                        ErrorCode.PLACEMENT_INVALID.message);
                fail(adErrorInfo, adErrorInfo.code);
                return;
            }

            // adNum(1) asks for a single ad, which matches onFeedAdLoad reading only index 0.
            final KsScene scene = new KsScene.Builder(codeId).adNum(1).build();

            KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int code, String msg) {
                    // SDK error codes are mapped through Converts, and the raw code and message
                    // are kept in the text passed to fail.
                    AdErrorInfo adErrorInfo = Converts.convertErrorCode(code, msg);
                    fail(adErrorInfo, StringUtils.buildMessage(sourceTypeTag,
                            StringDecryptor.decrypt("SQ==") + code +
                                    StringDecryptor.decrypt("TQ==") + msg + StringDecryptor.decrypt("SA==")));
                }

                @Override
                public void onFeedAdLoad(@Nullable List<KsFeedAd> feedAdList) {
                    // A null or empty list counts as a failure with EMPTY_LIST rather than a
                    // success with no ad.
                    if (feedAdList == null || feedAdList.isEmpty()) {
                        AdErrorInfo adErrorInfo = new AdErrorInfo(ErrorCode.EMPTY_LIST.code,
                                ErrorCode.EMPTY_LIST.message);
                        fail(adErrorInfo,
                                StringUtils.buildMessage(sourceTypeTag,
                                        StringDecryptor.decrypt("SQ==") + adErrorInfo.code +
                                                StringDecryptor.decrypt("TQ==") + adErrorInfo
                                                .message + StringDecryptor.decrypt("SA==")));
                        return;
                    }

                    // The eCPM of the first ad is stored before succeed runs, and only if a base
                    // load record exists.
                    if (mLoadAdBase != null) {
                        mLoadAdBase.ecpm = feedAdList.get(0).getECPM();
                    }
                    final KsFeedAd ksFeedAd = feedAdList.get(0);
                    succeed(ksFeedAd);

                }
            });
        }
    }

    /**
     * Wraps one KsFeedAd for display, event forwarding and bidding; mFeedAd and mContext stay set
     * until onDestroy.
     */
    @SuppressWarnings("ConstantConditions")
    public static class KwadStaticNativeExpressAd extends BaseNativeAd<KsFeedAd> {

        /**
         * The supplier reads mFeedAd on each call instead of capturing it once, so after onDestroy
         * it yields an absent Optional.
         */
        public final KwadAdBidding bidding = KwadAdBidding.ofKsFeedAd(() -> Optional.fromNullable(this.mFeedAd));
        public KsFeedAd mFeedAd;
        public Context mContext;

        public KwadStaticNativeExpressAd(Context context, BaseNativeAdLoader loader, @Nullable KsFeedAd data) {
            super(context, loader, data);
            mFeedAd = data;
            mContext = context;
        }

        @Override
        @NonNull
        public AdCrawler<?> getAdvertiserCrawler() {
            // A fresh crawler is built on each call, and like the bidding supplier it reads
            // mFeedAd lazily.
            return new AdvertiserCrawlers.KsFeedAdCrawler(() -> Optional.fromNullable(mFeedAd));
        }


        @Override
        public void onPrepare(NativeViewBinder nativeView, @Nullable List<View> clickableViews) {
            // The show-call notification fires before any checks, so it is sent even when nothing
            // ends up being displayed.
            notifyCallShowAd();
            if (nativeView == null || mFeedAd == null) {
                return;
            }
            if (nativeView.mediaView == null) {
                return;
            }
            // If the SDK gives no view, the method returns before registering the interaction
            // listener.
            final View adView = mFeedAd.getFeedView(mContext);
            if (adView == null) {
                return;
            }
            // SDK events map to framework notifications: click to clicked, show to impressed,
            // dislike to dismissed; download-tips dialog events are ignored.
            mFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    notifyAdClicked();
                }

                @Override
                public void onAdShow() {
                    notifyAdImpressed();
                }

                @Override
                public void onDislikeClicked() {
                    notifyAdDismissed();
                }

                @Override
                public void onDownloadTipsDialogShow() {
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                }
            });

            // Hide the placeholder content and show the SDK's feed view in the media container instead
            if (nativeView.mediaView.getChildAt(0) != null) {
                // The first child is only hidden, not removed, so it remains in the container.
                nativeView.mediaView.getChildAt(0).setVisibility(View.GONE);
            }
            if (nativeView.mediaView.getChildAt(1) != null) {
                // Only the child at index 1 is removed; any children after it stay in place.
                nativeView.mediaView.removeViewAt(1);
            }
            if (nativeView.mediaView.getVisibility() != View.VISIBLE) {
                nativeView.mediaView.setVisibility(View.VISIBLE);
            }
            try {

                // A View can have only one parent, so the feed view is detached from any earlier
                // parent, otherwise addView would throw IllegalStateException.
                ViewGroup rootView = (ViewGroup) adView.getParent();
                if (rootView != null) {
                    rootView.removeView(adView);
                }
                nativeView.mediaView.removeView(adView);
                // The feed view keeps its own size and is centered in the media container.
                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;

                nativeView.mediaView.addView(adView, layoutParams);

            } catch (Exception e) {
            }

        }

        @Override
        public void onDestroy() {
            // With both fields null, a later onPrepare returns early and the bidding and crawler
            // suppliers see no ad.
            mFeedAd = null;
            mContext = null;
        }

        @Override
        public void onReceive(@NonNull CacheState result) {
            // Cache outcomes are delegated to the bidding helper together with this ad.
            bidding.processBiddingResult(result, this);
        }

        @Override
        public void showDislikeDialog() {

        }

        @Override
        public void setContentNative(@Nullable KsFeedAd object) {
            if (object != null) {
                // When the request carries no AdInfo, AdInfo.DEFAULT is used; a null object skips
                // the builder entirely.
                final AdInfo adInfo = mBaseAdParameter.adInfo == null ? AdInfo.DEFAULT : mBaseAdParameter.adInfo;
                final Builder builder = new Builder(this, mBaseAdParameter);
                builder.setCanClick(false);
                builder.setTrue(true);
                builder.setAdInfo(adInfo);
                builder.build();
            }
        }

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        @NonNull
        @Override
        public Optional<Integer> getBiddingECPM() {
            // The eCPM comes from the bidding helper, which reads the current mFeedAd through its
            // supplier.
            return bidding.eCPM();
        }

        @Override
        public long getExpiredTime() {
            // 60 * 30 * 1000 is 1,800,000, which is 30 minutes when read as milliseconds; the L
            // suffix makes the product a long.
            return 60 * 30 * 1000L;
        }
    }


}
