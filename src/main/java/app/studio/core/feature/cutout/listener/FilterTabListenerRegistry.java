package app.studio.core.feature.cutout.listener;

import java.util.ArrayList;
import java.util.List;

/** The filter tab listeners released by their panel, kept to hear it again. */
public final class FilterTabListenerRegistry {
    public static final List<FilterTabListener> listeners = new ArrayList<>();

    private FilterTabListenerRegistry() {
    }

    public static void register(FilterTabListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
