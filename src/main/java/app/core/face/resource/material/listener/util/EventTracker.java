package app.core.face.resource.material.listener.util;

import android.content.Context;

/** Reports one material download (its time and result) as a store asset event. */
public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public void track(Context context, int type, String materialId, long duration, String resultCode,
            String fromSource, String extra) {
        app.core.face.resource.material.archive.util.EventTracker.reportAssetItem(context, type, materialId,
                duration, resultCode, fromSource, extra);
    }
}
