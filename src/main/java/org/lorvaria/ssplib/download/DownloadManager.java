/*
 * Starts file downloads through DownloadTaskBuilder and remembers the most recent download id for
 * each package name in one static map. The outer class only forwards to a single Companion
 * instance, and initialization hands the SDK context to DownloadTaskBuilder.setup. Each download
 * reports progress and errors to the caller's listener under its id. On completion it records the
 * package with OpenGuideManager, sends a completion broadcast with the id, and then calls the
 * listener.
 */
package org.lorvaria.ssplib.download;

import java.util.LinkedHashMap;
import java.util.Map;

import org.lorvaria.ssplib.OnDownloadCompleteListener;
import org.lorvaria.ssplib.OpenGuideManager;
import org.lorvaria.ssplib.SspFileDownloadReceiver;
import org.lorvaria.ssplib.SspSdk;

import app.download.engine.DownloadListener;
import app.download.engine.DownloadTask;
import app.download.engine.DownloadTaskBuilder;
import app.cache.util.AppFacade;

public final class DownloadManager {

    public static final void initialization() {
        Companion.initialization();
    }

    /**
     * Returns the id as soon as the task is started, before any download result is known.
     */
    public static final long executeDownload(String url, String targetPath, final String pkg, OnDownloadCompleteListener onDownloadCompleteListener) {
        return Companion.executeDownload(url, targetPath, pkg, onDownloadCompleteListener);
    }

    public static final Long queryDownloadId(String pkg) {
        return Companion.queryDownloadId(pkg);
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        /**
         * The static map is shared by all callers; its entries are never removed in this class.
         */
        public final Map<String, Long> getAppIdMapper() {
            return DownloadManager.appIdMapper;
        }

        public final void initialization() {
            DownloadTaskBuilder.setup(SspSdk.Companion.getContext$ssplib_1_6_6_glide4xRelease());
        }

        public final long executeDownload(String url, String targetPath, final String pkg, final OnDownloadCompleteListener listener) {
            // The int hash is widened and added to the current milliseconds, e.g. a hash of 5 at
            // time 1000 gives 1005; a negative hash gives an id below the current time.
            final long downloadId = url.hashCode() + System.currentTimeMillis();
            // A later download for the same package replaces the earlier id, so only the newest is
            // kept.
            getAppIdMapper().put(pkg, downloadId);

            DownloadTask crashTask = DownloadTaskBuilder.getInstance()
                    .create(url);
            crashTask.setPath(targetPath);
            // The listener captures downloadId, so every callback reports the same id the method
            // returns; the warn, paused and pending callbacks do nothing.
            crashTask.setListener(new DownloadListener() {
                @Override
                public void warn(DownloadTask task) {
                }

                @Override
                public void progress(DownloadTask task, int current, int total) {
                    if (listener != null) {
                        listener.progress(downloadId, current, total);
                    }
                }

                @Override
                public void error(DownloadTask task, Throwable e) {
                    if(listener != null) {
                        listener.onError(downloadId, e);
                    }
                }

                @Override
                public void completed(DownloadTask task) {
                    // The package is recorded and the broadcast sent before the caller's listener,
                    // and both run even when that listener is null.
                    OpenGuideManager.INSTANCE.putDownloadPackage(AppFacade.getContext(), pkg);
                    SspFileDownloadReceiver.INSTANCE.sendCompleteBroadcast(AppFacade.getContext(), downloadId);
                    if(listener != null) {
                        listener.onDownloadComplete(downloadId);
                    }
                }

                @Override
                public void paused(DownloadTask task, int current, int total) {
                    // no-op
                }

                @Override
                public void pending(DownloadTask task, int current, int total) {
                    // no-op
                }
            });
            // The listener is attached before start so callbacks fired by the start are not
            // missed.
            crashTask.start();
            return downloadId;
        }

        public final Long queryDownloadId(String pkg) {
            // A null package gives 0 without reading the map, while an unknown package gives null,
            // so callers see two different empty results.
            return pkg == null ? Long.valueOf(0L) : getAppIdMapper().get(pkg);
        }
    }

    public static final Map<String, Long> appIdMapper;

    static {
        appIdMapper = new LinkedHashMap<>();
    }
}
