/*
 * Adapts the JadNative feed-ad SDK to the mediation framework's custom-network contract. loadAd
 * builds a JDNativeLoader and starts it. In its onHulkAdLoad hook the loader checks SDK init and
 * the placement id, then loadNativeAd asks for a feed ad and reports the result through fail or
 * succeed. onHulkAdSucceed wraps the loaded JadNativeAd in JDStaticNativeAd. Its setContentNative
 * copies the first material entry into the base ad, and its onPrepare fills the caller's views and
 * registers them with the SDK, so that clicks, closes and impressions become framework
 * notifications.
 */
package org.brilaria.mediation.jd.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.jd.ad.sdk.JadNative;
import com.jd.ad.sdk.core.an.JadMaterialData;
import com.jd.ad.sdk.core.an.JadNativeAd;
import com.jd.ad.sdk.core.an.JadNativeAdCallback;
import com.jd.ad.sdk.core.an.JadNativeAdInteractionListener;
import com.jd.ad.sdk.model.JadNativeSlot;
import com.jd.ad.sdk.model.error.JadError;
import com.jd.ad.sdk.model.error.JadErrorBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import app.ads.camera.module.StringDecryptor;
import ads.cache.SettingsStore;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.util.ErrorCode;
import app.ads.util.DisplayUtils;
import app.ads.core.util.StringUtils;
import app.ads.core.util.CollectionUtils;
import app.imagecache.util.GlideHelper;
import ad.crawl.AdCrawler;
import ads.inland.mediation.adapter.binder.BaseNativeAdLoader;
import ads.mediation.nativead.binder.NativeViewBinder;
import ads.mediation.nativead.binder.NativeViewListener;
import ads.mediation.nativead.binder.ViewIdKeys;
import ads.inland.mediation.adapter.binder.NativeAdRequest;
import ads.mediation.sdk.core.nativead.BaseNativeAd;
import ads.inland.mediation.spec.AdStyle;
import ads.inland.mediation.adapter.base.AdInfo;

/**
 * Holds one loader reference at a time, so destroy reaches only the loader from the latest loadAd
 * call.
 */
public class JDNativeAd extends BaseCustomNetWork<NativeAdRequest, NativeViewListener> {
    public static final String TAG = StringDecryptor.decrypt("KR9VPkMrLnc0GQgcXBQJ");
    @Nullable
    public JDNativeLoader jdNativeLoader;
    public static final boolean DEBUG = false;

    @Override
    public void destroy() {
        // Guards destroy being called before any load.
        if (jdNativeLoader != null) {
            jdNativeLoader.destroy();
        }
    }

    @Override
    public String getSourceParseTag() {
        return StringDecryptor.decrypt("Cw5X");
    }

    @Override
    public String getSourceTag() {
        return StringDecryptor.decrypt("Cw4=");
    }

    @Override
    public void init(final Context context) {
        super.init(context);
        // Base init runs first, then the SDK init helper gets the same context.
        JDInitHelper.init(context);
    }

    @Override
    public boolean isSupport() {
        // Returns true only when Class.forName resolves the decrypted class name. Any Throwable,
        // including class-not-found or linkage errors, is swallowed and leaves support false.
        boolean support = false;
        try {
            Class<?> clzz = Class.forName(StringDecryptor.decrypt("AgVUewcFRFgxQxIOUnsnAA53NBkIHFw="));
            support = (clzz != null);
        } catch (Throwable e) {
        }
        return support;
    }

    @Override
    public void loadAd(Context context, NativeAdRequest adParameter, NativeViewListener hulkAdListener) {
        // The parse tag becomes the loader's sourceTypeTag, which prefixes load-failure messages.
        jdNativeLoader = new JDNativeLoader(context, adParameter, hulkAdListener, getSourceParseTag());
        jdNativeLoader.load();
    }

    public static class JDNativeLoader extends BaseNativeAdLoader<JadNativeAd> {

        @Nullable
        public final String sourceTypeTag;

        public JDNativeLoader(Context context, NativeAdRequest adParameter, NativeViewListener nativeViewListener, @Nullable String sourceTypeTag) {
            super(context, adParameter, nativeViewListener);
            this.sourceTypeTag = sourceTypeTag;
        }

        /**
         * Expects a non-empty placement id, which onHulkAdLoad checks before calling.
         */
        private void loadNativeAd(String placementId) {
            WeakReference<Activity> mWeakActivity = AdActivityProvider.getInstance().getActivity();
            // The provider may return no reference or one whose activity was collected. Either
            // case fails with NO_ACTIVITY, and no SDK request is made.
            if (mWeakActivity == null || mWeakActivity.get() == null) {
                AdErrorInfo errorInfo = new AdErrorInfo(ErrorCode.NO_ACTIVITY.code, ErrorCode.NO_ACTIVITY.message);
                fail(errorInfo, errorInfo.message);
                return;
            }

            // image height keeps a 360:237 ratio to the screen width
            JadNativeSlot slot = new JadNativeSlot.Builder().setPlacementId(placementId)
                    .setImageSize(DisplayUtils.getScreenWidth(mContext), (float) DisplayUtils.getScreenWidth(mContext) / 360 * 237)
                    .build();
            // On a 1080-pixel-wide screen the slot above asks for a 1080 by 711 image (1080 / 360
            // * 237). The float cast keeps the fraction for widths not divisible by 360.
            JadNative.getInstance().loadFeedAd(mContext, slot, new JadNativeAdCallback() {
                @Override
                public void nativeAdDidFail(JadNativeAd jadNativeAd, JadError jadError) {
                    // Both branches report LOAD_ERROR; only the message text differs.
                    AdErrorInfo errorInfo = new AdErrorInfo(ErrorCode.LOAD_ERROR.code, ErrorCode.LOAD_ERROR.message);
                    // With no SDK error object, the detail part of the message is an empty string.
                    if (jadError == null) {
                        fail(errorInfo, StringUtils.buildErrorMessage(JDNativeLoader.this.sourceTypeTag, ""));
                    } else {
                        // Appends the SDK error code and message, joined by short decrypted
                        // separator strings.
                        fail(errorInfo, StringUtils.buildErrorMessage(JDNativeLoader.this.sourceTypeTag, StringDecryptor.decrypt("SQ==") + jadError.getCode() + StringDecryptor.decrypt("TQ==") + jadError.getMessage() + StringDecryptor.decrypt("SA==")));
                    }
                }

                @Override
                public void nativeAdDidLoad(JadNativeAd jadNativeAd) {
                    if (jadNativeAd != null) {
                        jadNativeAd.getJadExtra().getPrice();
                    }

                    // A null ad, a null or empty data list, or a null first entry counts as a
                    // failure. It is routed through nativeAdDidFail with code -1, so callers see
                    // the same LOAD_ERROR path. Only index 0 is checked.
                    if (jadNativeAd == null || jadNativeAd.getDataList() == null || jadNativeAd.getDataList().isEmpty() || jadNativeAd.getDataList().get(0) == null) {
                        nativeAdDidFail(jadNativeAd, JadErrorBuilder.buildError(-1, StringDecryptor.decrypt("DQVYMU0ADhk8HkEPVCUZGA==")));
                        return;
                    }
                    // Reached only when at least one non-null material entry exists, which
                    // setContentNative later relies on.
                    succeed(jadNativeAd);
                }
            });
        }

        @Override
        public boolean onHulkAdError(AdErrorInfo errorInfo) {
            return false;
        }

        @Override
        public void onHulkAdLoad() {
            // When the SDK is not ready, init is started for later requests, but this request
            // still fails at once with NOT_INITIALIZED. It is not retried here.
            if (!JDInitHelper.getInitStatus()) {
                JDInitHelper.init(mContext);

                AdErrorInfo adInfo = new AdErrorInfo(ErrorCode.NOT_INITIALIZED.code, ErrorCode.NOT_INITIALIZED.message);
                fail(adInfo, adInfo.message);
                return;
            }
            // Covers both a null and an empty inherited placementId.
            if (TextUtils.isEmpty(placementId)) {
                AdErrorInfo adInfo = new AdErrorInfo(ErrorCode.INVALID_PLACEMENT.code, ErrorCode.INVALID_PLACEMENT.message);
                fail(adInfo, adInfo.message);
                return;
            }

            loadNativeAd(placementId);
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.NATIVE;
        }

        @Override
        public BaseNativeAd<JadNativeAd> onHulkAdSucceed(JadNativeAd jadNativeAd) {
            // The loader itself is passed so the wrapper stays tied to the request that produced
            // it.
            return new JDStaticNativeAd(mContext, this, jadNativeAd);
        }

        @Override
        public void onHulkAdDestroy() {

        }
    }

    /**
     * Presents one loaded JadNativeAd as a framework native ad and binds it to the views supplied
     * by the host.
     */
    public static class JDStaticNativeAd extends BaseNativeAd<JadNativeAd> {
        @Nullable
        public JadNativeAd mNativeAd;

        @Nullable
        public ImageView mAdIconView;

        public JDStaticNativeAd(Context context, BaseNativeAdLoader<JadNativeAd> nativeAdLoader,
                                JadNativeAd jadNativeAd) {
            super(context, nativeAdLoader, jadNativeAd);
            mNativeAd = jadNativeAd;
            setObserverState(true);
        }

        @Override
        public void setContentNative(@Nullable JadNativeAd jadNativeAd) {
            // With no usable first material entry, nothing is set on the builder.
            if (jadNativeAd == null || jadNativeAd.getDataList() == null || jadNativeAd.getDataList().isEmpty() || jadNativeAd.getDataList().get(0) == null) {
            } else {
                JadMaterialData data = jadNativeAd.getDataList().get(0);
                // Falls back to AdInfo.DEFAULT when the request carried no parameter.
                AdInfo localBaseParameter = mBaseAdParameter.adInfo == null ? AdInfo.DEFAULT : mBaseAdParameter.adInfo;

                // Uses only the first image URL, or an empty string when the image list is null or
                // empty.
                String imageUrl = (data.getAdImages() == null || data.getAdImages().isEmpty()) ? "" : data.getAdImages().get(0);
                @SuppressWarnings("deprecation")
                Builder builder = new Builder(JDStaticNativeAd.this, mBaseAdParameter);
                builder.setAutoPlay(false);
                builder.nativeType(true);
                builder.setBaseParameter(localBaseParameter);
                builder.setSourceTag(StringDecryptor.decrypt("h/WcsvHq"));
                builder.setDeeplinkUrl("");
                builder.setImageUrl(imageUrl);
                builder.setTitle(data.getAdTitle());
                builder.setDescription(data.getAdDescription());
                builder.build();
            }
        }

        @Override
        public void showDislikeDialog() {

        }

        @Override
        public long getExpiredTime() {
            // The ad is treated as expired 1,800,000 ms, or 30 minutes, after whatever time the
            // base class measures from.
            return 1800000L;
        }

        @NonNull
        @Override
        public AdCrawler<?> getAdvertiserCrawler() {
            // The supplier reads mNativeAd when the crawler calls it, so a null field yields an
            // absent Optional rather than an exception.
            return new AdvertiserCrawlers.JDNativeAdCrawler(() -> Optional.fromNullable(mNativeAd));
        }

        @Override
        public void onResume() {
            super.onResume();
            if (mNativeAd != null) {
                if (!isDestroyed()) {
                }
            }
        }

        @Override
        public void onDestroy() {
            // Cancels the Glide load on the icon and drops the view reference, so a second call
            // does nothing.
            if (mAdIconView != null) {
                GlideHelper.clear(getContext(), mAdIconView);
                mAdIconView = null;
            }
        }

        @Override
        public void onPrepare(NativeViewBinder nativeViewBinder, final @Nullable List<View> clickableViews) {
            // Fires before any check, so the show call is reported even when binding returns early
            // below.
            notifyCallShowAd();
            if (nativeViewBinder == null || mNativeAd == null) {
                return;
            }

            if (nativeViewBinder.container == null) {
                return;
            }

            // The icon view is loaded with the main image URL, not with a separate icon.
            if (nativeViewBinder.iconView != null && !TextUtils.isEmpty(getMainImageUrl())) {
                mAdIconView = nativeViewBinder.iconView;
                GlideHelper.load(getContext(), getMainImageUrl(), nativeViewBinder.iconView);
            }

            if (nativeViewBinder.logoContainer != null) {
                // The SDK logo comes from a static getter and is added as a new ImageView inside
                // the logo container.
                Bitmap logo = JadNativeAd.getLogo();
                if (logo != null) {
                    ImageView logoView = new ImageView(getContext());
                    logoView.setImageBitmap(logo);
                    nativeViewBinder.logoContainer.addView(logoView);
                }
            }

            if (nativeViewBinder.mediaContainer != null) {
                // Clearing first keeps a repeated onPrepare from stacking images. fullWidth gives
                // MATCH_PARENT, otherwise WRAP_CONTENT, and that value sets the height of both the
                // wrapper and the image.
                nativeViewBinder.mediaContainer.removeAllViews();
                int layoutParamsWrapType = nativeViewBinder.fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;

                LinearLayout ll = new LinearLayout(nativeViewBinder.mediaContainer.getContext());
                ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutParamsWrapType));
                nativeViewBinder.mediaContainer.addView(ll);

                final ImageView images = new ImageView(nativeViewBinder.mediaContainer.getContext());
                images.setId(View.generateViewId());
                images.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Width 0 with weight 1 makes the image take the wrapper's full width.
                LinearLayout.LayoutParams lp_images = new LinearLayout.LayoutParams(0, layoutParamsWrapType, 1.f);
                ll.addView(images, lp_images);

                GlideHelper.load(getContext(), this.getMainImageUrl(), images);
            }
            if (nativeViewBinder.titleView != null && !TextUtils.isEmpty(getTitle())) {
                nativeViewBinder.titleView.setText(getTitle());
            }
            if (nativeViewBinder.descView != null && !TextUtils.isEmpty(getText())) {
                nativeViewBinder.descView.setText(getText());
            }


            // Registration needs a live activity. Without one, the views stay filled but the SDK
            // gets no click or impression tracking, so those notifications never fire.
            WeakReference<Activity> mWeakActivity = AdActivityProvider.getInstance().getActivity();
            if (mWeakActivity == null || mWeakActivity.get() == null) {
                return;
            }

            // The caller's clickable views plus the CTA views from setCTAViews form one list;
            // mainView alone goes in the second list.
            final List<View> otherView = new ArrayList<>();
            if (!CollectionUtils.isNullOrEmpty(clickableViews)) {
                otherView.addAll(clickableViews);
            }
            List<View> cta = setCTAViews(nativeViewBinder);
            otherView.addAll(cta);

            final List<View> clickViews = new ArrayList<>();
            clickViews.add(nativeViewBinder.mainView);

            // Maps SDK click, close and visibility callbacks to the framework's clicked, dismissed
            // and impressed notifications.
            mNativeAd.registerNativeView((Activity) mWeakActivity.get(), nativeViewBinder.container, otherView, clickViews, new JadNativeAdInteractionListener() {
                @Override
                public void nativeAdDidClick(JadNativeAd jadNativeAd, View view) {
                    notifyAdClicked();
                }

                @Override
                public void nativeAdDidClose(JadNativeAd jadNativeAd, View view) {
                    notifyAdDismissed();
                }

                @Override
                public void nativeAdBecomeVisible(JadNativeAd jadNativeAd) {
                    notifyAdImpressed();
                }
            });
        }

        /**
         * Builds the CTA view list. If the slot config is empty or contains slotKey, and the
         * placement config contains placementKey, each bound view whose key string appears in the
         * config JSON is added. For example, JSON containing only the TITLE and CTA keys yields
         * titleView and ctaView. All checks are substring tests. Otherwise only ctaView is used,
         * or the container when there is no ctaView.
         */
        private List<View> setCTAViews(final NativeViewBinder nativeViewBinder) {
            final List<View> cta = new ArrayList<>();
            // An empty slot config allows every slot; otherwise slotKey must appear in it.
            boolean canShow1 = TextUtils.isEmpty(SettingsStore.getInstance(getContext()).getSlotConfig())
                    || (null != mBaseAdParameter && SettingsStore.getInstance(getContext()).getSlotConfig().contains(mBaseAdParameter.slotKey));
            if ((null != mBaseAdParameter) && SettingsStore.getInstance(getContext()).getPlacementConfig().contains(mBaseAdParameter.placementKey) && canShow1) {
                if (nativeViewBinder.container != null && SettingsStore.getInstance(getContext()).getConfigJson().contains(ViewIdKeys.CONTAINER)) {
                    cta.add(nativeViewBinder.container);
                }
                if (nativeViewBinder.mediaContainer != null && SettingsStore.getInstance(getContext()).getConfigJson().contains(ViewIdKeys.MEDIA)) {
                    cta.add(nativeViewBinder.mediaContainer);
                }
                if (nativeViewBinder.iconView != null && SettingsStore.getInstance(getContext()).getConfigJson().contains(ViewIdKeys.ICON)) {
                    cta.add(nativeViewBinder.iconView);
                }
                if (nativeViewBinder.titleView != null & SettingsStore.getInstance(getContext()).getConfigJson().contains(ViewIdKeys.TITLE)) {
                    cta.add(nativeViewBinder.titleView);
                }
                if (nativeViewBinder.descView != null & SettingsStore.getInstance(getContext()).getConfigJson().contains(ViewIdKeys.DESCRIPTION)) {
                    cta.add(nativeViewBinder.descView);
                }
                if (nativeViewBinder.ctaView != null & SettingsStore.getInstance(getContext()).getConfigJson().contains(ViewIdKeys.CTA)) {
                    cta.add(nativeViewBinder.ctaView);
                }
            } else {
                // This fallback also covers a null mBaseAdParameter and a placement that is not
                // configured.
                if (nativeViewBinder.ctaView != null) {
                    cta.add(nativeViewBinder.ctaView);
                } else {
                    cta.add(nativeViewBinder.container);
                }
            }
            return cta;
        }
    }
}
