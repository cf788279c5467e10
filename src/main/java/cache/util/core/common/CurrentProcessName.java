package cache.util.core.common;

import app.cache.util.common.ProcessNameResolver;

/**
 * Which process of the app this is: its process name ("<package>" for the main process,
 * "<package>:<name>" for the others).
 */
public final class CurrentProcessName {
    private CurrentProcessName() {
    }

    public static String get() {
        return ProcessNameResolver.getProcessName();
    }
}
