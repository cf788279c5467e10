// Stand-in for the ad mediation SDK's load statistics (closed SDK): it only logs the started load.
package app.ads.mediation.stats;

import android.util.Log;

import ads.inland.mediation.adapter.base.AdInfo;

public final class EventTracker {
    private EventTracker() {
    }

    public static void track(AdInfo adInfo) {
        Log.d("AdStats", "load " + adInfo.sourceTag + " " + adInfo.unitId);
    }
}
