package app.store.base.data.unlock.local;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The materials unlocked on this device (by a reward). */
public final class UnlockRecorder {
    public static final Set<String> unlocked = Collections.synchronizedSet(new HashSet<>());

    private UnlockRecorder() {
    }

    public static void record(String id) {
        unlocked.add(id);
    }
}
