package ads.mediation.sdk.core.nativead;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import app.cache.util.AppFacade;
import ads.inland.mediation.model.AdAction;
import ads.inland.mediation.model.AdCategory;
import ads.inland.mediation.cache.CacheableAd;
import app.cache.result.PageCallback;
import app.ads.util.ActivityUtils;
import ads.mediation.sdk.core.lifecycle.LifecycleObservable;
import ads.inland.mediation.adapter.base.AdInfo;
import ads.inland.mediation.adapter.binder.BaseNativeAdLoader;
import ads.mediation.nativead.binder.NativeAd;
import ads.mediation.nativead.binder.NativeViewBinder;
import ads.mediation.nativead.binder.ViewCleaner;
import ads.cache.FeatureFlags;
import ads.mediation.sdk.helper.AdEventHelper;
import ads.mediation.sdk.helper.InterstitialHolder;
import ads.inland.mediation.request.AdDismissListener;
import ads.inland.mediation.report.AdEventReporter;
import ads.inland.mediation.ads.EventRecordSender;
import ads.inland.mediation.ads.ShownAdEventRecord;
import ads.inland.mediation.ads.content.ResolvedAdData;
import app.ads.camera.module.StringDecryptor;

@SuppressLint("LongLogTag")
public abstract class BaseNativeAd<T> extends NativeAd implements Observer, CacheableAd, PageCallback {

    public final String TAG = StringDecryptor.decrypt("");

    public final boolean DEBUG = false;
    public Context mContext;

    public String PlacementId;
    public T NetWorkNativeAd;

    public boolean isDestroyed;
    public boolean isFromCache;

    public boolean mImpressionRecorded;
    public boolean mClickRecorded;
    public boolean isCheckBuild;
    public boolean mCloseRecorded;
    public boolean isCallShowAd;

    public AdDismissListener mNativeEventListener;

    public NativeViewBinder mNativeStaticViewHolder;
    public ViewCleaner nativeClickHandler;
    public final Bundle bundle;

    public String hostActivityName;
    /** The ad's extra text, as its adapter's builder sets it. */
    public String extra;

    public boolean addObserver = false;

    public BaseNativeAd(final Context context, BaseNativeAdLoader mAdParams, @Nullable final T netWorkNativeAd) {
        mContext = context;
        NetWorkNativeAd = netWorkNativeAd;
        mBaseAdParameter = mAdParams.mLoadAdBase;
        bundle = new Bundle();
        if (null != mBaseAdParameter) {
            if (getExpiredTime() > 0) {
                mExpireTime = getExpiredTime();
            } else {
                mExpireTime = mBaseAdParameter.expireDuration;
            }
            mTimestamp = mBaseAdParameter.createTimeMs;
            sampleClassName = mBaseAdParameter.sampleClassName;
            sourceTag = mBaseAdParameter.sourceTag;
            sourceTypeTag = mBaseAdParameter.clientId;
            SessionId = mBaseAdParameter.sessionId;
        }

        nativeClickHandler = new ViewCleaner(mContext);
    }

    @Override
    public void clear(@Nullable View container) {
        if (null != mNativeStaticViewHolder) {
            if (null != mNativeStaticViewHolder.container) {
                mNativeStaticViewHolder.container.removeAllViews();
                mNativeStaticViewHolder.container = null;
            }
            if (null != mNativeStaticViewHolder.frameLayout) {
                mNativeStaticViewHolder.frameLayout.removeAllViews();
                mNativeStaticViewHolder.frameLayout = null;
            }
            mNativeStaticViewHolder = null;
        }

        onClear(container);
    }

    @Override
    public void destroy() {
        isDestroyed = true;
        if (null != nativeClickHandler) {
            nativeClickHandler.clear(null);
        }
        onDestroy();
        recordDestroy();

        NetWorkNativeAd = null;
        mNativeEventListener = null;
        mAdInstallListener = null;
        mtDislikeListener = null;

        LifecycleObservable.getInstance().deleteObserver(BaseNativeAd.this);
    }

    @Override
    public void onReceive(@NonNull CacheState state) {

    }

    @NonNull
    @Override
    public Optional<Integer> getBiddingECPM() {
        return Optional.absent();
    }

    @Override
    public boolean isBiddingSupported() {
        return false;
    }

    @Override
    public void notifyAdClicked() {
        if (!mClickRecorded) {
            mClickRecorded = true;
            recordClick();
            AdEventReporter.reportClick(mBaseAdParameter);
            super.notifyAdClicked();
        }

        if (null != mNativeEventListener) {
            mNativeEventListener.onAdClicked();
        }
    }

    @Override
    public void notifyAdImpressed() {
        notifyAdImpressed(200, StringDecryptor.decrypt(""));
    }

    @Override
    public long getExpiredTime() {
        return 0;
    }

    /**
     * 返回当前媒介合作的id
     */
    @Override
    public String getPlacementId() {
        return PlacementId;
    }

    /** Whether the ad may be kept for a later request of its unit (see setCacheable). */
    public boolean isCacheable() {
        return getBundle().getBoolean("cacheable", true);
    }

    public final Bundle getBundle() {
        return bundle;
    }

    @Override
    public int getCost() {
        return mBaseAdParameter.cost;
    }

    public final void setPlacementId(@Nullable String placementId) {
        this.PlacementId = placementId;
    }

    @Override
    public boolean isValidAd() {
        return !isExpired() && !isDestroyed;
    }

    public final String getUnitId() {
        return mBaseAdParameter != null && mBaseAdParameter.unitId != null ? mBaseAdParameter.unitId : StringDecryptor.decrypt("");
    }

    public void notifyCallShowAd() {
        if (FeatureFlags.getInstance(AppFacade.getContext()).isEnabled()) {
            if (!isCallShowAd) {
                isCallShowAd = true;
                trackinCallShowAd();
            }
        }
    }

    public void notifyAdImpressed(int impressionCode, String error) {
        if (!mImpressionRecorded) {
            mImpressionRecorded = true;
            recordImp(impressionCode, error);
            AdEventReporter.reportImpression(mBaseAdParameter);
            super.notifyAdImpressed();
        }

        if (null != mNativeEventListener) {
            mNativeEventListener.onAdImpressed();
        }
    }

    private final void recordClick() {
        trackingClick();
    }

    private final void recordImp(int impressionCode, String error) {
        trackingImpression(impressionCode, error);
        ActivityUtils.recordImpression();
    }

    public final Context getContext() {
        return mContext;
    }

    public final void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public final boolean isRecordedImpression() {
        return mImpressionRecorded;
    }

    public final boolean isRecordedClicked() {
        return mClickRecorded;
    }

    public void setRemoveExpressAdParentView() {

    }

    public final NativeViewBinder getMNativeStaticViewHolder() {
        return mNativeStaticViewHolder;
    }

    /**
     * 绑定自动点击view
     */
    public void handleClick(@Nullable View view) {

    }

    public void setNativeEventListener(AdDismissListener videoListener) {
        mNativeEventListener = videoListener;
    }

    @Override
    public void prepare(NativeViewBinder nativeViewHolder, @Nullable List clickViews) {
        mNativeStaticViewHolder = nativeViewHolder;
        registerHostLifycycleCallback(nativeViewHolder.container);
        if (null != nativeClickHandler) {
            nativeClickHandler.clear(nativeViewHolder.container);
        }
        if (clickViews != null && null != nativeClickHandler) {
            for (Object view : clickViews) {
                nativeClickHandler.clear((View) view);
            }
        }
        cleanPerviousNativeView(nativeViewHolder);
        if (nativeViewHolder.container != null) {
            if (nativeViewHolder.container != null) {
                nativeViewHolder.container.setVisibility(View.VISIBLE);
            }
            if (nativeViewHolder.container.getChildAt(0) != null) {
                nativeViewHolder.container.getChildAt(0).setVisibility(View.VISIBLE);
            }
            if (nativeViewHolder.container.getChildAt(1) != null) {
                nativeViewHolder.container.removeViewAt(1);
            }

            if (nativeViewHolder.mainView != null) {
                nativeViewHolder.mainView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mNativeStaticViewHolder != null && mNativeStaticViewHolder.container != null) {
                            mNativeStaticViewHolder.container.setVisibility(View.GONE);
                            notifyAdDismissed();
                        }
                    }
                });
            }
        }


        onPrepare(nativeViewHolder, clickViews);
        onSupplementImpressionTracker(nativeViewHolder, clickViews);
    }


    public void onSupplementImpressionTracker(final NativeViewBinder nativeViewHolder, @Nullable final List clickViews) {

    }

    public abstract void onPrepare(final NativeViewBinder nativeViewHolder, @Nullable final List<View> clickViews);

    @Override
    public void resume() {
        onResume();
    }

    public void onResume() {

    }

    /**
     * Shows a network's native ad that renders itself full screen; those networks' ads override
     * it. An ad laid out in the app's own views is shown by its page instead, so here nothing.
     */
    public void show() {
    }

    public void onClear(@Nullable View container) {

    }

    public abstract void onDestroy();

    public void notifyAdDismissed() {
        if (!mCloseRecorded) {
            mCloseRecorded = true;
            trackingClose();
        }

        if (null != mNativeEventListener) {
            mNativeEventListener.onAdDismissed();
        }
    }

    private void trackingImpression(int impressionCode, String error) {
        mBaseAdParameter.impressionTimeMs = SystemClock.elapsedRealtime();
        ShownAdEventRecord event = new ShownAdEventRecord(84029557);
        event.fill(this, mBaseAdParameter, mBaseAdParameter.getImpressionTag(), isFromCache);
        event.setImpressionInfo(impressionCode, error);

        EventRecordSender.report(event);
    }


    private void trackinCallShowAd() {
        mBaseAdParameter.callShowTimeMs = SystemClock.elapsedRealtime();
        ShownAdEventRecord event = new ShownAdEventRecord(84024181);
        event.fill(this, mBaseAdParameter, mBaseAdParameter.getCallShowTag(), isFromCache);
        EventRecordSender.report(event);
    }

    private void trackingClick() {
        mBaseAdParameter.clickTimeMs = SystemClock.elapsedRealtime();
        ShownAdEventRecord event = new ShownAdEventRecord(84029813);
        event.fill(this, mBaseAdParameter, mBaseAdParameter.getClickTag(), isFromCache);

        EventRecordSender.report(event);
    }

    private void trackingClose() {
        mBaseAdParameter.endTimeMs = SystemClock.elapsedRealtime();
        ShownAdEventRecord event = new ShownAdEventRecord(84020853);
        event.fill(this, mBaseAdParameter, mBaseAdParameter.getCloseTag(), isFromCache);

        EventRecordSender.report(event);
    }

    public final void setNetWorkNativeAd(@Nullable T netWorkNativeAd) {
        NetWorkNativeAd = netWorkNativeAd;
    }

    public abstract void setContentNative(@Nullable T netWorkNativeAd);

    @Nullable
    public final T getNetWorkNativeAd() {
        return NetWorkNativeAd;
    }

    public final boolean isDestroyed() {
        return isDestroyed;
    }

    private final void recordDestroy() {
    }

    /**
     * 显示dislike弹窗
     */
    public abstract void showDislikeDialog();

    private final void cleanPerviousNativeView(NativeViewBinder mNativeViewHolder) {
        try {
            ViewGroup container = mNativeViewHolder.container;
            if (container != null && container instanceof ViewGroup) {
                View existView = container.findViewWithTag(StringDecryptor.decrypt(""));
                if (existView != null) {
                    int realIndex = container.indexOfChild(existView);
                    container.removeView(existView);
                    existView.setTag(Integer.valueOf(-1));
                    View viewWithTag = existView.findViewWithTag(StringDecryptor.decrypt(""));
                    if (viewWithTag != null) {
                        ((ViewGroup) existView).removeView(viewWithTag);
                        container.addView(viewWithTag, realIndex);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    private void registerHostLifycycleCallback(ViewGroup container) {
        if (!addObserver) return;
        String hostActivityName = ActivityUtils.getActivityName(container);
        if (TextUtils.isEmpty(hostActivityName)) {
            return;
        }
        this.hostActivityName = hostActivityName;
        LifecycleObservable.getInstance().addObserver(BaseNativeAd.this);
    }

    public void setObserverState(boolean state) {
        this.addObserver = state;
    }

    @Override
    public boolean isExpired() {
        if (super.isExpired()) {
            return true;
        }
        final long now = System.currentTimeMillis(); // 获取当前的时间戳
        return now < mTimestamp || now - mTimestamp > mExpireTime; // 判断是否超时
    }

    @Override
    public void update(Observable o, Object arg) {
        if (!addObserver) return;
        LifecycleObservable.LifecycleEvent lifecycleEvent = null;
        if (arg instanceof LifecycleObservable.LifecycleEvent) {
            lifecycleEvent = (LifecycleObservable.LifecycleEvent) arg;
        }
        if (null == lifecycleEvent) return;
        if (hostActivityName.equals(lifecycleEvent.getActivityName())) {
            switch (lifecycleEvent.getType()) {

                case DESTROY:
                    clear(null);
                    destroy();
                    break;
                case RESUME:
                    resume();
                    break;
            }
        }
    }

    public static class Builder {
        public BaseNativeAd nativeAd;
        public AdInfo adInfo;
        public boolean nativeTypeSet;

        public Builder(BaseNativeAd nativeAd, AdInfo adInfo) {
            StringDecryptor.decrypt("");
            this.nativeAd = nativeAd;
            this.adInfo = adInfo;
        }

        public final Builder nativeType(boolean isNativeType) {
            nativeAd.setNative(isNativeType);
            nativeTypeSet = true;
            return this;
        }

        public final Builder expressAd(boolean expressAd) {
            nativeAd.setExpressAd(expressAd);
            return this;
        }

        public final Builder pangolinAd(boolean pangolinAd) {
            nativeAd.setPangolinAd(pangolinAd);
            return this;
        }

        public final Builder adAction(@Nullable AdAction adAction) {
            nativeAd.setAdAction(adAction);
            return this;
        }

        public final Builder banner(boolean isBanner) {
            nativeAd.setBanner(isBanner);
            nativeTypeSet = true;
            return this;
        }

        public final Builder title(@Nullable String title) {
            nativeAd.setTitle(title);
            if (adInfo != null)
                adInfo.title = title;
            return this;
        }

        public final Builder text(@Nullable String text) {
            nativeAd.setText(text);
            if (adInfo != null)
                adInfo.text = text;
            return this;
        }

        public final Builder iconImageUrl(@Nullable String iconImageUrl) {
            nativeAd.setIconImageUrl(iconImageUrl);
            return this;
        }

        public final Builder mainImageUrl(@Nullable String mainImageUrl) {
            nativeAd.setMainImageUrl(mainImageUrl);
            if (adInfo != null)
                adInfo.mainImageUrl = mainImageUrl;
            return this;
        }

        public final Builder callToAction(@Nullable String callToAction) {
            nativeAd.setCallToAction(callToAction);
            return this;
        }

        public final Builder adCategory(@Nullable AdCategory category) {
            nativeAd.setAdCategory(category);
            return this;
        }

        public final Builder setPlaceholder(int placeholder) {
            return this;
        }

        // The same settings under the names the network adapters use.

        public final Builder setTitle(@Nullable String title) {
            return title(title);
        }

        public final Builder setDescription(@Nullable String description) {
            return text(description);
        }

        public final Builder setDesc(@Nullable String description) {
            return text(description);
        }

        public final Builder setSubtitle(@Nullable String description) {
            return text(description);
        }

        public final Builder setCallToAction(@Nullable String callToAction) {
            return callToAction(callToAction);
        }

        public final Builder setButton(@Nullable String callToAction) {
            return callToAction(callToAction);
        }

        /** The ad's extra text (the banner adapters set it). */
        public final Builder setExtra(@Nullable String extra) {
            nativeAd.extra = extra;
            return this;
        }

        public final Builder setCtaText(@Nullable String callToAction) {
            return callToAction(callToAction);
        }

        public final Builder setActionText(@Nullable String callToAction) {
            return callToAction(callToAction);
        }

        public final Builder setIconUrl(@Nullable String iconUrl) {
            return iconImageUrl(iconUrl);
        }

        public final Builder setImageUrl(@Nullable String imageUrl) {
            return mainImageUrl(imageUrl);
        }

        public final Builder setMainImageUrl(@Nullable String imageUrl) {
            return mainImageUrl(imageUrl);
        }

        public final Builder setMediaUrl(@Nullable String mediaUrl) {
            if (adInfo != null) {
                adInfo.videoUrl = mediaUrl;
            }
            return this;
        }

        /** Whether the ad plays a video. */
        public final Builder setHasVideo(boolean hasVideo) {
            if (hasVideo) {
                nativeAd.setAdCategory(AdCategory.VIDEO);
            }
            return this;
        }

        public final Builder setVideoAd(boolean video) {
            return setHasVideo(video);
        }

        /** Whether the ad has a title of its own; without one the title view stays empty. */
        public final Builder setHasTitle(boolean hasTitle) {
            if (!hasTitle) {
                nativeAd.setTitle(null);
            }
            return this;
        }

        /** Whether the whole ad view takes the click, besides the views the host names. */
        public final Builder setCanClick(boolean canClick) {
            nativeAd.getBundle().putBoolean("whole_view_clickable", canClick);
            return this;
        }

        public final Builder setClickable(boolean canClick) {
            return setCanClick(canClick);
        }

        /** A native ad that the network renders itself (express). */
        public final Builder setTrue(boolean express) {
            expressAd(express);
            return nativeType(true);
        }

        public final Builder setIsExpress(boolean express) {
            return setTrue(express);
        }

        public final Builder setExpressAd(boolean express) {
            return setTrue(express);
        }

        public final Builder setExpressRender(boolean express) {
            return setTrue(express);
        }

        public final Builder setAdInfo(@Nullable AdInfo info) {
            if (this.adInfo != null && info != null && info != this.adInfo) {
                this.adInfo.adInfo = info;
            }
            return this;
        }

        /** What a click does: 1 is an app download, others open a page. */
        public final Builder setBaseParameter(@Nullable AdInfo info) {
            return setAdInfo(info);
        }

        public final Builder setSourceTag(@Nullable String sourceTag) {
            nativeAd.sourceTag = sourceTag;
            return this;
        }

        public final Builder setDeeplinkUrl(@Nullable String deeplinkUrl) {
            if (adInfo != null)
                adInfo.setDeeplinkUrl(deeplinkUrl);
            return this;
        }

        public final Builder setShowTitle(boolean showTitle) {
            return setHasTitle(showTitle);
        }

        /** How the ad is laid out (by what a click does), as the Pangle adapters set it. */
        public final Builder setLayoutType(@Nullable ads.common.core.style.LayoutType layoutType) {
            nativeAd.getBundle().putString("layout_type", layoutType == null ? null : layoutType.name());
            return this;
        }

        /** What a click on the ad does, as the Pangle feed adapter sets it. */
        public final Builder setClickType(@Nullable ads.sdk.core.style.ClickType clickType) {
            nativeAd.getBundle().putString("click_type", clickType == null ? null : clickType.name());
            return this;
        }

        public final Builder setAutoPlay(boolean autoPlay) {
            nativeAd.getBundle().putBoolean("auto_play", autoPlay);
            return this;
        }

        public final Builder setDownloadType(int interactionType) {
            return adAction(interactionType == 1 ? AdAction.DOWNLOAD : AdAction.LANDING_PAGE);
        }

        public final Builder setDownloadable(boolean download) {
            return adAction(download ? AdAction.DOWNLOAD : AdAction.LANDING_PAGE);
        }

        public final Builder enableDownload(boolean download) {
            return setDownloadable(download);
        }

        /** Whether the ad may be kept for a later request of its unit; true unless set. */
        public final Builder setCacheable(boolean cacheable) {
            nativeAd.getBundle().putBoolean("cacheable", cacheable);
            return this;
        }

        /** Whether the host shows its "Ad" label on the ad; the network's view may carry its own. */
        public final Builder setShowAdLabel(boolean show) {
            nativeAd.getBundle().putBoolean("show_ad_label", show);
            return this;
        }

        /** How the network lays the ad out (see sdk.mediation.core.style.AdImageMode); kept with the request. */
        public final Builder setImageMode(@Nullable Object imageMode) {
            if (adInfo != null) {
                adInfo.imageMode = imageMode;
            }
            return this;
        }

        /** Whether the app or the network renders the ad; kept with the request. */
        public final Builder setAdStyleType(@Nullable ads.inland.mediation.adapter.base.AdStyleType type) {
            if (adInfo != null) {
                adInfo.adStyleType = type;
            }
            return this;
        }

        /** What the ad's media is (see app.ads.core.model.MediaType); kept with the request. */
        public final Builder setMediaType(@Nullable Object mediaType) {
            if (adInfo != null) {
                adInfo.mediaType = mediaType;
            }
            return this;
        }

        public final Builder setCategory(@Nullable AdCategory category) {
            return adCategory(category);
        }

        public void build() {
            nativeAd.setCheckBuild(true);
            if (!nativeTypeSet) {
                throw new IllegalStateException(StringDecryptor.decrypt(""));
            }

            nativeAd.isNative();
        }

    }

    public final boolean isCheckBuild() {
        return isCheckBuild;
    }

    public final void setCheckBuild(boolean checkBuild) {
        isCheckBuild = checkBuild;
    }

    public void notifyDownloadStart(String mime) {

    }

    public void notifyDownloadEnd(String mime, @NonNull String fileName, String versionName, String md5, String pkgName, @Nullable String remark) {
        if (null == remark) {
            ResolvedAdData data = getResolveAdData();
            if (null != data) {
                remark = data.slotId;
            }
        }
        ((AdEventHelper) InterstitialHolder.getInstance().getAdHelper().or(AdEventHelper.DEFAULT))
                .downloadEnd(mime, fileName, versionName, pkgName, getIconImageUrl(), md5, remark);
    }

    public void notifyInstalled(String mime, @NonNull String fileName, String versionName, String md5, String pkgName, @Nullable String remark) {
        if (null == remark) {
            ResolvedAdData data = getResolveAdData();
            if (null != data) {
                remark = data.slotId;
            }
        }
        ((AdEventHelper) InterstitialHolder.getInstance().getAdHelper().or(AdEventHelper.DEFAULT))
                .installed(mime, fileName, versionName, pkgName, getIconImageUrl(), md5, remark);
    }
}
