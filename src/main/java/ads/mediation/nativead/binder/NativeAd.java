/*
 * Holds the display fields and type flags of one native ad and relays its events to optional
 * listeners. Subclasses supply prepare, destroy, clear and resume, and call the notify, dislike,
 * download and video methods when the matching event happens. Each relay checks its listener first
 * and does nothing when none is set. The install listener is held through a weak reference, so it
 * may be collected while the ad still exists, after which download and install events are skipped.
 */
package ads.mediation.nativead.binder;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;

import ads.inland.mediation.adapter.base.BaseNativeAd;
import ads.inland.mediation.model.AdAction;
import ads.inland.mediation.model.AdCategory;
import ads.inland.mediation.request.AdDismissListener;
import app.core.sdk.request.AdInstallListener;
import ads.inland.mediation.request.NativeAdDislikeListener;
import ads.inland.mediation.request.VideoAdListener;

public abstract class NativeAd extends BaseNativeAd {
    /**
     * Type flags, each set on its own through its setter; nothing here stops several from being
     * true at once.
     */
    public boolean isPangolinAd;
    public boolean isExpressAd;
    public boolean isNative;
    public boolean isBanner;

    /**
     * Public creative fields: direct writes and the final setters below change the same storage,
     * and the getters read it back unchanged.
     */
    public String Title;
    public String CallToAction;
    public String Text;
    public Double StarRating;
    public String IconImageUrl;
    public String MainImageUrl;

    /**
     * Target of notifyAdClicked and notifyAdImpressed; while it is null, both calls do nothing.
     */
    public AdDismissListener mNativeEventListener;
    /**
     * Held weakly, so once the caller drops its own reference the listener may be collected, and
     * download and install events stop reaching it.
     */
    public WeakReference<AdInstallListener> mAdInstallListener;
    /**
     * Held strongly, unlike the install listener, so it lives as long as this ad unless it is
     * replaced.
     */
    public VideoAdListener mAdVideoListener;
    public boolean isInstallOffer;


    public NativeAdDislikeListener mtDislikeListener;

    /**
     * Both start at DEFAULT and change only through direct writes or their setters, which accept
     * null.
     */
    public AdCategory adCategory=AdCategory.DEFAULT;
    public AdAction adAction=AdAction.DEFAULT;



    public abstract void prepare(NativeViewBinder binder, List crt);

    public abstract void destroy();

    public abstract void clear(View view);

    public abstract void resume();

    public final boolean isPangolinAd() {
        return isPangolinAd;
    }

    public final void setPangolinAd(boolean pangolinAd) {
        isPangolinAd = pangolinAd;
    }

    public final boolean isExpressAd() {
        return isExpressAd;
    }

    public final void setExpressAd(boolean express) {
        this.isExpressAd = express;
    }

    public final boolean isNative() {
        return isNative;
    }

    public final void setNative(boolean aNative) {
        isNative = aNative;
    }

    public final boolean isBanner() {
        return isBanner;
    }

    public final void setBanner(boolean banner) {
        isBanner = banner;
    }


    public final String getTitle() {
        return Title;
    }

    public final void setTitle(String title) {
        Title = title;
    }

    public final String getCallToAction() {
        return CallToAction;
    }

    public final void setCallToAction(String callToAction) {
        CallToAction = callToAction;
    }

    public final String getText() {
        return Text;
    }

    public final void setText(String text) {
        Text = text;
    }

    public final String getIconImageUrl() {
        return IconImageUrl;
    }

    public final void setIconImageUrl(String iconImageUrl) {
        IconImageUrl = iconImageUrl;
    }

    public final String getMainImageUrl() {
        return MainImageUrl;
    }

    public final void setMainImageUrl(String mainImageUrl) {
        MainImageUrl = mainImageUrl;
    }

    public final AdDismissListener getNativeEventListener() {
        return mNativeEventListener;
    }

    /**
     * Replaces any earlier listener; passing null switches off the click and show relays.
     */
    public final void setmNativeEventListener(AdDismissListener nativeEventListener) {
        this.mNativeEventListener = nativeEventListener;
    }

    public final void setDislikeListener(NativeAdDislikeListener cb) {
        mtDislikeListener = cb;
    }

    /**
     * Dislike events are forwarded only when a dislike listener was set; position and value pass
     * through unchanged.
     */
    public void dislikeCancel() {
        if (mtDislikeListener != null) {
            mtDislikeListener.onCancel();
        }
    }

    public void dislikeSelected(int position, String value) {
        if (mtDislikeListener != null) {
            mtDislikeListener.onSelected(position, value);
        }
    }



    /**
     * Forwards only when a listener was set and has not been collected; the three methods below
     * use the same guard.
     */
    public void onDownloadStart(String oid) {
        if (mAdInstallListener != null && mAdInstallListener.get() != null) {
            mAdInstallListener.get().onDownloadStart(oid);
        }
    }

    public void onDownloadFinished(String oid) {
        if (mAdInstallListener != null && mAdInstallListener.get() != null) {
            mAdInstallListener.get().onDownloadFinished(oid);
        }
    }

    public void onDownloadFailed(String oid) {
        if (mAdInstallListener != null && mAdInstallListener.get() != null) {
            mAdInstallListener.get().onDownloadFailed(oid);
        }
    }

    public void onInstalled(String oid) {
        if (mAdInstallListener != null && mAdInstallListener.get() != null) {
            mAdInstallListener.get().onInstalled(oid);
        }
    }

    /**
     * This and the four video methods below forward to the video listener and do nothing while it
     * is null.
     */
    public void onVideoLoad() {
        if (mAdVideoListener != null) {
            mAdVideoListener.onVideoLoad();
        }
    }

    public void onVideoAdStartPlay() {
        if (mAdVideoListener != null) {
            mAdVideoListener.onVideoAdStartPlay();
        }
    }

    public void onVideoAdPaused() {
        if (mAdVideoListener != null) {
            mAdVideoListener.onVideoAdPaused();
        }
    }

    public void onVideoAdContinuePlay() {
        if (mAdVideoListener != null) {
            mAdVideoListener.onVideoAdContinuePlay();
        }
    }

    public void onVideoAdComplete() {
        if (mAdVideoListener != null) {
            mAdVideoListener.onVideoAdComplete();
        }
    }

    public void notifyAdClicked() {
        if (mNativeEventListener != null) {
            mNativeEventListener.onAdClicked();
        }
    }

    /**
     * An impression reaches the listener as onAdShow.
     */
    public void notifyAdImpressed() {
        if (mNativeEventListener != null) {
            mNativeEventListener.onAdShow();
        }
    }


    public void setAdVideoListener(VideoAdListener adListener) {
        this.mAdVideoListener = adListener;
    }


    /**
     * Wraps the argument in a new WeakReference on each call; given null, the reference exists but
     * get returns null, so events are dropped.
     */
    public void setDownloadEventListener(AdInstallListener listener) {
        mAdInstallListener = new WeakReference<>(listener);
    }

    public final String getNativeType() {
        return MainImageUrl;
    }


    public final AdCategory getAdCategory() {
        return adCategory;
    }

    public final AdAction getAdAction() {
        return adAction;
    }

    /**
     * Null is accepted and stored as is.
     */
    public final void setStarRating(Double starRating) {
        StarRating = starRating;
    }

    public final void setInstallOffer(boolean installOffer) {
        isInstallOffer = installOffer;
    }

    public final void setAdCategory(AdCategory adCategory) {
        this.adCategory = adCategory;
    }

    public final void setAdAction(AdAction adAction) {
        this.adAction = adAction;
    }
}
