package ads.inland.mediation.request;

import app.ads.core.mediation.nativead.BaseNativeAd;

import app.ads.core.mediation.config.AdSourceConfig;
import app.ads.core.mediation.event.EventTracker;

public final class ApiCallback {

    public static AdEventListener createEventListener(EventTracker tracker, AdActionListener listener) {
        return new ActionListenerAdapter(listener);
    }

    public static AdActionListener createActionListener(AdSourceConfig config, AdEventListener eventListener) {
        return new ForwardingAdListener(eventListener);
    }

    // Wraps the callback so that video completion is forwarded only when the source supports it.
    public static AdCallback createCallback(AdSourceConfig tracker, AdCallback callback) {
        if (tracker.isVideoCompletionCallbackSupported()) {
            return new StringUtils(callback);
        }
        return new ApiResult(callback);
    }

    public static AdInteractionListener createInteractionListener(BaseNativeAd ad, AdEventListener eventListener) {
        return new AdEventAdapter(eventListener);
    }

    public static AdCallback createLoader(AdSourceConfig tracker, ActionHelper helper) {
        return new AbstractAdLoader(helper);
    }

    /**
     * Video types get TapItem, which grants a reward on every dismissal. Other types go through
     * AdLoader.
     */
    public static ActionHelper createActionHelper(EventTracker tracker, AdCallback adAction) {
        if (tracker.isVideoType()) {
            return new TapItem(adAction);
        }
        return new AdLoader(adAction);
    }

    public static AdInteractionListener createInteraction(BaseNativeAd template, ActionHelper helper) {
        return new Unit(helper);
    }
}
