package ads.inland.mediation.report;

import android.os.Bundle;

import ads.inland.mediation.adapter.base.AdInfo;
import app.cache.util.AppFacade;

/** Reports the shows and clicks of the ads to the app's event log. */
public final class AdEventReporter {
    public static final int EVENT_SHOW = 84029557;
    public static final int EVENT_CLICK = 84029813;

    private AdEventReporter() {
    }

    public static void reportShow(AdInfo parameter) {
        report(EVENT_SHOW, parameter);
    }

    public static void reportImpression(AdInfo parameter) {
        reportShow(parameter);
    }

    public static void reportClick(AdInfo parameter) {
        report(EVENT_CLICK, parameter);
    }

    private static void report(int eventId, AdInfo parameter) {
        Bundle params = new Bundle();
        if (parameter != null) {
            params.putString("unit_id", parameter.getUnitId());
            params.putString("source_tag", parameter.sourceTag);
            params.putString("placement_id", parameter.placementId);
        }
        AppFacade.logEvent("ad", eventId, params);
    }
}
