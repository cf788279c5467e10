package ads.inland.mediation.loader;

import android.content.Context;

import ad.interstitial.Request2;
import ads.inland.mediation.adapter.base.AdSourceBase;
import ads.inland.mediation.interstitial.UnifiedAdLoadOptions;
import ads.inland.mediation.request.AdResponseListener;

/**
 * Loads a unified loader's ad as one full-screen request of its placement and unit options;
 * closing it ends the request.
 */
public class FullScreenAdRequestLoader {
    public final Context context;
    public final String placementId;
    public final UnifiedAdLoadOptions options;
    public AdSourceBase listener;
    public Request2 request;

    public FullScreenAdRequestLoader(Context context, String placementId, UnifiedAdLoadOptions options) {
        this.context = context;
        this.placementId = placementId;
        this.options = options;
    }

    public void setListener(AdSourceBase listener) {
        this.listener = listener;
    }

    public void load(AdResponseListener callback) {
        if (request == null || request.isDestroyed()) {
            request = new Request2(context, placementId, null, options);
        }
        request.setResponseListener(callback);
        request.load();
    }

    public void close() {
        if (request != null) {
            request.destroy();
            request = null;
        }
    }
}
