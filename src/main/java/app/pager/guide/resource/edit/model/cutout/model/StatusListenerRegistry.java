package app.pager.guide.resource.edit.model.cutout.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The pages that hear store items' status changes. */
public final class StatusListenerRegistry {
    public static final List<StoreItemStatusListener> LISTENERS = new CopyOnWriteArrayList<>();

    private StatusListenerRegistry() {
    }

    public static void register(StoreItemStatusListener listener) {
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }
}
