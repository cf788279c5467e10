package org.lorvaria.mediation.kwad.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.kwad.AdvertiserCrawlers;
import org.lorvaria.mediation.kwad.KwadInitializer;
import org.lorvaria.mediation.kwad.adapter.util.Converts;

import app.ads.camera.module.StringDecryptor;
import ads.cache.SettingsStore;
import ad.bidding.adapter.ParamKeys;
import ad.bidding.adapter.SessionParamWriter;
import ad.bidding.adapter.AppAdAction;
import ads.mediation.sdk.core.nativead.BaseNativeAd;
import ads.inland.mediation.adapter.binder.BaseNativeAdLoader;
import ads.mediation.nativead.binder.NativeViewBinder;
import ads.mediation.nativead.binder.NativeViewListener;
import ads.inland.mediation.adapter.binder.NativeAdRequest;
import ads.mediation.nativead.binder.ViewIdKeys;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import app.ads.util.ErrorCode;
import ad.crawl.AdCrawler;
import ads.inland.mediation.spec.AdStyle;
import app.cache.result.PageCallback;
import app.ads.core.util.StringUtils;
import app.imagecache.util.GlideHelper;
import app.ads.loader.PrefixHelper;
import ads.sdk.core.init.Initializers;
import ads.inland.mediation.config.AdNetworkInitializer;

public class KwadNativeAd extends BaseCustomNetWork<NativeAdRequest, NativeViewListener> {
    public static final String TAG = StringDecryptor.decrypt("");
    public static final boolean DEBUG = false;
    public KwadStaticNativeAd kwadStaticNativeAd;

    @Override
    public String getSourceParseTag() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public String getSourceTag() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public void init(Context context) {
        super.init(context);
        Initializers.get(KwadInitializer.class).initialize(context);
    }

    @Override
    public boolean isSupport() {
        boolean isSusp = false;
        try {
            Class.forName(StringDecryptor.decrypt(""));
            isSusp = true;
        } catch (Throwable ignored) {
        }
        return isSusp;
    }

    @Override
    public void loadAd(final Context context, NativeAdRequest nativeRequestParameter, final NativeViewListener customEventListener) {
        Initializers.get(KwadInitializer.class).initialize(context, new AdNetworkInitializer.Companion() {
            @Override
            public void onSuccess() {
                kwadStaticNativeAd = new KwadStaticNativeAd(context, nativeRequestParameter, customEventListener,getSourceParseTag());
                kwadStaticNativeAd.load();
            }

            @Override
            public void onFailure() {
                AdErrorInfo AdErrorInfo = new AdErrorInfo(ErrorCode.ERROR_LOAD_FAILED.code, ErrorCode.ERROR_LOAD_FAILED.message);
                customEventListener.onAdFailed(AdErrorInfo, null);
            }
        });
    }

    @Override
    public void destroy() {
    }

    public static class KwadStaticNativeAd extends BaseNativeAdLoader<KsNativeAd> {

        @Nullable
        public final String sourceTypeTag;

        public KwadStaticNativeAd(Context context, NativeAdRequest nativeParam, NativeViewListener listener, @Nullable String sourceTypeTag) {
            super(context, nativeParam, listener);
            this.sourceTypeTag = sourceTypeTag;
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.NATIVE;
        }


        @Override
        public void onHulkAdLoad() {
            try {
                long placementId = Long.valueOf(this.placementId);
                KsScene scene = new KsScene.Builder(placementId).adNum(1).build();
                KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        AdErrorInfo AdErrorInfo = Converts.convertErrorCode(i, s);
                        fail(AdErrorInfo, StringUtils.concat(sourceTypeTag, StringDecryptor.decrypt("") + i + StringDecryptor.decrypt("") + s + StringDecryptor.decrypt("")));
                    }

                    @Override
                    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                        if (list != null && list.size() > 0) {
                            KsNativeAd nativeAd = list.get(0);
                            if (mLoadAdBase != null) {
                                mLoadAdBase.ecpm = nativeAd.getECPM();
                            }
                            succeed(nativeAd);
                        } else {
                            AdErrorInfo AdErrorInfo = new AdErrorInfo(ErrorCode.ERROR_EMPTY_RESULT.code, ErrorCode.ERROR_EMPTY_RESULT.message);
                            fail(AdErrorInfo, StringUtils.concat(sourceTypeTag, StringDecryptor.decrypt("") + AdErrorInfo.code + StringDecryptor.decrypt("") + AdErrorInfo.message + StringDecryptor.decrypt("")));
                        }
                    }
                });
            } catch (Exception e) {
                AdErrorInfo AdErrorInfo = new AdErrorInfo(ErrorCode.ERROR_LOAD_FAILED.code, ErrorCode.ERROR_LOAD_FAILED.message);
                fail(AdErrorInfo, StringUtils.concat(sourceTypeTag, String.valueOf(e.getMessage())));
            }
        }


        @Override
        public boolean onHulkAdError(AdErrorInfo AdErrorInfo) {
            return false;
        }

        @Override
        public BaseNativeAd<KsNativeAd> onHulkAdSucceed(final KsNativeAd ad) {
            return new KwadStaticNative(mContext, this, ad);
        }

        @Override
        public void onHulkAdDestroy() {
        }
    }

    public static class KwadStaticNative extends BaseNativeAd<KsNativeAd> {
        public Context mContext;
        public KsNativeAd ksNativeAd;
        public ImageView mMediaView;
        public ImageView mLogoView;
        public ImageView mAdIconView;

        public final KwadAdBidding bidding = KwadAdBidding.ofKsNativeAd(() -> Optional.fromNullable(ksNativeAd));

        public KwadStaticNative(Context context, BaseNativeAdLoader nativeLoader, @Nullable KsNativeAd ksNativeAd) {
            super(context, nativeLoader, ksNativeAd);
            this.mContext = context;
            this.ksNativeAd = ksNativeAd;
        }

        @NonNull
        @Override
        public Optional<Integer> getBiddingECPM() {
            return bidding.eCPM();
        }

        @NonNull
        @Override
        public AdCrawler<?> getAdvertiserCrawler() {
            return new AdvertiserCrawlers.KsNativeAdCrawler(() -> Optional.fromNullable(ksNativeAd));
        }

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        @Override
        public void onReceive(@NonNull PageCallback.CacheState cacheState) {
            bidding.processBiddingResult(cacheState, this);
        }

        @NonNull
        @Override
        public Optional<String> getAppName() {
            if (ksNativeAd != null)
                if (ksNativeAd.getInteractionType() == 1) {
                    return Optional.fromNullable(ksNativeAd.getAppName());
                }
            return Optional.absent();
        }

        @Override
        public int getInteractionType() {
            if (ksNativeAd != null)
                if (ksNativeAd.getInteractionType() == 1) {
                    return 1;
                }
            return super.getInteractionType();
        }

        @NonNull
        @Override
        public Optional<String> getAppIconUrl() {
            if (ksNativeAd != null)
                if (ksNativeAd.getInteractionType() == 1) {
                    return Optional.fromNullable(ksNativeAd.getAppIconUrl());
                }
            return Optional.absent();
        }

        @NonNull
        @Override
        public Optional<String> getAppPackageName() {
            if (ksNativeAd != null)
                if (ksNativeAd.getInteractionType() == 1) {
                    return Optional.fromNullable(ksNativeAd.getAppPackageName());
                }
            return Optional.absent();
        }

        @Override
        public void onPrepare(final NativeViewBinder binder, @Nullable final List<View> mClickViewList) {

            notifyCallShowAd();
            if (ksNativeAd == null) {
                return;
            }

            final List<View> clickViews = new ArrayList<>();
            if (mClickViewList != null) {
                clickViews.addAll(mClickViewList);
            }
            if (binder.clickView != null) {

                clickViews.addAll(setCTAViews(binder));
                if (clickViews.size() == 0) {
                    clickViews.add(binder.clickView);
                }
                WeakReference<Activity> mActivity = AdActivityProvider.getInstance().getActivity();
                if (mActivity != null && mActivity.get() != null) {
                    ksNativeAd.registerViewForInteraction(mActivity.get(), binder.clickView, clickViews, new KsNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, KsNativeAd ad) {
                            notifyAdClicked();
                        }

                        @Override
                        public void onAdShow(KsNativeAd ad) {
                            notifyAdImpressed();
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                        }

                        @Override
                        public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                            return false;
                        }
                    });

                    int type = ksNativeAd.getMaterialType();
                    // Material type 1 shows the video view; types 2 and 3 load an image into a new media view
                    switch (type) {
                        case 1:
                            View videoView = ksNativeAd.getVideoView(mContext, false);
                            if (videoView != null) {

                                if (videoView.getParent() != null) {
                                    ((ViewGroup) videoView.getParent()).removeAllViews();
                                }
                                FrameLayout frameLayout = binder.mediaContainer;
                                if (frameLayout != null) {
                                    frameLayout.removeAllViews();
                                    binder.mediaContainer.addView(videoView);
                                }
                            }
                            break;
                        case 2:
                            setAndAddView(binder);
                            try {
                                GlideHelper.loadImage(mContext, ksNativeAd.getImageList().get(0).getImageUrl(), mMediaView);
                            } catch (Exception e) {
                                GlideHelper.loadImage(mContext, ksNativeAd.getAppIconUrl(), mMediaView);
                            }
                            break;
                        case 3:
                            setAndAddView(binder);
                            List<KsImage> images = ksNativeAd.getImageList();
                            if (images != null && !images.isEmpty()) {
                                for (int i = 0; i < images.size(); i++) {
                                    KsImage image = ksNativeAd.getImageList().get(i);
                                    if (image != null && image.isValid()) {
                                        GlideHelper.load(mContext, image.getImageUrl(), mMediaView);
                                        break;
                                    }
                                }
                            }
                            break;
                    }

                    if (binder.titleView != null) {
                        String title = ksNativeAd.getAppName();
                        setTextViewContent(binder.titleView, title);
                    }

                    if (binder.descView != null) {
                        String adDes = ksNativeAd.getAdDescription();
                        setTextViewContent(binder.descView, adDes);
                    }

                    if (binder.ctaView != null) {
                        String callToAction = ksNativeAd.getActionDescription();
                        if (binder.ctaView != null) {
                            binder.ctaView.setText(callToAction);
                            bindDownloadListener(binder.ctaView, ksNativeAd);
                        }
                        PrefixHelper.applyView(mContext, binder.ctaView, mBaseAdParameter.sourceTag, mBaseAdParameter.adPosition, ksNativeAd.getInteractionType() == 1);
                    }

                    if (binder.logoContainer != null) {
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.RIGHT;
                        mLogoView = new ImageView(mContext);
                        mLogoView.setLayoutParams(params);
                        mLogoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        String url = ksNativeAd.getAdSourceLogoUrl(0);
                        if (!TextUtils.isEmpty(url)) {
                            GlideHelper.load(mContext, url, mLogoView);
                        }
                        binder.logoContainer.addView(mLogoView);
                    }

                    // load icon
                    if (binder.iconView != null) {
                        if (!TextUtils.isEmpty(getIconImageUrl())) {
                            mAdIconView = binder.iconView;
                            if (!TextUtils.isEmpty(ksNativeAd.getAppIconUrl())) {
                                binder.iconView.setVisibility(View.VISIBLE);
                                GlideHelper.load(mContext, ksNativeAd.getAppIconUrl(), binder.iconView);
                            } else {
                                binder.iconView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }

        private void setTextViewContent(TextView view, String content) {
            if (view != null && content != null)
                view.setText(content);
        }

        private void bindDownloadListener(TextView downloadTextView, KsNativeAd ksNativeAd) {
            // Only app-download ads (interaction type 1) report download state
            if (ksNativeAd.getInteractionType() != 1) {
                return;
            }

            ksNativeAd.setDownloadListener(new KsAppDownloadListener() {
                public boolean isDownloadFinish;
                public boolean isInstall;

                @Override
                public void onIdle() {
                    if (!TextUtils.isEmpty(ksNativeAd.getActionDescription())) {
                        downloadTextView.setText(ksNativeAd.getActionDescription());
                    } else {
                        downloadTextView.setText(StringDecryptor.decrypt(""));
                    }
                }

                @Override
                public void onDownloadStarted() {
                }

                @Override
                public void onProgressUpdate(int i) {
                    downloadTextView.setText(String.format(StringDecryptor.decrypt(""), i));
                }

                @Override
                public void onDownloadFinished() {
                    if (isDownloadFinish) {
                        return;
                    }
                    isDownloadFinish = true;
                    KwadStaticNative.this.onDownloadFinished(ksNativeAd.getAppName());
                    notifyDownloadEnd(null, sourceTag, sourceTypeTag, ksNativeAd.getAppName(), getUnitId(), ksNativeAd.getAppPackageName());
                    downloadTextView.setText(StringDecryptor.decrypt(""));
                    if (mBaseAdParameter != null) {
                        mBaseAdParameter.downloadTime = SystemClock.elapsedRealtime();
                        SessionParamWriter writer = new SessionParamWriter();
                        writer.write(mBaseAdParameter, mBaseAdParameter.getMediaUrl(), AppAdAction.DOWNLOAD);
                        ParamKeys.send(writer);
                    }
                }

                @Override
                public void onDownloadFailed() {
                }

                @Override
                public void onInstalled() {
                    if (isInstall) {
                        return;
                    }

                    isInstall = true;
                    KwadStaticNative.this.onInstalled(ksNativeAd.getAppName());
                    notifyInstalled(null, sourceTag, sourceTypeTag, ksNativeAd.getAppName(), getUnitId(), ksNativeAd.getAppPackageName());
                    downloadTextView.setText(StringDecryptor.decrypt(""));
                    if (mBaseAdParameter != null) {
                        mBaseAdParameter.installTime = SystemClock.elapsedRealtime();
                        SessionParamWriter writer = new SessionParamWriter();
                        writer.write(mBaseAdParameter, mBaseAdParameter.getAdId(), AppAdAction.INSTALL);
                        ParamKeys.send(writer);
                    }
                }
            });
        }

        private List<View> setCTAViews(final NativeViewBinder binder) {
            List<View> clickViews = new ArrayList<>();


            boolean userCustomNative = TextUtils.isEmpty(SettingsStore.getInstance(mContext).getAdPositions()) || mBaseAdParameter != null && SettingsStore.getInstance(mContext).getAdPositions().contains(mBaseAdParameter.adPosition);
            if (binder != null) {
                Log.d(TAG, StringDecryptor.decrypt("") + binder.ctaView);
                Log.d(TAG, StringDecryptor.decrypt("") + binder.clickView);
                Log.d(TAG, StringDecryptor.decrypt("") + binder.titleView);
                Log.d(TAG, StringDecryptor.decrypt("") + binder.iconView);
                Log.d(TAG, StringDecryptor.decrypt("") + binder.mediaContainer);
                Log.d(TAG, StringDecryptor.decrypt("") + binder.mediaContainer);
            }
            if (mBaseAdParameter != null && SettingsStore.getInstance(mContext).getSourceTags().contains(mBaseAdParameter.sourceTag) && userCustomNative) {
                if (binder.clickView != null && SettingsStore.getInstance(mContext).getConfigJson().contains(ViewIdKeys.CLICK))
                    clickViews.add(binder.clickView);
                if (binder.mediaContainer != null && SettingsStore.getInstance(mContext).getConfigJson().contains(ViewIdKeys.MEDIA))
                    clickViews.add(binder.mediaContainer);
                if (binder.iconView != null && SettingsStore.getInstance(mContext).getConfigJson().contains(ViewIdKeys.ICON))
                    clickViews.add(binder.iconView);
                if (binder.titleView != null & SettingsStore.getInstance(mContext).getConfigJson().contains(ViewIdKeys.TITLE))
                    clickViews.add(binder.titleView);
                if (binder.descView != null & SettingsStore.getInstance(mContext).getConfigJson().contains(ViewIdKeys.DESCRIPTION))
                    clickViews.add(binder.descView);
                if (binder.ctaView != null & SettingsStore.getInstance(mContext).getConfigJson().contains(ViewIdKeys.CTA))
                    clickViews.add(binder.ctaView);
            } else if (binder.ctaView != null) {
                clickViews.add(binder.ctaView);
            } else {
                clickViews.add(binder.clickView);
            }
            return clickViews;
        }


        private String getCall2ActionContent() {
            if (!TextUtils.isEmpty(ksNativeAd.getActionDescription())) {
                return ksNativeAd.getActionDescription();
            }

            if (ksNativeAd.getInteractionType() != 1) {
                return StringDecryptor.decrypt("");
            } else {
                return StringDecryptor.decrypt("");
            }
        }

        private void setAndAddView(NativeViewBinder binder) {
            mMediaView = new ImageView(mContext);
            mMediaView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mMediaView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            FrameLayout mediaView = binder.mediaContainer;
            if (mediaView != null) {
                mediaView.removeAllViews();
                mediaView.addView(mMediaView);
            }
        }

        @Override
        public void showDislikeDialog() {
        }

        @Override
        public void onDestroy() {
            ksNativeAd.setDownloadListener(null);
            if (mMediaView != null) {
                GlideHelper.clear(mContext, mMediaView);
                mMediaView = null;
            }
            if (mAdIconView != null) {
                GlideHelper.clear(mContext, mAdIconView);
                mAdIconView = null;
            }
        }

        @Override
        public void setContentNative(@Nullable KsNativeAd object) {
            BaseNativeAd.Builder builder = new BaseNativeAd.Builder(this, mBaseAdParameter);
            builder.setDescription(object.getAdDescription());
            builder.setCallToAction(getCall2ActionContent());
            builder.setTitle(object.getAppName());
            builder.setIconUrl(object.getAppIconUrl());

            builder.setMediaUrl(null);
            builder.setHasVideo(false);
            builder.nativeType(true);

            builder.build();
        }

    }
}
