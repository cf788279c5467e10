package ad.bidding.adapter;

import ads.inland.mediation.adapter.base.AdInfo;

/** The record of one user action on an app ad ({@link AppAdAction}), with the ad's request. */
public class SessionParamWriter extends EventRecord {
    /** Id of the app-action records. */
    public static final int APP_ACTION = 84021397;

    public SessionParamWriter() {
        super(APP_ACTION);
    }

    public void write(AdInfo parameter, String value, AppAdAction action) {
        if (parameter != null) {
            bundle.putString("unit_id", parameter.getUnitId());
            bundle.putString("source_tag", parameter.sourceTag);
            bundle.putString("session_id", parameter.sessionId);
        }
        bundle.putString("value", value);
        bundle.putString("action", action == null ? null : action.name());
    }
}
