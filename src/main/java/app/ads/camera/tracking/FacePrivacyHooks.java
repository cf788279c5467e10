package app.ads.camera.tracking;

import android.content.Context;
import android.widget.TextView;

/**
 * Holds the host's hooks for the face-effect screens: how their privacy note is filled in and
 * what happens when the user acts on it.
 */
public final class FacePrivacyHooks {
    /** Host hooks of the face-effect screens. */
    public interface CacheRegistry {
        /** Fills {@code label} with the privacy note of the face features. */
        void bind(Context context, TextView label);

        /** The user acted on the note; {@code action} says how. */
        void setState(int action);
    }

    private static volatile CacheRegistry registry;

    private FacePrivacyHooks() {
    }

    public static void register(Context context, CacheRegistry hooks) {
        registry = hooks;
    }

    /** The registered hooks, or null before start-up registered them. */
    public static CacheRegistry get() {
        return registry;
    }
}
