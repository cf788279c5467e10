package ads.inland.mediation.adapter.binder;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.List;

import ads.inland.mediation.adapter.base.AdInfo;
import ads.inland.mediation.request.AdDismissListener;
import ads.mediation.nativead.binder.NativeViewBinder;

/**
 * A loaded native ad: its texts, the views it was bound to, and its impression, click and dismiss
 * events. An ad network's adapter fills the texts and does its own binding in {@link #onPrepare}.
 */
public abstract class BaseNativeAd extends ads.inland.mediation.adapter.base.BaseNativeAd<AdInfo> {

    @Nullable public String title;
    @Nullable public String text;
    @Nullable public String callToAction;
    @Nullable public String iconImageUrl;
    @Nullable public String mainImageUrl;
    public boolean banner;

    public boolean impressionRecorded;
    public boolean clickRecorded;
    public boolean destroyed;

    @Nullable public AdDismissListener nativeEventListener;
    @Nullable public NativeViewBinder nativeStaticViewHolder;

    protected BaseNativeAd(@Nullable AdInfo parameter) {
        super();
        this.mBaseAdParameter = parameter;
        this.mTimestamp = SystemClock.elapsedRealtime();
        if (parameter != null) {
            this.sourceTag = parameter.adSource;
            this.sourceTypeTag = parameter.sourceName;
            this.mExpireTime = parameter.cacheLimitMs;
        }
    }

    /** Lets the network register its own views and click handling. */
    public abstract void onPrepare(NativeViewBinder viewBinder, @Nullable List<View> clickViews);

    /** Lets the network release its ad object. */
    public abstract void onDestroy();

    /**
     * Binds the ad to the holder's views: fills the texts, routes clicks on {@code clickViews}
     * (or the holder's clickable views) to the ad, and records the impression.
     */
    public void prepare(NativeViewBinder viewBinder, @Nullable List<View> clickViews) {
        if (destroyed || viewBinder == null) {
            return;
        }
        this.nativeStaticViewHolder = viewBinder;
        setText(viewBinder.titleView, title);
        setText(viewBinder.descView, text);
        setText(viewBinder.ctaView, callToAction);
        List<View> views = clickViews != null ? clickViews : viewBinder.getClickableViews();
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this::handleClick);
            }
        }
        onPrepare(viewBinder, views);
        notifyAdImpressed();
    }

    private static void setText(@Nullable TextView view, @Nullable String value) {
        if (view != null && !TextUtils.isEmpty(value)) {
            view.setText(value);
        }
    }

    public void handleClick(@Nullable View view) {
        notifyAdClicked();
    }

    public void notifyAdClicked() {
        if (destroyed) {
            return;
        }
        clickRecorded = true;
        if (mBaseAdParameter != null) {
            mBaseAdParameter.clickCount++;
        }
        AdDismissListener listener = nativeEventListener;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    /** Records the first impression only. */
    public void notifyAdImpressed() {
        if (destroyed || impressionRecorded) {
            return;
        }
        impressionRecorded = true;
        if (mBaseAdParameter != null) {
            mBaseAdParameter.impressionCount++;
            mBaseAdParameter.impressionTimeMs = System.currentTimeMillis();
        }
        AdDismissListener listener = nativeEventListener;
        if (listener != null) {
            listener.onAdShown();
        }
    }

    public void notifyAdDismissed() {
        AdDismissListener listener = nativeEventListener;
        if (listener != null) {
            listener.onAdDismissed();
        }
    }

    public void setNativeEventListener(@Nullable AdDismissListener listener) {
        this.nativeEventListener = listener;
    }

    public final boolean isRecordedImpression() {
        return impressionRecorded;
    }

    @Nullable
    public final NativeViewBinder getMNativeStaticViewHolder() {
        return nativeStaticViewHolder;
    }

    public boolean isBanner() {
        return banner;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getText() {
        return text;
    }

    @Nullable
    public String getCallToAction() {
        return callToAction;
    }

    @Nullable
    public String getUnitId() {
        return mBaseAdParameter == null ? null : mBaseAdParameter.adUnitId;
    }

    @Override
    public String getPlacementId() {
        return mBaseAdParameter == null || mBaseAdParameter.placementId == null ? "" : mBaseAdParameter.placementId;
    }

    public final boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        nativeEventListener = null;
        nativeStaticViewHolder = null;
        onDestroy();
    }

    /** How long after loading the ad may be shown, in milliseconds. */
    @Override
    public long getExpiredTime() {
        return mExpireTime == null ? 0L : mExpireTime;
    }

    @Override
    public boolean isValidAd() {
        return !destroyed && !isExpired();
    }

    @Override
    public boolean isExpired() {
        if (super.isExpired()) {
            return true;
        }
        long limit = getExpiredTime();
        return limit > 0 && mTimestamp != null && SystemClock.elapsedRealtime() - mTimestamp > limit;
    }
}
