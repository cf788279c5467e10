package ad.mediation.interstitial.core.task;

import android.app.Activity;

import ad.mediation.interstitial.core.InterstitialShowListener;
import ad.mediation.platform.core.task2.LoadResult;

/**
 * The interstitial tasks of the mediation layer.
 */
public final class InterstitialTasks {
    private InterstitialTasks() {
    }

    /**
     * A loaded network interstitial that tells its listener about its show: the request it was
     * loaded for, the listener, and whether its impression and click were recorded.
     */
    public abstract static class EventSender implements LoadResult {
        public final InterstitialAdRequest context;
        public InterstitialShowListener listener;
        public boolean impressionRecorded;
        public boolean clickRecorded;

        protected EventSender(InterstitialAdRequest context) {
            this.context = context;
        }

        public final InterstitialAdRequest getContext() {
            return context;
        }

        public InterstitialShowListener getListener() {
            return listener;
        }

        public void setListener(InterstitialShowListener listener) {
            this.listener = listener;
        }

        /** The id of the ad: the slot it was requested for. */
        public String getAdId() {
            return context.getSlotId();
        }

        public void recordImpression() {
            impressionRecorded = true;
        }

        public void recordClick() {
            clickRecorded = true;
        }

        public abstract void show(Activity activity);

        public abstract String getNetworkName();

        public abstract boolean isReady();

        public abstract void destroy();

        public abstract Double getEcpm();

        public abstract String getTag();
    }
}
