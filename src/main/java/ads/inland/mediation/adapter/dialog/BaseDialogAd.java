package ads.inland.mediation.adapter.dialog;

import app.ads.camera.module.StringDecryptor;
import ads.inland.mediation.interstitial.RewardInfo;
import ads.cache.FeatureFlags;
import ads.inland.mediation.adapter.base.BaseNativeAd;
import ads.inland.mediation.request.AdDownloadEventListener;
import ads.inland.mediation.request.AdSlot2;
import ads.inland.mediation.request.FullScreenAdListener;
import app.cache.util.AppFacade;
import ads.inland.mediation.report.AdEventReporter;

/**
 * Base for dialog-style ads; the notify methods keep each record call to at most once per
 * instance, except dismiss, which fires every time.
 */
public abstract class BaseDialogAd extends BaseNativeAd {
    public final static boolean DEBUG = false;
    /**
     * Tag is decrypted once when the class is first loaded.
     */
    public final static String TAG = StringDecryptor.decrypt("KR9VPkMjC0owJA8eXCceFQNNPAwNK10=");

    public boolean isExposure;
    public boolean isClicked;
    public boolean isDisplayed;
    public boolean isRecorded;
    public boolean isCallShowAd;

    public FullScreenAdListener mInnerEventListener;

    public AdSlot2 mEventListener;

    public AdDownloadEventListener mAdInstallListener;

    public AdSlot2 getEventListener() {
        return mEventListener;
    }

    public abstract void show();


    public abstract void recordClick();

    public abstract void recordImp();

    public abstract void recordExposure();

    public abstract void recordReward();

    public abstract void recordDismiss();

    public abstract void recordCallShowAd();


    public abstract void destroy();

    public abstract boolean isAdLoaded();

    public boolean isClicked() {
        return isClicked;
    }

    public boolean isDisplayed() {
        return isDisplayed;
    }

    public boolean isRewarded() {
        return isRecorded;
    }


    public abstract boolean isDestroyed();


    public void notifyAdClicked() {
        if (!isClicked) {
            recordClick();
            AdEventReporter.reportClick(mBaseAdParameter);


            // The isClicked checks here are always true inside the outer guard; the flag is only
            // set after both listeners run.
            if (mEventListener != null && !isClicked) {
                mEventListener.onAdClicked();
            }
            if (mInnerEventListener != null && !isClicked) {
                mInnerEventListener.onAdClicked();
            }
            // Set last, so a re-entrant click from a listener would record and report a second
            // time.
            isClicked = true;
        }
    }

    /**
     * No guard: every dismiss records and notifies both listeners again.
     */
    public void notifyAdDismissed() {
        recordDismiss();
        if (mEventListener != null) {
            mEventListener.onAdDismissed();
        }
        if (mInnerEventListener != null) {
            mInnerEventListener.onAdDismissed();
        }

    }

    /**
     * The show report below sits outside the guard, so it is sent on every call, while impression
     * recording and onAdShow happen once.
     */
    public void notifyAdDisplayed() {
        if (!isDisplayed) {
            // Set before recordImp so a nested call from it cannot repeat the impression.
            isDisplayed = true;
            recordImp();
            if (mEventListener != null) {
                mEventListener.onAdShow();
            }
            if (mInnerEventListener != null) {
                mInnerEventListener.onAdShow();
            }
        }
        AdEventReporter.reportShow(mBaseAdParameter);
    }

    public void notifyAdExposure() {
        if (!isExposure) {
            isExposure = true;
            recordExposure();
        }
    }

    public void notifyCallShowAd() {
        // When the flag is off, nothing is recorded and isCallShowAd stays false, so a later call
        // can still record once the flag is on.
        if (FeatureFlags.getFlag(AppFacade.getContext()).isEnabled()) {
            if (!isCallShowAd) {
                isCallShowAd = true;
                recordCallShowAd();
            }
        }
    }

    /**
     * Reward is recorded once, but the listener gets onReward on every call; the inner listener is
     * never told.
     */
    public void notifyRewarded(RewardInfo rewardInfo) {
        if (!isRecorded) {
            isRecorded = true;
            recordReward();
        }

        if (mEventListener != null) {
            mEventListener.onReward(rewardInfo);
        }
    }

    public void setDownloadEventListener(AdDownloadEventListener listener) {
        mAdInstallListener = listener;
    }

    public void setEventListener(AdSlot2 adSlotListener) {
        this.mEventListener = adSlotListener;
    }

    /**
     * Name kept as is, double r included; callers depend on it.
     */
    public void setInnerrEventListener(FullScreenAdListener interstitialEventListener) {
        this.mInnerEventListener = interstitialEventListener;
    }

    /**
     * Download and install callbacks are dropped silently if no listener was set.
     */
    public void onDownloadStart(String oid) {
        if (mAdInstallListener != null) {
            mAdInstallListener.onDownloadStart(oid);
        }
    }

    public void onDownloadFinished(String oid) {
        if (mAdInstallListener != null) {
            mAdInstallListener.onDownloadFinished(oid);
        }
    }

    public void onDownloadFailed(String oid) {
        if (mAdInstallListener != null) {
            mAdInstallListener.onDownloadFailed(oid);
        }
    }

    public void onInstalled(String oid) {
        if (mAdInstallListener != null) {
            mAdInstallListener.onInstalled(oid);
        }
    }
}
