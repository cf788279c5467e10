package app.cache.report;

import java.io.File;

import app.cache.report.download.PatchDownloader;
import app.tinker.callback.CompletionCallback;
import app.tinker.callback.PatchIdentity;

/** Downloads a patch's file for the patch updater, through the patch download. */
public final class FileDownloader {

    public static void download(final PatchIdentity patch, File file, final CompletionCallback<?> callback) {
        PatchDownloader.download(new EventTracker.PatchIdentity() {
            @Override
            public String getVersion() {
                return patch.getVersion();
            }

            @Override
            public String getPatchId() {
                return patch.getPatchId();
            }
        }, file, callback::onFileReady);
    }
}
