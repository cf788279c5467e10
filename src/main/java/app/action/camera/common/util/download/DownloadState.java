package app.action.camera.common.util.download;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The keys of the resources whose download is running now. */
public final class DownloadState {
    public static final Set<String> running = Collections.synchronizedSet(new HashSet<>());

    private DownloadState() {
    }

    public static boolean isDownloading(String key) {
        return key != null && running.contains(key);
    }
}
