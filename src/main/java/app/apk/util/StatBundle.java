package app.apk.util;

import android.os.Bundle;

/** The fields of one update-flow analytics event. */
public final class StatBundle {
    private StatBundle() {
    }

    /** An event about notification {@code id}: its extra fields and what happened ({@code action}). */
    public static Bundle create(long id, Bundle statData, String action) {
        Bundle bundle = statData == null ? new Bundle() : new Bundle(statData);
        bundle.putLong("id_l", id);
        bundle.putString("action_s", action);
        return bundle;
    }
}
