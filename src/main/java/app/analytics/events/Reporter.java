package app.analytics.events;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The event reporters switched off by name; none is, unless a caller adds its name. */
public final class Reporter {
    public static final Set<String> disabled = ConcurrentHashMap.newKeySet();

    private Reporter() {
    }

    public static boolean isDisabled(String name) {
        return disabled.contains(name);
    }
}
