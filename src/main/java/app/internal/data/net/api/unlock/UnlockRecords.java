package app.internal.data.net.api.unlock;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The ids of the paid filters unlocked in this run. */
public final class UnlockRecords {
    public static final Set<String> items = new CopyOnWriteArraySet<>();

    private UnlockRecords() {
    }
}
