package app.ad.activity;

import android.app.Activity;
import android.view.ViewGroup;

import ad.mediation.interstitial.core.AdListener;
import app.ad.core.api.MediationAdShowListener;

/**
 * A loaded ad shown in the resumed activity, as the GroMore native ad's generation names it
 * ({@link ActivityAdLoader.ActivityLoader}): it is ready, shows into a container and tells its
 * listener; its network, price and ad id name it in the log.
 */
public abstract class ActivityLoader<C extends AdConfig> extends ActivityAdLoader.ActivityLoader<C> {
    public boolean impressionReported;
    public boolean clickReported;

    public ActivityLoader(C context) {
        super(context);
    }

    public abstract String getSdkName();

    public abstract Double getPrice();

    public abstract String getAdId();

    public abstract boolean isReady();

    public abstract void showAd(ViewGroup container, Activity activity);

    @Override
    public boolean isAdReady() {
        return isReady();
    }

    @Override
    public void doShowInActivity(ViewGroup container, Activity activity) {
        showAd(container, activity);
    }

    public String getSlotId() {
        return getContext().getSlotId();
    }

    @Override
    public String getPlacementId() {
        return getSlotId();
    }

    public void reportImpression() {
        impressionReported = true;
    }

    public void reportClick() {
        clickReported = true;
    }

    /** The ad's listener, heard as the native ad's show listener; null until one is set. */
    public AdListener getListener() {
        final MediationAdShowListener callback = getCallback();
        if (callback == null) {
            return null;
        }
        return new AdListener() {
            @Override
            public void onAdImpression() {
                callback.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked();
            }

            @Override
            public void onAdDismissed() {
                callback.onAdDismissed();
            }

            @Override
            public void onAdError() {
                callback.onAdFailed();
            }
        };
    }
}
