package common.download.util.util.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads that were paused while the app was in the background wait here; the splash calls
 * onResume() when it comes to the front again, which restarts each of them once.
 */
public final class PausedDownloadQueue {
    private static final List<Runnable> paused = new ArrayList<>();

    private PausedDownloadQueue() {
    }

    /** Queues a paused download; {@code resume} restarts it. */
    public static synchronized void pause(Runnable resume) {
        paused.add(resume);
    }

    public static void onResume() {
        List<Runnable> toResume;
        synchronized (PausedDownloadQueue.class) {
            toResume = new ArrayList<>(paused);
            paused.clear();
        }
        for (Runnable resume : toResume) {
            resume.run();
        }
    }
}
