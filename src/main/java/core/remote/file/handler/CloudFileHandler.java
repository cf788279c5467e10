package core.remote.file.handler;

import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the names of the cloud files updated during this run, in the order they came. */
public final class CloudFileHandler {
    private static final Set<String> updated = new LinkedHashSet<>();

    private CloudFileHandler() {
    }

    public static synchronized void onFileUpdated(String path) {
        if (path != null) {
            updated.add(path);
        }
    }
}
