/* Stand-in for the GroMore (ByteDance mediation) SDK: the common part of its full-screen ad
 * objects: a load answered with an ad made from the ad unit (see GMStandIn), shown on the
 * stand-in ad page.
 */
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.GMStandIn;

import standin.ads.Creative;
import standin.ads.FullScreenListener;
import standin.ads.StandInAds;

public abstract class GMStandInFullScreenAd extends TTLoadBase {
    protected final Activity activity;
    protected final String adUnitId;
    private Creative creative;

    protected GMStandInFullScreenAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /** Loads; {@code onLoaded} runs when an ad was served, {@code onFailed} with the reason otherwise. */
    protected void load(final boolean video, final Runnable onLoaded, final java.util.function.Consumer<AdError> onFailed) {
        final AdError error = GMStandIn.refusal(adUnitId);
        StandInAds.post(() -> {
            if (destroyed) {
                return;
            }
            if (error != null) {
                onFailed.accept(error);
                return;
            }
            creative = GMStandIn.creative(adUnitId, 0, video);
            showEcpm = GMStandIn.ecpmInfo(creative);
            onLoaded.run();
        });
    }

    public boolean isReady() {
        return creative != null && !destroyed;
    }

    /** Opens the loaded ad over {@code host}; false when there is none. */
    protected boolean open(Activity host, FullScreenListener listener) {
        if (!isReady()) {
            return false;
        }
        Creative shown = creative;
        creative = null;
        StandInAds.showFullScreen(host != null ? host : activity, shown, listener);
        return true;
    }
}
