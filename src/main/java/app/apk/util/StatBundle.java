package app.apk.util;

import android.os.Bundle;

/** The fields of one update-flow analytics event. */
public final class StatBundle {
    private StatBundle() {
    }

    /**
     * A cleanup after a config refresh: where it was asked from, its result code, how long it took
     * (ms), how many records it handled, whether it was forced and its extra code.
     */
    public static Bundle forCleanup(String source, int code, long time, int count, boolean force, int extra) {
        Bundle bundle = new Bundle();
        bundle.putString("source_s", source);
        bundle.putInt("code_i", code);
        bundle.putLong("time_l", time);
        bundle.putInt("count_i", count);
        bundle.putBoolean("force_b", force);
        bundle.putInt("extra_i", extra);
        bundle.putString("action_s", "cleanup");
        return bundle;
    }

    /** The same event when the media loader's cloud refresh brings no result (its name there). */
    public static Bundle createBundle(String source, int code, long time, int count, boolean force, int extra) {
        return forCleanup(source, code, time, count, force, extra);
    }

    /** One image of a rich notification loaded ({@code result} 1) or not (0). */
    public static Bundle forImageLoad(long time, String url, int result) {
        Bundle bundle = new Bundle();
        bundle.putLong("time_l", time);
        bundle.putString("url_s", url);
        bundle.putInt("result_i", result);
        bundle.putString("action_s", "image_load");
        return bundle;
    }

    /** An event about notification {@code id}: its extra fields and what happened ({@code action}). */
    public static Bundle create(long id, Bundle statData, String action) {
        Bundle bundle = statData == null ? new Bundle() : new Bundle(statData);
        bundle.putLong("id_l", id);
        bundle.putString("action_s", action);
        return bundle;
    }
}
