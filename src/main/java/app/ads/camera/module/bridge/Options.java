package app.ads.camera.module.bridge;

import android.os.Bundle;

/**
 * The analytics reporter handed to the app's SDKs (login, data API, face resources): every event
 * they report goes to the app's event log with its category, action, label and extra values.
 */
public final class Options implements ConfigHost {
    public static final int EVENT_ID = 67240565;

    private static void send(String cat, String act, String lab, Object... extras) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", cat == null ? "" : cat);
        if (act != null) {
            bundle.putString("action_s", act);
        }
        if (lab != null) {
            bundle.putString("label_s", lab);
        }
        for (int i = 0; i < extras.length; i++) {
            if (extras[i] != null) {
                bundle.putString("extra" + (i + 1) + "_s", String.valueOf(extras[i]));
            }
        }
        EventTrackerKt.sendEvent(EVENT_ID, bundle);
    }

    @Override
    public void reportFullEvent(String cat, String act, String lab, long val, String ts1, String ts2, String ts3, String ts4, String ts5) {
        send(cat, act, lab, val, ts1, ts2, ts3, ts4, ts5);
    }

    @Override
    public void reportQuadEvent(String cat, String act, String lab, String ts1) {
        send(cat, act, lab, ts1);
    }

    @Override
    public void reportSextupleEvent(String cat, String act, String lab, String ts1, String ts2, String ts3) {
        send(cat, act, lab, ts1, ts2, ts3);
    }

    @Override
    public void reportTimedEvent(String cat, String act, String lab, long val, String ts1, String ts2) {
        send(cat, act, lab, val, ts1, ts2);
    }

    @Override
    public void reportIndexedEvent(String cat, String act, String lab, int idx, String ts1) {
        send(cat, act, lab, idx, ts1);
    }

    @Override
    public void reportSourceEvent(String cat, String act, String lab, String source) {
        send(cat, act, lab, source);
    }

    @Override
    public void reportPairEvent(String cat, String act) {
        send(cat, act, null);
    }

    @Override
    public void reportDetailEvent(String cat, String act, String lab, String ts1, String ts2, String ts3) {
        send(cat, act, lab, ts1, ts2, ts3);
    }

    @Override
    public void reportTripleEvent(String cat, String act, String lab) {
        send(cat, act, lab);
    }

    @Override
    public void reportStatusEvent(String cat, String act, String lab, String ts1) {
        send(cat, act, lab, ts1);
    }

    @Override
    public void reportSimpleEvent(String cat, String act) {
        send(cat, act, null);
    }

    @Override
    public void reportCountEvent(String cat, String act, String lab, String ts1, int cnt, String ts2, String ts3) {
        send(cat, act, lab, ts1, cnt, ts2, ts3);
    }
}
