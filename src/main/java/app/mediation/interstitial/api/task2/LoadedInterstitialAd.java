package app.mediation.interstitial.api.task2;

import android.app.Activity;

import org.lorvaria.mediation.core.AdSwitch;

import app.ad.core.api.MediationAdShowListener;
import app.ad.sdk.core.AdRequestInfo;
import app.ad.sdk.core.MediationAd;
import app.cache.storage.ActivityTracker;
import app.image.core.Logger;

/**
 * A loaded interstitial ad of the mediation layer. {@link #start()} shows it on the resumed
 * activity; when the ad switch is off, the ad is no longer ready or no activity is resumed, the
 * listener hears {@link MediationAdShowListener#onAdFailed()} instead.
 */
public abstract class LoadedInterstitialAd extends MediationAd<MediationAdShowListener, AdRequestInfo> {

    public LoadedInterstitialAd(AdRequestInfo request) {
        super(request);
    }

    public final void start() {
        Logger.INSTANCE.info(tagName(), getAdTag() + " start");
        String failure;
        Activity activity = null;
        if (AdSwitch.getState(getContext().getSlotId()) == AdSwitch.State.OFF) {
            failure = " ads are switched off";
        } else if (!isAdReady()) {
            failure = " is not ready";
        } else {
            activity = ActivityTracker.getResumedActivity();
            failure = activity == null || activity.isFinishing() ? " has no activity to show in" : null;
        }
        if (failure != null) {
            Logger.warnDefault(Logger.INSTANCE, tagName(), getAdTag() + failure, null, 4, null);
            MediationAdShowListener callback = getCallback();
            if (callback != null) {
                callback.onAdFailed();
            }
            return;
        }
        showIn(activity);
    }

    /** Shows the ad on {@code activity}; events go to the listener. */
    public abstract void showIn(Activity activity);

    public abstract String tagName();
}
