/*
 * Loads one native ad for a placement into a FrameLayout and swaps ad cards in and out with
 * animations. start() checks the global block and per-type config, may show an empty placeholder
 * card once, then calls requestAd(). requestAd() builds a one-ad native request whose onLoaded
 * callback goes through bindAd() to showAd(), which picks a card view by adSize. When the
 * container already holds a view, removeOldViews() fades it out while the new card is added 400 ms
 * later, and the main-thread handler removes the faded view afterwards. destroy() nulls the shared
 * fields so isFinished() turns true and later callbacks stop before touching views.
 */
package app.ad.mediation.flow.nativead;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ext.core.lib.ad.widget.BaseAdView;
import com.ext.core.lib.ad.widget.ShotAdView;

import ad.flow.nativead.AnimationResources;
import ad.flow.nativead.NetworkException;
import ad.flow.nativead.NativeAdCache;
import app.ads.camera.module.bridge.EventTrackerKt;

import ad.flow.nativead.sdk.core.crypto.AdCache;
import app.ad.util.AdPlacementUtils;
import app.ad.util.PickAdConfig;
import ad.ui.card.AdCardTypeAView;
import ad.sdk.core.flow.nativead.card.PopAdCardView;
import ad.ui.core.flow.nativead.card.BannerAdCardView;
import ad.ui.core.flow.nativead.card.SmallAdCardView;
import ad.sdk.core.flow.nativead.card.LargeAdCardView;

import ads.inland.mediation.media.AdMediaSpec;
import app.library.model.Book;
import ad.interstitial.AdConfigWrapper;
import ad.interstitial.AdInstance;
import ad.interstitial.NativeAdBinder;
import ads.inland.mediation.request.AdContent;
import ads.inland.mediation.request.AdDismissListener;
import ad.bidding.adapter.EventReporter;
import app.ads.util.AdInfo;

/**
 * 加载单个广告的具体实现类
 */
public class AdLoader {

    /**
     * Handled by the handler, which requests a new ad only while the host is alive, the container
     * is visible and isShown() is false.
     */
    private static final int MSG_REQUEST = 1;

    /**
     * Carries the faded-out view in msg.obj; removeOldViews() sends it 200 ms after the out
     * animation ends.
     */
    private static final int MSG_REMOVE = 2;

    public FrameLayout container;

    public String unitId;

    public String placementId;

    public Context context;

    /**
     * Reset to false by start() and read through isShown(); while it is true, MSG_REQUEST does not
     * issue a request.
     */
    public boolean shown;

    // 广告事件回调
    public AdStyle listener;

    // 关闭按钮回调
    public Layer2 closeListener;

    /**
     * Drives the per-type config checks and the placeholder check, and is passed to the card as
     * the "from" argument of bind(); a value of 0 makes canLoadAd() skip the per-type check.
     */
    public int adType;

    public AdSize adSize;

    // 是否需要先添加占位布局
    public boolean needPlaceholder = true;

    // SHOT_LARGE 样式是否显示占位布局
    public boolean placeHolderVisible = true;

    // 标志是否为第一次展示
    public boolean firstImpression = true;

    /**
     * Runs on the main looper, so delayed requests and removals touch views on the UI thread;
     * MSG_REMOVE ignores non-View payloads and stops once isFinished() is true, because destroy()
     * may have nulled the container.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        switch (msg.what) {
            case MSG_REQUEST:
                if (!isFinished()) {
                    if (isContainerVisible() && !isShown()) {
                        requestAd();
                    }
                }
                break;
            case MSG_REMOVE:
                if (!(msg.obj instanceof View)) {
                    break;
                }
                if (isFinished()) {
                    break;
                }
                container.removeView((View) msg.obj);
                break;
        }
        return false;
    });

    // ------- configuration info ---------
    public boolean closeGone = false;

    /**
     * Selects the card class in createAdView(); SHOT_NORMAL and SCENES_SHOT_SMALL both map to
     * ShotAdView.
     */
    public enum AdSize {
        SHOT_SMALL,

        SHOT_NORMAL,

        SHOT_LARGE,

        LARGE,

        SCENES_SHOT_SMALL,

        LARGE2,

        CARD_A,
    }

    /**
     * Passes closeGone as false, which only affects the LARGE2 card.
     */
    public AdLoader(@NonNull final Context context, final int adType, @NonNull final String placementId, @NonNull final AdSize adSize,
                    @NonNull final FrameLayout container) {
        this(context, adType, placementId, adSize, container, false);
    }

    public AdLoader(@NonNull final Context context, final int adType, @NonNull final String placementId, @NonNull final AdSize adSize,
                    @NonNull final FrameLayout container, boolean closeGone) {
        this.context = context;
        this.placementId = placementId;
        this.adSize = adSize;
        this.adType = adType;
        this.container = container;
        // Resolved once here from the placement id; an empty unit id makes requestAd() return and
        // hasCachedAd() answer false.
        this.unitId = AdCache.getInstance().getUnitId(placementId);
        this.closeGone = closeGone;
    }

    /**
     * 预加载占位对应的广告类型
     */
    public static final void preload(final int adType) {
        // Preload loads the placement's ad into the cache; it is skipped when ads are
        // switched off or the ad type is switched off.
        if (NetworkException.getInstance().isBlocked()) {
            return;
        }
        if (!PickAdConfig.getInstance().isEnabledForType(adType)) {
            return;
        }
        // The cache is keyed by the placement name derived from adType, not by this instance's
        // placementId.
        NativeAdCache.load(AdPlacementUtils.getPlacementName(adType));
    }

    /**
     * True when context or container is null, as after destroy(); otherwise reports whether the
     * owning Activity is finishing, checking the loader's context first and then the container's.
     * If neither is an Activity, the result is false.
     */
    public final boolean isFinished() {
        return (context == null
                || container == null
                ? true
                : (context instanceof Activity
                ? ((Activity) context).isFinishing()
                : (container.getContext() instanceof Activity
                ? ((Activity) container.getContext()).isFinishing()
                : false)));
    }

    public final boolean isShown() {
        return shown;
    }

    /**
     * 展示广告内容
     *
     * @param binder 原生广告数据
     */
    public final void bindAd(final NativeAdBinder binder) {
        // The interaction listener is set before the card is bound, so click and impression
        // callbacks from the bound view reach reportEvent and the AdStyle listener.
        binder.setInteractionListener(new AdDismissListener() {
            @Override
            public void onAdClicked() {
                // 上报点击
                reportEvent("ad_click", null, binder.getInfo(), "native");

                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdShown() {
                if (listener != null) {
                    listener.onAdImpression();
                }

                // Set to false on the first onAdShown and left false for every later impression.
                if (firstImpression) {
                    // 记录真正的第一次展示
                    firstImpression = false;
                }

                // 上报展示
                reportEvent("ad_impression", null, binder.getInfo(), "native");
            }

            @Override
            public void onAdDismissed() {

            }
        });

        // 填充到界面
        showAd(binder, adType);

        // 上报展示
        reportEvent("ad_show", null, binder.getInfo(), null);

        // Fires after showAd() has added the card, or has scheduled it 400 ms later when replacing
        // one, and after "ad_show" is reported.
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * 根据广告类型配置判断是否可以进行广告请求
     */
    public boolean canLoadAd() {
        if (NetworkException.getInstance().isBlocked()) {
            return false;
        }
        // The global block comes first. After that, adType 0 or an empty placementId allows
        // loading without consulting config; for example, adType 0 returns true even if that type
        // would be disabled.
        return (adType == 0 || TextUtils.isEmpty(placementId) ? true : (PickAdConfig.getInstance().isEnabledForType(adType)));
    }

    public final void addWithAnimation(final View view) {
        container.addView(view);

        // The animation starts after addView so that it runs on an attached view.
        view.startAnimation(AnimationUtils.loadAnimation(context, AnimationResources.banner_ad_in));
    }

    /**
     * 销毁对象前进行数据回收清理
     */
    public void destroy() {
        // Dropping pending messages and callbacks first stops a delayed addWithAnimation or
        // MSG_REMOVE from running on cleared fields. Nulling context and container makes
        // isFinished() true, so a load callback that arrives later returns early in showAd(),
        // although its reportEvent calls still run.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (container != null) {
            container.removeAllViews();
            container = null;
        }

        closeListener = null;

        context = null;

        placementId = null;

        adSize = null;
    }

    /**
     * Passes an empty name, so start() skips the EventReporter call.
     */
    public void loadAd() {
        this.start("");
    }

    public final void requestAd() {
        if (TextUtils.isEmpty(unitId)) {
            return;
        }

        SystemClock.uptimeMillis();

        // The cache key comes from the placement id, while the request itself targets unitId.
        String key = AdCache.getInstance().getCacheKey(placementId);

        if (TextUtils.isEmpty(unitId)) {
            return;
        }

        // Asks the mediation layer for exactly one native ad, with an offset of 40.
        AdConfigWrapper.Builder builder = new AdConfigWrapper.Builder(AdMediaSpec.NATIVE);
        builder.setAdCount(1);
        builder.setOffset(40);
        AdConfigWrapper config = builder.build();

        // The request holds the application context rather than the host context.
        AdInstance request = new AdInstance(context.getApplicationContext(), unitId, key, config);
        request.setListener(new AdContent() {

            @Override
            public void onFailed(@NonNull AdInfo error, @Nullable Book book) {
                // 上报请求失败
                reportEvent("ad_fill_code", error == null ? null : error.id, null, "native");
            }

            @Override
            public void onLoaded(@NonNull NativeAdBinder binder, boolean bidding) {
                // The ad is bound and shown before the fill event is reported.
                bindAd(binder);

                // 上报填充
                reportEvent("ad_fill_code", "200", binder.getInfo(), "native");
            }

            @Override
            public void onCompleted(@Nullable Book book) {

            }
        });
        request.load();

        // 上报发起请求
        reportEvent("ad_request", null, null, "native");
    }

    /**
     * Each size gets a full-width, wrap-content card. SHOT_LARGE also receives placeHolderVisible
     * and LARGE2 receives closeGone. A null adSize, as after destroy(), falls through to null, and
     * showAd() then stops.
     */
    public final BaseAdView createAdView() {
        BaseAdView adView;

        if (adSize == AdSize.SHOT_SMALL) {
            adView = new SmallAdCardView(context);
            adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (adSize == AdSize.SHOT_LARGE) {
            adView = new LargeAdCardView(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final LargeAdCardView largeAdView = (LargeAdCardView) adView;
            largeAdView.setPlaceHolderVisible(placeHolderVisible);
            adView.setLayoutParams(params);
        } else if (adSize == AdSize.SHOT_NORMAL) {
            adView = new ShotAdView(context);
            adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (adSize == AdSize.LARGE) {
            adView = new BannerAdCardView(context);
            adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (adSize == AdSize.LARGE2) {
            adView = new PopAdCardView(context);
            ((PopAdCardView) adView).setCloseGone(closeGone);
            adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (adSize == AdSize.SCENES_SHOT_SMALL) {
            adView = new ShotAdView(context);
            adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (adSize == AdSize.CARD_A) {
            adView = new AdCardTypeAView(context);
            adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            adView = null;
        }

        return adView;
    }

    /**
     * 开始加载广告
     *
     * @param name 上报使用的名称
     */
    public void start(final String name) {
        // The steps run in a fixed order: global block, canLoadAd(), one-time placeholder, reset
        // of shown, optional report, then the request.
        if (NetworkException.getInstance() != null) {
            if (NetworkException.getInstance().isBlocked()) {
                return;
            }
        }

        if (!canLoadAd()) {
            return;
        }

        // Shows an empty binder with null data as a placeholder only once per loader, because
        // needPlaceholder is cleared here. It runs only when config enables placeholders for
        // adType and the context is present. This path bypasses bindAd(), so the AdStyle listener
        // hears nothing about it.
        if (needPlaceholder && isNativeEnabled()) {
            if (context != null) {
                needPlaceholder = false;

                // 先添加占位布局
                showAd(new NativeAdBinder(context, null), adType);
            }
        }

        shown = false;

        // Reporting needs both a unit id and a name; loadAd() passes "", so it never reports here.
        if (!TextUtils.isEmpty(unitId) && !TextUtils.isEmpty(name)) {
            EventReporter.report(name, unitId, "N");
        }

        requestAd();
    }

    public final void reportEvent(final String name, final String code, final String adId, final String classSimpleName) {
        // Every event is logged under "operation_native_ad" together with the current placementId
        // and unitId.
        EventTrackerKt.logEvent("operation_native_ad", null, name, placementId, unitId, null, classSimpleName, null, code, adId);
    }

    public void setListener(AdStyle listener) {
        this.listener = listener;
    }

    public boolean isNativeEnabled() {
        return PickAdConfig.getInstance().isNativePlaceHolderEnabled(adType);
    }

    public final boolean isContainerVisible() {
        // View.isShown() is true only when the container and all its ancestors are visible and
        // attached. The isFinished() guard makes a null container yield false.
        return isFinished() ? false : container.isShown();
    }

    public void setCloseListener(Layer2 closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * 在广告展示界面上执行具体展示逻辑
     *
     * @param item 广告数据
     * @param from 广告类型
     */
    public final void showAd(final NativeAdBinder item, int from) {
        if (isFinished()) {
            return;
        }

        BaseAdView adView = createAdView();

        if (adView == null) {
            return;
        }
        // closeListener is read when the close action fires, so a listener set later, or cleared
        // by destroy(), is respected.
        adView.setOnAdCloseCallback(() -> {
            if (closeListener != null) {
                closeListener.onClose();
            }
        });

        adView.bind(item, from);

        int childCount = container.getChildCount();

        // If the container already has a child, that child fades out and the new card is added
        // with an in-animation 400 ms later; if the handler is null, the new card is not added. An
        // empty container, as for the first placeholder, gets the card immediately with no
        // animation.
        if (childCount >= 1) {
            removeOldViews(container);

            if (handler != null) {
                handler.postDelayed(() -> {
                    addWithAnimation(adView);
                }, 400);
            }
        } else {
            container.addView(adView);
        }
    }

    /**
     * Keeps only the last child and animates it out. For example, with 3 children, the views at
     * indices 0 and 1 are removed, and the former third view, now at index 0, fades out.
     */
    public final void removeOldViews(ViewGroup container) {
        final int childCount = container.getChildCount();

        if (childCount <= 0) {
            return;
        }

        if (childCount > 1) {
            container.removeViews(0, childCount - 1);
        }

        final View oldView = container.getChildAt(0);

        Animation outAnimation = AnimationUtils.loadAnimation(context, AnimationResources.banner_ad_out);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After destroy() or when the Activity is finishing, the old view is left
                // untouched.
                if (isFinished()) {
                    return;
                }
                // Clearing the animation and marking the view GONE keeps it from drawing again
                // once the out animation ends, until MSG_REMOVE removes it 200 ms later.
                oldView.setAnimation(null);
                oldView.setVisibility(View.GONE);

                // Detaches this listener from the finished animation, since it has no further use
                // for it.
                animation.setAnimationListener(null);

                if (handler != null) {
                    Message message = handler.obtainMessage(MSG_REMOVE, oldView);
                    handler.sendMessageDelayed(message, 200);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        oldView.startAnimation(outAnimation);
    }

    /**
     * Determine if the inventory still has available ads
     *
     * @return true 缓存区中有广告可用
     */
    public boolean hasCachedAd() {
        if (!canLoadAd()) {
            return false;
        }

        if (TextUtils.isEmpty(unitId)) {
            return false;
        }

        // An ad counts as available only when loading is allowed, the unit id is known and the
        // ad cache holds a usable ad for it.
        return NativeAdCache.get(unitId) != null;
    }

    /**
     * Invoked from the card's close action that showAd() installs on every card it creates.
     */
    public interface Layer2 {
        /**
         * 关闭按钮点击的事件回调
         */
        void onClose();
    }

    /**
     * onAdLoaded fires once per filled ad from bindAd(). onAdImpression and onAdClick are
     * forwarded from the binder's interaction listener.
     */
    public interface AdStyle {
        /**
         * 广告展示时的事件回调
         */
        void onAdImpression();

        /**
         * 广告拉取成功时的回调
         */
        void onAdLoaded();

        /**
         * 广告被点击时触发
         */
        void onAdClick();
    }
}
