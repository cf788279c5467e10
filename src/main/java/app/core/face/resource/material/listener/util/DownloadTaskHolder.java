package app.core.face.resource.material.listener.util;

import android.content.Context;

/** The one material download manager of the process. */
public final class DownloadTaskHolder {
    public static final DownloadTaskHolder INSTANCE = new DownloadTaskHolder();

    private final Manager manager = new Manager();

    private DownloadTaskHolder() {
    }

    public Manager getManager() {
        return manager;
    }

    /** Counts the material downloads under way. */
    public static final class Manager {
        private int running;

        public synchronized boolean isDownloading(Context context) {
            return running > 0;
        }

        public synchronized void onStarted() {
            running++;
        }

        public synchronized void onFinished() {
            if (running > 0) {
                running--;
            }
        }
    }
}
