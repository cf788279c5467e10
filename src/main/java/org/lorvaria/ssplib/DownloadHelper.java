package org.lorvaria.ssplib;

import java.util.HashMap;
import java.util.Map;

/** Hands the download confirmation listener from the dialog to the pages it opens. */
public final class DownloadHelper {
    private static final Map<String, IDownLoadPopListener> listeners = new HashMap<>();

    private DownloadHelper() {
    }

    public static synchronized void putListener(String key, IDownLoadPopListener listener) {
        if (listener == null) {
            listeners.remove(key);
        } else {
            listeners.put(key, listener);
        }
    }

    public static synchronized IDownLoadPopListener getListener(String key) {
        return listeners.get(key);
    }
}
